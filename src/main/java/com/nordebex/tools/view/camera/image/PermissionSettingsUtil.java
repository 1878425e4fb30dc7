/*
 * Opens the system application-details settings screen for the calling app, where the user can
 * grant permissions; a static block also assembles named groups of manifest permissions.
 */
package com.nordebex.tools.view.camera.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionSettingsUtil {
    // permission groups; built here but not kept
    static {
        // Each array pairs a name with the permissions it covers, e.g. cameraStorage holds CAMERA
        // and WRITE_EXTERNAL_STORAGE.
        String[] camera = new String[] {Manifest.permission.CAMERA};
        String[] cameraAudio = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        String[] cameraStorage = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] deviceInfo = new String[] {Manifest.permission.READ_PHONE_STATE};
        String[] storage = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] contacts = new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
        String[] location = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        String[] microphone = new String[] {Manifest.permission.RECORD_AUDIO};
        String[] phone = new String[] {Manifest.permission.CALL_PHONE};
        String[] sensors = new String[] {Manifest.permission.BODY_SENSORS};
        String[] sms = new String[] {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    }

    //permission settings
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI takes the form package:<package name>, which tells the details screen which
        // app to show.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        // Starts the settings screen with the given context; no result is returned to the caller.
        context.startActivity(intent);
    }
}
