/*
 * Wraps the "Primary_Sales" SharedPreferences file as a string key-value store. The constructor
 * opens the file and keeps one editor that the setter and the single-key remover reuse.
 * getAllValues dumps every entry as PrefData key and value pairs.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrimarySalesShared {
    int PRIVATE_MODE = 0;
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final String PREFER_NAME = "Primary_Sales";

    public PrimarySalesShared(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setValuewithKey(String strkey, String strValue) {
        // commit writes synchronously, so the value is stored by the time this returns.
        editor.putString(strkey, strValue);
        editor.commit();
    }

    public String getValuewithKey(String stringKey) {
        // An absent key reads as the empty string rather than null.
        return pref.getString(stringKey, "");
    }

    public void removeValue(String stringKey) {

        editor.remove(stringKey);
        // apply queues the removal asynchronously, unlike the setter's commit.
        editor.apply();
    }

    public void removeAllPreference() {
        pref.edit().clear().commit();
    }

    public List<PrefData> getAllValues(Context context) {

        // Reopens the same file through the given context and replaces the pref field, so later
        // reads use this instance.
        pref = context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        Map<String, ?> prefsMap = pref.getAll();
        List<PrefData> list = new ArrayList<>();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            PrefData prefData = new PrefData();
            prefData.key = entry.getKey();
            // toString turns every stored type, including ints and booleans, into text, and the
            // list order follows the map's unspecified iteration order.
            prefData.value = entry.getValue().toString();

            list.add(prefData);

        }
        return list;
    }
}
