/*
 * Provides a GridView that, while expanded, measures all of its rows instead of scrolling, so it
 * takes its full content height inside a scrolling parent; when collapsed it measures as a normal
 * GridView.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableGridView extends GridView {

    boolean expanded = true;

    public ExpandableGridView(Context context) {
        super(context);
    }

    public boolean isExpanded() {
        return expanded;
    }

    //通过重新计算控件的高度来实现对控件的缩放
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // 用控件能实现的最小大小来展开控件高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Writes the measured height back into the layout params so the parent lays the grid
            // out at that full height.
            params.height = getMeasuredHeight();
        } else {
            // 按照默认的来缩放
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect at the next measure pass; nothing here requests one.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
