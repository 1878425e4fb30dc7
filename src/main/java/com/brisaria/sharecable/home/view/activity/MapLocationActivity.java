/*
 * A map screen for picking a location, whose choice goes back to the caller as an activity result.
 * onCreate builds the map and the search views, creates an AMap location client and asks for
 * location permission. A location fix, a settled map camera or a tapped nearby result writes a
 * readable address into addressText and refills resultAdapter through LocationSearcher around that
 * point. Typing in the search box asks InputTipsHelper for suggestions. Only the camera-settle
 * path sets selectedLocation, which the confirm button returns as the "address" extra.
 */
package com.brisaria.sharecable.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.LatLngEntity;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.view.adapter.LocationAdapter;
import com.brisaria.sharecable.presenter.InputTipsHelper;
import com.brisaria.sharecable.presenter.LocationSearcher;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.support.utils.LocationClientFactory;
import com.brisaria.sharecable.support.utils.ReverseGeocoder;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/maplocation")
public class MapLocationActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AdapterView.OnItemClickListener, TextWatcher, AMap.OnCameraChangeListener, LocationAdapter.VisibilityListener {
    /**
     * AMap's MapView needs the host lifecycle forwarded to it. This class does that in initViews
     * (onCreate), onResume, onPause, onSaveInstanceState and onDestroy.
     */
    private MapView mapView = null;
    private AMap aMap;
    private ImageView backButton;
    private TextView addressText;
    private AutoCompleteTextView searchInput;
    private ListView resultList;
    private LinearLayout resultContainer;
    private AMapLocationClient locationClient;
    private LocationAdapter resultAdapter;
    /**
     * Backing list handed to resultAdapter in initViews. Later results reach the adapter through
     * LocationSearcher.setAdapter rather than through this field.
     */
    private List<LocationBean> locations = new ArrayList<>();
    /**
     * Set on every location callback, even a null or failed one. onTextChanged takes the city for
     * tip requests from it.
     */
    private AMapLocation lastLocation;
    /**
     * Stays null until a camera move finishes and reverse geocoding answers. While it is null the
     * confirm button does nothing.
     */
    private LocationBean selectedLocation;

    /**
     * Shows a toast saying location permission was refused, so some functions will not work.
     */
    public void showPermissionDenied() {
        ToastUtils.makeText(this, "您拒绝了权限,部分功能无法正常使用", false)
                .show();
    }

    public void showNeverAskAgain() {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Reverse-geocodes the new map centre into a street address asynchronously. The callback reads
     * the search box and the camera target when the answer arrives.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLngEntity latLngEntity = new LatLngEntity(cameraPosition.target.latitude, cameraPosition.target.longitude);
        ReverseGeocoder.getInstance(this)
                .reverseGeocode(latLngEntity, new ReverseGeocoder.GeocodeCallback() {
                    @Override
                    public void onAddress(String address) {
                        // Text typed in the search box wins over the geocoded address. For
                        // example, a box holding " mall " gives the label "mall". An empty or
                        // blank box shows the geocoded address.
                        if (!searchInput.getText().toString().trim().equals("")) {
                            addressText.setText(searchInput.getText().toString().trim());
                            // LocationBean takes longitude before latitude, the reverse of the
                            // LatLng order used elsewhere here.
                            selectedLocation = new LocationBean(cameraPosition.target.longitude,
                                    cameraPosition.target.latitude,
                                    searchInput.getText().toString().trim(), "");
                        } else {
                            addressText.setText(address);
                            selectedLocation = new LocationBean(cameraPosition.target.longitude,
                                    cameraPosition.target.latitude,
                                    address, "");
                        }
                        // Refills the nearby-results list around the new centre. The keyword and
                        // city are both empty, so only the coordinates steer the search.
                        LocationSearcher searcher = LocationSearcher.getInstance(MapLocationActivity.this);
                        searcher.setAdapter(resultAdapter);
                        searcher.search("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Returns the chosen LocationBean as the "address" extra with RESULT_OK. Taps made
            // before any location is selected are ignored.
            case R.id.llConfirm:
                if (selectedLocation != null) {
                    Intent intent = new Intent();
                    intent.putExtra("address", selectedLocation);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.red_gradient_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        //获取地图控件引用
        initViews(savedInstanceState);
        getIntent().getStringExtra("address");

        // The client is created after initViews because onLocationChanged uses aMap, addressText
        // and resultAdapter. It must exist before startLocation can run.
        locationClient = LocationClientFactory.createClient(this, LocationClientFactory.createOption(), this);
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the map, then stops and destroys the location client, before the base class is
        // torn down.
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the nearby list and the search box's dropdown send item clicks here. The parent's
        // id tells them apart.
        if (parent.getId() == R.id.list_data) {
            LocationBean adapter = (LocationBean) resultAdapter.getItem(position);
            // newLatLng moves the camera but keeps the current zoom, unlike the dropdown branch,
            // which also zooms to 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(adapter.getLat(), adapter.getLon())));
            double resultLatitude = adapter.getLat();
            double resultLongitude = adapter.getLon();
            // Shows the tapped item's content, then searches again around its coordinates so the
            // list reflects the new point.
            addressText.setText(adapter.getContent());
            LocationSearcher instance = LocationSearcher.getInstance(this);
            instance.setAdapter(resultAdapter);
            instance.search("", "", resultLatitude, resultLongitude);
        } else {
            // The position indexes the helper's current tips list, so that list must be the one
            // the dropdown is showing.
            InputTipsHelper instance = InputTipsHelper.getInstance(this);
            List<LocationBean> tips = instance.getLocations();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(tips.get(position).getLat(), tips.get(position).getLon()),
                    15f);
            aMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.lastLocation = aMapLocation;
        // Only a non-null fix with error code 0 moves the map and updates the labels. Any other
        // fix is kept only in lastLocation.
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            //设置地图的缩放
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                    aMapLocation.getLongitude()), 15));
            double resultLatitude = aMapLocation.getLatitude();
            double resultLongitude = aMapLocation.getLongitude();
            // The label is built from city, district and street, followed by the AOI name if there
            // is one. Otherwise the POI name and "附近" are added. For example, city A, district B,
            // street C, no AOI and POI D give "ABCD附近".
            StringBuilder stringBuilder = new StringBuilder().append(aMapLocation.getCity())
                    .append(aMapLocation.getDistrict()).append(aMapLocation.getStreet());
            if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                stringBuilder.append(aMapLocation.getAoiName());
            } else {
                stringBuilder.append(aMapLocation.getPoiName()).append("附近");
            }
            addressText.setText(stringBuilder.toString());
            LocationSearcher instance = LocationSearcher.getInstance(this);
            instance.setAdapter(resultAdapter);
            // Unlike the other searches, this one passes the fix's city along with the
            // coordinates.
            instance.search("", aMapLocation.getCity(), resultLatitude, resultLongitude);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box requests no tips and leaves the dropdown as it was.
        if (s.length() <= 0) {
            return;
        }
        String city;
        // Before any location callback the city is empty, so tips are requested without a city.
        if (lastLocation != null) {
            city = lastLocation.getCity();
        } else {
            city = "";
        }
        InputTipsHelper instance = InputTipsHelper.getInstance(this);
        //把输入提示绑定到搜索框
        instance.bindView(searchInput);
        //请求输入提示结果
        instance.requestTips(s.toString().trim(), city);
    }


    /**
     * mapView.onCreate must run before getMap, and the zoom buttons are hidden.
     */
    private void initViews(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        View confirm = findViewById(R.id.llConfirm);
        confirm.setOnClickListener(this);

        resultContainer = (LinearLayout) findViewById(R.id.ll_result);
        backButton = (ImageView) findViewById(R.id.back);
        searchInput = (AutoCompleteTextView) findViewById(R.id.input_search);
        searchInput.addTextChangedListener(this);
        searchInput.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.addressText);

        resultList = (ListView) findViewById(R.id.list_data);
        // The adapter gets this activity as its VisibilityListener, so it can show or hide
        // resultContainer through setVisibility.
        resultAdapter = new LocationAdapter(this, this);
        resultAdapter.setLocations(locations);
        resultList.setOnItemClickListener(this);
        resultList.setAdapter(resultAdapter);
    }

    /**
     * Starts location updates. Results arrive in onLocationChanged.
     */
    void startLocation() {
        locationClient.startLocation();
    }

    /**
     * Continues a pending PermissionsDispatcher request by calling proceed on it.
     */
    public void runCallback(permissions.dispatcher.PermissionRequest cb) {
        cb.proceed();
    }

    /**
     * Callback from LocationAdapter that shows or hides the container around the nearby-results
     * list.
     */
    @Override
    public void setVisibility(int visibility) {
        resultContainer.setVisibility(visibility);
    }

}
