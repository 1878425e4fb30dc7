// Small working replacement, written for this project from its callers, of LRecyclerView's
// DividerDecoration: a plain line of the given colour and height under every listed item (not under
// the refresh header, the header views or the footer of an LRecyclerViewAdapter), inset left and
// right by the padding.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isListedItem(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isListedItem(parent, parent.getChildAdapterPosition(child))) {
                int top = child.getBottom();
                c.drawRect(child.getLeft() + padding, top, child.getRight() - padding, top + height, paint);
            }
        }
    }

    private static boolean isListedItem(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            return !(wrapper.isRefreshHeader(position) || wrapper.isHeader(position) || wrapper.isFooter(position));
        }
        return true;
    }

    public static class Builder {

        private final Resources resources;
        private int height = 1;
        private int padding;
        private int color = Color.BLACK;

        public Builder(Context context) {
            resources = context.getResources();
        }

        /** @param color a colour value (not a resource id) */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** @param resource a dimension resource id */
        public Builder setHeight(int resource) {
            height = resources.getDimensionPixelSize(resource);
            return this;
        }

        /** @param resource a dimension resource id */
        public Builder setPadding(int resource) {
            padding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
