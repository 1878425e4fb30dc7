/*
 * Camera capture screen: it supplies its layout to the base capture activity and wires its back
 * and shutter views, and a static helper launches it for a result with the target image path in
 * the extras.
 */
package com.nordebex.tools.view.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.nordebex.tools.R;
import com.nordebex.tools.view.camera.base.BaseCaptureActivity;

/**
 * 拍照页面
 *
 */
public class CaptureActivity extends BaseCaptureActivity {

    /**
     * Static, so the layout id is shared by every instance of this screen.
     */
    private static int layoutId = R.layout.layout_coustom;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initViews() {
        LinearLayout backView = findViewById(R.id.image_back);
        View takeView = findViewById(R.id.btn_take_picture);

        // One listener serves both views and tells them apart by reference.
        View.OnClickListener onClickListener = view -> {
            if (view == backView) {
                finish();
            } else if (view == takeView) {
                takePicture();
            }
        };
        backView.setOnClickListener(onClickListener);
        takeView.setOnClickListener(onClickListener);
    }

    /**
     * 启动拍照页面
     *
     * @param imgPath 放入 "url" 的路径
     */
    public static void start(Activity activity, String imgPath, int code) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        Bundle bundle = new Bundle();
        // The path is stored in the intent extras under the key "url".
        bundle.putString("url", imgPath);
        intent.putExtras(bundle);
        // The caller's onActivityResult later receives the given request code.
        activity.startActivityForResult(intent, code);
    }
}
