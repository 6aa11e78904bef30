/*
 * Reads drop-down choices from the tbldMdrDBHouseByTm content provider table in a cascade: db
 * houses first, then mdr entries for a chosen house, then outlets for a chosen house and mdr pair.
 * Each method queries, walks the cursor into a list of id and label items, closes the cursor and
 * returns the list. The first two lists put a placeholder with id "0" at index 0, and the outlet
 * list has none.
 */
package com.bratedex.polar.moderntrade.Report.Model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class SalesStatusModel {
    ContentResolver mContentResolver;

    public SalesStatusModel(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    public List<DeliveryItems> getDB() {

        List<DeliveryItems> list = new ArrayList<>();

        // DISTINCT sits inside the first projected column, so the rows come back without
        // duplicates only if the provider copies the projection straight into its SELECT.
        String[] dbHouse = {"DISTINCT dbhouse_id",
                "dbhouse_name"};

        Cursor cursor = mContentResolver.query(
                DataContract.tbldMdrDBHouseByTm.CONTENT_URI,
                dbHouse,
                null,
                null,
                null);
        // The placeholder is added before reading, so it is always at index 0 and the list is
        // never empty, even when the query returns no rows.
        list.add(new DeliveryItems("0","Select DB"));
        if (cursor.moveToFirst()) {
            do {
                // Column indexes follow the projection order: 0 is the id and 1 is the name.
                String dbHouseId = cursor.getString(0);
                String dbHouseName = cursor.getString(1);
                Log.e("db_id", "onCreate: " + dbHouseName + dbHouseId);
                list.add(new DeliveryItems(dbHouseId,dbHouseName));
            } while (cursor.moveToNext());
        }
        // Closed after the loop whether or not any row was read.
        cursor.close();
        return list;
    }
    public List<DeliveryItems> getMdr(String dbId) {

        List<DeliveryItems> list = new ArrayList<>();

        String[] dbHouse = {"DISTINCT mdr_id",
                "mdr_name"};

        // values are bound as arguments rather than concatenated into the selection
        Cursor cursor = mContentResolver.query(
                DataContract.tbldMdrDBHouseByTm.CONTENT_URI,
                dbHouse,
                "dbhouse_id = ?",
                new String[]{String.valueOf(dbId)},
                null);
        // Same placeholder pattern with id "0", so a caller can spot an unchosen entry by its id.
        list.add(new DeliveryItems("0","Select MDR"));
        if (cursor.moveToFirst()) {
            do {
                String mdrId = cursor.getString(0);
                String mdrName = cursor.getString(1);
                Log.e("db_id", "onCreate: " + mdrName + mdrId);
                list.add(new DeliveryItems(mdrId,mdrName));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    public List<DeliveryItems> getOutletList(String dbHouseId, String mdrId) {

        List<DeliveryItems> list = new ArrayList<>();
        String[] outletList = {"DISTINCT outlet_id",
                "outlet_name",
                "outlet_code"};
        // Values are bound in placeholder order: the house id first, then the mdr id.
        String selCondition = "dbhouse_id = ? AND mdr_id = ?";

        Cursor cursor = mContentResolver.query(
                DataContract.tbldMdrDBHouseByTm.CONTENT_URI,
                outletList,
                selCondition,
                new String[]{String.valueOf(dbHouseId), String.valueOf(mdrId)},
                null);
        // No placeholder here, so a query with no matches gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                String outletId = cursor.getString(0);
                String outletName = cursor.getString(1);
                String outletCode = cursor.getString(2);
                Log.e("db_id", "onCreate: " + outletName + outletId);
                // The label joins the name and the code with a dash: name "Corner Shop" and code
                // "C12" give "Corner Shop-C12".
                list.add(new DeliveryItems(outletId,outletName+"-"+outletCode));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
