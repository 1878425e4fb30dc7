/*
 * Shows the user's name and head image on the profile tab and routes taps on its head and settings
 * rows to other screens. onCreateView inflates the layout, binds the views through ButterKnife,
 * sizes the status-bar spacer and creates the presenter. The presenter loads the basic info from
 * onStart and from initData and hands it back through showBasicInfo. onDestroy releases the
 * bindings.
 */
package com.brisaria.sharecable.mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.basicinfo.presenter.BasicInfoPresenter;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;

public class MineFragment extends BaseFragment implements BasicInfoView {

    private BasicInfoPresenter presenter;

    private Unbinder unbinder;
    /**
     * These fields are package-private rather than private because the binding class in the same
     * package assigns them directly.
     */
    View viewMineStatusbar;
    ImageView ivMineHeadImg;
    TextView tvMineNickname;
    TextView tvMineStar;

    LinearLayout llMineShareMch;
    LinearLayout llMineShareApp;
    LinearLayout llMineUserSpecification;
    LinearLayout llMineModelSpecification;
    LinearLayout llMineService;
    LinearLayout llMineAbout;
    LinearLayout llMineSetting;
    LinearLayout llMineHead;
    ImageView ivMineFaq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, null);
        // Must run before initStatusBar, which reads viewMineStatusbar; that field stays null
        // until the binding fills it.
        unbinder = ButterKnife.bind(this, inflate);

        initStatusBar();
        // The presenter is created here, and onCreateView runs before onStart in the fragment
        // lifecycle, so the load in onStart finds it set.
        initPresenter();

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbind may be called only once; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    public void onIvMineFaqClicked() {
    }

    public void onLlMineHeadClicked() {
        ARouter.getInstance()
                .build("/sharecable/userinfo")
                .navigation();
    }

    public void onLlMineShareMchClicked() {
    }

    public void onLlMineShareAppClicked() {
    }

    public void onLlMineUserSpecificationClicked() {
    }

    public void onLlMineModelSpecificationClicked() {
    }

    public void onLlMineServiceClicked() {
    }

    public void onLlMineAboutClicked() {
    }

    @Override
    public void showBasicInfo(BasicInfo basicInfo) {
        tvMineNickname.setText(basicInfo.getAgentName());
        // The image address is the value of the sharecable.file.url system property, or a built-in
        // default when it is unset, followed by the head image path. default_head is passed along
        // with the target view.
        ImageLoader.loadImage(System.getProperty("sharecable.file.url", "https://www.provider.example/file") + basicInfo.getHeadImg(), R.drawable.default_head, ivMineHeadImg);
    }

    @Override
    public void clearInfo() {

    }

    private void initStatusBar() {
        // Sets the spacer's height to the status bar height reported by QMUI, with the width
        // matching the parent.
        viewMineStatusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(getContext())));
    }

    private void initPresenter() {
        presenter = new BasicInfoPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.loadBasicInfo();
    }

    @Override
    public void initData() {
        presenter.loadBasicInfo();
    }

    public void onLlMineSettingClicked() {
        ARouter.getInstance()
                .build("/sharecable/setting")
                .navigation();
    }
}
