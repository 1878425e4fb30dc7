/*
 * Draws a vertical wheel picker on a canvas: the item at index notifySelected sits in the middle,
 * and its neighbours above and below shrink and fade with distance while a drag shifts them all by
 * offset. Dragging past half an item step moves the selection one item, by rotating the list in
 * loop mode or by stepping the index otherwise, and takes one step off offset. On release a Timer
 * task ticks every 10 ms, a Handler on the view's thread walks offset back to zero, and only then
 * is the listener told the selection.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brisaria.sharecable.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {

    /**
     * Text size of the centre item; this and itemSpacing are replaced in onMeasure before anything
     * is drawn.
     */
    private float itemHeight = 80;
    private float itemSpacing = 40;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    // text paints
    private Paint centerPaint;
    private Paint otherPaint;

    /**
     * Text alpha range: scale 1 gives alphaMax, scale 0 gives alphaMin.
     */
    private float alphaMax = 255;
    private float alphaMin = 120;

    /**
     * Drag distance in pixels not yet turned into a selection change; a positive value means the
     * items have moved down.
     */
    private float offset = 0;
    private float lastTouchY;

    private Timer timer;
    private boolean measured = false;
    private int viewWidth, viewHeight;
    private ScrollTask scrollTask;

    private List<String> data;
    private OnSelectListener selectListener;

    /**
     * Index into data of the item drawn at the centre.
     */
    private int notifySelected;
    private Context context;

    /**
     * In loop mode the list is rotated so the selection stays near the middle and items wrap
     * around; otherwise the list stays fixed and only the index moves.
     */
    private boolean isLoop = true;
    private boolean canScroll = true;


    public interface OnSelectListener {
        void onSelect(String item);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 构造
     */
    private void initPaints() {
        timer = new Timer();
        data = new ArrayList<String>();

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.color_black));

        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
    }

    /**
     * 设置是否允许循环滚动
     *
     * @param isLoop 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Keeps the given list itself, not a copy, so later rotations reorder the caller's list; the
     * starting selection is a quarter of the way in, e.g. index 2 for 8 items.
     */
    public void setData(List<String> datas) {
        this.data = datas;
        notifySelected = datas.size() / 4;
        invalidate();
    }

    public void setSelected(int selected) {
        this.notifySelected = selected;

        if (isLoop) {
            // In loop mode the list is rotated until the chosen item sits at index size / 2. For
            // 10 items and selection 7, distance is 5 - 7 = -2, and two backward rotations move
            // the first two items to the end, leaving the chosen item at index 5.
            int distance = data.size() / 2 - notifySelected;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateDataBackward();
                    notifySelected--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateDataForward();
                    notifySelected++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String mSelectItem) {
        // Selects the first item equal to the given text; if none matches, nothing changes.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Moves the first item to the end, so every other item's index drops by one; without looping
     * it does nothing.
     */
    private void rotateDataBackward() {
        if (isLoop) {
            String first = data.get(0);
            data.remove(0);
            data.add(first);
        }
    }

    /**
     * Moves the last item to the front, so every other item's index rises by one; without looping
     * it does nothing.
     */
    private void rotateDataForward() {
        if (isLoop) {
            String last = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, last);
        }
    }

    private void notifySelectedChanged() {
        if (null != selectListener) {
            selectListener.onSelect(data.get(notifySelected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Seven item heights fill the view. For a 700 px view, itemHeight is 100, itemSpacing is
        // about 45.5 and one item step (itemSpacing * 2.8) is about 127.3 px.
        itemHeight = viewHeight / 7f;
        itemSpacing = itemHeight / 2.2f;
        // Drawing waits for this flag because every size and position depends on the measured
        // height and width.
        measured = true;
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += (event.getY() - lastTouchY);

                // Half a step downward (about 63.6 px for a 700 px view) selects the previous
                // item; taking off a full step leaves every item on screen where it was, and only
                // the centre label changes.
                if (offset > (itemSpacing * 2.8f) / 2) {
                    // Without looping, dragging down at the first item changes no selection; the
                    // items follow the finger until the release snaps them back.
                    if (!isLoop && notifySelected == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    } else {
                        // 正中心显示的不是第一个item
                        // 向后旋转一次
                        if (!isLoop) {
                            notifySelected -= 1;
                        }
                        // In loop mode the index stays put and the rotation brings the previous
                        // item into it; without looping the rotation does nothing and the
                        // decrement above does the work.
                        rotateDataForward();
                        offset -= itemSpacing * 2.8f;
                    }

                } else if (offset < (-itemSpacing * 2.8f) / 2) {
                    // At the last index no further upward step is taken, in loop mode as well.
                    if (notifySelected == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    } else {
                        // 正中心显示的是不是最后一个item
                        // 向前旋转一次
                        if (!isLoop) {
                            notifySelected += 1;
                        }
                        rotateDataBackward();
                        offset += itemSpacing * 2.8f;
                    }
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onActionUp();
        }
        return true;
    }

    private void drawItems(Canvas canvas) {
        // For a 700 px view the divisor is 175. At offset 0 the centre text is 100 px at alpha
        // 255, while the first neighbour, 127.3 px away, gets a scale of about 0.47, a size of
        // about 71 px and alpha 183.
        float scale = computeAlpha(viewHeight / 4f, offset);

        centerPaint.setTextSize(scale * (itemHeight - itemSpacing) + itemSpacing);
        centerPaint.setAlpha((int) (scale * (alphaMax - alphaMin) + alphaMin));
        // Subtracting the mean of the font's top and bottom metrics centres the glyphs on the
        // target y instead of resting them on the baseline.
        canvas.drawText(data.get(notifySelected), (float) (viewWidth / 2.0), (float) ((float) (viewHeight / 2.0 + offset)
                - (centerPaint.getFontMetricsInt().bottom / 2.0 + centerPaint.getFontMetricsInt().top / 2.0)), centerPaint);

        // Items before the selection are drawn above it and items after it below, as long as their
        // indices stay inside the list.
        for (int i = 1; (notifySelected - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        for (int i = 1; (notifySelected + i) < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int rawIndex, int sign) {

        // This item's distance from the centre: whole steps times its rank, plus the drag signed
        // so that items on both sides move the same way as the finger.
        float offsetRaw = itemSpacing * 2.8f * rawIndex + offset * sign;
        float scale = computeAlpha(viewHeight / 4f, offsetRaw);

        otherPaint.setTextSize(scale * (itemHeight - itemSpacing) + itemSpacing);
        otherPaint.setAlpha((int) (scale * (alphaMax - alphaMin) + alphaMin));

        canvas.drawText(data.get(notifySelected + sign * rawIndex), (float) (viewWidth / 2.0), (float) ((float) (viewHeight / 2.0 + offsetRaw * sign)
                - (otherPaint.getFontMetricsInt().bottom / 2.0 + otherPaint.getFontMetricsInt().top / 2.0)), otherPaint);

    }

    /**
     * Returns 1 - (x / scaleFactor)^2, floored at 0, so every item beyond scaleFactor gets the
     * smallest size and alpha.
     */
    private float computeAlpha(float scaleFactor, float x) {
        float scale = (float) (1.0 - Math.pow(x / scaleFactor, 2));
        return scale < 0 ? 0 : scale;
    }

    private void onActionDown(MotionEvent event) {
        // A new touch stops any snap-back in progress, so the drag resumes from the current
        // offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionUp() {
        // A release with no drag needs no animation and triggers no listener call.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);

        if (timer == null) {
            timer = new Timer();
        }
        // Ticks every 10 ms starting now; the task only posts to scrollHandler, so offset changes
        // on the view's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * The timer's thread ends with the view's time on screen; a snap-back after the view comes
     * back starts a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置监听器，当选中的item改变时会被触发
     *
     * @param listener
     */
    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Bound to the looper of the thread that builds the view. Each tick moves offset 10 px toward
     * zero: from 35 it goes to 25, 15 and 5, then snaps to 0 and calls the listener on the fourth
     * tick.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < 10) {
                offset = 0;
                // The null check lets the listener fire once per release, even if a tick queued
                // before cancel arrives afterwards.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelectedChanged();
                }
            } else {
                offset = offset - offset / Math.abs(offset) * 10;
            }
            invalidate();
        }
    };

    /**
     * Runs on the Timer's thread and does no drawing itself.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }


}
