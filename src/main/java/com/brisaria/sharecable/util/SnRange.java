/*
 * Gathers device SNs between a typed start and end, both inclusive, while a caller walks through
 * pages of devices. The bounds are read once from the two fields, and add is called for each page
 * until it reports the last one. joined then gives the '#'-separated list.
 */
package com.brisaria.sharecable.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SNs from the start to the end typed on a batch screen, both included, gathered page by page from
 * the devices that the screen's sibling offers, and joined with '#' as the siblings send their checked ones.
 */
public class SnRange {
    private final String start;
    private final String end;
    private final List<String> sns = new ArrayList<>();

    public SnRange(EditText start, EditText end) {
        this.start = start.getText().toString().trim();
        this.end = end.getText().toString().trim();
    }

    /** Keeps the page's devices that lie in the range; true when it was the last page. */
    public boolean add(ListData<Equipment> page, int pageSize) {
        for (Equipment equipment : page.getList()) {
            String sn = equipment.getDeviceSn();
            // SNs are compared as strings, character by character, so for example "SN0005" lies
            // between "SN0001" and "SN0010".
            if (start.compareTo(sn) <= 0 && sn.compareTo(end) <= 0) {
                sns.add(sn);
            }
        }
        // For example, page 3 of size 20 with 45 rows gives 60 >= 45, so it is the last page.
        return page.getPageNo() * pageSize >= page.getRowsCount();
    }

    public String joined() {
        // Gives an empty string when no SN fell in the range.
        return TextUtils.join("#", sns);
    }
}
