/*
 * Defines what a merchant statistics screen hands its loader, a search keyword plus the next page
 * number and page size, and what it gets back: a summary, a page of merchants, or an empty state.
 */
package com.brisaria.sharecable.statistic.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;

public interface MerchantStatView extends LoadView {
    String getSearchKeyword();

    void refreshData();

    /**
     * Called once per request, so each call moves on to the following page.
     */
    int nextPage();

    int getPageSize();

    void showMchStat(StaMchData staMchData);
    void showMerchantList(ListData<StaMerchant> staMerchantPage);
    void showMerchantEmpty();
}
