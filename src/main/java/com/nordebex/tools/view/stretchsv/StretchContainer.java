/*
 * Adds an elastic overscroll to a StretchScrollView: while a drag goes past the child's top or
 * bottom edge, the container shifts its own scroll offset, then animates back to rest on release.
 * Touch handling runs in dispatchTouchEvent before the child sees any event, and reads the child's
 * edge flags to decide when stretching starts and stops. A Scroller, driven from computeScroll,
 * plays the return animation.
 */
package com.nordebex.tools.view.stretchsv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.nordebex.tools.R;

/**
 * ScrollView拉伸容器
 */
public class StretchContainer extends FrameLayout {

    /**
     * Taken as child 0 after inflation and called on move events, so the container must be
     * inflated with a StretchScrollView as its first child.
     */
    private StretchScrollView scrollView;

    private Scroller scroller;
    /**
     * Length in milliseconds of the animation that returns the offset to 0 after release.
     */
    private int duration = 500;
    /**
     * Scale from finger travel to container offset, read from the ratio attribute with 1.0 as its
     * default; for example, 0.5 turns a 100 px drag into a 50 px shift.
     */
    private float ratio;

    /**
     * Y that the current stretch is measured from: the down position, then reset to the move
     * position at which stretching starts.
     */
    private float lastTouchY;
    /**
     * True from the move that crosses the slop at an edge until the finger comes back past the
     * start point, lifts, or the gesture is cancelled.
     */
    private boolean stretching;

    private int touchSlop;

    public StretchContainer(Context context) {
        super(context);
        init(context, null);
    }

    public StretchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StretchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StretchContainer);
            ratio = typedArray.getFloat(R.styleable.StretchContainer_ratio, 1.0f);
            typedArray.recycle();
        }
        // Drags shorter than the slop do not start a stretch, so small jitters at an edge still
        // reach the scroll view.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        scroller = new Scroller(context, interpolator);
    }

    /**
     * On each frame of the return animation, moves the container to the Scroller's current Y and
     * schedules another frame until the Scroller reports it is finished.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 在分发触摸事件时判断是否需要拉伸，并直接处理拉伸与回弹
     *
     * @param ev 触摸事件
     * @return 处于拉伸状态时消费事件返回 true，否则交给默认分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger is below the start point, meaning a pull downward.
                float dy = touchY - lastTouchY;
                if (stretching) {
                    // 如果已经进入拉伸状态，
                    if (dy <= 0) {
                        // 向上滑回起点
                        if (scrollView.getScrolledToTop()) {
                            // 在顶部，复位
                            scrollTo(0, 0);
                            stretching = false;
                            return super.dispatchTouchEvent(ev);
                        }
                    } else {
                        // 向下滑回起点
                        if (scrollView.getScrolledToBottom()) {
                            // 在底部，复位
                            scrollTo(0, 0);
                            stretching = false;
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                    // 拉伸效果
                    scrollTo(0, (int) (-dy * ratio));
                    return true;
                } else {
                    // move超过touchslop且在顶部或底部，则触发拉伸
                    if (Math.abs(dy) > touchSlop) {
                        if (dy > 0) {
                            // 如果是顶部，向下拉，触发拉伸
                            if (scrollView.getScrolledToTop()) {
                                // Restarting the measurement here keeps the slop distance out of
                                // the stretch, so the offset begins at 0 instead of jumping.
                                lastTouchY = touchY;
                                stretching = true;
                            }
                        } else {
                            // 如果是底部，向上拉，触发拉伸
                            if (scrollView.getScrolledToBottom()) {
                                lastTouchY = touchY;
                                stretching = true;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stretching) {
                    int startY = getScrollY();
                    // Animates from the current offset by its negation back to 0, for example from
                    // -80 over 80 px; invalidate starts the frames that computeScroll continues.
                    scroller.startScroll(0, startY, 0, -startY, duration);
                    stretching = false;
                    invalidate();
                    // The child never receives this ACTION_UP or ACTION_CANCEL.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Cast without a check: a first child of any other type throws ClassCastException here.
        scrollView = (StretchScrollView) getChildAt(0);
    }
}
