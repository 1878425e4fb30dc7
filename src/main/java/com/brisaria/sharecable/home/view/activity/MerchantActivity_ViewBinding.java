/*
 * ButterKnife view binding for MerchantActivity. The constructor finds each required view in
 * source and assigns the two field views to the activity. It keeps the three clickable views in
 * fields so that unbind can later remove their listeners. Each listener is a
 * DebouncingOnClickListener that forwards to one activity method.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

/**
 * Binds the search box, the list and three click handlers to MerchantActivity. Calling unbind() undoes
 * all of it.
 */
public class MerchantActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private MerchantActivity target;

    private View view2131231432;
    private View view2131231103;
    private View view2131230826;

    public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the view is missing
        // or has another type.
        target.etMerchantSearch = Utils.findRequiredViewAsType(source, R.id.et_merchant_search, "field 'etMerchantSearch'", EditText.class);
        target.lrevMerchant = Utils.findRequiredViewAsType(source, R.id.lrev_merchant, "field 'lrevMerchant'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_merchant_callback, "method 'onLlMerchantCallbackClicked'");
        view2131231103 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so each handler
        // runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMerchantCallbackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merchant_search, "method 'onTvMerchantSearchClicked'");
        view2131231432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMerchantSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_merchant, "method 'onBtnMerchantClicked'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnMerchantClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the views are released, so a second unbind call throws
        // instead of touching the now-null view fields.
        MerchantActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etMerchantSearch = null;
        target.lrevMerchant = null;

        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}
