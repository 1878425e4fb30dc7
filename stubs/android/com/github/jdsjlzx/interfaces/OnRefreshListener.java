// Small working replacement, written for this project from its callers, of LRecyclerView's
// OnRefreshListener: called by LRecyclerView.refresh().
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
