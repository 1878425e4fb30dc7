/*
 * Connects DateChooseDialog's view fields and click methods to its layout. The constructor finds
 * each required view in source, casts it to the field's type and stores it on the dialog. For the
 * close, search and two year views it also attaches click listeners that call the matching dialog
 * method, and keeps those views so unbind can detach them. unbind clears every field and listener
 * and may run only once.
 */
package com.brisaria.sharecable.statistic.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class DateChooseDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private DateChooseDialog target;

  private View closeView;

  private View searchView;

  private View yearLeftView;

  private View yearRightView;

  public DateChooseDialog_ViewBinding(final DateChooseDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the view is missing or of another type.
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    target.gvDate = Utils.findRequiredViewAsType(source, R.id.gv_date, "field 'gvDate'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_close, "field 'tvDateClose' and method 'onTvDateCloseClicked'");
    target.tvDateClose = Utils.castView(view, R.id.tv_date_close, "field 'tvDateClose'", TextView.class);
    closeView = view;
    // A debouncing listener filters out rapid repeated clicks before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDateCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_search, "field 'tvDateSearch' and method 'onTvDateSearchClicked'");
    target.tvDateSearch = Utils.castView(view, R.id.tv_date_search, "field 'tvDateSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDateSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_year_left, "field 'llDateYearLeft' and method 'onLlDateYearLeftClicked'");
    target.llDateYearLeft = Utils.castView(view, R.id.ll_date_year_left, "field 'llDateYearLeft'", LinearLayout.class);
    yearLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlDateYearLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_year_right, "field 'llDateYearRight' and method 'onLlDateYearRightClicked'");
    target.llDateYearRight = Utils.castView(view, R.id.ll_date_year_right, "field 'llDateYearRight'", LinearLayout.class);
    yearRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlDateYearRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DateChooseDialog target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateYear = null;
    target.gvDate = null;
    target.tvDateClose = null;
    target.tvDateSearch = null;
    target.llDateYearLeft = null;
    target.llDateYearRight = null;

    // Detaching the listeners stops the views from keeping a reference to the dialog through them.
    closeView.setOnClickListener(null);
    closeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    yearLeftView.setOnClickListener(null);
    yearLeftView = null;
    yearRightView.setOnClickListener(null);
    yearRightView = null;
  }
}
