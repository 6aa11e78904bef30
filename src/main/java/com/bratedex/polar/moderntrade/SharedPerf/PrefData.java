package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One stored preference entry: its key and its string value.
 */
public class PrefData {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Every entry of the preferences file, each value as text, in the order of its map.
     */
    public static List<PrefData> allOf(SharedPreferences pref) {
        List<PrefData> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            PrefData prefData = new PrefData();
            prefData.key = entry.getKey();
            prefData.value = entry.getValue().toString();
            list.add(prefData);
        }
        return list;
    }
}
