/*
 * Lets the user build an equipment filter and opens a results screen with it. onCreate binds
 * views, injects type and from, and sets up the header, the visible input row and the model grid.
 * onStart asks ModelPresenter for models, which arrive in showModels and fill the grid behind a
 * leading all-models entry. Tapping an entry records selectedModel, and the screen button packs
 * it, the trimmed text fields and the type-derived bind flags into an EquipmentParam routed onward
 * with type. The from value picks the title, the shown input row and the target route.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.view.activity.contract.ModelListView;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.ModelPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/equipmentscreen")
public class EquipmentScreenActivity extends BaseActivity implements ModelListView {
    HeadView headEquipmentScreen;
    ExpandableGridView egvEquipmentScreen;
    EditText etEquipmentScreenAgency;
    EditText etEquipmentScreenSncode;
    EditText etOrderscreenMchno;
    LinearLayout llEquipmentscreenMchname;
    LinearLayout llEquipmentscreenAgency;
    @Autowired(name = "type")
    protected int type;
    @Autowired(name = "from")
    protected String from;
    private StringListAdapter gridAdapter;
    private List<String> modelNames;
    private ModelPresenter presenter;
    private EquipmentParam param;
    /**
     * Null means no model filter; it stays null until an entry other than the first is tapped.
     */
    private String selectedModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_screen);
        ButterKnife.bind(this);
        // Injection must come before initView, which reads from to choose the title and the
        // visible row.
        ARouter.getInstance().inject(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadModels();
    }

    public void onTvOrderscreenScreenClicked() {
        // A fresh EquipmentParam is built on each click; after trim, empty text fields give empty
        // strings, not null.
        param = new EquipmentParam();
        param.setModelNo(selectedModel);
        // The merchant and agent fields are both read regardless of which row is shown.
        param.setMchName(etOrderscreenMchno.getText().toString().trim());
        param.setAgentName(etEquipmentScreenAgency.getText().toString().trim());
        param.setDeviceSn(etEquipmentScreenSncode.getText().toString().trim());
        // Example: type 0 sets both bind fields to "1"; type 1, or any other value, sets both to
        // "0".
        if (type == 0) {
            param.setBindStatus("1");
            param.setIsBinding("1");
        } else {
            param.setBindStatus("0");
            param.setIsBinding("0");
        }
        // Both routes receive the same param and type; only the destination path differs.
        if ("sub".equals(from)) {
            ARouter.getInstance()
                    .build("/sharecable/subequipmentresult")
                    .withObject("param", param)
                    .withInt("type", type)
                    .navigation();

        } else {
            ARouter.getInstance()
                    .build("/sharecable/equipmentresult")
                    .withObject("param", param)
                    .withInt("type", type)
                    .navigation();
        }
    }

    private void initView() {
        headEquipmentScreen.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("sub".equals(from) ? "下级设备筛选" : "本人设备筛选").refresh();
        if ("sub".equals(from)) {
            llEquipmentscreenMchname.setVisibility(View.GONE);
            llEquipmentscreenAgency.setVisibility(View.VISIBLE);
        } else {
            llEquipmentscreenMchname.setVisibility(View.VISIBLE);
            llEquipmentscreenAgency.setVisibility(View.GONE);
        }
        // The grid starts empty until showModels supplies names.
        modelNames = new ArrayList<>();
        gridAdapter = new StringListAdapter(this, modelNames);
        egvEquipmentScreen.setAdapter(gridAdapter);
        egvEquipmentScreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridAdapter.setSelectedIndex(position);
                // The first entry stands for all models, so no model filter is set
                if (position == 0) {
                    selectedModel = null;
                } else {
                    // modelNames is the same list showModels passed to setItems, so positions
                    // match the grid: position 2 gives the second model's number.
                    selectedModel = modelNames.get(position);
                }
            }
        });
    }

    private void initPresenter() {
        presenter = new ModelPresenter(this);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showModels(List<Model> models) {
        // A new list replaces the old one so the click handler and the adapter read the same
        // contents; an empty models list leaves only the all-models entry.
        modelNames = new ArrayList<>();
        modelNames.add("全部");
        for (Model model : models) {
            modelNames.add(model.getModelNo());
        }
        gridAdapter.setItems(modelNames);
        gridAdapter.notifyDataSetChanged();
    }
}
