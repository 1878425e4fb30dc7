/*
 * Builds one tab per adapter page, each a small horizontal layout whose child 0 is the title and
 * child 1 a hidden badge; showMsg, updateSelection and the underline code all reach those views by
 * that index. The strip registers itself as the pager's page listener. onPageScrolled stores the
 * page and the fraction and redraws, and onPageSelected recolours the titles. dispatchDraw paints
 * the underline by blending the bounds of two neighbouring titles. Tabs are only built in
 * notifyDataSetChanged, so it must run again whenever the adapter's pages change.
 */
package com.nordebex.tools.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip bound to a ViewPager: one equal-width tab per page titled by the adapter's
 * getPageTitle. Tapping a tab selects its page; the selected tab's title is drawn in the accent
 * colour with a line under it that follows the page scroll. A tab can show a small count badge
 * next to its title (showMsg).
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * The accent colour serves both the selected title and the underline paint; the badge colour
     * fills each badge's rounded background.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int BADGE_COLOR = 0xFFE53935;

    private ViewPager viewPager;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Underline thickness in pixels, converted once from 2dp, so for example 4px at xhdpi's
     * density of 2.
     */
    private final float indicatorHeight;

    /** Page shown at the left of the scroll, and how far (0..1) the next page has slid in. */
    private int scrollPosition;
    private float scrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal orientation lets the weighted tabs share the strip's width side by side.
        setOrientation(HORIZONTAL);
        indicatorHeight = dp(2);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Builds the tabs from the pager's adapter (which must be set first) and follows its pages.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its scrolls from moving this strip's underline
        // after a rebind.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Tabs are built here from the adapter, so an adapter set on the pager later shows no tabs
        // until notifyDataSetChanged is called.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs after the adapter's pages or titles changed.
     */
    public void notifyDataSetChanged() {
        // Views are cleared before the null check, so an unbound strip ends up empty; with no
        // adapter the count is 0 and dispatchDraw then skips drawing because scrollPosition is out
        // of range.
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Width 0 with weight 1 splits the strip equally, so four tabs on a 720px strip get
            // 180px each.
            addView(createTab(i, adapter.getPageTitle(i)), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Starts the highlight and the underline at the pager's current page rather than page 0,
        // in case the pager had already moved.
        scrollPosition = viewPager.getCurrentItem();
        scrollOffset = 0;
        updateSelection(scrollPosition);
    }

    /**
     * Shows num in a small badge on the tab at position; num &lt;= 0 hides the badge.
     */
    public void showMsg(int position, int num) {
        // Positions outside the built tabs are ignored, including any call made before the tabs
        // exist.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Child 1 is the badge that createTab adds after the title.
        TextView badge = (TextView) ((ViewGroup) getChildAt(position)).getChildAt(1);
        badge.setText(String.valueOf(num));
        // GONE rather than INVISIBLE, so a hidden badge takes no space and the title stays centred
        // in its tab.
        badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private View createTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        // Centre gravity centres title and badge together as one group inside the tab's equal
        // share.
        tab.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        tab.addView(titleView);

        TextView badge = new TextView(getContext());
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) dp(16));
        badge.setPadding((int) dp(4), 0, (int) dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BADGE_COLOR);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setVisibility(View.GONE);
        // The fixed 16dp height, 16dp minimum width and 8dp corner radius make a one-digit count a
        // circle and longer counts a pill.
        LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) dp(16));
        badgeParams.leftMargin = (int) dp(4);
        tab.addView(badge, badgeParams);

        // position is captured per tab, so each listener selects its own page; the pager then
        // calls onPageSelected, which recolours the titles.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private void updateSelection(int selected) {
        // Every title is recoloured, not just the old and the new one, so this also works right
        // after a rebuild.
        for (int i = 0; i < getChildCount(); i++) {
            TextView titleView = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(0);
            titleView.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Guards the empty strip, and a position the pager reports before the tabs have been
        // rebuilt.
        if (scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        // the line spans the title of the page at the left, sliding toward the next title
        float left = titleLeft(scrollPosition);
        float right = titleRight(scrollPosition);
        // On the last page there is no next tab, so the line stays under its title. Example: going
        // from page 1 to page 2 at offset 0.25, with titles at 200..280 and 380..460, the line is
        // drawn from 245 to 325.
        if (scrollOffset > 0 && scrollPosition + 1 < getChildCount()) {
            left += (titleLeft(scrollPosition + 1) - left) * scrollOffset;
            right += (titleRight(scrollPosition + 1) - right) * scrollOffset;
        }
        // Drawn after the children, so the line lies over them along the strip's bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private float titleLeft(int position) {
        View tab = getChildAt(position);
        // The title's left is relative to its tab, so the tab's left is added to get strip
        // coordinates; titleRight does the same for the right edge.
        return tab.getLeft() + ((ViewGroup) tab).getChildAt(0).getLeft();
    }

    private float titleRight(int position) {
        View tab = getChildAt(position);
        return tab.getLeft() + ((ViewGroup) tab).getChildAt(0).getRight();
    }

    private float dp(float value) {
        // Converts density-independent pixels to pixels with the display's density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only stores the values and redraws; title colours change only when onPageSelected fires.
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
