/*
 * Wraps ViewPager with a switch that turns off swiping while leaving page changes made in code
 * working.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager: setNoScroll(true) 后只能通过 setCurrentItem 切换页面
 */
public class MyViewPager extends ViewPager {
    private boolean noScroll;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set the superclass never sees the event, so no drag can start.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // By not intercepting, the pager lets child views keep getting touches while swiping is
        // off.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
