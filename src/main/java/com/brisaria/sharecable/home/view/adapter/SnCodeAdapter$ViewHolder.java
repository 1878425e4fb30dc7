/*
 * Holds one serial row's text, check icon and container, filled by its binding class.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SnCodeAdapter$ViewHolder {
    TextView tvSncode;
    ImageView ivSncodeCheck;
    RelativeLayout rlSncode;
}
