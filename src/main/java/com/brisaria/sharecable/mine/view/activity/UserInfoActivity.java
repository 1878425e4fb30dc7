/*
 * Profile screen showing the avatar, name and mobile from basic info, with entries to replace the
 * avatar and to change the phone number. Replacing the avatar runs in steps. The ImagePicker is
 * shown and its album or camera result arrives in onActivityResult, where UCrop crops the image
 * square. The cropped file's path is kept in imageUrl and uploadImage is requested. Then
 * onImageUploaded keeps the returned address in headImg and requests changeAvatar. A successful
 * change reloads basic info, which is also reloaded on every onStart, and both presenters take
 * this activity as their view.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.mine.presenter.AvatarPresenter;
import com.brisaria.sharecable.basicinfo.presenter.BasicInfoPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.ImagePicker;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;
import com.brisaria.sharecable.mine.view.activity.contract.AvatarView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description:个人资料页面
 */

@Route(path = "/sharecable/userinfo")
public class UserInfoActivity extends BaseActivity implements AvatarView, BasicInfoView {

    @BindView(R.id.head_userinfo)
    HeadView headUserinfo;
    @BindView(R.id.ll_userinfo_headimg)
    LinearLayout llUserinfoHeadimg;
    @BindView(R.id.iv_userinfo_headimg)
    ImageView ivUserinfoHeadimg;
    @BindView(R.id.tv_userinfo_name)
    TextView tvUserinfoName;
    @BindView(R.id.tv_userinfo_phone)
    TextView tvUserinfoPhone;

    /**
     * Local path of the last successful crop; null before one.
     */
    private String imageUrl;
    /**
     * Null until an upload reports its address through onImageUploaded.
     */
    private String headImg;

    private ImagePicker photoSelector;
    private AvatarPresenter presenter;
    private BasicInfoPresenter basicInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.blue_gradient);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenters();
        initPhotoSelector();
    }

    private void initPhotoSelector() {
        photoSelector = new ImagePicker(this);
        photoSelector.init();
    }

    private void initPresenters() {
        presenter = new AvatarPresenter(this);
        basicInfoPresenter = new BasicInfoPresenter(this);
    }

    private void initHeadView() {
        headUserinfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each onStart, so the profile is refreshed whenever the screen becomes visible
        // again.
        basicInfoPresenter.loadBasicInfo();
    }

    /**
     * The uploaded image's address is stored in headImg, which getHeadImg returns, and only then is
     * changeAvatar requested.
     */
    @Override
    public void onImageUploaded(String headImg) {
        this.headImg = headImg;
        presenter.changeAvatar();
    }

    @Override
    public void showChangeSuccess() {
        ToastUtils.makeText(UserInfoActivity.this, "修改成功", true).show();
        // Reloaded so the new avatar address is shown.
        basicInfoPresenter.loadBasicInfo();
    }

    @Override
    public void showChangeFailed() {
        ToastUtils.makeText(UserInfoActivity.this, "修改失败", false).show();
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public String getUploadFolder() {
        return "app";
    }

    @Override
    public String getImagePath() {
        return imageUrl;
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void showBasicInfo(BasicInfo info) {
        // The image address is the sharecable.file.url system property, or the built-in default
        // when it is unset, with getHeadImg appended directly. No separator is inserted, so the
        // stored value must begin with one if the base lacks it.
        ImageLoader.loadImage(System.getProperty("sharecable.file.url", "https://www.cablehost.example/file") + info.getHeadImg(),
                R.drawable.default_avatar, ivUserinfoHeadimg);
        tvUserinfoName.setText(info.getAgentName());
        tvUserinfoPhone.setText(info.getAgentMobile());
    }

    @Override
    public void clearInfo() {

    }

    @OnClick(R.id.ll_userinfo_headimg)
    public void onLlUserinfoHeadimgClicked(View v) {
        photoSelector.show(v);
    }

    @OnClick(R.id.btn_userinfo_phone)
    public void onBtnUserinfoPhoneClicked() {
        ARouter.getInstance().build("/sharecable/editphone").navigation();
    }

    //回调相关
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored entirely. Dispatch looks at requestCode; a crop is
        // read only when it succeeded.
        if (data != null) {
            // 1001 and 1000 must match the request codes the picker's album and camera activities
            // are started with, and these two branches do not check resultCode. The camera branch
            // expects a "url" extra, since new File(null) would throw.
            if (requestCode == 1001) {
                //相册
                startCrop(data.getData());
            } else if (requestCode == 1000) {
                //拍照
                startCrop(Uri.fromFile(new File(data.getStringExtra("url"))));
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                //裁切
                final Uri resultUri = UCrop.getOutput(data);
                // imageUrl is the local path of the cropped file and is what getImagePath returns.
                // Upload is requested only when that path is non-empty.
                imageUrl = resultUri.getPath();
                if (!TextUtils.isEmpty(imageUrl)) {
                    presenter.uploadImage();
                }
            }

        }
        // Called for every result, including ignored ones, so the base class still sees them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCrop(Uri uri) {
        // Names the crop output to the second, so two crops started within one second target the
        // same cache file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String timeStr = sdf.format(new Date(time));
        Uri uCropPath = Uri.fromFile(new File(getCacheDir(), timeStr + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        // Gesture sets for UCrop's scale, rotate and all tabs, in that order.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.blue));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
        options.setMaxScaleMultiplier(5f);
        options.setImageToCropBoundsAnimDuration(666);
        // A circular dimmed layer with no frame and zero grid rows and columns leaves only the
        // circle to mark the crop area.
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);

        // Square crop capped at 1000 by 1000 pixels; start(this) brings the result back to
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, uCropPath)
                .withAspectRatio(1, 1)//裁切框比例
                .withMaxResultSize(1000, 1000)//最大尺寸
                .withOptions(options)
                .start(this);
    }
}
