// Small working replacement, written for this project from its callers, of LRecyclerView's
// OnItemClickListener: called by LRecyclerViewAdapter with the position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
