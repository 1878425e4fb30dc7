/*
 * Returns a stable device identifier. It uses ANDROID_ID when the system gives a non-empty one,
 * and otherwise falls back to a random UUID kept in a private preferences file.
 */
package com.brisaria.sharecable.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识: 取 ANDROID_ID, 取不到时生成一个并保存, 之后一直使用它
 */
public class DeviceIdHelper {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback UUID is written once under "id", so later calls return the same value until
        // the app's data is cleared.
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
