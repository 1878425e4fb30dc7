/*
 * Bottom popup that lists strings. Tapping one passes it to OnItemSelectedListener and closes the
 * popup. While shown through show, it dims the host activity window to 0.3 alpha, and its dismiss
 * listener restores full alpha, so any way of closing also undoes the dimming. The context must be
 * a BaseActivity, because show casts it.
 */
package com.brisaria.sharecable.home.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;

import java.util.List;

/**
 * Discription : 用于选择操作
 */

public class SelectPopupWindow extends PopupWindow {

    private List<String> items;
    private Context context;
    private OnItemSelectedListener listener;

    public SelectPopupWindow(Context context, List<String> items, OnItemSelectedListener listener){
        super(context);
        this.items = items;
        this.listener = listener;
        this.context = context;
        // Outside taps dismiss the popup, and focus lets it receive key events such as back. A
        // transparent background drawable is set alongside.
        setOutsideTouchable(true);
        setFocusable(true);//获取焦点
        setBackgroundDrawable(new ColorDrawable(0));//设置弹框背景颜色
        setAnimationStyle(R.style.whitelist_anim);//设置弹框动画效果
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_select, null, false);
        // The list is filled before the view becomes the popup's content.
        initList(view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initList(View view){
        final ListView lvSelect = (ListView) view.findViewById(R.id.lv_select);
        PopupItemAdapter adapter = new PopupItemAdapter();
        lvSelect.setAdapter(adapter);
    }

    public void show(View view){
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The cast throws ClassCastException if the popup was created with a context that is not a
        // BaseActivity.
        Activity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 0.3 dims the whole activity window behind the popup.
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);

        // Registered on each show, replacing any earlier listener. It restores alpha 1.0 however
        // the popup closes, including the item tap below.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Activity activity = (BaseActivity) context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    class PopupItemAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, with the list as parent but not attached.
            // position is final so the click listener can read it.
            view = LayoutInflater.from(context).inflate(R.layout.item_selector, viewGroup, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_select_title);
            tvTitle.setText(items.get(position));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told first, then dismiss runs, which also triggers the alpha
                    // restore.
                    listener.onItemSelected(items.get(position));
                    dismiss();
                }
            });
            return view;
        }
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String item);
    }
}
