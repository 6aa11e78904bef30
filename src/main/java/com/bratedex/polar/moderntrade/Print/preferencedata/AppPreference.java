package com.bratedex.polar.moderntrade.Print.preferencedata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings such as the paired printer, kept in the PrefKey.APP_PREFERENCE file.
 */
public class AppPreference {

    private final SharedPreferences pref;

    private AppPreference(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PrefKey.APP_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    /**
     * The stored value, or "" when the key was never set.
     */
    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
