/*
 * Contract between the merchant statistics page and its presenter: the view supplies the selected
 * month and the merchant id, and receives daily data and monthly totals.
 */
package com.brisaria.sharecable.statistic.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;

import java.util.List;

public interface MchStatisticView extends LoadView {
    void showLoading();
    void hideLoading();
    void showTotal(StaMchTotal total);
    String getCurrentMonth();
    String getMchId();
    void showDayData(List<MchDayData> data);
}
