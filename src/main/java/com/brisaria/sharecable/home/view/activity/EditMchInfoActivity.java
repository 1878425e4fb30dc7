/*
 * Screen for editing a merchant's logo, name, industry, map location and address detail, serving
 * as the view for MerchantPresenter. onCreate injects mchId and binds the views, then asks the
 * presenter to load the merchant and the industry list, which arrive through showMerchant and
 * showIndustries. Picked images come back through onActivityResult and go to presenter.upload, and
 * onImageUploaded keeps the returned path. A map pick writes coordinates straight into merchant.
 * On commit the validated form is copied into merchant and presenter.saveMerchant is called, while
 * getMerchantId, getMap, getImagePath and getUploadFolder expose the current id, merchant map,
 * image path and folder.
 */
package com.brisaria.sharecable.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormField;
import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.EditMerchantInfoView;
import com.brisaria.sharecable.home.view.dialog.SelectPopupWindow;
import com.brisaria.sharecable.presenter.MerchantPresenter;
import com.brisaria.sharecable.util.ImagePicker;
import com.brisaria.sharecable.util.ImageCompressUtils;
import com.brisaria.sharecable.util.KeyboardUtil;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.support.toast.ToastUtils;

import java.util.List;
import java.util.Map;

@Route(path = "/sharecable/editmchinfo")
public class EditMchInfoActivity extends BaseActivity implements EditMerchantInfoView {
    /**
     * Set from the "mchid" extra by ARouter.inject in onCreate, and stays 0 if the extra is
     * absent.
     */
    @Autowired(name = "mchid")
    public int mchId;
    /**
     * The views below are assigned by EditMchInfoActivity_ViewBinding during ButterKnife.bind, so
     * they are null until onCreate reaches that call.
     */
    HeadView headEditmch;
    ImageView ivEditmch;
    EditText tvEditmchMchname;
    TextView tvEditmchTrade;
    LinearLayout llEditmchTrade;
    TextView tvEditmchLocation;
    LinearLayout llEditmchLocation;
    EditText etEditmchAddress;
    TextView tvEditmchCommit;

    private MerchantPresenter presenter;
    /**
     * Null until showMerchant runs; the map result branch and the commit both write their edits
     * into this same object.
     */
    private Merchant merchant;
    private ImagePicker photoPicker;
    /**
     * mchLogoPath and industry start as the loaded merchant's; onImageUploaded and the trade popup
     * replace them. imageUrl holds the last picked or compressed image.
     */
    private String mchLogoPath, industry, imageUrl;
    /**
     * Industry choices from showIndustries; while this is null or empty, taps on the trade row do
     * nothing.
     */
    private List<String> tradeList;
    /**
     * Rebuilt by initValidator on every commit tap.
     */
    private FormValidator formValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mch_info);
        // Inject runs first so mchId already holds the routed id before any presenter call below.
        ARouter.getInstance().inject(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initHeadView depends on headEditmch being set here.
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        //初始化
        initHeadView();
        initPhotoPicker();
        initPresenter();
        // The merchant and the industry list are requested one after the other; the form stays
        // empty until showMerchant fills it.
        presenter.loadMerchant();
        presenter.loadList();
    }

    private void initPhotoPicker() {
        photoPicker = new ImagePicker(this);
        photoPicker.init();
    }

    private void initPresenter() {
        presenter = new MerchantPresenter(this);
    }

    private void initHeadView() {
        headEditmch.setLeftClickListener(v -> finish())
                .refresh();
    }

    private void initValidator() {
        formValidator = new FormValidator();
        FormRule nameRule = RuleFactory.requiredRule();
        nameRule.setMessage("请输入商户名称");
        // Each required rule is bound to the view whose text it checks, and the trade and location
        // rules check TextViews, so a selection counts only once its text is shown.
        formValidator.bind(tvEditmchMchname, new FormRule[]{nameRule});
        FormRule tradeRule = RuleFactory.requiredRule();
        tradeRule.setMessage("请选择行业");
        formValidator.bind(tvEditmchTrade, new FormRule[]{tradeRule});
        FormRule locationRule = RuleFactory.requiredRule();
        locationRule.setMessage("请选择商户地址");
        formValidator.bind(tvEditmchLocation, new FormRule[]{locationRule});
        // Only the message is used: any rule that fails shows its message as an error toast.
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField formError, String errorMessage) {
                ToastUtils.makeText(EditMchInfoActivity.this, errorMessage, false).show();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showUploadFailed() {
        ToastUtils.makeText(this, "图片上传失败", false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data Intent nothing is read, and only the superclass handles the result.
        if (data != null) {
            // Request code 1001 carries a content Uri that is first compressed into an image path;
            // if that path is null the user sees an error toast and no upload starts.
            if (requestCode == 1001) {
                imageUrl = ImageCompressUtils.compress(this, data.getData());
                if (imageUrl == null) {
                    ToastUtils.makeText(this, "图片压缩错误", false).show();
                    return;
                }
                // imageUrl is set before upload because getImagePath hands this field back.
                presenter.upload();
            } else if (requestCode == 1000) {
                // Request code 1000 carries the image location in the "url" extra and is uploaded
                // without compression.
                imageUrl = data.getStringExtra("url");
                presenter.upload();
            } else if (requestCode == 2000 && merchant != null) {
                //地图定位
                LocationBean locationBean = (LocationBean) data.getSerializableExtra("address");
                // Request code 2000 matches onLlEditmchLocationClicked. The coordinates go
                // straight into merchant so the next commit sends them; with no merchant loaded
                // there is nothing to edit and the place is not taken.
                merchant.setLongitude(locationBean.getLon());
                merchant.setDimensionality(locationBean.getLat());
                tvEditmchLocation.setText(locationBean.getTitle());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageUploaded(String message) {
        ToastUtils.makeText(this, "图片上传成功", true).show();
        // The returned path is appended directly to the base URL with no separator added; the base
        // comes from the sharecable.file.url system property or the built-in default. For example,
        // base + "logo/1.png" gives the full address.
        ImageLoader.loadImagePlain(System.getProperty("sharecable.file.url", "https://files.example/file") + message, R.drawable.ic_mch_logo_placeholder, ivEditmch);
        // Only a successful upload replaces mchLogoPath, so if an upload fails the next commit
        // still sends the previous logo path.
        mchLogoPath = message;
    }

    @Override
    public void showIndustries(List<String> images) {
        this.tradeList = images;
    }

    @Override
    public String getMerchantId() {
        // Converts the int to a string, e.g. 42 becomes "42"; an id that was never routed in gives
        // "0".
        return mchId + "";
    }

    @Override
    public Map<String, Object> getMap() {
        // Converts the whole merchant object, so the map reflects whatever the map result or a
        // commit last wrote into it.
        return RequestParams.toMap(merchant);
    }

    @Override
    public void showMerchant(Merchant merchant) {
        this.merchant = merchant;
        // Seeds the editable copies so that a commit with no changes sends the loaded logo path
        // and industry back as they were.
        mchLogoPath = merchant.getMchLogoPath();
        industry = merchant.getIndustry();
        ImageLoader.loadImagePlain(System.getProperty("sharecable.file.url", "https://files.example/file") + merchant.getMchLogoPath(), R.drawable.ic_mch_logo_placeholder, ivEditmch);
        tvEditmchMchname.setText(merchant.getMchName());
        tvEditmchTrade.setText(merchant.getIndustry());
        tvEditmchLocation.setText(merchant.getBusinessAddress());
        etEditmchAddress.setText(merchant.getAddressInfo());
    }

    @Override
    public String getImagePath() {
        return imageUrl;
    }

    @Override
    public void onMerchantSaved() {
        ToastUtils.makeText(this, "信息已提交", true).show();
        finish();
    }

    @Override
    public void onSaveFailed() {
        ToastUtils.makeText(this, "信息提交失败", false).show();
    }

    @Override
    public String getUploadFolder() {
        return "app";
    }

    @Override
    public void onIndustriesFailed() {

    }

    public void onRlEditmchClicked(View view) {
        KeyboardUtil.hideKeyboard(this);
        // Shows the picker anchored to the tapped view.
        photoPicker.show(view);
    }

    public void onLlEditmchTradeClicked(View view) {
        KeyboardUtil.hideKeyboard(this);
        // With no list loaded or an empty list the tap does nothing; a choice from the popup
        // updates both industry and the shown text, and the validator checks that text.
        if (tradeList != null && tradeList.size() > 0)
            new SelectPopupWindow(this, tradeList, item -> {
                industry = item;
                tvEditmchTrade.setText(industry);
            }).show(view);
    }

    public void onLlEditmchLocationClicked() {
        KeyboardUtil.hideKeyboard(this);
        ARouter.getInstance()
                .build("/sharecable/maplocation")
                .navigation(this, 2000);
    }

    /**
     * The form is copied into merchant only after validation passes, then presenter.saveMerchant is
     * called.
     */
    public void onTvEditmchCommitClicked() {
        // The keyboard is hidden first, then the validator is rebuilt so it binds the current
        // views.
        KeyboardUtil.hideKeyboard(this);
        initValidator();
        if (formValidator.validate()) {
            // mchLogoPath and industry come from the fields that the upload and the popup set; the
            // typed texts are trimmed, so surrounding spaces are not saved.
            merchant.setMchLogoPath(mchLogoPath);
            merchant.setMchName(tvEditmchMchname.getText().toString().trim());
            merchant.setIndustry(industry);
            merchant.setBusinessAddress(tvEditmchLocation.getText().toString().trim());
            merchant.setAddressInfo(etEditmchAddress.getText().toString().trim());
            presenter.saveMerchant();
        }
    }
}
