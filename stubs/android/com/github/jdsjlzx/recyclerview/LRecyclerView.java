// Small working replacement, written for this project from its callers, of LRecyclerView's
// LRecyclerView: a RecyclerView whose refresh is started by refresh() (no pull gesture
// here) and whose load-more fires when the list is scrolled to its last item. The refresh header is
// an empty row; the load-more footer is a text row showing the loading / no-more hint. Progress
// styles, the arrow image and the header colours are kept as settings only.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /** From refresh() until refreshComplete(). */
    private boolean refreshing;
    /** From the load-more call until refreshComplete() or setNoMore(). */
    private boolean loadingMore;
    private boolean noMore;
    /** The page size last given to refreshComplete(). */
    private int pageSize = 10;

    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageResId;

    // @ColorRes ids as given to setHeaderViewColor / setFooterViewColor.
    private int headerIndicatorColor;
    private int headerHintColor;
    private int headerBackgroundColor;
    private int footerIndicatorColor;
    private int footerHintColor;
    private int footerBackgroundColor;

    private String loadingHint = "加载中...";
    private String noMoreHint = "没有更多了";
    private String noNetWorkHint = "网络异常";

    private final View refreshHeader;
    private final TextView footerView;

    public LRecyclerView(Context context) {
        super(context);
        refreshHeader = new View(context);
        footerView = new TextView(context);
        initRows(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new View(context);
        footerView = new TextView(context);
        initRows(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new View(context);
        footerView = new TextView(context);
        initRows(context);
    }

    private void initRows(Context context) {
        // The refresh header is an empty row without height.
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        footerView.setPadding(padding, padding, padding, padding);
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.setRefreshHeaderView(refreshHeader);
            wrapper.setFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        updateFooter();
    }

    /**
     * Starts a refresh now: clears the no-more state and calls the OnRefreshListener, if one is
     * set. The refreshing state lasts until refreshComplete().
     */
    public void refresh() {
        if (refreshListener == null) {
            return;
        }
        refreshing = true;
        loadingMore = false;
        noMore = false;
        updateFooter();
        refreshListener.onRefresh();
    }

    /**
     * Ends the refresh and the load-more in progress; the list can load more again when it is
     * next scrolled to its end.
     */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        refreshing = false;
        loadingMore = false;
        updateFooter();
    }

    /** True stops any further load-more (and ends the one in progress) until the next refresh. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageResId = resId;
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        headerIndicatorColor = indicatorColor;
        headerHintColor = hintColor;
        headerBackgroundColor = backgroundColor;
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        // The indicator colour is only stored, because the footer here is a plain text row with no
        // progress indicator; LRecyclerView's own loading footer tints its progress indicator with
        // this colour.
        footerIndicatorColor = indicatorColor;
        footerHintColor = hintColor;
        footerBackgroundColor = backgroundColor;
        try {
            footerView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
            footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        } catch (Resources.NotFoundException e) {
            // Unknown colour ids stay as settings only.
        }
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        // The no-network hint is only stored: updateFooter shows just the loading and no-more
        // hints, and this class has no network-error state. LRecyclerView itself shows this hint
        // in its footer once a network error is reported.
        noNetWorkHint = noNetWork;
        updateFooter();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * Calls the OnLoadMoreListener when the last listed item is visible, while load-more is
     * enabled and neither a refresh nor a load-more is running and the list is not at its end.
     */
    private void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loadingMore || noMore || refreshing) {
            return;
        }
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastItemPosition = itemCount - 1;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (itemCount <= wrapper.getHeaderViewsCount() + 2) {
                return; // nothing listed yet
            }
            lastItemPosition = itemCount - 2; // the row before the footer
        } else if (itemCount == 0) {
            return;
        }
        // GridLayoutManager is a LinearLayoutManager too.
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible == NO_POSITION || lastVisible < lastItemPosition) {
            return;
        }
        loadingMore = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    private void updateFooter() {
        if (footerView == null) {
            return;
        }
        // A hidden row of a RecyclerView still takes its measured height, so it is also given a
        // height of 0.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) footerView.getLayoutParams();
        if (loadMoreEnabled && (loadingMore || noMore)) {
            footerView.setText(noMore ? noMoreHint : loadingHint);
            footerView.setVisibility(VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            footerView.setVisibility(GONE);
            params.height = 0;
        }
        footerView.setLayoutParams(params);
    }
}
