/*
 * RecyclerView adapter for lists where every row uses the one layout from getLayoutId.
 * onCreateViewHolder inflates that layout into a generic ViewHolder, and each bind goes to convert
 * with the row position. Binds with payloads go to convertPayloads; empty payloads fall back to
 * the two-argument onBindViewHolder and so to convert. setData replaces the list and redraws
 * everything, while addData appends and announces only the new range.
 */
package com.brisaria.sharecable.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SingleTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;

    private LayoutInflater inflater;

    protected List<T> data = new ArrayList<>();

    public SingleTypeAdapter(final Context context) {

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(Collection<T> aData){
        int startPos = data.size();
        // Nothing is announced for an empty collection; otherwise the inserted range starts at the
        // old size.
        if (data.addAll(aData)) {
            notifyItemRangeInserted(startPos,aData.size());
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, position, payloads);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because all rows share one layout.
        final View view = inflater.inflate(getLayoutId(), parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        convert(holder, position);
    }


    /**
     * 通用列表绑定协议
     */
    public abstract void convert(final ViewHolder holder, final int position);
    /**
     * 通用列表Payload绑定协议
     */
    public void convertPayloads(ViewHolder helper, int position, List<Object> payloads) {

    }

    @LayoutRes
    public abstract int getLayoutId();

    public List<T> getData() {
        return data;
    }

    public void setData(final Collection<T> aData) {
        data.clear();
        data.addAll(aData);
        this.notifyDataSetChanged();
    }

}
