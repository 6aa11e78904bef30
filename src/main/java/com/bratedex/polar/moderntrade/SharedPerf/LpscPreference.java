package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static string store over the "pref_lpsc" preferences file (day start flag, welcome flag, order
 * totals and other values handed from screen to screen).
 */
public class LpscPreference {

    private static final String PREFER_NAME = "pref_lpsc";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        getPref(context).edit().remove(key).apply();
    }
}
