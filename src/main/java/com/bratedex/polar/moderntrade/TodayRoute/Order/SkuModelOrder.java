/*
 * Looks up SKU data from content provider tables by id: carton and pack sizes, prices, a
 * retailer's pending order lines, and the ordering of saved preference entries. Most lookups run
 * one query, keep the value from the last matching row, close the cursor and return that value.
 * Size results pass through the shared size field and prices through the price field. An instance
 * reused for a key with no match therefore returns whatever an earlier call left there. The no-arg
 * constructor leaves resolver unset, so getskuID and getPendingSkuList need an instance built with
 * a Context.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PendingSku;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkuModelOrder {
    /**
     * Starts at "0", which is what a fresh instance's size lookups return when no row matches.
     */
    private String size = "0";
    private String price;
    private String pallet;
    private ContentResolver resolver;

    public SkuModelOrder() {
    }

    public SkuModelOrder(Context context) {
        this.resolver = context.getContentResolver();
    }


    /**
     * Maps a column_id in the pack table to its sku_id, passing it through the shared size field.
     */
    public String getskuID(String column_id) {
        final Cursor cursor1 = resolver.query(
                DataContract.SkuMouEntry.CONTENT_URI,
                new String[]{"sku_id"},
                "column_id=?",
                new String[]{column_id},
                null
        );
        // When several rows match, each overwrites the previous one, so the last row in cursor
        // order wins.
        if (cursor1.moveToFirst()) {
            do {
                size = cursor1.getString(0);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return size;
    }

    /**
     * The argument is matched against sku_id, not column_id. Returns the qty of the last matching
     * pack row, e.g. "24", or the prior size value when nothing matches.
     */
    public String getCaseSize(Context mCtx, String column_id) {
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.SkuMouEntry.CONTENT_URI,
                new String[]{
                        "qty",
                },
                "sku_id=?",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                size = cursor1.getString(0);
                Log.e("skulist", "onCreate: " + size);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return size;
    }

    /**
     * Reads the carton size from the MtSkuData table by column_id. It runs the same query and
     * gives the same result as getCtnSize, apart from the log line.
     */
    public String getModernCtSize(Context mCtx, String column_id) {
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.MtSkuData.CONTENT_URI,
                new String[]{
                        "sku_ctn_size",
                },
                "column_id=?",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                size = cursor1.getString(0);
                Log.e("skulist", "onCreate: " + size);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return size;
    }

    public String getCtnSize(Context mCtx, String column_id) {
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.MtSkuData.CONTENT_URI,
                new String[]{
                        "sku_ctn_size",
                },
                "column_id=?",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                size = cursor1.getString(0);
            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return size;
    }

    // returns the case size and the pallet joined by "-"
    public String getgodCaseSize(Context mCtx, String column_id) {
        // Only pack rows with mou_id above 1 count. With no match on a fresh instance, size is "0"
        // and pallet is null, so the string concatenation yields "0-null".
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.SkuMouEntry.CONTENT_URI,
                new String[]{
                        "qty",
                        "sku_palate"
                },
                "sku_id"
                        + "=?"
                        + " AND " + "mou_id"
                        + " > 1",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                size = cursor1.getString(0);
                pallet = cursor1.getString(1);
                Log.e("skulist", "onCreate: " + size);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return size + "-" + pallet;
    }

    /**
     * Default unit price from the SKU table, matched by column_id. On a fresh instance with no
     * match it returns null, since price has no initial value.
     */
    public String getPrice(Context mCtx, String column_id) {
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.SkuEntry.CONTENT_URI,
                new String[]{
                        "sku_default_price",
                },
                "column_id=?",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                price = cursor1.getString(0);
                Log.e("skulist", "onCreate: " + size);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return price;
    }

    /**
     * Reads the price column of the pack table by sku_id. When one SKU has several pack rows, the
     * last row returned is used.
     */
    public String getCTNPrice(Context mCtx, String column_id) {
        final ContentResolver res = mCtx.getContentResolver();
        final Cursor cursor1 = res.query(
                DataContract.SkuMouEntry.CONTENT_URI,
                new String[]{
                        "price",
                },
                "sku_id=?",
                new String[]{column_id},
                null
        );
        if (cursor1.moveToFirst()) {
            do {
                price = cursor1.getString(0);
                Log.e("skulist", "onCreate: " + size);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return price;
    }

    private static final String TAG = "SkuModelOrder";


    /**
     * Every pending row for the retailer becomes one PendingSku. An empty result gives an empty
     * list, and the list is logged as JSON before returning.
     */
    public List<PendingSku> getPendingSkuList(String retailerId) {
        List<PendingSku> pendingSkuList = new ArrayList<>();
        final Cursor cursor = resolver.query(
                DataContract.PendingSkuEntry.CONTENT_URI,
                new String[]{
                        "column_id",
                        "date",
                        "retailer_name",
                        "retailer_id",
                        "sku_id",
                        "sku_name",
                        "pending_qty",
                        "pending_ctn",
                        "pending_pcs",
                        "total_price",

                },
                "retailer_id=?",
                new String[]{retailerId},
                null,
                null
        );

        // On a fresh cursor moveToNext lands on the first row, so this loop also reads a
        // single-row result.
        while (cursor.moveToNext()) {
            String columnId = cursor.getString(0);
            String date = cursor.getString(1);
            String retailerName = cursor.getString(2);
            String retailrId = cursor.getString(3);
            String skuId = cursor.getString(4);
            String skuName = cursor.getString(5);
            String pendingQty = cursor.getString(6);
            String pendingCtn = cursor.getString(7);
            String pendingPcs = cursor.getString(8);
            String totalPrice = cursor.getString(9);
            PendingSku pendingSku = new PendingSku(columnId, date, retailerName, retailrId, skuId, skuName, pendingCtn, pendingPcs, totalPrice);
            pendingSkuList.add(pendingSku);
        }
        cursor.close();
        Log.d(TAG, "getPendingSkuList: " + new Gson().toJson(pendingSkuList));

        return pendingSkuList;
    }

    /**
     * Builds an ordered list of saved preference entries. Sequence numbers are taken in ascending
     * order, and for each one, every entry whose dash-split value holds that number at index 12 is
     * appended. An entry tagged 0 is held back and appended once at the end. For example,
     * sequences [3, 1] sort to [1, 3], giving entries tagged 1, then those tagged 3, then one
     * tagged 0.
     */
    public List<PrefData> sequenceSkuList(List<Integer> sequenceList, Context mCtx) {
        List<PrefData> prefData = new ArrayList<>();
        // Sorts the caller's list in place.
        Collections.sort(sequenceList);

        List<PrefData> allValues = PrefUtil.getAllValues(mCtx);
        PrefData data = new PrefData();
        // A number repeated in sequenceList appends its matching entries again, once per repeat.
        for (Integer sequence : sequenceList) {
            for (PrefData pdt : allValues) {
                String[] values = pdt.value.split("-");
                // Each value needs at least 13 dash-separated fields with a number at index 12, or
                // the parse throws.
                if (Integer.parseInt(values[12]) == sequence) {
                    prefData.add(pdt);
                } else if (Integer.parseInt(values[12]) == 0) {
                    // Each zero-tagged entry overwrites data, so only the last one seen is kept.
                    data = pdt;
                }
            }
        }
        // The zero-tagged entry goes after every sequenced one, and only when data holds a key.
        // With an empty sequenceList the loop never runs and data stays the placeholder.
        if (data.key != null) {
            prefData.add(data);
        }

        return prefData;
    }

}
