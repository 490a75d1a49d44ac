/*
 * Static wrappers over one private SharedPreferences file for reading, writing and removing string
 * and boolean settings.
 */
package com.peltavio.message.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置，都存在一个文件里
 */
public class SharedPrefsUtil {

    private static final String NAME = "safemessage";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * defValue comes back when the key is absent; reading a key stored with the other type throws
     * ClassCastException.
     */
    public static String getValue(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void removeValue(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
