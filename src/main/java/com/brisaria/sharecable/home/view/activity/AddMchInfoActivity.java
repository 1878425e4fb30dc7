/*
 * Collects a new merchant's name, industry, map location, street detail and storefront photo, then
 * routes to the rate-setting screen carrying a filled Merchant. onCreate binds the views and
 * builds the Merchant, the image picker and the presenter. onStart asks for the industry list,
 * which comes back through showIndustries. A picked photo returns in onActivityResult and is
 * uploaded through the presenter, and a successful upload stores the server path in mchLogoPath.
 * Commit goes ahead only when the three required fields pass and mchLogoPath is set.
 */
package com.brisaria.sharecable.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormField;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.ImageCompressUtils;
import com.brisaria.sharecable.util.ImagePicker;
import com.brisaria.sharecable.util.KeyboardUtil;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.AddMerchantInfoView;
import com.brisaria.sharecable.home.view.dialog.SelectPopupWindow;
import com.brisaria.sharecable.presenter.AddMerchantInfoPresenter;

import java.util.List;

@Route(path = "/sharecable/addmchinfo")
public class AddMchInfoActivity extends BaseActivity implements AddMerchantInfoView {

    /**
     * Filled by AddMchInfoActivity_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * null before that and after unbind.
     */
    HeadView headAddmch;
    ImageView ivAddmch;
    RelativeLayout rlEaddmch;
    EditText etAddmchMchname;
    TextView tvAddmchTrade;
    LinearLayout llAddmchTrade;
    TextView tvAddmchLocation;
    LinearLayout llAddmchLocation;
    EditText etAddchAddress;
    TextView tvAddmchCommit;

    private AddMerchantInfoPresenter presenter;
    private ImagePicker imagePicker;
    //用于存放行业列表的数据
    private List<String> tradeList;
    /**
     * Local path of the image to upload: the compressed copy for request 1001 or the returned url
     * for request 1000. A failed upload leaves it set, but commit looks only at mchLogoPath.
     */
    private String imageUrl;
    private String industry;
    private FormValidator formValidator;
    private Merchant merchant;
    /**
     * Server path from onImageUploaded; it stays null until an upload succeeds, and commit checks
     * it and copies it into the Merchant.
     */
    private String mchLogoPath;

    private void initPresenter() {
        presenter = new AddMerchantInfoPresenter(this);
    }

    private void initHead() {
        // The Merchant is created here so that location results in onActivityResult and the commit
        // step can write into it, which means initHead has to run before either.
        merchant = new Merchant();
        headAddmch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMchInfoActivity.this.finish();
            }
        }).refresh();
    }

    private void initValidator() {
        // Runs on every commit, so each press builds a fresh validator bound to the current views;
        // a failing rule's message reaches the error listener, which shows it as a toast.
        formValidator = new FormValidator();
        FormRule nameRule = RuleFactory.requiredRule();
        nameRule.setMessage("请输入商户名称");
        formValidator.bind(etAddmchMchname, new FormRule[]{nameRule});
        FormRule tradeRule = RuleFactory.requiredRule();
        tradeRule.setMessage("请选择行业");
        formValidator.bind(tvAddmchTrade, new FormRule[]{tradeRule});
        FormRule locationRule = RuleFactory.requiredRule();
        locationRule.setMessage("请选择商户地址");
        formValidator.bind(tvAddmchLocation, new FormRule[]{locationRule});
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField input, String message) {
                ToastUtils.makeText(AddMchInfoActivity.this, message, false).show();
            }
        });
    }

    @Override
    public void showIndustries(List<String> industries) {
        // Stored as is; the trade click opens the picker only when this list is non-null and
        // non-empty.
        tradeList = industries;
    }

    @Override
    public String getImagePath() {
        return imageUrl;
    }

    @Override
    public void showUploadFailed() {
        ToastUtils.makeText(this, "图片上传失败", false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With null data no branch runs and only the superclass call happens.
        if (data != null) {
            if (requestCode == 1001) {
                // 选取的图片，压缩后上传
                imageUrl = ImageCompressUtils.compress(this, data.getData());
                // A compression failure returns without uploading and also skips the superclass
                // call below.
                if (imageUrl == null) {
                    ToastUtils.makeText(this, "图片压缩错误", false).show();
                    return;
                }
                presenter.upload();
            } else if (requestCode == 1000) {
                // 返回的图片路径，直接上传
                String url = data.getStringExtra("url");
                imageUrl = url;
                presenter.upload();
            }
            // A separate if rather than part of the chain above; the three request codes are
            // distinct, so at most one branch runs.
            if (requestCode == 2000) {
                // 地图选点返回的地址
                LocationBean bean = (LocationBean) data.getSerializableExtra("address");
                // Longitude and latitude go straight into the Merchant while only the title is
                // shown, and that text view is what the location rule validates.
                merchant.setLongitude(bean.getLon());
                merchant.setDimensionality(bean.getLat());
                tvAddmchLocation.setText(bean.getTitle());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mch_info);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.status_bar_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHead();
        initImagePicker();
        initPresenter();
    }

    public void onLlAddmchLocationClicked() {
        KeyboardUtil.hideKeyboard(this);
        // Request code 2000 matches the branch in onActivityResult that reads the chosen address.
        ARouter.getInstance().build("/sharecable/maplocation").navigation(this, 2000);
    }

    public void onLlAddmchTradeClicked(View view) {
        KeyboardUtil.hideKeyboard(this);
        // Without a loaded industry list the click does nothing, so no industry can be chosen
        // until showIndustries has delivered items.
        if (tradeList != null && tradeList.size() > 0) {
            SelectPopupWindow popupWindow = new SelectPopupWindow(this, tradeList, new SelectPopupWindow.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String text) {
                    industry = text;
                    tvAddmchTrade.setText(industry);
                }
            });
            popupWindow.show(view);
        }
    }

    public void onRlAddmchClicked(View view) {
        KeyboardUtil.hideKeyboard(this);
        imagePicker.show(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so coming back from the map or image screens reloads the industry
        // list.
        presenter.loadList();
    }

    public void onTvAddmchCommitClicked() {
        KeyboardUtil.hideKeyboard(this);
        initValidator();
        if (formValidator.validate()) {
            // The logo is checked after the form rules. mchLogoPath is set only by a successful
            // upload in onImageUploaded, so a picked image that failed to upload stops here.
            if (mchLogoPath == null || "".equals(mchLogoPath)) {
                ToastUtils.makeText(this, "请上传商户门店照", false).show();
                return;
            }
            merchant.setMchLogoPath(mchLogoPath);
            merchant.setMchName(etAddmchMchname.getText().toString().trim());
            merchant.setIndustry(industry);
            merchant.setBusinessAddress(tvAddmchLocation.getText().toString().trim());
            merchant.setAddressInfo(etAddchAddress.getText().toString().trim());
            ARouter.getInstance().build("/sharecable/setmchrate").withObject("merchant", merchant).navigation();
        }
    }


    private void initImagePicker() {
        imagePicker = new ImagePicker(this);
        imagePicker.init();
    }

    @Override
    public String getUploadFolder() {
        return "app";
    }

    @Override
    public void onImageUploaded(String url) {
        ToastUtils.makeText(this, "图片上传成功", true).show();
        // Builds the full image address by prefixing the returned url with the base from the
        // sharecable.file.url system property, or a built-in default base when that property is
        // absent, then shows it over a placeholder.
        ImageLoader.loadImagePlain(System.getProperty("sharecable.file.url", "https://files.example/file") + url, R.drawable.ic_mch_logo_placeholder, ivAddmch);
        mchLogoPath = url;
    }

    @Override
    public void onIndustriesFailed() {

    }


}
