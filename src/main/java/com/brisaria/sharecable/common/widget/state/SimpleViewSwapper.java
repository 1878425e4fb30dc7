/*
 * Remembers one view's parent, child index and layout params, then swaps other views into that
 * slot; restore puts the remembered view back in the same place.
 */
package com.brisaria.sharecable.common.widget.state;

import android.view.View;
import android.view.ViewGroup;

public class SimpleViewSwapper implements ViewSwapper {

    public View view;
    public ViewGroup.LayoutParams layoutParams;
    public ViewGroup parent;
    public int index;

    public SimpleViewSwapper(View view) {
        this.view = view;
        layoutParams = view.getLayoutParams();
        if (view.getParent()!= null){
            parent= (ViewGroup) view.getParent();

        }else{
            parent= (ViewGroup) view.getRootView();
        }
        int count = parent.getChildCount();
         for (int i = 0; i<count;i++){
             if (view == parent.getChildAt(i)){
                 index = i;
                 break;
             }
         }
    }

    @Override
    public void restore() {
       replaceWith(view);
    }

    @Override
    public void replaceWith(View newView) {
        if (newView ==null){
            return;
        }
        // If the slot already shows newView nothing changes, so repeated calls with the same view
        // do no work.
        if (parent.getChildAt(index)!=newView){
            // A view can have only one parent, so newView is detached from its current one first;
            // otherwise addView would throw.
            ViewGroup parent = (ViewGroup) newView.getParent();
            if (parent!= null){
                parent.removeView(newView);
            }
            // The slot's current occupant is removed and newView takes its index, using the params
            // saved at construction rather than its own.
            this.parent.removeViewAt(index);
            this.parent.addView(newView, index, layoutParams);
        }
    }
}
