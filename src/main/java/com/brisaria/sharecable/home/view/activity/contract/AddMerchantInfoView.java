/*
 * Callbacks come as results, the industries and the uploaded image's url, paired with their
 * failures. getImagePath and getUploadFolder give the upload its local file and target folder.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

import java.util.List;

/**
 * Contract of the first add-merchant step: it takes the industry list and uploads the shop photo.
 */
public interface AddMerchantInfoView extends LoadView {
    void onImageUploaded(String url);
    void onIndustriesFailed();
    void showIndustries(List<String> industries);
    void showUploadFailed();
    String getImagePath();
    String getUploadFolder();
}
