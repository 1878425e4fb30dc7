/*
 * Shows a paged, pull-to-refresh list of sub-equipment that matches the filter passed in param,
 * along with the total count. onStart refreshes the list, which resets pageNo and asks the
 * presenter to load. The presenter calls getMap, which moves pageNo forward and builds the request
 * from param, and it reports back through showPage or showEmptyView. pageNo, rowsCount and
 * loadedCount are shared by the refresh and load-more listeners and by these callbacks, and
 * together they decide whether load-more fetches another page or marks the end. Tapping any row
 * shows a notice dialog and opens no detail screen.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;
import com.brisaria.sharecable.home.view.adapter.SubEquipmentAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.SubEquipmentView;
import com.brisaria.sharecable.presenter.SubEquipmentPresenter;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/sharecable/subequipmentresult")
public class SubEquipmentScreenResultActivity extends BaseActivity implements SubEquipmentView, StateViewHelper.StateListener {
   //UI
   HeadView headEquipmentresult;
   TextView tvEquipmentresultAmount;
   LRecyclerView lrevEquipmentresult;

   @Autowired(name = "param")
   protected EquipmentParam param;
   private SubEquipmentPresenter presenter;
   /**
    * pageNo is the last page asked for or received. 0 means no page yet; getMap increments it
    * before each request, so the first request asks for page 1.
    */
   private int pageNo = 0;
   /**
    * The total row count reported by the server, compared with loadedCount to decide whether more
    * pages remain.
    */
   private int rowsCount;
   /**
    * The number of rows now in the adapter: replaceEquipments resets it on page 1 and
    * appendEquipments adds to it on later pages.
    */
   private static int loadedCount;
   private List<Equipment> equipments;
   private LRecyclerViewAdapter lRecyclerViewAdapter;
   private SubEquipmentAdapter adapter;
   private StateViewHelper stateLayout;

   //UI监听器
   @Override
   public void onReload() {
      // Resetting to 0 makes the next getMap ask for page 1.
      pageNo = 0;
      presenter.loadSubEquipments();
   }

   @Override
   public void onRetry() {

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_sub_equipment_screen_result);
      // Injection fills param, which getMap needs for every request.
      ARouter.getInstance().inject(this);
      ButterKnife.bind(this);
      //状态栏
      StatusBarHelper helper = StatusBarHelper.forActivity(this);
      helper.setBackgroundRes(R.drawable.status_bar_bg);
      helper.applyStatusBar();
      QMUIStatusBarHelper.translucent(this);
      initHeader();
      initPresenter();
      initRecyclerView();
   }

   private void appendEquipments(List<Equipment> equipments) {
      adapter.addData(equipments);
      // For example, after a first page of 20 rows, a second page of 20 raises the count to 40.
      loadedCount += equipments.size();
   }

   private void replaceEquipments(List<Equipment> equipments) {
      adapter.setData(equipments);
      loadedCount = equipments.size();
   }

   private void initRecyclerView() {
      equipments = new ArrayList<>();
      adapter = new SubEquipmentAdapter(this);
      lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
      lrevEquipmentresult.setLayoutManager(new LinearLayoutManager(this));
      lrevEquipmentresult.setAdapter(lRecyclerViewAdapter);
      com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder builder = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this);
      builder.setColor(this.getResources().getColor(R.color.list_bg));
      // Passes the dimension resource id, not a pixel value.
      builder.setHeight(R.dimen.list_divider_height);
      final com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = builder.build();
      lrevEquipmentresult.addItemDecoration(divider);
      lrevEquipmentresult.setLoadingMoreProgressStyle(22);
      lrevEquipmentresult.setPullRefreshEnabled(true);
      lrevEquipmentresult.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh() {
            // A pull-down always starts again from page 1.
            pageNo = 0;
            presenter.loadSubEquipments();
         }
      });
      lrevEquipmentresult.setLoadMoreEnabled(true);
      lrevEquipmentresult.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore() {
            // For example, with rowsCount 45 and 40 rows loaded, page 3 is requested; once 45 rows
            // are loaded, the footer switches to its end state instead.
            if (loadedCount < rowsCount) {
               presenter.loadSubEquipments();
            } else {
               lrevEquipmentresult.setNoMore(true);
            }
         }
      });
      lrevEquipmentresult.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
      lrevEquipmentresult.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
      lrevEquipmentresult.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
      lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Every row shows the same notice: the device is already assigned to a lower-level
            // user and its details cannot be opened.
            new PromptDialog(SubEquipmentScreenResultActivity.this, "温馨提示", "此设备已分配给下级用户，不可点击查看详情!", "确定").show();
         }
      });
   }

   private void initPresenter() {
      presenter = new SubEquipmentPresenter(this);
   }

   private void initHeader() {
      headEquipmentresult.setLeftClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      }).refresh();
      this.stateLayout = new StateViewHelper.StateViewBuilder().build(this);
   }

   private void refreshAdapter() {
      lRecyclerViewAdapter.notifyDataSetChanged();
   }

   @Override
   public View getHostView() {
      return lrevEquipmentresult;
   }

   @Override
   public Map getMap() {
      // The pre-increment advances the page before each request, for example 0 to 1 on a refresh.
      // The size of 20 matches the refreshComplete(20) calls, and the name filter is cleared on
      // every request.
      param.setPageNo(++pageNo);
      param.setPageSize(20);
      param.setMchName(null);
      return RequestParams.toMap(param);
   }

   @Override
   public void onStart() {
      super.onStart();
      // The list reloads from page 1 each time the activity becomes visible again, not just when
      // it is first created.
      lrevEquipmentresult.refresh();
   }

   @Override
   public void showEmptyView() {
      // Only a failed first page shows the error state. A failed later page leaves the loaded rows
      // on screen, and the next load-more asks for it again.
      if (pageNo == 1) {
         stateLayout.showError();
      }
      // This undoes getMap's increment; for example, a failed page 3 puts pageNo back to 2.
      pageNo--;
      // Ends the refresh or load-more indicator using the page size of 20.
      lrevEquipmentresult.refreshComplete(20);
   }

   @Override
   public void showPage(ListData<Equipment> data) {
      // The page number the server reports replaces the local count.
      pageNo = data.getPageNo();
      rowsCount = data.getRowsCount();
      tvEquipmentresultAmount.setText(rowsCount + "");
      List<Equipment> list = data.getList();
      // Page 1 replaces the list. An empty page 1 switches to state 0, and a page with rows
      // restores the normal view first.
      if (pageNo == 1) {
         equipments.clear();
         if (list.size() <= 0) {//无数据，显示无数据页面
            stateLayout.showState(0);
         } else {
            stateLayout.restore();
            replaceEquipments(list);
         }
      } else {
         appendEquipments(list);
      }
      // equipments mirrors the adapter's rows, since it is cleared above only when page 1 arrives.
      equipments.addAll(list);
      lrevEquipmentresult.refreshComplete(20);
      refreshAdapter();
   }
}
