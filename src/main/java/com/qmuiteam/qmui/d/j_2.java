package com.qmuiteam.qmui.d;

import android.view.View;

import androidx.core.h.v;

/**
 * Keeps a view moved by an offset from the position it was laid out at.
 */
public class j_2 {

    /**
     * View the offsets are applied to; it is never replaced after construction.
     */
    private final View a;
    // top offset
    private int d;
    // left offset
    private int e;

    // top of the view after the last layout
    private int b;
    // left of the view after the last layout
    private int c;

    public j_2(View view) {
        this.a = view;
    }

    private void c() {
        // Passes the wanted offset minus how far the view already sits from its laid-out top. For
        // example, laid out at 100, now at 110, wanted 30: 30 - 10 = 20.
        v.f(a, d - (a.getTop() - b));
        v.e(a, e - (a.getLeft() - c));
    }

    /**
     * Set the top and bottom offset for this helper's view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public boolean a(int offset) {
        // Setting the same value again does nothing and returns false.
        if (d != offset) {
            d = offset;
            c();
            return true;
        }
        return false;
    }

    /**
     * Call after each layout so that the offsets are measured from the new layout position.
     */
    public void b() {
        // Now grab the intended layout positions
        b = a.getTop();
        c = a.getLeft();
        // And offset it as needed
        c();
    }

    /**
     * Top recorded by the last b(), without the offset.
     */
    public int a() {
        return b;
    }

}
