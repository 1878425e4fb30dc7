package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Merchant;

import java.util.List;
import java.util.Map;

/**
 * Merchant detail screen contract. Besides merchant data it exposes a URL, a title and refresh
 * like WebView2, but it does not extend that interface.
 */
public interface MerchantDetailView extends LoadView{
    void showMerchant(Merchant merchant);
    void showEmptyView();
    String getMerchantId();
    void showMessage(String message);
    void showSuccess();
    void showLoading();
    void hideLoading();
    /**
     * 获取当前 URL.
     *
     * @return 当前 URL.
     */
    String getUrl();


    /**
     * 刷新当前页面.
     */
    void refresh();

    /**
     * 获取上传图片的目录.
     *
     * @return 上传图片的目录.
     */
    String getSource();

    /**
     * Typed map, unlike the raw Maps in the other contracts.
     */
    Map<String,Object> getMap();
    void showImages(List<String> image);
}
