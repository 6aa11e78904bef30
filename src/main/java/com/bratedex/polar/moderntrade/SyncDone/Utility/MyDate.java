package com.bratedex.polar.moderntrade.SyncDone.Utility;

public interface MyDate {
    void onPickDate(String date);
}
