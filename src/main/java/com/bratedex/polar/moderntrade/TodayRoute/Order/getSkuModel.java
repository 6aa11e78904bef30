/*
 * Looks up a SKU's carton size and default price through the app's content provider. Each method
 * queries one table, keeps the value from the last matching row in an instance field, closes the
 * cursor and returns that field. If no rows match, the value from an earlier call on the same
 * instance, or null, is returned.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

public class getSkuModel {
    /**
     * Both fields persist between calls, so a lookup with no matching rows returns whatever the
     * previous call on this instance stored.
     */
    String price, size;

    public String getCaseSize(Context mCtx, String column_id) {
        Cursor cursor;

        ContentResolver resolver = mCtx.getContentResolver ();
        String[] projection = new String[]{
                "qty",
        };
        cursor = resolver.query ( DataContract.SkuMouEntry.CONTENT_URI,
                projection,
                "sku_code=" + column_id + " AND mou_id= 5",
                null,
                null );
        // When several rows match, each one overwrites size, so the last row wins.
        if (cursor.moveToFirst ()) {
            do {
                size = cursor.getString ( 0 );
                Log.e ( "skulist", "onCreate: " + column_id + "ctn" + size );
            } while (cursor.moveToNext ());
        }
        cursor.close ();
        return size;
    }

    public String getPrice(Context mCtx, String column_id) {
        Cursor cursor;

        ContentResolver resolver = mCtx.getContentResolver ();
        String[] projection = new String[]{
                "sku_default_price"

        };
        cursor = resolver.query ( DataContract.SkuEntry.CONTENT_URI,
                projection,
                "sku_id=" + column_id,
                null,
                null );
        if (cursor.moveToFirst ()) {
            do {
                price = cursor.getString ( 0 );
                Log.e ( "skulist", "onCreate: " + price );
            } while (cursor.moveToNext ());
        }
        cursor.close ();
        return price;
    }
}
