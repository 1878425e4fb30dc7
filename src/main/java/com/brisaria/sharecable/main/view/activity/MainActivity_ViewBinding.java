/*
 * Binds MainActivity's pager and five bottom tabs from source and routes tab taps: four tabs call
 * onViewClicked with the tapped view, which picks a page by id, while the transfer tab calls
 * mBottomtabTransfer. Each clickable view is kept in a private field so unbind can remove its
 * listener. unbind clears the activity's fields and listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.brisaria.sharecable.main.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.BottomTabWidget;

/**
 * MainActivity绑定类,用于Butterknife绑定
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewBottomtabHome;
    private View viewBottomtabStatistics;
    private View viewBottomtabTransfer;
    private View viewBottomtabAgent;
    private View viewBottomtabMine;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The pager gets no listener here; MainActivity adds its own page-change listener after
        // binding.
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.bottomtab_home, "field 'mBottomtabHome' and method 'onViewClicked'");
        target.mBottomtabHome = Utils.castView(view, R.id.bottomtab_home, "field 'mBottomtabHome'", BottomTabWidget.class);
        viewBottomtabHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view v so onViewClicked can tell the tabs apart by getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomtab_statistics, "field 'mBottomtabStatistics' and method 'onViewClicked'");
        target.mBottomtabStatistics = Utils.castView(view, R.id.bottomtab_statistics, "field 'mBottomtabStatistics'", BottomTabWidget.class);
        viewBottomtabStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The only tab bound to its own method instead of onViewClicked.
        view = Utils.findRequiredView(source, R.id.bottomtab_transfer, "field 'mBottomtabTransfer' and method 'mBottomtabTransfer'");
        target.mBottomtabTransfer = Utils.castView(view, R.id.bottomtab_transfer, "field 'mBottomtabTransfer'", BottomTabWidget.class);
        viewBottomtabTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mBottomtabTransfer();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomtab_agent, "field 'mBottomtabAgent' and method 'onViewClicked'");
        target.mBottomtabAgent = Utils.castView(view, R.id.bottomtab_agent, "field 'mBottomtabAgent'", BottomTabWidget.class);
        viewBottomtabAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomtab_mine, "field 'mBottomtabMine' and method 'onViewClicked'");
        target.mBottomtabMine = Utils.castView(view, R.id.bottomtab_mine, "field 'mBottomtabMine'", BottomTabWidget.class);
        viewBottomtabMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes target into a local and clears the field first, so a repeat call hits the null
        // check and throws.
        MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpMain = null;
        target.mBottomtabHome = null;
        target.mBottomtabStatistics = null;
        target.mBottomtabTransfer = null;
        target.mBottomtabAgent = null;
        target.mBottomtabMine = null;

        // Removing each listener drops the anonymous listener, which captures target, from its
        // view.
        viewBottomtabHome.setOnClickListener(null);
        viewBottomtabHome = null;
        viewBottomtabStatistics.setOnClickListener(null);
        viewBottomtabStatistics = null;
        viewBottomtabTransfer.setOnClickListener(null);
        viewBottomtabTransfer = null;
        viewBottomtabAgent.setOnClickListener(null);
        viewBottomtabAgent = null;
        viewBottomtabMine.setOnClickListener(null);
        viewBottomtabMine = null;
    }
}
