/*
 * Builds a title bar: attributes read at construction fill the fields, the common_head layout is
 * inflated, its views are bound into the package-private view fields, and refresh copies every
 * field into those views. setTitle, setAlpha and the listener setters only store values, so
 * refresh must run again before the change shows. The visibility and selection methods act on the
 * views at once.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaria.sharecable.R;

public class HeadView extends LinearLayout {
    private View rootView;
    /**
     * Background alpha, from 0 (clear) to 255 (opaque).
     */
    private int alpha = 255;
    private int headBackgroundRes;
    TextView headLeftTv;
    ImageView headLeftIv;
    FrameLayout headLeftFl;
    TextView headLeftAnotherTv;
    FrameLayout headLeftAnotherFl;
    TextView headTitle;
    TextView headRightTv;
    ImageView headRightIv;
    FrameLayout headRightFl;
    RelativeLayout headTypeNormal;
    FrameLayout headRoot;

    /**
     * A resource id of 0 means no icon and hides the matching image view.
     */
    private int headLeftIconRes;
    private String headLeftText;
    private String headLeftAnotherText;
    private int headRightIconRes;
    private String headRightText;
    private int rightTextColorRes;
    private LayoutInflater inflater;
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;
    private OnClickListener leftAnotherClickListener;

    private String title;
    private int titleColorRes;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeadView);
        if (null != typedArray) {

            // Defaults are a pink background, alpha 255
            // (opaque), and black title and right text.
            headBackgroundRes = typedArray.getResourceId(R.styleable.HeadView_headBackground, R.color.color_pink);
            alpha = typedArray.getInt(R.styleable.HeadView_headAlpha, 255);


            headLeftIconRes = typedArray.getResourceId(R.styleable.HeadView_headLeftIcon, 0);
            headLeftText = typedArray.getString(R.styleable.HeadView_headLeftText);

            headLeftAnotherText = typedArray.getString(R.styleable.HeadView_headLeftAnotherText);

            headRightIconRes = typedArray.getResourceId(R.styleable.HeadView_headRightIcon, 0);
            headRightText = typedArray.getString(R.styleable.HeadView_headRightText);

            title = typedArray.getString(R.styleable.HeadView_headTitle);
            titleColorRes = typedArray.getResourceId(R.styleable.HeadView_headTitleColor, R.color.color_black);

            rightTextColorRes = typedArray.getResourceId(R.styleable.HeadView_headRightTextColor, R.color.color_black);
            typedArray.recycle();
        }
        initView();
    }

    private void initView() {
        rootView = inflater.inflate(R.layout.common_head, null);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Binding must come before refresh, which reads every bound view.
        ButterKnife.bind(HeadView.this, rootView);
        refresh();

        addView(rootView);
    }

    /**
     * refresh never changes the right frame's visibility, so a value set through
     * setRightVisibility survives later refreshes.
     */
    public int getRightVisibility() {
        return headRightFl.getVisibility();
    }

    /**
     * Unlike View.setAlpha(float), this only stores the background alpha for the next refresh.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * The cast needs LinearLayout params, so the view must sit in a LinearLayout; the left, right
     * and bottom margins are reset to 0.
     */
    public void setMarginTop(int marginTop) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * Toggles the selected state of the right icon, which a state-list drawable can show.
     */
    public void setRightSelect(boolean select) {
        headRightIv.setSelected(select);
    }

    public void setRightVisibility(int visibility) {
        headRightFl.setVisibility(visibility);
    }

    /**
     * Returns this so calls chain, e.g. setTitle(...).setLeftClickListener(...) followed by
     * refresh().
     */
    public HeadView setTitle(String title) {
        this.title = title;
        return HeadView.this;
    }

    public HeadView setRightClickListener(OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return HeadView.this;
    }

    public HeadView setLeftClickListener(OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return HeadView.this;
    }


    public void refresh() {
        headTypeNormal.setVisibility(View.VISIBLE);
        headTypeNormal.setBackgroundResource(headBackgroundRes);
        // The alpha goes to the drawable just loaded from headBackgroundRes.
        headTypeNormal.getBackground().setAlpha(alpha);
        headTitle.setText(title);
        headTitle.setTextColor(getResources().getColor(titleColorRes));
        // The left text and the second left text share the title colour; only the right text has
        // its own colour.
        headLeftTv.setTextColor(getResources().getColor(titleColorRes));
        headRightTv.setTextColor(getResources().getColor(rightTextColorRes));
        // Null and empty text both hide the view; any other text shows it.
        if (null == headLeftText || "".equals(headLeftText)) {
            headLeftTv.setVisibility(View.GONE);
        } else {
            headLeftTv.setVisibility(View.VISIBLE);
            headLeftTv.setText(headLeftText);
        }

        if (null == headLeftAnotherText || "".equals(headLeftAnotherText)) {
            headLeftAnotherFl.setVisibility(View.GONE);
        } else {
            headLeftAnotherFl.setVisibility(View.VISIBLE);
            headLeftAnotherTv.setTextColor(getResources().getColor(titleColorRes));
            headLeftAnotherTv.setText(headLeftAnotherText);
        }

        if (headLeftIconRes == 0) {
            headLeftIv.setVisibility(View.GONE);
        } else {
            headLeftIv.setVisibility(View.VISIBLE);
            headLeftIv.setBackgroundResource(headLeftIconRes);
        }

        // Listeners are attached only when set, so a null listener leaves any listener attached
        // earlier in place.
        if (null != leftClickListener) {
            headLeftFl.setOnClickListener(leftClickListener);
        }

        if (null != leftAnotherClickListener) {
            headLeftAnotherFl.setOnClickListener(leftAnotherClickListener);
        }

        if (null == headRightText || "".equals(headRightText)) {
            headRightTv.setVisibility(View.GONE);
        } else {
            headRightTv.setVisibility(View.VISIBLE);
            headRightTv.setText(headRightText);
        }

        if (headRightIconRes == 0) {
            headRightIv.setVisibility(View.GONE);
        } else {
            headRightIv.setVisibility(View.VISIBLE);
            headRightIv.setBackgroundResource(headRightIconRes);
        }

        if (null != rightClickListener) {
            headRightFl.setOnClickListener(rightClickListener);
        }

    }
}
