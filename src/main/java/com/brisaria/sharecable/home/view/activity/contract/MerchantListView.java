/*
 * Extends LoadView for a searchable, paged merchant list: it gives page number, size and keyword,
 * and receives each ListData page of Merchant items.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Merchant;

public interface MerchantListView extends LoadView {
    void onRefresh();
    int getPageSize();
    int getPageNum();
    String getKeyword();
    void showMerchants(ListData<Merchant> data);
}
