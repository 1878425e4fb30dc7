/*
 * Defines what a statistics screen hands its loader, a start and an end date as strings, and what
 * it gets back: equipment, share and per-day results, or an empty state. It also lets the loader
 * show and hide a loading indicator around each request.
 */
package com.brisaria.sharecable.statistic.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaShare;

import java.util.List;

public interface StatisticView extends LoadView {
    String getStartDate();
    String getEndDate();

    void showEmpty();

    void showEquipmentStat(List<StaEquipment> staEquipments);
    void showShareStat(StaShare staShare);
    void showDayStat(List<MchDayData> dayStatPage);

    void showLoading();
    void hideLoading();
}
