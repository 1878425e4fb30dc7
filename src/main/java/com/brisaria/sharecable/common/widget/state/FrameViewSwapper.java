package com.brisaria.sharecable.common.widget.state;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the host view in a FrameLayout at the host's old index, so state views cover the host
 * without removing it.
 */
public class FrameViewSwapper implements ViewSwapper {
    public ViewSwapper swapper;

    public FrameViewSwapper(View view) {
        // A view with no parent has no slot to take: it is only wrapped, and the frame becomes its
        // parent.
        ViewGroup parent = (ViewGroup) view.getParent();


        // Stays -1 if the view has no parent.
        int index = -1;
        int count = parent == null ? 0 : parent.getChildCount();
        for (int i = 0; i < count; i++){
            if (view == parent.getChildAt(i)){
                index = i;
                break;
            }
        }

        ViewGroup.LayoutParams originalLp = view.getLayoutParams();
        FrameLayout frame = new FrameLayout(view.getContext());

        // Removing first lets the frame take the host's exact slot; reusing originalLp keeps the
        // same size and position.
        if (index != -1) {
            parent.removeViewAt(index);
            parent.addView(frame, index, originalLp);
        }
        //原始View
        ViewGroup.LayoutParams frameLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View placeholder = new View(view.getContext());
        // The original view is added first, so the placeholder added after it draws on top.
        frame.addView(view, frameLp);
        // Empty placeholder stacked above the original view; it is what gets swapped for state views
        frame.addView(placeholder,frameLp);
        swapper = new SimpleViewSwapper(placeholder);

    }

    @Override
    public void restore() {
        swapper.restore();
    }

    @Override
    public void replaceWith(View newView) {
        swapper.replaceWith(newView);

}
}
