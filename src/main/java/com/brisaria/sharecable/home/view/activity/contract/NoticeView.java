/*
 * Extends LoadView for a notice screen that gives an unread count and receives one Notice or an
 * empty state.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Notice;

public interface NoticeView extends LoadView {
    int getUnreadCount();
    void showNotice(Notice notice);
    void showEmpty();
}
