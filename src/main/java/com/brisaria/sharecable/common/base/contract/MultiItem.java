package com.brisaria.sharecable.common.base.contract;

/**
 * 多布局绑定协议,由列表数据实现以提供item类型
 */

public interface MultiItem {
    //支持多布局
    int getItemType();
}
