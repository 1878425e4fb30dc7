package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.view.LoadView;

/**
 * Contract for the profile screen. The presenter reads the user name and id through it and toggles
 * the header.
 */
public interface ProfileView extends LoadView {
    /**
     * 显示 Profile Header
     */
    void showUserInfo();

    /**
     * 隐藏 Profile Header
     */
    void hideUserInfo();

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    String getUserName();

    /**
     * 获取用户工号
     *
     * @return 用户工号
     */
    String getUserId();
}
