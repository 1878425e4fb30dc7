/*
 * Shows one merchant's profile, fee charges and paged equipment list in a single LRecyclerView,
 * with three inflated header views above the equipment rows. onCreate injects the routed mchid,
 * binds views and builds the list and headers. onStart asks the presenter for the merchant, the
 * charges and the first equipment page. The presenter answers through the EquipmentListView
 * callbacks: filterByMerchant fills the header text, showCharges fills the charges list, and
 * showEquipments replaces or extends the rows. pageNo, loadedCount and totalCount are shared by
 * those callbacks and the load-more listener to decide whether another page is requested.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.common.widget.ExpandableListView;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentListView;
import com.brisaria.sharecable.home.view.adapter.ChargesAdapter;
import com.brisaria.sharecable.home.view.adapter.EquipmentAdapter;
import com.brisaria.sharecable.presenter.MerchantEquipmentPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/merchantdetail")
public class MerchantDetailActivity extends BaseActivity implements EquipmentListView {
    ImageView ivMchLogo;
    TextView tvEditInfo;
    TextView tvMchName;
    TextView tvIndustry;
    TextView tvAddress;
    TextView tvEditRate;
    TextView tvContactName;
    HeadView headMchdetail;
    LRecyclerView lrevMchdetail;
    TextView tvContactMobile;
    TextView tvShareScale;
    /**
     * Filled from the "mchid" intent extra by ARouter.inject in onCreate. It is returned as text
     * by getKeyword and passed as "mchid" to every route this screen opens.
     */
    @Autowired(name = "mchid")
    protected int mchId;
    // Number of equipment items currently shown in the list
    private int loadedCount;
    /**
     * Total rows reported by the latest response; load-more stops once loadedCount reaches it.
     */
    private int totalCount;
    /**
     * Last page number confirmed by a response. getPageSize pre-increments it, so 0 means the next
     * request is page 1.
     */
    private int pageNo = 0;
    /**
     * Mirror of all rows shown: cleared on page 1 and extended after every response.
     */
    private List<Equipment> equipments;
    private EquipmentAdapter equipmentAdapter;
    private LRecyclerViewAdapter lrecyclerAdapter;
    private ChargesAdapter chargesAdapter;
    private MerchantEquipmentPresenter presenter;
    ExpandableListView elvCharges;

    /**
     * Adds a later page to the adapter and grows loadedCount by its size, e.g. 20 shown plus a
     * page of 20 gives 40.
     */
    private void appendEquipments(List<Equipment> equipments) {
        equipmentAdapter.addData(equipments);
        loadedCount += equipments.size();
    }

    /**
     * Replaces the adapter contents with a first page and sets loadedCount to its size rather than
     * adding to it.
     */
    private void resetEquipments(List<Equipment> equipments) {
        equipmentAdapter.setData(equipments);
        loadedCount = equipments.size();
    }

    /**
     * Third header. Its ExpandableListView is kept in elvCharges so showCharges can attach an
     * adapter later, and it must run after lrecyclerAdapter exists.
     */
    private void initChargesHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_equipmentcharges, null, false);
        TextView tvChargesFirst = (TextView) view.findViewById(R.id.tv_charges_first);
        TextView tvChargesSecond = (TextView) view.findViewById(R.id.tv_charges_second);
        elvCharges = (ExpandableListView) view.findViewById(R.id.elv_charges);
        lrecyclerAdapter.addHeaderView(view);
    }

    /**
     * First header: keeps the logo and text views that filterByMerchant fills in, and wires the
     * edit-info link.
     */
    private void initMerchantHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_equipmentlist, null, false);
        ivMchLogo = (ImageView) view.findViewById(R.id.iv_mch_logo);
        tvEditInfo = (TextView) view.findViewById(R.id.tv_edit_info);
        tvEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoEditInfo();
            }
        });
        tvMchName = (TextView) view.findViewById(R.id.tv_mch_name);
        tvIndustry = (TextView) view.findViewById(R.id.tv_industry);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvMember = (TextView) view.findViewById(R.id.tv_structure);
        lrecyclerAdapter.addHeaderView(view);
    }

    /**
     * Second header: holds the contact and share-scale views that filterByMerchant fills, plus the
     * edit-rate link.
     */
    private void initEquipmentHeader() {
        final View view = LayoutInflater.from(this).inflate(R.layout.head_equipment, null, false);
        tvEditRate = (TextView) view.findViewById(R.id.tv_edit_rate);
        tvEditRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoEditRate();
            }
        });
        tvContactName = (TextView) view.findViewById(R.id.tv_contact_name);
        tvContactMobile = (TextView) view.findViewById(R.id.tv_contact_mobile);
        tvShareScale = (TextView) view.findViewById(R.id.tv_share_scale);
        lrecyclerAdapter.addHeaderView(view);
    }

    /**
     * The wrapping adapter must be built before the three header methods run, because each adds
     * its view to lrecyclerAdapter; headers appear in the order they are added.
     */
    private void initRecyclerView() {
        equipments = new ArrayList<>();
        equipmentAdapter = new EquipmentAdapter(this);
        lrecyclerAdapter = new LRecyclerViewAdapter(equipmentAdapter);
        lrevMchdetail.setLayoutManager(new LinearLayoutManager(this));
        lrevMchdetail.setAdapter(lrecyclerAdapter);
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(this);
        dividerBuilder.setColor(getResources().getColor(R.color.home_bg));
        dividerBuilder.setHeight(R.dimen.divider_height);
        final DividerDecoration divider = dividerBuilder.build();
        lrevMchdetail.addItemDecoration(divider);
        lrevMchdetail.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh is off, so the list only grows through load-more; a fresh first page
        // comes only from onStart.
        lrevMchdetail.setPullRefreshEnabled(false);
        lrevMchdetail.setLoadMoreEnabled(true);
        lrevMchdetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests another page only while rows remain. For example, 40 of 45 loaded asks
                // again, while 45 of 45 switches the footer to its end-of-list state.
                if (loadedCount < totalCount)
                    presenter.loadEquipments();
                else {
                    lrevMchdetail.setNoMore(true);
                }
            }
        });
        lrevMchdetail.setHeaderViewColor(R.color.colorTextGray, R.color.colorTextLightGray, R.color.home_bg);
        lrevMchdetail.setFooterViewColor(R.color.colorTextGray, R.color.colorTextLightGray, R.color.home_bg);
        // Footer hints for loading, end of list, and network failure with tap to retry, in that
        // order.
        lrevMchdetail.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");

        initMerchantHeader();
        initEquipmentHeader();
        initChargesHeader();
    }

    private void initPresenter() {
        presenter = new MerchantEquipmentPresenter(this);
    }

    /**
     * Back finishes the screen; the right button routes to the unbind-equipment page with the same
     * mchid.
     */
    private void initHeadView() {
        headMchdetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/sharecable/unbindequipment")
                        .withInt("mchid", mchId).navigation();
            }
        }).refresh();
    }

    private void refreshList() {
        // Notifies the wrapping adapter so headers and rows are redrawn together.
        lrecyclerAdapter.notifyDataSetChanged();
    }

    // Advances to the next page to request
    @Override
    public int getPageSize() {
        // Pre-increment: with pageNo at 2 this stores and returns 3, and onRefresh steps it back
        // if that page fails.
        return ++pageNo;
    }

    @Override
    public int getPageNum() {
        // Fixed page size of 20, the same count passed to refreshComplete.
        return 20;
    }

    @Override
    public void showEquipments(ListData<Equipment> data) {
        // Page number and total come from the response, overwriting the value getPageSize
        // advanced.
        pageNo = data.getPageNo();
        totalCount = data.getRowsCount();
        List<Equipment> result = data.getList();
        // Page 1 means a fresh load, as after onStart resets pageNo, so old rows are dropped; any
        // other page is appended.
        if (pageNo == 1) {
            equipments.clear();
            resetEquipments(result);
        } else {
            appendEquipments(result);
        }
        equipments.addAll(result);
        // Ends the load-more footer state, passing the same 20 used as the page size.
        lrevMchdetail.refreshComplete(20);
        refreshList();
    }

    @Override
    public void filterByMerchant(final Merchant merchant) {
        // The logo path is appended directly, with no separator added, to the base taken from the
        // sharecable.file.url system property or its built-in default.
        String imagePath = System.getProperty("sharecable.file.url", "https://www.merchant-portal.example/file") + merchant.getMchLogoPath();

        ImageLoader.loadImagePlain(imagePath, R.drawable.iv_placeholder, ivMchLogo);
        tvMchName.setText(merchant.getMchName());
        tvIndustry.setText(merchant.getIndustry());
        // Address line joins the business address and the address detail with a comma after a
        // fixed label.
        tvAddress.setText("商户地址:" + merchant.getBusinessAddress() + "," + merchant.getAddressInfo());
        tvContactName.setText(merchant.getContactName());
        tvContactMobile.setText(merchant.getContactMobile());
        // Share scale is formatted by MoneyFormatter and given a percent sign.
        tvShareScale.setText(MoneyFormatter.format(merchant.getShareScale()) + "%");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showCharges(List<EquipmentCharges> charges) {
        // elvCharges exists only after initChargesHeader, so this depends on onCreate having built
        // the headers.
        chargesAdapter = new ChargesAdapter(this, charges);
        elvCharges.setAdapter(chargesAdapter);
    }

    public void gotoEditInfo() {
        ARouter.getInstance().build("/sharecable/editmchinfo").withInt("mchid", mchId).navigation();
    }

    public void gotoEditRate() {
        ARouter.getInstance().build("/sharecable/editmchrete").withInt("mchid", mchId).navigation();
    }

    @Override
    public String getKeyword() {
        // Passes the merchant id as text, e.g. 57 becomes "57".
        return "" + mchId;
    }

    @Override
    public void onRefresh() {
        // A failed page is asked for again by the next load-more.
        pageNo--;
        lrevMchdetail.refreshComplete(20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantdetail);
        // Injection must come before anything reads mchId. ButterKnife.bind must come before
        // initHeadView and initRecyclerView, which use the bound header bar and list.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.bg_head);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenter();
        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadMerchant();
        presenter.loadCharges();
        // Resetting to 0 makes the next getPageSize call return 1. The response then replaces the
        // rows instead of appending to those shown before the screen was left.
        pageNo = 0;
        presenter.loadEquipments();
    }
}
