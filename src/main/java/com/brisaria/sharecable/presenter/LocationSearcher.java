/*
 * Runs a keyword search for points of interest with the AMap search SDK around a given point and
 * shows the results in a LocationAdapter. One shared instance is created by the first getInstance
 * call, and later calls ignore their context argument. search starts an asynchronous request with
 * this object as listener, and onPoiSearched turns each returned PoiItem into a LocationBean and
 * replaces the adapter's list. setAdapter must therefore be called before a search's results
 * arrive, because onPoiSearched writes into the adapter.
 */
package com.brisaria.sharecable.presenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.view.adapter.LocationAdapter;

import java.util.ArrayList;

public class LocationSearcher implements PoiSearch.OnPoiSearchListener {
    private static LocationSearcher instance;

    private Context context;
    private PoiSearch search;
    private LocationAdapter adapter;

    // 单例模式
    public static LocationSearcher getInstance(Context context){
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if(instance == null){
            synchronized (LocationSearcher.class) {
                if(instance == null){
                    // The context from this first call is kept and used by every later search.
                    instance = new LocationSearcher(context);
                }
            }
        }
        return instance;
    }

    // 私有化构造方法
    private LocationSearcher(Context context) {
        this.context = context;
    }

    /**
     * Single-item lookups are not used, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // rCode为1000时，查询是成功的
        if (rCode == 1000) {
            // A null result or query is dropped, and the adapter keeps its previous list.
            if (result != null && result.getQuery() != null) {

                // 搜索到了想要的结果
                ArrayList<LocationBean> list = new ArrayList<>();

                // Each POI gives one LocationBean, in the order the SDK returns them.
                for (PoiItem item : result.getPois()) {
                    LatLonPoint point = item.getLatLonPoint();
                    double longitude = point.getLongitude();
                    double latitude = point.getLatitude();

                    String province = item.getProvinceName();
                    String city = item.getCityName();
                    String area = item.getAdName();
                    String locationName = item.getTitle();
                    String address = item.getSnippet();

                    //将搜索到的地址信息添加到集合中
                    list.add(new LocationBean(longitude,latitude,province,city,area,locationName,address));
                }

                // The new list replaces the old one rather than adding to it, so each search shows
                // only its own results.
                adapter.setLocations(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns this, so calls can be chained as
     * getInstance(context).setAdapter(adapter).search(...).
     */
    public LocationSearcher setAdapter(LocationAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * The city limits the query, and lat and lon set the centre of a circle with radius 2000.
     */
    public void search(String keyword, String city, double lat, double lon) {
        // 创建一个PoiSearch.Query对象，第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);

        // 创建一个PoiSearch对象，context表示上下文，query表示搜索请求的参数
        search = new PoiSearch(context, query);

        // 设置查询区域的中心点和区域范围
        // 第一个参数表示中心点的经纬度，第二个参数表示搜索半径
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 2000));

        // 设置POI查询监听，响应查询结果
        search.setOnPoiSearchListener(this);

        // 发出查询请求 - 异步进行
        search.searchPOIAsyn();
    }

}
