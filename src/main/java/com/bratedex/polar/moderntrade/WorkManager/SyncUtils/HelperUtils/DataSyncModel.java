/*
 * Reads and marks sync state in rows reached through the ContentResolver passed to the
 * constructor. One method collects the distinct values of a single column, another turns each
 * matching row into a list of column-name/value pairs, and updateSynced flags rows by setting
 * their update column to 1.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DataSyncModel {

    private final ContentResolver resolver;

    public DataSyncModel(ContentResolver resolver) {
        this.resolver = resolver;
    }


    /**
     * Each value is stored as both key and value, so the map works as a set. Duplicate column
     * values collapse to one entry, and a null cursor or no matching rows gives an empty map.
     */
    public HashMap<String, String> getUniqueColumn(Uri uri, String tableColumn, String where) {
        HashMap<String, String> uniqueDatas = new HashMap<>();
        String[] columns = {tableColumn};


        Cursor cursor = resolver.query(uri, columns,  where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    uniqueDatas.put(cursor.getString(0), cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return uniqueDatas;
    }


    /**
     * Every column of each row is read as a string, so a row {id=1, name=A} becomes the pair list
     * [id=1, name=A].
     */
    public ArrayList<ArrayList<NameValuePair>> getUpData(Uri uri, String where) {
        String[] columns = {"*"};
        ArrayList<ArrayList<NameValuePair>> dataSends = new ArrayList<>();
        Cursor cursor = resolver.query(uri, columns, where,null ,null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
               do {
                   ArrayList<NameValuePair> params= new ArrayList<>();
                    for (int x = 0; x < cursor.getColumnCount(); x++) {
                        params.add(new BasicNameValuePair(cursor.getColumnName(x),cursor.getString(x)));

                    }
                    dataSends.add(params);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataSends;
    }




    /**
     * Matches rows whose unique column equals upd, so several rows are flagged if that value
     * repeats.
     */
    public void updateSynced(Uri uri, String upd, DataSync sync) {
        ContentValues values = new ContentValues();
        values.put(sync.getUpdateColumn(), 1);
        resolver.update(uri, values, sync.getUniqueColumn() + "=?", new String[]{upd});
    }


}
