package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

/**
 * The order-line store: one "-"-separated line per SKU, keyed by the SKU id (with a suffix such
 * as "free" or "offer" for generated lines), in the "pref_util" preferences file.
 */
public class PrefUtil {

    private static final String PREFER_NAME = "pref_util";

    public static SharedPreferences getPref(Context context) {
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

    /**
     * Every stored line, in the order of the preferences map.
     */
    public static List<PrefData> getAllValues(Context context) {
        return PrefData.allOf(getPref(context));
    }

    /**
     * Every stored line sorted by key, so the same lines always come in the same order and a
     * position taken from one call points at the same line in the next.
     */
    public static List<PrefData> getSequencingSku(Context context) {
        List<PrefData> list = getAllValues(context);
        Collections.sort(list, (first, second) -> first.key.compareTo(second.key));
        return list;
    }
}
