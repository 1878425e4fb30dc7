/*
 * Provides a button that, once started, disables itself and counts down once per second on a
 * background thread, posting each step to a Handler on the thread that built the button, which
 * updates the text and then re-enables the button with a resend label.
 */
package com.brisaria.sharecable.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TimeButton extends AppCompatButton {

    /**
     * Remaining seconds, written by the counting thread and read by the handler when it shows the
     * text.
     */
    private int seconds=60;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置计时时间
     * @param time
     */
    public void setTime(int time){
        this.seconds = time;
    }

    /**
     * 开始计时
     */
    public void startCountdown() {
        // A countdown already running (the button is disabled) is not started twice. The loop runs
        // on a background thread; afterwards text and enabled state change through handler messages.
        if (!isEnabled()) {
            return;
        }
        setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starting from 60, the button shows 60s down to 1s; once seconds reaches 0 the
                // loop ends and the finish message is sent.
                while (seconds > 0) {
                    handler.sendEmptyMessage(-9);
                    if (seconds <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    seconds--;
                }
                handler.sendEmptyMessage(-8);
            }
        }).start();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -9:
                    setText(seconds + "s");
                    setEnabled(false);
                    break;
                case -8:
                    setText("重新发送");
                    setEnabled(true);
                    // The count goes back to 60, not to a value given through setTime, so a custom
                    // time must be set again before the next start.
                    seconds=60;
                    break;

                default:
                    break;
            }
        }

    };

}
