/*
 * The upload reports onImageUploaded or onUploadFailed. The head-image change then uses getHeadImg
 * and reports showChangeSuccess or showChangeFailed, so the second step needs the url from the
 * first.
 */
package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for changing the avatar: the cropped image is uploaded, then set as the head image.
 */
public interface AvatarView extends LoadView {

    void onImageUploaded(String headImg);

    void showChangeFailed();

    void showChangeSuccess();

    void onUploadFailed();

    String getImagePath();

    String getHeadImg();

    String getUploadFolder();

}
