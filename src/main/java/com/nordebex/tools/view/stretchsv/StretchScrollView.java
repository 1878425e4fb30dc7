/*
 * Tracks whether this scroll view sits at its top or bottom edge, so StretchContainer can decide
 * when a drag should stretch instead of scroll. The flags are recomputed in onScrollChanged and
 * read through the getters. They change only when the scroll position changes, starting as top
 * true and bottom false.
 */
package com.nordebex.tools.view.stretchsv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StretchScrollView extends ScrollView {
    private boolean scrolledToTop = true;
    private boolean scrolledToBottom;

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getScrolledToBottom() {
        return scrolledToBottom;
    }

    public boolean getScrolledToTop() {
        return scrolledToTop;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The bottom is reached when scrollY plus the height inside the vertical padding equals
        // the child's height; for example, an 800 px view with no padding over a 2000 px child
        // reaches the bottom at scrollY 1200. This needs a child at index 0.
        if (getScrollY() == 0) {
            setScrolledToTop(true);
            setScrolledToBottom(false);
        } else if ((getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom()) == getChildAt(0).getHeight()) {
            setScrolledToTop(false);
            setScrolledToBottom(true);
        } else {
            setScrolledToTop(false);
            setScrolledToBottom(false);
        }
    }

    public void setScrolledToBottom(boolean scrolledToBottom) {
        this.scrolledToBottom = scrolledToBottom;
    }

    public void setScrolledToTop(boolean scrolledToTop) {
        this.scrolledToTop = scrolledToTop;
    }
}
