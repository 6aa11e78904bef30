package com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.List;

/**
 * Static string store over the "pref_singleShare" preferences file.
 */
public class SingleShared {

    private static final String PREFER_NAME = "pref_singleShare";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public static void removeString(Context context, String key) {
        getPref(context).edit().remove(key).apply();
    }

    public static List<PrefData> getAllValues(Context context) {
        return PrefData.allOf(getPref(context));
    }
}
