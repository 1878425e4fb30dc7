/*
 * Feeds a list of location title and content pairs into an AdapterView. On every setLocations call
 * it tells the VisibilityListener to show the list area when entries exist, or to collapse it when
 * the list is empty. Rows are built once from item_locations with a fixed height, and their text
 * views are cached in a holder stored as the row's tag, so recycled rows only get new text.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.model.bean.LocationBean;

import java.util.List;

public class LocationAdapter extends BaseAdapter {

    private VisibilityListener listener;
    private Context context;
    private List<LocationBean> locations;

    public LocationAdapter(Context context, VisibilityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must be called before the adapter is asked for counts or rows, because getCount reads the
     * list directly. A size of 0 sends View.GONE, and any size above zero sends View.VISIBLE, e.g.
     * three entries show the area.
     */
    public void setLocations(List<LocationBean> locations) {
        this.locations = locations;
        if(locations.size()>0){
            listener.setVisibility(View.VISIBLE);
        }else{
            listener.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a location only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LocationViewHolder holder = null;
        if (view == null) {
            holder = new LocationViewHolder();
            // The row is inflated without a parent, so layout params are set by hand: full width,
            // and the size_50 dimension cut to whole pixels for the height.
            view = LayoutInflater.from(context).inflate(R.layout.item_locations, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) context.getResources().getDimension(R.dimen.size_50));
            view.setLayoutParams(lp);
            holder.titleView = (TextView) view.findViewById(R.id.tv_locations_title);
            holder.contentView = (TextView) view.findViewById(R.id.tv_locations_content);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookups on
            // later calls.
            view.setTag(holder);
        } else {
            holder = (LocationViewHolder) view.getTag();
        }

        // 填充数据
        LocationBean location = (LocationBean) getItem(position);
        holder.titleView.setText(location.getTitle());
        holder.contentView.setText(location.getContent());
        return view;
    }

    /**
     * Implemented by the owner to show or hide whatever surrounds the list, and it receives either
     * View.VISIBLE or View.GONE.
     */
    public interface VisibilityListener {
        void setVisibility(int visibility);
    }

    private class LocationViewHolder {
        public TextView titleView;
        public TextView contentView;
    }
}
