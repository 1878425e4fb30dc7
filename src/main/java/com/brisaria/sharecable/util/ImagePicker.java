/*
 * Lets an activity get an image from the gallery or the camera. A CameraDialog popup offers both
 * choices, and each one dismisses the popup and launches another screen for a result. The activity
 * must route onActivityResult and tell the two by REQUEST_ALBUM and REQUEST_CAMERA. The picker
 * itself never receives the result.
 */
package com.brisaria.sharecable.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.brisaria.sharecable.common.dialog.CameraDialog;
import com.nordebex.tools.view.camera.CaptureActivity;

import java.io.File;

/**
 * 选择图片：相册或拍照
 * <p>
 * show(view) opens the CameraDialog at the bottom of the screen. The album choice starts the
 * system picker for result {@link #REQUEST_ALBUM} (the picked image's Uri comes back as
 * data.getData()); the camera choice starts CaptureActivity for result {@link #REQUEST_CAMERA}
 * (the photo's file path comes back as the "url" extra). Both land in the activity's
 * onActivityResult.
 */
public class ImagePicker {

    /**
     * 拍照, result extra "url" = JPEG file path
     */
    public static final int REQUEST_CAMERA = 1000;
    /**
     * 相册, result data.getData() = image Uri
     */
    public static final int REQUEST_ALBUM = 1001;

    private final Activity activity;
    private CameraDialog cameraDialog;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the album/camera popup; show() builds it too when this was not called.
     */
    public void init() {
        // The listener reads the cameraDialog field when a button is clicked, by which time this
        // assignment has already run.
        cameraDialog = new CameraDialog(activity, new CameraDialog.CameraDialogListener() {
            @Override
            public void onAlbumClick() {
                // The popup is closed before the next screen starts, so it is not left over the
                // activity.
                cameraDialog.dismiss();
                openAlbum();
            }

            @Override
            public void onCameraClick() {
                cameraDialog.dismiss();
                openCamera();
            }
        });
    }

    /**
     * 弹出相册/拍照选择框, at the bottom of the window that holds view
     */
    public void show(View view) {
        if (cameraDialog == null) {
            init();
        }
        // Calling show again while the popup is visible does nothing, so a double tap cannot stack
        // popups.
        if (!cameraDialog.isShowing()) {
            cameraDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK over the MediaStore images collection limits the chooser to images.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void openCamera() {
        // The file is not created here. Only its path is handed to CaptureActivity.start, under a
        // timestamped name in the cache directory.
        File file = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        CaptureActivity.start(activity, file.getAbsolutePath(), REQUEST_CAMERA);
    }
}
