/*
 * Extends LoadView with the earnings screen's calls: two getters hand out raw, untyped Maps, and
 * the other methods take an EarningTotal, a ListData page of Earning items, an empty state or the
 * end of a refresh.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.home.model.bean.EarningTotal;

import java.util.Map;

public interface EarningView extends LoadView {
    Map getTotalMap();
    Map getSummaryMap();
    void showTotal(EarningTotal total);
    void showEmpty();
    void showEarnings(ListData<Earning> data);
    void finishRefresh();
}
