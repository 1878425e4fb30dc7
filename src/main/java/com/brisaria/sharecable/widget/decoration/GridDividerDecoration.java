package com.brisaria.sharecable.widget.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Reserves spacing around items and paints it in one colour. The parent must be an LRecyclerView
 * with an LRecyclerViewAdapter, or the casts below throw ClassCastException.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private Paint paint;

    public GridDividerDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        paint = new Paint();
        paint.setColor(color);
    }

    private int getSpanCount(RecyclerView recyclerView) {
        // Stays -1 for any other layout manager, including none.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Both passes use the same paint, so where strips overlap the colour is the same whichever is
     * drawn last.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //1.先画横向的分割
        drawHorizontalDividers(c, parent);
        //2.再画竖向的分割
        drawVerticalDividers(c, parent);
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        // Only children currently attached are visited, so dividers are drawn for the visible rows
        // only.
        int childCount = parent.getChildCount();
        LRecyclerView lRecyclerView = (LRecyclerView) parent;
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        // With getHeaderViewsCount() equal to 1, headerStart is 2, and the rows at positions 2, 3 and 4 also
        // get a strip above them.
        int headerStart = adapter.getHeaderViewsCount() + 1;
        for (int i = 0; i < childCount; i++) {
            // Rows are told apart by their adapter position, not by their index among the children.
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (adapter.isFooter(position) || adapter.isRefreshHeader(position) || adapter.isHeader(position)) {
                // A zero-size rectangle paints nothing, so these children get no divider.
                c.drawRect(0, 0, 0, 0, paint);
            } else {
                if (position>=headerStart && position<=headerStart+2){
                    View view =parent.getChildAt(i);//获取每一个position对应的view
                    int top1 = view.getTop();//拿到view 头部的坐标
                    int bottom = top1-verticalSpacing;//根据顶部的坐标，得到上边框的顶部坐标
                    c.drawRect(view.getLeft(), bottom, view.getRight(),
                            top1, paint);
                }
                // Every other child gets a strip verticalSpacing pixels high below it, whatever
                // its column.
                View view = parent.getChildAt(i);//获取每一个position对应的view
                int top = view.getBottom();//拿到view 底部的坐标
                int bottom = top + verticalSpacing;//根据底部的坐标，得到应该绘制下边框的底部坐标
                c.drawRect(view.getLeft(), top, view.getRight(),
                        bottom, paint);
            }
        }
    }

    /**
     * Draws a strip left of each child that starts a row and a strip right of every other child.
     * Both run verticalSpacing past the bottom to meet the horizontal strip below.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        LRecyclerView lRecyclerView = (LRecyclerView) parent;
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        int headerStart = adapter.getHeaderViewsCount() + 1;
        for (int i = 0; i < childCount; i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            // getSpanCount runs once per child. If it returns -1 the remainder is always 0, so
            // every child from headerStart gets a left strip.
            if (position >= headerStart && (position - headerStart) % getSpanCount(parent) == 0) {
                View view = parent.getChildAt(i);//获取每一个position对应的view
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                //根据view的坐标和分割线的宽度，计算得到绘制分割线需要用到的坐标
                int top = view.getTop();//拿到view顶部的坐标
                int bottom = view.getBottom() + verticalSpacing;//根据上面的坐标得到view应该绘制左边框的底部坐标
                // Example: left 100, rightMargin 0 and horizontalSpacing 10 give a strip from x 90
                // to x 100.
                int left = view.getLeft() + layoutParams.rightMargin;
                int right = left - horizontalSpacing;
                // right is the smaller x here, so it is passed first to keep the rectangle's width
                // positive.
                c.drawRect(right, top, left, bottom, paint);
            }
            if (adapter.isFooter(position) || adapter.isRefreshHeader(position) || adapter.isHeader(position)) {
                c.drawRect(0, 0, 0, 0, paint);
            } else {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int top = view.getTop();//h获得顶部坐标
                int bottom = view.getBottom() + verticalSpacing;//获得底部坐标
                // Example: right 200, rightMargin 0 and horizontalSpacing 10 give a strip from x
                // 200 to x 210.
                int left = view.getRight() + layoutParams.rightMargin;
                int right = left + horizontalSpacing;//因为是绘制右边框，left+Spacing应该等于right
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * @param position 当前需要处理的布局 的位置
     * @return 是否在最后一行
     */
    private boolean isInLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager) {

            // lastRowStart is childCount rounded down to a multiple of spanCount. For example,
            // childCount 10 with spanCount 3 gives 9, and with one header view, position
            // 10 maps to 10 and counts as last row. Other layout managers return false, and
            // spanCount 0 would throw ArithmeticException.
            int lastRowStart = childCount - childCount % spanCount;
            if (position - adapter.getHeaderViews().size() + 1 > lastRowStart) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param position 当前需要处理的布局 的位置
     * @return 是否每行的第一列
     */
    private boolean isFirstInRow(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager) {

            // Example: with one header view and spanCount 3, positions 1, 4 and 7 count as
            // first in row.
            if ((position - adapter.getHeaderViews().size()) % spanCount == 0) {//如果是第一列
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);//获得当前的index
        int spanCount = getSpanCount(parent);
        // This count is the adapter's full item count, not the number of attached children.
        int childCount = parent.getAdapter().getItemCount();

        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) parent.getAdapter();
        // Headers, footers and the refresh header get no offset at all.
        if (adapter.isHeader(itemPosition) || adapter.isFooter(itemPosition) || adapter.isRefreshHeader(itemPosition)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Every grid item gets left and top spacing. First-in-row items also get right
            // spacing, and last-row items also get bottom spacing.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // The count passed on is the item count less 2 and less the header views. For
                // example, 14 items with size 1 pass 11.
                if (isInLastRow(parent, itemPosition, spanCount, childCount - 2 - adapter.getHeaderViews().size())) { //最后一行需要下边距
                    if (isFirstInRow(parent, itemPosition, spanCount)) {
                        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
                    } else {
                        outRect.set(horizontalSpacing, verticalSpacing, 0, verticalSpacing);
                    }
                } else {
                    if (isFirstInRow(parent, itemPosition, spanCount)) {
                        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, 0);
                    } else {
                        outRect.set(horizontalSpacing, verticalSpacing, 0, 0);
                    }
                }
            } else {
                //如果是最后一行，则不需要下边距
                if (itemPosition == childCount - 2 - adapter.getHeaderViews().size()) {
                    // Only the one position equal to the count less 2 less the header views gets
                    // no bottom spacing. For example, 12 items and size 1 give position 9.
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, verticalSpacing);
                }
            }
        }

    }

    /**
     * Defaults are zero spacing and black until a setter changes them.
     */
    public static class Builder {

        private int horizontalSpacing;
        private int verticalSpacing;
        private int color;
        private Context context;
        private Resources resources;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
            this.horizontalSpacing = 0;
            this.verticalSpacing = 0;
            this.color = Color.BLACK;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(int colorId) {
            // The colour resolved from colorId replaces any earlier setColor value, and the
            // reverse also holds.
            return setColor(ContextCompat.getColor(context, colorId));
        }


        public Builder setHorizontalSpacingRes(int horizontalSpacing_res) {
            // The dimension is converted to whole pixels, and a later call replaces the earlier
            // value.
            this.horizontalSpacing = resources.getDimensionPixelSize(horizontalSpacing_res);
            return this;
        }

        public Builder setVerticalSpacingRes(int verticalSpacing_res) {
            this.verticalSpacing = resources.getDimensionPixelSize(verticalSpacing_res);
            return this;
        }


        public GridDividerDecoration build() {
            // The ints are copied, so changing the builder afterwards does not affect a decoration
            // already built.
            return new GridDividerDecoration(horizontalSpacing, verticalSpacing, color);
        }
    }
}
