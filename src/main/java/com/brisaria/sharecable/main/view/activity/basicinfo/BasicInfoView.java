/*
 * Declares the view callbacks a basic-info loader drives: one shows a loaded BasicInfo, the other
 * clears it.
 */
package com.brisaria.sharecable.main.view.activity.basicinfo;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.main.model.bean.BasicInfo;

public interface BasicInfoView extends LoadView {

    void showBasicInfo(BasicInfo info);

    void clearInfo();

}
