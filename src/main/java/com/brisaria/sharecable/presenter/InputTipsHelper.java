/*
 * Feeds place-name suggestions into an AutoCompleteTextView using the AMap input-tips search. A
 * caller binds the view and then calls requestTips(); the search answers asynchronously in
 * onGetInputtips, which rebuilds the view's adapter from the names and refills the locations list
 * with matching coordinates. Names and locations are added in the same order, so entry n in the
 * dropdown matches entry n of getLocations(). One process-wide instance holds the bound view and
 * the latest locations.
 */
package com.brisaria.sharecable.presenter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brisaria.sharecable.home.model.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class InputTipsHelper implements Inputtips.InputtipsListener {
    private static InputTipsHelper instance;

    private Context context;
    private Inputtips inputTips;
    private AutoCompleteTextView autoCompleteView;
    private List<LocationBean> locations = new ArrayList<>();

    private InputTipsHelper(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation: only the first caller's context is kept, and later calls
     * return that instance without using their context argument.
     */
    public static InputTipsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (InputTipsHelper.class) {
                if (instance == null) {
                    instance = new InputTipsHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Results are applied only when the code is 1000; any other code leaves the adapter and
        // the locations untouched.
        if (i == 1000) {
            List<String> names = new ArrayList<>();
            // A null list still installs an empty adapter, but the previous locations stay because
            // clear() is skipped.
            if (list != null) {
                locations.clear();
                for (Tip tip : list) {
                    // A tip without a point (a bus line or a category) has no place to move to.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    names.add(tip.getName());
                    locations.add(new LocationBean(tip.getPoint().getLongitude(),tip.getPoint().getLatitude(),
                            tip.getAddress(),tip.getDistrict()));
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
            // bindView() must have been called before a response arrives; the adapter goes on
            // whichever view is bound at that moment.
            autoCompleteView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public InputTipsHelper bindView(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
        return this;
    }

    public List<LocationBean> getLocations() {
        return locations;
    }

    /**
     * Each call builds a new query and a new Inputtips object limited to the given city; nothing
     * cancels earlier requests, so their replies can still arrive and overwrite the list.
     */
    public void requestTips(String keyword, String city) {
        InputtipsQuery inputQuery = new InputtipsQuery(keyword, city);
        inputQuery.setCityLimit(true);
        inputTips = new Inputtips(context, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }
}
