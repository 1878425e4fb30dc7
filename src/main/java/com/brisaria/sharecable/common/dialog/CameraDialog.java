/*
 * Shows a full-width popup with album, camera and close entries, and passes the first two taps to
 * a listener the caller supplies. ButterKnife fills the three TextViews through
 * CameraDialog_ViewBinding, and the constructor wires every click handler after that binding, so
 * the popup is ready to show once it is built. Touching outside the window or tapping close
 * dismisses it. The album and camera taps do not dismiss it, which leaves that to the listener.
 */
package com.brisaria.sharecable.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brisaria.sharecable.R;

import butterknife.ButterKnife;

/**
 * 功能说明：选择相机，相册弹框
 */
public class CameraDialog extends PopupWindow {

    TextView album;
    TextView camera;
    TextView close;

    public interface CameraDialogListener {
        void onAlbumClick();

        void onCameraClick();
    }

    public CameraDialog(Context context, final CameraDialogListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
        // Must run before the setOnClickListener calls below, because this is what assigns album,
        // camera and close; without it they stay null.
        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // 触摸弹出框外部时销毁弹出框
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    CameraDialog.this.dismiss();
                }
                // Returning false lets the popup keep its normal handling of every touch,
                // including the outside touch just used to dismiss it.
                return false;
            }
        });

        album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onAlbumClick();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onCameraClick();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CameraDialog.this.dismiss();
            }
        });
    }

}
