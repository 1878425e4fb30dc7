/*
 * Shows loading, empty and error screens over a host view and puts the host back. The host is
 * wrapped in a FrameViewSwapper, whose overlay slot receives whichever state view a show call
 * passes, and restore returns that slot to its empty placeholder. State views must be bound before
 * they are shown, because the swapper ignores a null view. StateViewBuilder inflates the three
 * state views from layout ids and wires their clicks to a StateListener.
 */
package com.brisaria.sharecable.common.widget.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaria.sharecable.R;

public class StateViewHelper {

    private View loadingView;
    private View emptyView;
    private View errorView;

    private Context context;
    /**
     * Set once in the constructor; every show and restore call goes through it.
     */
    private FrameViewSwapper swapper;

    /**
     * getHostView supplies the view to wrap; onReload serves taps on the empty and error views,
     * onRetry the retry control inside the loading view.
     */
    public interface StateListener {
        View getHostView();
        void onReload();
        void onRetry();
    }

    public static class StateViewBuilder {
        /**
         * Defaults used when no layout is chosen; only the loading layout has a setter.
         */
        private int loadingLayoutId = R.layout.state_loading;
        private int errorLayoutId = R.layout.state_error;
        private int emptyLayoutId = R.layout.state_loading;
        private int retryButtonId = R.id.retry_tv;
        private View loadingView;
        private View emptyView;
        private View errorView;

        public StateViewBuilder setLoadingLayout(int loadingLayoutId){
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }
        public StateViewHelper build(final StateListener listener){
            // Building the helper wraps the host at once, and the helper's context is then used
            // for inflating.
            StateViewHelper helper = new StateViewHelper(listener.getHostView());

            if (loadingView==null){
                // A null root leaves the view without layout params, which does not matter because
                // the swapper adds state views with the slot's saved params.
                loadingView= LayoutInflater.from(helper.context).inflate(loadingLayoutId,null);

            }
            if (emptyView==null){
                emptyView = LayoutInflater.from(helper.context).inflate(emptyLayoutId, null);
            }
            if (errorView==null){
                errorView = LayoutInflater.from(helper.context).inflate(this.errorLayoutId, null);
            }
            helper.bindLoadingView(loadingView,retryButtonId,listener);
            helper.bindEmptyView(emptyView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReload();
                }
            });

            helper.bindErrorView(errorView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReload();
                }
            });
            return helper;
        }
    }


    public StateViewHelper(View view){
        this(new FrameViewSwapper(view));
        // Assigned after this(...) because the delegating call must come first; the other
        // constructor leaves context null.
        context = view.getContext();
    }

    public StateViewHelper(FrameViewSwapper swapper) {
        this.swapper = swapper;
    }

    public void bindErrorView(View view, View.OnClickListener listener) {
        errorView = view;
        errorView.setClickable(true);
        errorView.setOnClickListener(listener);
    }

    public void showError(){
        swapper.replaceWith(errorView);
    }

    public void bindLoadingView(View view, int id, final StateListener listener) {
        loadingView = view;
        loadingView.setClickable(true);
        // An id of -1 skips retry wiring, and an id with no matching view inside the layout is
        // skipped too.
        if (id != -1) {
            View retry = view.findViewById(id);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRetry();
                    }
                });
            }
        }
    }

    public void showEmpty(){
        swapper.replaceWith(emptyView);
    }

    public void bindEmptyView(View view , View.OnClickListener listener){
        emptyView = view;
        emptyView.setClickable(true);
        emptyView.setOnClickListener(listener);
    }

    /**
     * Types 0 and 1 both swap in the loading view; any other value leaves the screen as it is.
     */
    public void showState(int type) {
        switch (type){
            case 0:
                swapper.replaceWith(loadingView);
                break;
            case 1:
                ImageView  iconView = loadingView.findViewById(R.id.state_icon);
                TextView messageView = loadingView.findViewById(R.id.retry_tv);
                swapper.replaceWith(loadingView);
                break;
            default:
                break;
        }
    }
    public void restore(){
        swapper.restore();
    }
}
