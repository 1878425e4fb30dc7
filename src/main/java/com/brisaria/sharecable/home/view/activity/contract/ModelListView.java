/*
 * Extends LoadView with the same pair of callbacks as the picker: a Model list to show, or an
 * empty state.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

public interface ModelListView extends LoadView{
    void showModels(List<Model> models);
    void showEmpty();
}
