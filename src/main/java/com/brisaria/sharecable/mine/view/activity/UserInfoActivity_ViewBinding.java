/*
 * Binds the user info screen's views to UserInfoActivity fields and click handlers in the
 * ButterKnife style. The constructor finds each view under the given root and stores it straight
 * into the activity. It also attaches debounced click listeners that call back into the activity.
 * unbind reverses this and can run only once.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class UserInfoActivity_ViewBinding implements Unbinder {

    private UserInfoActivity target;

    private View headImageLayout;
    /**
     * The phone button is bound only for its click and has no activity field, so this reference is
     * the only way unbind can reach it to detach the listener.
     */
    private View phoneButton;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.headUserinfo = Utils.findRequiredViewAsType(source, R.id.head_userinfo, "field 'headUserinfo'", HeadView.class);
        target.ivUserinfoHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_headimg, "field 'ivUserinfoHeadimg'", ImageView.class);
        // The view is found as a plain View first because it serves both a field and a click
        // handler, and the cast to LinearLayout follows. The description names both, so an error
        // for a missing view points at the right member.
        headImageLayout =Utils.findRequiredView(source, R.id.ll_userinfo_headimg, "field 'llUserinfoHeadimg' and method 'onLlUserinfoHeadimgClicked'");
        target.llUserinfoHeadimg = Utils.castView(headImageLayout, R.id.ll_userinfo_headimg, "field 'llUserinfoHeadimg'", LinearLayout.class);
      headImageLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on to the handler, unlike the phone handler, which takes
                // no argument.
                target.onLlUserinfoHeadimgClicked(p0);
            }
        });
        target.tvUserinfoName = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_name, "field 'tvUserinfoName'", TextView.class);
        target.tvUserinfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_phone, "field 'tvUserinfoPhone'", TextView.class);
        phoneButton =Utils.findRequiredView(source, R.id.btn_userinfo_phone, "method 'onBtnUserinfoPhoneClicked'");
       phoneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnUserinfoPhoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headUserinfo = null;
        target.ivUserinfoHeadimg = null;
        target.llUserinfoHeadimg = null;
        target.tvUserinfoName = null;
        target.tvUserinfoPhone = null;

        headImageLayout.setOnClickListener(null);
        headImageLayout = null;
        phoneButton.setOnClickListener(null);
        phoneButton = null;
    }
}
