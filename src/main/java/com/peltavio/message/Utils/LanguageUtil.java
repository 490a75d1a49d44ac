/*
 * Switches the locale the app's resources use at runtime and can save the chosen language and
 * country codes through SharedPrefsUtil. getAppLocale later rebuilds a Locale from those saved
 * codes, and isSameWithSetting compares it with the configuration now in effect.
 */
package com.peltavio.message.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言切换Util
 */
public class LanguageUtil {
    public static final String LANGUAGE = "LANGUAGE";
    private static final String COUNTRY = "COUNTRY";
    /**
     * 切换应用语言
     */
    public static void changeAppLanguage(Context context, Locale l, boolean isSave) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // 应用用户选择语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 setLocale is used; older versions only offer the public locale field.
            configuration.setLocale(l);
        } else {
            configuration.locale = l;
        }
        // Pushes the changed configuration into these Resources so later resource lookups resolve
        // for the new locale.
        resources.updateConfiguration(configuration, dm);
        if (isSave) {
            saveLanguageSetting(context, l);
        }
    }

    /**
     * 保存当前语言
     */
    private static void saveLanguageSetting(Context context, Locale locale) {
        // Language and country go under two separate keys, which getAppLocale reads back to
        // rebuild the locale.
        SharedPrefsUtil.putValue(context, LANGUAGE, locale.getLanguage());
        SharedPrefsUtil.putValue(context, COUNTRY, locale.getCountry());
    }


    /**
     * 系统当前locale是否和设置中选择的locale一致
     */
    public static boolean isSameWithSetting(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        Locale appLocale = getAppLocale(context);
        // Locale.equals also compares the variant, so a current locale with a variant never
        // matches the saved one.
        return locale.equals(appLocale);
    }

    /**
     * 获取应用内locale
     */
    public static Locale getAppLocale(Context context) {
        String language = SharedPrefsUtil.getValue(context, LANGUAGE, "");
        // No variant is saved, so the rebuilt locale never carries one.
        Locale locale = new Locale(language, SharedPrefsUtil.getValue(context, COUNTRY, ""));
        return locale;
    }
}
