// Stand-in for com.base.mclibrary.utils.currency.SPUtils (unpublished helper library): values
// kept in SharedPreferences, in a default file or in a file named by the caller.
package com.base.mclibrary.utils.currency;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String DEFAULT_FILE = "mclibrary_sp";

    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context, DEFAULT_FILE).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context, DEFAULT_FILE).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context, DEFAULT_FILE).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context, DEFAULT_FILE).edit().putInt(key, value).commit();
    }

    /** False when the file has no such key. */
    public static boolean getCustomBoolean(Context context, String fileName, String key) {
        return preferences(context, fileName).getBoolean(key, false);
    }

    public static void saveCustomBoolean(Context context, String fileName, String key, boolean value) {
        preferences(context, fileName).edit().putBoolean(key, value).commit();
    }
}
