/*
 * Binds the profile tab's views to MineFragment fields and wires nine rows and icons to its click
 * handlers. The constructor finds each view under the root by id and stores it into the fragment's
 * package-private fields. Where a view is clickable, it also gets a debounced listener that calls
 * the matching handler. Clickable views are kept in this object's own fields as well, so unbind
 * can detach their listeners. unbind clears target first and throws when it is already null, so it
 * runs only once.
 */
package com.brisaria.sharecable.mine.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, and unbind uses it as the flag for
     * whether the bindings are still live.
     */
    private MineFragment target;

    /**
     * One reference per clickable view, held so unbind can remove its listener. The same views are
     * also in the fragment's fields, but unbind nulls those first.
     */
    private View mineHeadView;
    private View mineShareMchView;
    private View mineShareAppView;
    private View mineUserSpecView;
    private View mineModelSpecView;
    private View mineServiceView;
    private View mineAboutView;
    private View mineSettingView;
    private View faqView;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The status-bar spacer is bound as a plain View with no cast, since the fragment only
        // changes its layout params.
        target.viewMineStatusbar =Utils.findRequiredView(source, R.id.view_mine_statusbar, "field 'viewMineStatusbar'");
        target.ivMineHeadImg =Utils.findRequiredViewAsType(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
        target.tvMineNickname =Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
        target.tvMineStar =Utils.findRequiredViewAsType(source, R.id.tv_mine_star, "field 'tvMineStar'", TextView.class);
        // Clickable views take two steps. findRequiredView fails with the description when the id
        // is absent, then castView fails when the view is not a LinearLayout. The description
        // names both the field and the handler, so the error points at whichever one is involved.
        mineHeadView =Utils.findRequiredView(source,R.id.ll_mine_head, "field 'llMineHead' and method 'onLlMineHeadClicked'");
        target.llMineHead =Utils.castView(mineHeadView,R.id.ll_mine_head, "field 'llMineHead'", LinearLayout.class);
       // The anonymous listener captures the constructor's target parameter, not this.target, so
       // it keeps reaching the fragment for as long as it stays attached; unbind removes it.
       mineHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped.
                target.onLlMineHeadClicked();
            }
        });
        mineShareMchView =Utils.findRequiredView(source,R.id.ll_mine_share_mch, "field 'llMineShareMch' and method 'onLlMineShareMchClicked'");
        target.llMineShareMch = Utils.castView(mineShareMchView,R.id.ll_mine_share_mch, "field 'llMineShareMch'", LinearLayout.class);

        mineShareMchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineShareMchClicked();
            }
        });
        mineShareAppView =Utils.findRequiredView(source,R.id.ll_mine_share_app, "field 'llMineShareApp' and method 'onLlMineShareAppClicked'");
        target.llMineShareApp =Utils.castView(mineShareAppView,R.id.ll_mine_share_app, "field 'llMineShareApp'", LinearLayout.class);
       mineShareAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineShareAppClicked();
            }
        });
        // Same find, cast and listen pattern as the head row; only the id, the field and the
        // handler differ.
        mineUserSpecView =Utils.findRequiredView(source,
                R.id.ll_mine_user_specification, "field 'llMineUserSpecification' and method 'onLlMineUserSpecificationClicked'");
        target.llMineUserSpecification =Utils.castView(mineUserSpecView,R.id.ll_mine_user_specification, "field 'llMineUserSpecification'", LinearLayout.class);
       mineUserSpecView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineUserSpecificationClicked();
            }
        });
        mineModelSpecView =Utils.findRequiredView(source,
                R.id.ll_mine_model_specification, "field 'llMineModelSpecification' and method 'onLlMineModelSpecificationClicked'");
        target.llMineModelSpecification =Utils.castView(mineModelSpecView,R.id.ll_mine_model_specification, "field 'llMineModelSpecification'", LinearLayout.class);
       mineModelSpecView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineModelSpecificationClicked();
            }
        });
        mineServiceView =Utils.findRequiredView(source,R.id.ll_mine_service, "field 'llMineService' and method 'onLlMineServiceClicked'");
        target.llMineService =Utils.castView(mineServiceView,R.id.ll_mine_service, "field 'llMineService'", LinearLayout.class);
        mineServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineServiceClicked();
            }
        });
        mineAboutView =Utils.findRequiredView(source,R.id.ll_mine_about, "field 'llMineAbout' and method 'onLlMineAboutClicked'");
        target.llMineAbout =Utils.castView(mineAboutView,R.id.ll_mine_about, "field 'llMineAbout'", LinearLayout.class);
       mineAboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineAboutClicked();
            }
        });
        mineSettingView =Utils.findRequiredView(source,R.id.ll_mine_setting, "field 'llMineSetting' and method 'onLlMineSettingClicked'");
        target.llMineSetting =Utils.castView(mineSettingView,R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
        mineSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlMineSettingClicked();
            }
        });
        // The FAQ icon is the one clickable view that is cast to ImageView instead of
        // LinearLayout.
        faqView =Utils.findRequiredView(source,R.id.iv_mine_faq, "field 'ivMineFaq' and method 'onIvMineFaqClicked'");
        target.ivMineFaq =Utils.castView(faqView,R.id.iv_mine_faq, "field 'ivMineFaq'", ImageView.class);
        faqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvMineFaqClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target is read into a local and the field is cleared before any other work, so a
        // repeated call fails fast here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view tree, which lets the
        // views go even if the fragment object outlives them.
        target.viewMineStatusbar = null;
        target.ivMineHeadImg = null;
        target.tvMineNickname = null;
        target.tvMineStar = null;
        target.llMineHead = null;
        target.llMineShareMch = null;
        target.llMineShareApp = null;
        target.llMineUserSpecification = null;
        target.llMineModelSpecification = null;
        target.llMineService = null;
        target.llMineAbout = null;
        target.llMineSetting = null;
        target.ivMineFaq = null;

        // Each listener is removed before its reference is dropped. The listener holds the
        // fragment, so leaving it attached would keep the fragment reachable from the view.
        mineHeadView.setOnClickListener(null);
        mineHeadView = null;
        mineShareMchView.setOnClickListener(null);
        mineShareMchView = null;
        mineShareAppView.setOnClickListener(null);
        mineShareAppView = null;
        mineUserSpecView.setOnClickListener(null);
        mineUserSpecView = null;
        mineModelSpecView.setOnClickListener(null);
        mineModelSpecView = null;
        mineServiceView.setOnClickListener(null);
        mineServiceView = null;
        mineAboutView.setOnClickListener(null);
        mineAboutView = null;
        mineSettingView.setOnClickListener(null);
        mineSettingView = null;
        faqView.setOnClickListener(null);
        faqView = null;
    }
}
