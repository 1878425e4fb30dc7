package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

import java.util.Map;

/**
 * Statistics contract. getMap returns a raw Map, and the date range is passed as a single string.
 */
public interface StatsView extends LoadView {
    Map getMap();
    void onLoadMore();
    void refreshStats();
    String getDateRange();
    void showLoading();
    void hideLoading();
}
