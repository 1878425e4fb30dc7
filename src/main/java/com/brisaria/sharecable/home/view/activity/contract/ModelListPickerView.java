/*
 * Extends LoadView with two callbacks: one receives the list of Model items, the other signals
 * that there are none.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

public interface ModelListPickerView extends LoadView {
    void showModels(List<Model> models);
    void showEmpty();
}
