/*
 * Lists plain strings in item_spinner_select rows and marks one row, chosen through
 * setSelectedIndex, with the selected state. A null list counts as empty for the count, item and
 * id lookups. The list can be swapped with setItems.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisaria.sharecable.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Defaults to 0, so the first row is marked until setSelectedIndex is called.
     */
    private int selectedIndex; //选中项的索引

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items!=null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items!=null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return items!=null ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the selection is reapplied from selectedIndex
        // each time.
        View item = View.inflate(context, R.layout.item_spinner_select, null);
        TextView tvItem = (TextView) item.findViewById(R.id.tv_spinner_select_title);
        tvItem.setText(items.get(i));
        // Each row sets its selected state in both branches, so only the row whose index equals
        // selectedIndex shows as selected.
        if(selectedIndex == i)
            tvItem.setSelected(true);
        else
            tvItem.setSelected(false);
        return item;
    }

    /**
     * Redraws the rows so the new selection shows at once. An index outside the list leaves no row
     * marked.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
