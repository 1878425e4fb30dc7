/*
 * Extends LoadView for a paged withdrawal-record list: nextPageNo and getPageSize supply paging,
 * and callbacks deliver a page, one added record, a failed load or the end of loading.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;

public interface ExtractRecordView extends LoadView {
    int nextPageNo();
    int getPageSize();
    void showRecords(ListData<ExtractRecord> recordListData);
    void onLoadFailed();
    void addRecord(ExtractRecord record);
    void finishLoading();
}
