/*
 * Checks the runtime permission request that MainActivity makes at start, and the toast shown for
 * some denials. The tests call onRequestPermissionsResult directly with hand-made result arrays
 * and control the rationale flags through the shadow package manager. A relaunch with every
 * permission already granted makes no request at all.
 */
package com.brisaria.sharecable.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.main.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J57: the runtime permissions that MainActivity asks for at start, and what their results do. */
public class PermissionTest extends AppTestBase {
    /**
     * The order must match the activity's request, because assertArrayEquals compares position by
     * position.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String DENIED = "您拒绝了权限,部分功能无法正常使用";

    @Test
    public void startAsksForThePermissionsAndADenialWithRationaleIsToldOf() {
        signIn("agent01");
        MainActivity main = host.launch(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // 0 is PERMISSION_GRANTED, so only write storage is denied here, while the rationale flag
        // is set for camera.
        main.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        assertTrue(ShadowToast.showedToast(DENIED));
    }

    @Test
    public void grantsAndNeverAskAgainPassQuietlyAndARationaleProceeds() {
        signIn("agent01");
        MainActivity main = host.launch(MainActivity.class);
        // A new int array is all zeros, meaning every permission was granted.
        main.onRequestPermissionsResult(1, PERMISSIONS, new int[6]);
        // Every entry is -1, which is PERMISSION_DENIED. No rationale flag is set, and no toast
        // appears.
        main.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1, -1, -1, -1});
        assertFalse(ShadowToast.showedToast(DENIED));

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // With a rationale flag set and the permissions not granted, a new launch still sends a
        // request.
        assertNotNull(shadowOf(host.launch(MainActivity.class)).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Once every permission is granted, a launch sends no request.
        assertNull(shadowOf(host.launch(MainActivity.class)).getLastRequestedPermission());
    }
}
