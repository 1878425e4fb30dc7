/*
 * Pairs each request with its outcome callbacks. getMerchantId drives the load shown by
 * showMerchant, getImagePath and getUploadFolder feed the upload reported by onImageUploaded or
 * showUploadFailed, and getMap feeds the save reported by onMerchantSaved or onSaveFailed. The
 * industry list arrives through showIndustries or onIndustriesFailed.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Merchant;

import java.util.List;
import java.util.Map;

/**
 * Contract of the merchant info editing screen: it shows the merchant, takes the industry list,
 * uploads the shop photo and saves the merchant.
 */
public interface EditMerchantInfoView extends LoadView{
    void showMerchant(Merchant merchant);
    void onSaveFailed();
    String getMerchantId();
    void onImageUploaded(String url);
    void onMerchantSaved();
    void showLoading();
    void showUploadFailed();
    /**
     * 获取要上传图片的本地路径.
     *
     * @return 图片的本地路径.
     */
    String getImagePath();


    /**
     * 行业列表加载失败.
     */
    void onIndustriesFailed();

    /**
     * 获取上传图片的目录.
     *
     * @return 上传图片的目录.
     */
    String getUploadFolder();

    /**
     * Typed map, unlike the raw Maps in the other contracts.
     */
    Map<String,Object> getMap();
    void showIndustries(List<String> industries);
}
