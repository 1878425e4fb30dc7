/*
 * Runs a single-shot back-camera capture screen. onCreate sets the layout and the output path and
 * asks for camera permission. The camera opens in onResume or after permission is granted and is
 * released in onPause. Preview starts only when both the camera and the surface exist, whichever
 * comes second. takePicture writes the JPEG through savePicture, and onPictureSaved returns the
 * result and finishes.
 */
package com.nordebex.tools.view.camera.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordebex.tools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照页面基类
 * <p>
 * Shows the back camera's preview (android.hardware.Camera) on the layout's SurfaceView
 * {@code surface_capture} and takes one picture. The JPEG is written to the path handed in as the
 * "url" extra (or to a file in the cache dir when there is none), and the screen finishes with
 * RESULT_OK and that path again as the "url" extra, which the callers read in onActivityResult.
 * Leaving without a picture finishes with no data, so the callers ignore it.
 */
public abstract class BaseCaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = "BaseCaptureActivity";
    private static final int REQUEST_CAMERA_PERMISSION = 3001;

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set and cleared by the surface callbacks. openCamera checks it, so the camera and the
     * surface can become ready in either order.
     */
    private boolean surfaceReady;
    /**
     * Stops startPreview from running twice and tells releaseCamera and surfaceDestroyed whether
     * stopPreview is needed.
     */
    private boolean previewing;
    /**
     * True from a shutter tap until release or failure, so a second tap is ignored and
     * surfaceChanged does not restart the preview during a capture.
     */
    private boolean taking;
    private String outputPath;

    /**
     * 布局, must hold a SurfaceView with the id surface_capture
     */
    public abstract int getLayoutId();

    /**
     * Runs after the layout is set, to find the subclass's own views.
     */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The caller's "url" extra names the file that the picture is written to and that is
        // returned.
        outputPath = getIntent().getStringExtra("url");
        if (outputPath == null || outputPath.length() == 0) {
            outputPath = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        SurfaceView surfaceView = findViewById(R.id.surface_capture);
        surfaceHolder = surfaceView.getHolder();
        // The holder callback is registered before any camera exists, so surfaceCreated may arrive
        // first and only record that the surface is ready.
        surfaceHolder.addCallback(this);
        initViews();
        // Permission is asked for here, and the answer lands in onRequestPermissionsResult.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the permission dialog closes, and openCamera returns at once if
        // the camera is already open, so the two paths never open it twice.
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen leaves the foreground, and onResume opens it
        // again.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, which means the request was interrupted, is treated like a
        // refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // 没有相机权限：本页结束
            finish();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the back camera (the first one when there is no back camera) and starts the preview
     * as soon as the surface exists.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        // Camera 0 is the default when no back-facing camera is found.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or missing, and then
            // the screen closes.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // 相机被占用或不可用
            Log.e(TAG, "open camera failed", e);
            camera = null;
            finish();
            return;
        }
        // When no back camera was found, the loop leaves info holding the last camera's data, so
        // it is read again for the chosen id.
        if (count > 0) {
            Camera.getCameraInfo(cameraId, info);
        }
        // For example, a sensor at 90 degrees with the display at rotation 0 gives 90, and the
        // same sensor with the display at 90 gives 0.
        int displayOrientation = (info.orientation - getDisplayDegrees() + 360) % 360;
        camera.setDisplayOrientation(displayOrientation);
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Asks the camera to rotate the saved JPEG by the same angle, so the picture matches
            // what the preview showed.
            parameters.setRotation(displayOrientation);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some cameras refuse parameters; the picture is then saved unrotated.
            Log.w(TAG, "set camera parameters failed", e);
        }
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    private int getDisplayDegrees() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void startPreview() {
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // The flag is set only after startPreview succeeds, so a failure lets surfaceChanged
            // try again.
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            if (previewing) {
                // stopPreview is called only when a preview is actually running.
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        // Both flags are reset even when no camera was open, so the screen comes back from
        // onResume in a clean state.
        previewing = false;
        taking = false;
    }

    /**
     * 拍照: the JPEG goes to the "url" path, then the screen finishes with RESULT_OK and "url".
     * A tap while the camera is not open, or while a picture is being taken, does nothing.
     */
    public void takePicture() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        try {
            // The shutter and raw callbacks are null, so only the JPEG callback runs.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // The camera stops its preview by itself after taking a picture, so the flag
                    // is cleared to match.
                    previewing = false;
                    onPictureSaved(savePicture(data));
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
            // taking is cleared only on failure, so a failed tap can be tried again. After success
            // the screen finishes.
            taking = false;
        }
    }

    /**
     * Writes the JPEG bytes to the output path; returns the path, or null when writing failed.
     */
    private String savePicture(byte[] data) {
        if (data == null) {
            return null;
        }
        File file = new File(outputPath);
        File dir = file.getParentFile();
        // Missing parent directories of a caller-supplied path are created before writing.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void onPictureSaved(String path) {
        if (path != null) {
            Intent intent = new Intent();
            intent.putExtra("url", path);
            setResult(RESULT_OK, intent);
        } else {
            // A failed save finishes with RESULT_CANCELED and no "url" extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change starts the preview only when the camera is open, the preview is
        // not running and no capture is pending.
        if (camera != null && !previewing && !taking) {
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The preview must stop before the surface goes away. The camera stays open, so
        // surfaceCreated can restart the preview later.
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }
}
