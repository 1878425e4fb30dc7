/*
 * Holds the four views of one serial-code row, filled and cleared by its binding.
 */
package com.brisaria.sharecable.transfer.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TransferSnCodeAdapter$ViewHolder {
  TextView tvSncode;
  TextView tvSncodeEnable;
  ImageView ivSncodeCheck;
  RelativeLayout rlSncode;
}
