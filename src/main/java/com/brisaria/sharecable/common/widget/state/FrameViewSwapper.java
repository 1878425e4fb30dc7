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
        ViewGroup parent;
        if (view.getParent()!= null){
            parent= (ViewGroup) view.getParent();
        }else{
            // A view with no parent falls back to the content container of its window.
            parent= (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }


        // Stays 0 if the view is not among the parent's children.
        int index = 0;
        int count = parent.getChildCount();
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
        parent.removeViewAt(index);
        parent.addView(frame, index, originalLp);
        //原始View
        ViewGroup.LayoutParams frameLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view2 = new View(view.getContext());
        // The original view is added first, so the placeholder added after it draws on top.
        frame.addView(view, frameLp);
        // Empty placeholder stacked above the original view; it is what gets swapped for state views
        frame.addView(view2,frameLp);
        swapper = new SimpleViewSwapper(view2);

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
