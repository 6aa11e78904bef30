package com.bratedex.polar.moderntrade.WorkManager.SyncUtils;

/**
 * The one sync holder SyncSingleTon hands out.
 */
public class SyncActivity {
}
