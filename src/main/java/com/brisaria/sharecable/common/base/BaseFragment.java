/*
 * Base for fragments hosted by BaseActivity. onAttach casts the context to BaseActivity, so
 * attaching to any other activity throws ClassCastException. The transaction helpers forward to
 * that host, so they run on the activity's fragment manager, not a child manager. After onCreate,
 * setUserVisibleHint calls initData each time the fragment becomes visible. The loading dialog
 * follows the activity's rule: initLoad first.
 */
package com.brisaria.sharecable.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.dialog.LoadingDialog;
import com.brisaria.sharecable.util.Preconditions;
import com.brisaria.sharecable.support.toast.ToastUtils;

@Keep
public abstract class BaseFragment extends Fragment implements LoadView {
    private LoadingDialog loadingDialog;

    protected BaseActivity mActivity;

    /**
     * Set in onCreate and never reset here; until then, visibility hints are ignored.
     */
    protected boolean isCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreate. Example: true before onCreate is skipped, true
        // afterwards runs initData, and false does nothing.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            initData();
        }
    }

    /**
     * Empty hook that subclasses override to load content; it can run on every visible transition,
     * so it should tolerate repeated calls.
     */
    public void initData(){

    }


    /**
     * 获得所在的Activity
     */
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * 统一添加Fragment方法,交由所在的Activity处理
     */
    protected void addFragment(BaseFragment fragment, int containerId) {
        Preconditions.checkNotNull(fragment);
        getHoldingActivity().addFragment(fragment, containerId);
    }

    /**
     * 统一显示Fragment方法,交由所在的Activity处理
     */
    protected void showFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getHoldingActivity().showFragment(fragment);
    }

    /**
     * 统一隐藏Fragment方法,交由所在的Activity处理
     */
    protected void hideFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getHoldingActivity().hideFragment(fragment);
    }

    /**
     * 统一替换Fragment方法,交由所在的Activity处理
     */
    protected void replaceFragment(BaseFragment fragment, int containerId) {
        Preconditions.checkNotNull(fragment);
        getHoldingActivity().replaceFragment(fragment, containerId);
    }


    /**
     * 统一移除Fragment方法,交由所在的Activity处理
     */
    protected void removeFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getHoldingActivity().removeFragment(fragment);
    }

    /**
     * 统一popBackStack Fragment方法,交由所在的Activity处理
     */
    protected void popFragment() {
        // Pops the activity's own back stack and finishes the whole activity when one entry or
        // none remains.
        getHoldingActivity().popFragment();
    }


    public void httmError(Throwable e) {
        ToastUtils.makeText(getContext(), "网络出错了", false).show();
    }

    @Override
    public void showLoad() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissLoad() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initLoad() {
        if (loadingDialog == null) {
            // getContext() is the host only once attached, so initLoad belongs after onAttach.
            loadingDialog = new LoadingDialog(getContext());
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.makeText(getContext(), msg, false).show();
    }
}
