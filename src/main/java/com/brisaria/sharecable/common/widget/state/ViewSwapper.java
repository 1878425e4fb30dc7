/*
 * Swaps another view into one slot and later puts the original back.
 */
package com.brisaria.sharecable.common.widget.state;

import android.view.View;

public interface ViewSwapper {
    void restore();
    void replaceWith(View newView);
}
