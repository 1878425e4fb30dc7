// Data of the small working replacement of AMap's search (POI search, input tips, reverse
// geocoding) and of the location client stand-in: AMap's place data is a service that can't be had
// here, so a few places of Hangzhou stand for it. Not an AMap class.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    /** One place: its name, street address, administrative areas and coordinates. */
    public static final class Place {
        public final String title;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final double latitude;
        public final double longitude;

        Place(String title, String address, String district, String street, double latitude, double longitude) {
            this.title = title;
            this.address = address;
            // Every place is in the same province and city, so a search kept to any other city
            // finds nothing, whereas AMap's data covers all of China.
            this.province = "浙江省";
            this.city = "杭州市";
            this.district = district;
            this.street = street;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The metres from this place to the point. */
        public double distanceTo(double latitude, double longitude) {
            return distance(this.latitude, this.longitude, latitude, longitude);
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("武林广场", "体育场路武林广场1号", "拱墅区", "体育场路", 30.2716, 120.1636),
            new Place("杭州百货大楼", "延安路546号", "拱墅区", "延安路", 30.2727, 120.1644),
            new Place("西湖文化广场", "中山北路西湖文化广场", "拱墅区", "中山北路", 30.2790, 120.1668),
            new Place("湖滨银泰in77", "东坡路7号", "上城区", "东坡路", 30.2598, 120.1644),
            new Place("河坊街", "河坊街", "上城区", "河坊街", 30.2440, 120.1690),
            new Place("黄龙体育中心", "黄龙路1号", "西湖区", "黄龙路", 30.2697, 120.1296),
            new Place("浙江大学玉泉校区", "浙大路38号", "西湖区", "浙大路", 30.2638, 120.1237),
            new Place("西溪湿地", "天目山路518号", "西湖区", "天目山路", 30.2722, 120.0706),
            new Place("杭州东站", "天城路1号", "上城区", "天城路", 30.2909, 120.2126)));

    private PlaceList() {
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        for (Place place : PLACES) {
            if (nearest == null || place.distanceTo(latitude, longitude) < nearest.distanceTo(latitude, longitude)) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> around(double latitude, double longitude, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (place.distanceTo(latitude, longitude) <= radius) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(a.distanceTo(latitude, longitude), b.distanceTo(latitude, longitude)));
        return found;
    }

    /** Whether the place's name or address holds the keyword and the place lies in the city (any
     *  city when it is empty; "杭州" matches "杭州市"). */
    public static boolean matches(Place place, String keyword, String city) {
        boolean inCity = city.isEmpty() || place.city.startsWith(city) || city.startsWith(place.city);
        return inCity && (place.title.contains(keyword) || place.address.contains(keyword));
    }

    /** Haversine distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
