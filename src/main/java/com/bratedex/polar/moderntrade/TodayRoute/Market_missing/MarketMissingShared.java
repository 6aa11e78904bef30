/*
 * Wraps the "Market_Missing" SharedPreferences file as a string key-value store. One Editor,
 * created in the constructor, is shared by the set and remove methods. Setting a value commits
 * synchronously, while removing one applies asynchronously. getAllValues copies every stored entry
 * into PrefData key/value pairs for list screens.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketMissingShared {

    Context _context;
    SharedPreferences pref;
    private static final String PREFER_NAME = "Market_Missing";
    Editor editor;
    int PRIVATE_MODE = 0;


    /**
     * The lint warning is suppressed because edit() is kept in a field for later writes rather
     * than committed at once.
     */
    @SuppressLint("CommitPrefEdits")
    public MarketMissingShared(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setValuewithKey(String Key, String Value) {

        editor.putString(Key, Value);
        editor.commit();
    }
    public String getValuewithKey(String key) {

        // Returns null when no value is stored under the key.
        String Str = pref.getString(key, null);
        return Str;
    }


    public void removeValue(String key){
        editor.remove(key);
        editor.apply();
    }

    public List<PrefData> getAllValues(Context context){
        // Reopens the same file by its literal name through the passed context and replaces the
        // pref field with it.
        pref = context.getSharedPreferences("Market_Missing", PRIVATE_MODE);
        Map<String, ?> allValue = pref.getAll();
        List<PrefData> response = new ArrayList<>();
        
        // Entries come in the order of the map that getAll returns, which need not be the order
        // they were saved in, so list positions are only stable within one read.
        for (Map.Entry<String, ?> entry : allValue.entrySet()){
            PrefData pr = new PrefData();
            pr.key = entry.getKey();
            pr.value = entry.getValue().toString();
            response.add(pr);
        }

        return  response;
    }
}
