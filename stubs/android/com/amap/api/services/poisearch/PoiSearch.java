// Small working replacement, written for this project from its callers, of AMap search's PoiSearch
// (AMap's search asks AMap's servers, which can't be reached here): searches PlaceList for the
// places of the query's city whose name or address holds its keyword, within the bound when one is
// set, nearest first, and hands the result (code 1000) to the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Hands over every match at once, with no pages such as the page size and number of AMap's
     * Query give.
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (PlaceList.Place place : bound == null ? PlaceList.PLACES
                : PlaceList.around(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius)) {
            if (PlaceList.matches(place, query.keyword, query.city)) {
                pois.add(new PoiItem(place));
            }
        }
        final OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(new PoiResult(query, pois), 1000);
                }
            }
        });
    }

    public static class Query {
        private final String keyword;
        private final String city;

        /**
         * ctgr is dropped, so a category never narrows the search as it does in AMap.
         */
        public Query(String query, String ctgr, String city) {
            this.keyword = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
