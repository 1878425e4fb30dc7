/*
 * Requests six runtime permissions for MainActivity and routes the outcome to its callbacks, using
 * request code 1 on both the request and the result side. requestPermissions either reports
 * success at once, goes through the activity's rationale handler, or asks the system directly. The
 * system's answer comes back through MainActivity.onRequestPermissionsResult into
 * handlePermissionResult. WeakPermissionRequest lets the rationale path ask later without holding
 * the activity.
 */
package com.brisaria.sharecable.main.view.activity;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {
    /**
     * The checks treat all six as one group, so one missing permission makes the whole set count
     * as not held.
     */
    private static final String[] requiredPermissions =
            {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.READ_PHONE_STATE , Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Handles {@link #requestPermissions(MainActivity)} permission result
     * @param activity the activity
     * @param requestCode the request code of the permission request
     * @param grantResults the grant results of the permission request
     */
    static void handlePermissionResult(final MainActivity activity,
                                       final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Any code other than 1 is ignored. Below target SDK 23 the held state is checked
                // directly instead of trusting grantResults. Otherwise, if every result is
                // granted, onPermissionGranted runs; if one is denied and no rationale is due,
                // onPermissionDenied runs; if one is denied and a rationale is due, the denial
                // toast shows.
                if ((PermissionUtils.getTargetSdkVersion(activity) < 23) && !PermissionUtils.hasSelfPermissions((Context) activity, requiredPermissions)) {
                    activity.showPermissionDeniedDialog();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, requiredPermissions)) {
                    activity.onPermissionDenied();
                } else {
                    activity.showPermissionDeniedDialog();
                }
                break;
        }
    }


    static void requestPermissions(final MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, requiredPermissions)) {
            activity.onPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, requiredPermissions)) {
            activity.handlePermissionRequest(new WeakPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, requiredPermissions, 1);
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep a finished activity in memory;
     * proceed() does nothing once the activity has been collected.
     */
    private static final class WeakPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private WeakPermissionRequest(final MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void proceed() {
            final MainActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, requiredPermissions, 1);
        }

        // The rationale handler only ever proceeds.
        @Override
        public void cancel() {
        }
    }
}
