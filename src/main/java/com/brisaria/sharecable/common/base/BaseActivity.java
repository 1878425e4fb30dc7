/*
 * Base for the app's screens. Each instance locks itself to portrait, registers with ViewManager
 * when created and is handed back to it when destroyed, and records itself in a static field each
 * time it starts. Subclasses get helpers that each wrap one fragment transaction, using the
 * fragment's simple class name as tag and back-stack name. It also supplies a lazily built loading
 * dialog and toast messages through LoadView. initLoad must run before showLoad, dissLoad or
 * loadIsShowing, because only initLoad creates the dialog.
 */
package com.brisaria.sharecable.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.dialog.LoadingDialog;
import com.brisaria.sharecable.util.Preconditions;
import com.brisaria.sharecable.support.toast.ToastUtils;

@Keep
public abstract class BaseActivity extends AppCompatActivity implements LoadView {
    private LoadingDialog loadingDialog;
    public float density;
    public float scalldensity;


    /**
     * Reassigned in onStart and not cleared anywhere in this class, so it holds whichever subclass
     * instance started most recently.
     */
    private static BaseActivity activity;

    public static Activity getActivity() {
        return activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait for every subclass; a subclass that needs another orientation has to set
        // it after calling super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewManager.getInstance().addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewManager.getInstance().finishActivity(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
    }


    /**
     * 统一添加Fragment方法,并加入回退栈
     */
    protected void addFragment(BaseFragment fragment, int containerId) {
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The simple class name serves as both tag and back-stack entry name, so the fragment can
        // later be found by that name.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * 统一显示Fragment方法
     */
    protected void showFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * 统一隐藏Fragment方法
     */
    protected void hideFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * 统一替换Fragment方法,并加入回退栈
     */
    protected void replaceFragment(BaseFragment fragment, int containerId) {
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * 统一移除Fragment方法
     */
    protected void removeFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * 统一popBackStack Fragment方法,回退栈只剩一个时关闭页面
     */
    protected void popFragment() {
        // Pops only while more than one entry remains. Example: with a count of 2 it pops down to
        // 1; with a count of 1 or 0 the activity finishes instead, so the last fragment is never
        // popped to leave an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 统一findViewById方法
     */
    protected <T extends View> T getView(int resId) {
        // The return type is inferred from the caller's assignment, so call sites need no cast.
        return super.findViewById(resId);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button; returning true reports the
        // event as handled.
        this.onBackPressed();
        return true;
    }


    public void httmError(Throwable e) {
        ToastUtils.makeText(this, "网络出错了", false).show();
    }

    @Override
    public void showLoad() {
        // The guard keeps repeated calls from showing the same dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissLoad() {
        if (loadIsShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once; later calls keep the existing instance.
     */
    @Override
    public void initLoad() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
    }

    public boolean loadIsShowing() {
        return loadingDialog.isShowing();
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.makeText(this, msg, false).show();
    }
}
