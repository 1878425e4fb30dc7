/*
 * ButterKnife binding for EarningScreenActivity: the constructor looks up each view by id, stores
 * it in the activity's package-visible field, and attaches debounced click listeners that call the
 * activity's three handlers. Each lookup is required, so a missing id or wrong view type throws
 * while binding. The three clickable views are also kept here so unbind can detach their
 * listeners. An instance can be unbound only once; a second unbind throws.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EarningScreenActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private EarningScreenActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View llBeginTimeClickView;
    private View llEndTimeClickView;
    private View tvScreenClickView;

    public EarningScreenActivity_ViewBinding(EarningScreenActivity target, View source) {
        this.target = target;

        target.headEarningscreen = Utils.findRequiredViewAsType(
            source, R.id.head_earningscreen, "field 'headEarningscreen'", HeadView.class);
        target.etEarningscreenSncode = Utils.findRequiredViewAsType(
            source, R.id.et_earningscreen_sncode, "field 'etEarningscreenSncode'", EditText.class);
        target.etEarningscreenMchno = Utils.findRequiredViewAsType(
            source, R.id.et_earningscreen_mchno, "field 'etEarningscreenMchno'", EditText.class);
        target.tvEarningscreenBeginTime = Utils.findRequiredViewAsType(
            source, R.id.tv_earningscreen_begin_time, "field 'tvEarningscreenBeginTime'", TextView.class);
        // Found as a plain View and cast afterwards because the same view serves both a field and
        // a click method; the description string names both for the error message.
        View llBeginTimeView = Utils.findRequiredView(
            source, R.id.ll_earningscreen_begin_time, "field 'llEarningscreenBeginTime' and method 'onLlEarningscreenBeginTimeClicked'");
        target.llEarningscreenBeginTime = Utils.castView(
            llBeginTimeView, R.id.ll_earningscreen_begin_time, "field 'llEarningscreenBeginTime'", LinearLayout.class);
        this.llBeginTimeClickView = llBeginTimeView;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap does not open two pickers.
        llBeginTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLlEarningscreenBeginTimeClicked();
            }
        });
        target.tvEarningscreenEndTime = Utils.findRequiredViewAsType(
            source, R.id.tv_earningscreen_end_time, "field 'tvEarningscreenEndTime'", TextView.class);
        View llEndTimeView = Utils.findRequiredView(
            source, R.id.ll_earningscreen_end_time, "field 'llEarningscreenEndTime' and method 'onLlEarningscreenEndTimeClicked'");
        target.llEarningscreenEndTime = Utils.castView(
            llEndTimeView, R.id.ll_earningscreen_end_time, "field 'llEarningscreenEndTime'", LinearLayout.class);
        this.llEndTimeClickView = llEndTimeView;
        llEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onLlEarningscreenEndTimeClicked();
            }
        });
        // The filter button, wired the same way as the two date rows.
        View tvScreenView = Utils.findRequiredView(
            source, R.id.tv_earningscreen_screen, "field 'tvEarningscreenScreen' and method 'onTvEarningscreenScreenClicked'");
        target.tvEarningscreenScreen = Utils.castView(
            tvScreenView, R.id.tv_earningscreen_screen, "field 'tvEarningscreenScreen'", TextView.class);
        this.tvScreenClickView = tvScreenView;
        tvScreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onTvEarningscreenScreenClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared before the views are released.
        EarningScreenActivity source = target;
        if (source == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        source.headEarningscreen = null;
        source.etEarningscreenSncode = null;
        source.etEarningscreenMchno = null;
        source.tvEarningscreenBeginTime = null;
        source.llEarningscreenBeginTime = null;
        source.tvEarningscreenEndTime = null;
        source.llEarningscreenEndTime = null;
        source.tvEarningscreenScreen = null;

        // Removing the listeners stops these views from holding the activity, which each anonymous
        // listener reaches through the captured target.
        this.llBeginTimeClickView.setOnClickListener(null);
        this.llBeginTimeClickView = null;

        this.llEndTimeClickView.setOnClickListener(null);
        this.llEndTimeClickView = null;

        this.tvScreenClickView.setOnClickListener(null);
        this.tvScreenClickView = null;
    }
}
