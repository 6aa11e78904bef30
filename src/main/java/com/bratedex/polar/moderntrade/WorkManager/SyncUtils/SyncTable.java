/*
 * Declares one operation that takes a table name and a Context.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils;

import android.content.Context;

public interface SyncTable {

    public void sync(String tableName, Context context);

}
