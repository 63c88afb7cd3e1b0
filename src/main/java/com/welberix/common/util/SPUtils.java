/*
 * Stores and reads settings in one private SharedPreferences file named by FILE_NAME. The string
 * calls use BCApplication.mContext, so that field must be set before they run, and the boolean
 * calls use the caller's context. Writes go through apply, which saves in the background.
 */
package com.welberix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welberix.common.app.BCApplication;

/**
 * The app's saved settings (login state, login JSON, phone, first-start flag) in one
 * SharedPreferences file; the calls without a context use the application's.
 */
public class SPUtils {
    private static final String FILE_NAME = "bill_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences(BCApplication.mContext).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, not null.
        return preferences(BCApplication.mContext).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void savePreferenceBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing boolean key reads as false unless the caller passes another default.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }
}
