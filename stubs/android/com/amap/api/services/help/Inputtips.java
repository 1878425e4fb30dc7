// Small working replacement, written for this project from its callers, of AMap search's Inputtips
// (AMap's search asks AMap's servers, which can't be reached here): the places of PlaceList whose
// name or address holds the typed keyword, in the query's city when it limits the tips to it,
// handed to the listener (code 1000) on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers 1000, even with no tips, and an empty keyword gives none; AMap's service can
     * answer with error codes.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.PLACES) {
            if (!query.keyword.isEmpty() && PlaceList.matches(place, query.keyword, query.cityLimit ? query.city : "")) {
                tips.add(new Tip(place));
            }
        }
        final InputtipsListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
