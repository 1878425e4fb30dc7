/*
 * RecyclerView adapter whose rows can use different layouts. getItemViewType asks each item for
 * its type, onCreateViewHolder inflates the layout registered for that type with bindLayoutType
 * into a generic ViewHolder, and subclasses fill rows in convert. Every type must be registered
 * before the first view holder is created. Binds with payloads go to convertPayloads instead of
 * convert.
 */
package com.brisaria.sharecable.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.common.base.contract.MultiItem;
import com.brisaria.sharecable.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 多布局的Adapter,每种viewType对应的布局通过bindLayoutType登记.
 */
public abstract class MultiTypeAdapter<T extends MultiItem> extends RecyclerView.Adapter<ViewHolder> {

    private LayoutInflater inflater;

    protected List<T> data = new ArrayList<>();

    /**
     * Maps viewType to layout resource id; stays null until the first bindLayoutType call.
     */
    private SparseArray<Integer> viewTypeLayouts;

    public MultiTypeAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        convert(holder, position);
    }

    /**
     * 根据类型返回布局id
     */
    @LayoutRes
    public int getLayoutIdForType(int viewType) {
        // Unboxes the stored Integer, so the type must already be registered with bindLayoutType.
        return viewTypeLayouts.get(viewType);
    }

    /**
     * 多布局绑定协议
     */
    public abstract void convert(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(final int position) {
        T item = data.get(position);
        // Every non-null T is a MultiItem, so the check fails only for null entries, which get
        // type -0xff.
        return (item instanceof MultiItem) ? item.getItemType() : -0xff;
    }

    /**
     * 登记viewType对应的布局
     */
    protected void bindLayoutType(int viewType, @LayoutRes int layoutId) {
        if (viewTypeLayouts == null) {
            viewTypeLayouts = new SparseArray<>();
        }
        viewTypeLayouts.put(viewType, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind.
        if (payloads.isEmpty()) {
            convert(holder, position);
        } else {
            convertPayloads(holder, position, payloads);
        }
    }

    /**
     * 通用列表Payload绑定协议
     */
    public void convertPayloads(ViewHolder helper, int position, List<Object> payloads){

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(getLayoutIdForType(viewType), parent, false);
        return new ViewHolder(view);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(final Collection<T> aData) {
        data.clear();
        data.addAll(aData);
        this.notifyDataSetChanged();
    }

    public void addData(Collection<T> aData){
        int startPos = data.size();
        // addAll returns false for an empty collection, so no event fires. Example: 3 existing
        // items plus 2 new ones gives an insert starting at 3 with count 2.
        if (data.addAll(aData)) {
            notifyItemRangeInserted(startPos,aData.size());
        }
    }
}
