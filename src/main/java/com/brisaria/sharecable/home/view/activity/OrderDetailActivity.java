/*
 * Shows one order's details for the order id given in the route. onCreate injects the extras,
 * binds the views and styles the status bar, then creates an OrderPresenter with this activity as
 * its view. Each onStart asks that presenter to load the order, and the result arrives in
 * showOrder. The "type" extra picks the layout: 0 shows the merchant name, address row and
 * merchant share, while any other value shows the agent name and agent shares and hides the
 * address row.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.view.activity.contract.OrderView;
import com.brisaria.sharecable.presenter.OrderPresenter;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(path = "/sharecable/orderdetail")
public class OrderDetailActivity extends BaseActivity implements OrderView {

    /**
     * getOrderNo returns this value; it is null if the route gave no "orderId".
     */
    @Autowired(name = "orderId")
    protected String orderId;
    @Autowired(name = "type")
    protected int type;

    private OrderPresenter presenter;

    HeadView headOrderdetail;

    TextView tvOrderdetailOrderid;
    TextView tvOrderdetailStatus;
    TextView tvOrderdetailSncode;
    TextView tvOrderdetailMchnameLable;
    TextView tvOrderdetailMchname;
    TextView tvOrderdetailMchaddress;
    LinearLayout llOrderdetailMchaddress;
    TextView tvOrderdetailChargestype;
    TextView tvOrderdetailCabletype;
    TextView tvOrderdetailTime;
    TextView tvOrderdetailPaytype;
    TextView tvOrderdetailAmount;
    TextView tvOrderdetailMyEarning;
    TextView tvOrderdetailMchnameLeft;
    TextView tvOrderdetailMchEarning;

    @Override
    public String getOrderNo() {
        return orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Injection must come before the presenter is created and started, because showOrder reads
        // type and getOrderNo returns orderId.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.shape_order_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeader();
        initPresenter();
    }

    private void initHeader() {
        headOrderdetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).refresh();
    }

    private void initPresenter() {
        presenter = new OrderPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the details reload on every return and not
        // only when the activity is created.
        presenter.loadOrder();
    }

    @Override
    public void showOrder(Order order) {
        tvOrderdetailOrderid.setText(order.getOrderId());
        String status = order.getOrderStatus();
        // "I" shows the renting text with the view selected, and "S" shows the completed text
        // unselected. Any other code leaves the text and selected state as they were.
        if ("I".equals(status)) {
            tvOrderdetailStatus.setText("租借中");
            tvOrderdetailStatus.setSelected(true);
        } else if ("S".equals(status)) {
            tvOrderdetailStatus.setText("已完成");
            tvOrderdetailStatus.setSelected(false);
        }
        tvOrderdetailSncode.setText(order.getDeviceSn());

        if (type == 0) {
            tvOrderdetailMchnameLable.setText("商户名称");
            tvOrderdetailMchname.setText(order.getMchName());
        } else {
            tvOrderdetailMchnameLable.setText("所属代理");
            tvOrderdetailMchname.setText(order.getAgentName());
        }

        tvOrderdetailCabletype.setText(order.getModelNo());

        // Joins the two address parts with a comma, e.g. "Main St" and "No. 5" give "Main St,No.
        // 5"; a null part shows as the text "null".
        tvOrderdetailMchaddress.setText(order.getBusinessAddress() + "," + order.getAddressInfo());
        // For example, a package amount of 2 and a time of 4 give "2元充4小时".
        tvOrderdetailChargestype.setText(order.getPackageAmount() + "元充" + order.getPackageTime() + "小时");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Date(long) reads getPayTime as epoch milliseconds, which are shown here to the second in
        // the pattern above.
        tvOrderdetailTime.setText(sdf.format(new Date(order.getPayTime())));

        String ptype = order.getPayType();
        // Only "TW" and "TA" set a label; any other pay type code leaves the field unchanged.
        if ("TW".equals(ptype)) {
            tvOrderdetailPaytype.setText("微信支付");
        } else if ("TA".equals(ptype)) {
            tvOrderdetailPaytype.setText("支付宝支付");
        }
        tvOrderdetailAmount.setText(MoneyFormatter.format(order.getOrderAmount()) + "元");
        // For type 0, the user's earning is the agent share and the other party is the merchant
        // with its own share. Otherwise the user's earning is the direct agent share and the other
        // party is the agent with the agent share.
        if (type == 0) {
            tvOrderdetailMyEarning.setText(MoneyFormatter.format(order.getAgentShareAmount()) + "元");
            tvOrderdetailMchnameLeft.setText(order.getMchName() + "(商户)");
            tvOrderdetailMchEarning.setText(MoneyFormatter.format(order.getMchShareAmount()) + "元");
            llOrderdetailMchaddress.setVisibility(View.VISIBLE);
        } else {
            tvOrderdetailMyEarning.setText(MoneyFormatter.format(order.getDirAgentShareAmount()) + "元");
            tvOrderdetailMchnameLeft.setText(order.getAgentName() + "(代理商)");
            tvOrderdetailMchEarning.setText(MoneyFormatter.format(order.getAgentShareAmount()) + "元");
            llOrderdetailMchaddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {

    }
}
