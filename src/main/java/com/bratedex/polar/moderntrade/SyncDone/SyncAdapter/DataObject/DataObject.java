package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject;

import android.content.ContentValues;

/**
 * One downloaded row: its column_id and its column values.
 */
public class DataObject {
    public final String columnId;
    public final ContentValues values;

    public DataObject(String columnId, ContentValues values) {
        this.columnId = columnId;
        this.values = values;
    }
}
