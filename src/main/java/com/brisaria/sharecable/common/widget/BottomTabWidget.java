/*
 * Builds a bottom-tab item: a LinearLayout that reads an icon selector, a title and an icon size
 * from XML attributes, then inflates a fixed layout and adds it as its only child. The constructor
 * runs initAttributes, which calls initView last, because the inflated icon and title take the
 * values just read. setSelected passes the selected state to both child views, so a state-list
 * icon and a text colour list switch together.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaria.sharecable.R;

public class BottomTabWidget extends LinearLayout {
    private int iconBackgroundRes;
    private String titleText;
    ImageView icon;
    TextView title;
    private Context context;

    /**
     * Icon size in pixels; both fall back to the lineHeight dimension when the attribute is
     * absent, and both are truncated to int when applied.
     */
    private float iconWidth, iconHeight;

    public BottomTabWidget(Context context) {
        this(context, null);
    }

    public BottomTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_widget, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        icon = view.findViewById(R.id.b_tab_iv);
        title = view.findViewById(R.id.b_tab_tv);

        LayoutParams layoutParams = new LayoutParams((int) iconWidth, (int) iconHeight);
        icon.setLayoutParams(layoutParams);
        icon.setBackgroundResource(iconBackgroundRes);
        title.setText(titleText);
        addView(view);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomTab);
        if (null != typedArray) {

            iconBackgroundRes = typedArray.getResourceId(R.styleable.BottomTab_tabSelector, 0);

            titleText = typedArray.getString(R.styleable.BottomTab_tabTitle);

            iconWidth = typedArray.getDimension(R.styleable.BottomTab_tabIconWidth, getResources().getDimension(R.dimen.lineHeight));
            iconHeight = typedArray.getDimension(R.styleable.BottomTab_tabIconHeight, getResources().getDimension(R.dimen.lineHeight));

            typedArray.recycle();
        }
        initView();
    }


    /**
     * icon and title are set once the constructor returns, so this override works right after
     * construction; the widget's own selected state is not passed to super here.
     */
    @Override
    public void setSelected(boolean selected) {
        title.setSelected(selected);
        icon.setSelected(selected);
    }
}
