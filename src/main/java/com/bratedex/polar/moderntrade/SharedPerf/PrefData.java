package com.bratedex.polar.moderntrade.SharedPerf;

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
}
