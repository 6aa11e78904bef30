package com.bratedex.polar.moderntrade.SyncDone.Utility;

public class SyncStatusListener {

    public static Boolean isProgress = false;
}
