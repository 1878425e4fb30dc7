/*
 * Provides a ListView that always measures against a very large AT_MOST height, so it reports the
 * height of all its rows and shows them in full inside a scrolling parent instead of scrolling
 * itself.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandableListView extends ListView {

    public ExpandableListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用控件能实现的最小大小来展开控件高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Unlike the grid version, the layout params are left untouched; only the measured height
        // changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
