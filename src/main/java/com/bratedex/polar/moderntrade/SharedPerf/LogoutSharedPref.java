/*
 * Wraps the private SharedPreferences file named "logout" as a string key/value store. The
 * constructor opens the file and one editor, which the set and remove methods reuse.
 * setValuewithKey commits synchronously, removeValue applies asynchronously, and
 * removeAllPreference clears through a fresh editor. getAllValues turns each stored entry into a
 * PrefData key/value pair.
 */
package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogoutSharedPref {
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    Context _context;
    int PRIVATE_MODE = 0;
    private static final String PREFER_NAME = "logout";


    public LogoutSharedPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME,Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setValuewithKey(String keystring, String keyValue)
    {

        editor.putString(keystring,keyValue);
        editor.commit();
    }
    public String getValuewithKey(String keyName)
    {

        // Missing keys read as the empty string.
        String key_valu = pref.getString(keyName,"");
        return key_valu;

    }
    public void removeValue(String key)
    {

        editor.remove(key);
        editor.apply();

    }

    public void removeAllPreference (){
        pref.edit().clear().commit();
    }

    /**
     * Reopens the file with the given context and replaces the pref field, then turns each value
     * into text with toString; PRIVATE_MODE 0 equals Context.MODE_PRIVATE.
     */
    public List<PrefData> getAllValues(Context context) {
        pref = context.getSharedPreferences(PREFER_NAME,PRIVATE_MODE);
        Map<String, ?> keys = pref.getAll();
        PrefData current;
        List<PrefData> prefList = new ArrayList<>();

        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            current = new PrefData();
            current.key = entry.getKey();
            current.value = entry.getValue().toString();
            prefList.add(current);
        }
        return prefList;
    }
}
