/*
 * Carries a point picked on the map between screens. Being Serializable lets it travel in an
 * Intent or a Bundle.
 */
package com.brisaria.sharecable.home.model.bean;

import java.io.Serializable;

/**
 * 地图选点结果: 经纬度、标题(地点名)和内容(详细地址), 搜索结果另带省市区
 */
public class LocationBean implements Serializable {
    private double lon;
    private double lat;
    private String province;
    private String city;
    private String area;
    private String title;
    private String content;

    /**
     * Longitude comes before latitude in both constructors. This form leaves province, city and
     * area null, and the longer constructor fills them after delegating here.
     */
    public LocationBean(double lon, double lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public LocationBean(double lon, double lat, String province, String city, String area, String title,
                        String content) {
        this(lon, lat, title, content);
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
