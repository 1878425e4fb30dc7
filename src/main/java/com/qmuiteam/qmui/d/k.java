package com.qmuiteam.qmui.d;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.h.d0;
import androidx.core.h.q;
import androidx.core.h.v;

import java.lang.ref.WeakReference;

/**
 * Dispatches window insets to the children of a view group. A bottom inset at least as large
 * as the keyboard threshold is treated as the soft keyboard.
 */

public class k {
    /**
     * Held weakly so the insets listener does not keep the callback alive. Once it is collected,
     * insets pass through unchanged.
     */
    private final WeakReference<com.qmuiteam.qmui.widget.a_2> b;
    // bottom inset from which it is treated as the keyboard
    private final int a;

    public k(ViewGroup injectTarget, com.qmuiteam.qmui.widget.a_2 callback) {
        b = new WeakReference<>(callback);
        a = d_2.a(injectTarget.getContext(), 100);
        v.a(injectTarget, new q() {
            @Override
            public d0 onApplyWindowInsets(View v, d0 insets) {
                return k.this.a(insets);
            }
        });
    }

    /**
     * true if the view neither fits system windows nor handles insets itself; such views are skipped.
     */
    @TargetApi(19)
    public static boolean b(View v) {
        return !v.getFitsSystemWindows() && !a(v);
    }

    private d0 a(d0 insets) {
        boolean isIme = false;
        // Below API 21 the insets are always returned as they came.
        if (Build.VERSION.SDK_INT >= 21) {
            if (b.get() != null) {
                isIme = b.get().a(insets);
            }
            // When the callback returns true, the result of insets.a() is returned in place of the
            // original insets.
            if (isIme) {
                return insets.a();
            }
        }
        return insets;
    }

    /**
     * Children that are skipped by {@link #b(View)} get nothing.
     * Other children that do not handle insets themselves get the {@link Rect} insets as padding;
     * {@link com.qmuiteam.qmui.widget.a_2} children get the insets passed on, other handlers are
     * processed recursively.
     */
    @TargetApi(19)
    public boolean a(ViewGroup injectTarget, Rect insets) {
        // Modifies the caller's Rect: a keyboard-sized bottom inset goes to i_2.b and is then
        // cleared for every child.
        if (insets.bottom >= a) {
            i_2.b(injectTarget, insets.bottom);
            insets.bottom = 0;
        } else {
            i_2.b(injectTarget, 0);
        }
        boolean isConsumed = false;
        for (int i = 0; i < injectTarget.getChildCount(); i++) {
            View child = injectTarget.getChildAt(i);
            if (b(child)) {
                continue;
            }
            // Copied per child so that gravity clearing for one child does not change what its
            // siblings get.
            Rect newInsets = new Rect(insets);
            a(child, newInsets);
            if (!a(child)) {
                child.setPadding(newInsets.left, newInsets.top, newInsets.right, newInsets.bottom);
            } else {
                if (child instanceof com.qmuiteam.qmui.widget.a_2) {
                    ((com.qmuiteam.qmui.widget.a_2) child).a(newInsets);
                } else {
                    // Here the child can only be a CoordinatorLayout, since a(child) matched and
                    // it is not an a_2, so the cast holds.
                    a((ViewGroup) child, newInsets);
                }
            }
            // Set for every child that is not skipped, so a group with no such children returns
            // false.
            isConsumed = true;
        }
        return isConsumed;
    }

    /**
     * Children that are skipped by {@link #b(View)} get nothing.
     * Other children get the {@link d0} insets dispatched to them, without the bottom inset
     * when it is treated as the keyboard.
     */
    @TargetApi(21)
    public boolean a(ViewGroup injectTarget, d0 insets) {
        // Returns false without touching the target or its children when insets.f() is false.
        if (!insets.f()) {
            return false;
        }
        boolean isIme = false;
        if (insets.b() >= a) {
            i_2.b(injectTarget, insets.b());
            isIme = true;
        } else {
            i_2.b(injectTarget, 0);
        }
        boolean isConsumed = false;
        for (int i = 0; i < injectTarget.getChildCount(); i++) {
            View child = injectTarget.getChildAt(i);
            if (b(child)) {
                continue;
            }
            Rect newInsets = new Rect(insets.c(), insets.e(), insets.d(),
                    isIme ? 0 : insets.b());
            a(child, newInsets);
            // Only counts when the child's result reports g() as true.
            if (v.a(child, insets.a(newInsets)).g()) {
                isConsumed = true;
            }
        }
        return isConsumed;

    }

    /**
     * Views of these two types are taken as handling insets themselves.
     */
    public static boolean a(View v) {
        return v instanceof com.qmuiteam.qmui.widget.a_2 || v instanceof CoordinatorLayout;
    }


    /**
     * if the child's width is not match parent, clear the right insets when its gravity is
     * {@link Gravity#LEFT} and the left insets when it is {@link Gravity#RIGHT}.
     * if the child's height is not match parent, clear the bottom insets when its gravity is
     * {@link Gravity#TOP} and the top insets when it is {@link Gravity#BOTTOM}.
     */
    @SuppressLint("RtlHardcoded")
    private void a(View v, Rect insets) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // -1 is FrameLayout's unset gravity. Other layout params keep it too, and both fall back
        // to LEFT | TOP.
        int gravity = -1;
        if (lp instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) lp).gravity;
        }
        if (gravity == -1) {
            gravity = Gravity.LEFT | Gravity.TOP;
        }
        if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            // Other horizontal gravities, such as center, leave the insets as they are. For
            // example, a wrap_content child with RIGHT | BOTTOM and insets (10, 20, 10, 30) gets
            // (0, 0, 10, 30).
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    insets.right = 0;
                    break;
                case Gravity.RIGHT:
                    insets.left = 0;
                    break;
            }
        }
        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    insets.bottom = 0;
                    break;
                case Gravity.BOTTOM:
                    insets.top = 0;
                    break;
            }
        }
    }
}
