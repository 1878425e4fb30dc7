/*
 * Runs the runtime request for fine and coarse location for MapLocationActivity and sends the
 * outcome back into it. requestLocationPermission either starts location at once, hands the
 * activity a rationale callback whose proceed() asks again, or asks the system directly.
 * handlePermissionResult then turns the system's answer into startLocation, showNeverAskAgain or
 * showPermissionDenied. Both paths use request code 0, so the activity must pass its permission
 * result to handlePermissionResult for it to be acted on.
 */
package com.brisaria.sharecable.home.view.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    /**
     * Both location permissions are checked and requested together as one group, and the rationale
     * callback reuses the same array so its request matches the first one.
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestLocationPermission(MapLocationActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
            activity.startLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // When a rationale is due the request is put off: the activity decides when to show
            // its explanation and calls proceed() on this callback to actually ask.
            activity.runCallback(new WeakRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    static void handlePermissionResult(MapLocationActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // Apps targeting below Android 6.0 get no real grant results, so the granted state is
            // read directly, and if it is missing the result counts as a denial without looking at
            // grantResults.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
                activity.showPermissionDenied();
                return;
            }

            // All results granted starts location. A refusal with no rationale offered any more
            // means the user chose not to be asked again; otherwise it is a plain denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startLocation();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.showNeverAskAgain();
            } else {
                activity.showPermissionDenied();
            }
        }
    }

    /**
     * Holds the activity weakly so a pending rationale prompt does not keep a finished activity
     * alive; proceed() does nothing once the activity has been collected.
     */
    private static final class WeakRationaleCallback implements PermissionRequest {
        private final WeakReference<MapLocationActivity> activityRef;

        private WeakRationaleCallback(MapLocationActivity mapLocationActivity) {
            this.activityRef = new WeakReference<>(mapLocationActivity);
        }

        @Override
        public void proceed() {
            MapLocationActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, permissions, 0);
        }

    }
}
