/*
 * Saves and loads AppInfo objects as JSON strings in a private SharedPreferences file, keyed by
 * the caller's key. put serialises with Gson, and get parses the string back.
 */
package com.brisaria.sharecable.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisaria.sharecable.common.base.BaseApplication;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.google.gson.Gson;

/**
 * 登录信息的持久化存储(SharedPreferences, JSON), 应用重启后仍可读到.
 */
public class AppInfoStore {
    private static final String PREFS = "app_info_store";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AppInfo get(String key) {
        String json = prefs().getString(key, null);
        // A key that was never stored returns null instead of an empty AppInfo.
        return json == null ? null : GSON.fromJson(json, AppInfo.class);
    }

    public static void put(String key, AppInfo appInfo) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a get right after put sees the new value.
        prefs().edit().putString(key, GSON.toJson(appInfo)).apply();
    }
}
