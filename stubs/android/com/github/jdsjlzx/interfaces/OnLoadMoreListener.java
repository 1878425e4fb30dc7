// Small working replacement, written for this project from its callers, of LRecyclerView's
// OnLoadMoreListener: called by LRecyclerView when the list is scrolled to its last item.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
