/*
 * Turns the order entries kept by PrefUtil into primary sales order lines and invoice received
 * lines, and reads stored lines back as JSON. Every entry value is split on '-', with index 1
 * cartons, 2 pieces, 3 amount, 4 quantity, 6 purchase price, 7 SKU id, 9 promo quantity and 10
 * promo id. insertSalesOrderLineList and insertInvoiceReceivedLine write rows through the
 * resolver, getSalesOrderLinesEdit builds the same line shape in memory without writing, and
 * getSalesOrderLines and getInvoiceReceivedLines query rows by order id. getColumnIdForInvoice
 * links each received line to the matching invoice line by order and SKU.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrimarySalesOrderLineModel {

    /**
     * The single resolver every read and write goes through; it is fixed at construction.
     */
    private final ContentResolver resolver;
    private List<PrefData> mPrefDataList;
    private String[] parts;

    public PrimarySalesOrderLineModel(ContentResolver resolver, Context context) {
        this.resolver = resolver;
        mPrefDataList=new ArrayList<>();
    }

    /**
     * Inserts one line per PrefUtil entry; with no entries nothing is written. Each value must
     * split into at least 11 fields or the index reads throw ArrayIndexOutOfBoundsException, and
     * parseInt on field 9 throws if that field is not a whole number.
     */
    public void insertSalesOrderLineList(String orderId, Context context){
        mPrefDataList = PrefUtil.getAllValues(context);
        int i1 = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            String[] parts2 = mPrefDataList.get(i).getValue().split("-");
            parts = parts2;
            String amount = parts2[3];
            int i2 = i1 + 1;
            // Line ids are the order id with a 1-based counter appended: order PO12 gets PO121,
            // PO122 and so on, and its tenth line PO1210.
            String lineOrderId = orderId + i2;
            String itemOrderid;
            String qty;
            // A promo quantity (index 9) takes precedence over the regular quantity (index 4)
            if (Integer.parseInt(parts2[9]) > 0) {
                qty = parts[9];
                // sku_order_type_id is 2 for a promo line and 1 for a regular one; e.g. field 4 =
                // 6 and field 9 = 2 give quantity 2 and type 2, while field 9 = 0 gives quantity 6
                // and type 1.
                itemOrderid = "2";
            } else {
                qty = parts[4];
                itemOrderid = "1";
            }

            ContentValues values = new ContentValues();
            values.put("column_id", lineOrderId);
            values.put("po_id", orderId);
            values.put("purchase_price", parts[6]);
            values.put("sku_id", parts[7]);
            values.put("subtotal", amount);
            values.put("quantity_order", qty);
            // The confirmed quantity starts equal to the ordered quantity, and nothing is
            // delivered yet.
            values.put("quantity_confirmed", "" + qty);
            values.put("quantity_delivered", "0");
            values.put("promo_id", parts[10]);
            values.put("sku_order_type_id", itemOrderid);
            values.put("is_synced", "0");
            resolver.insert(DataContract.SalesOrderLinePrimary.CONTENT_URI, values);
            i1 = i2;
        }

    }


    /**
     * Removes every line of the order, matched on po_id, not a single line.
     */
    public void deleteLines(String lineOrderId) {
        resolver.delete(DataContract.SalesOrderLinePrimary.CONTENT_URI, "po_id=?", new String[]{String.valueOf(lineOrderId)});
    }

    /**
     * Builds the same fields as insertSalesOrderLineList from the current PrefUtil entries without
     * touching the database, using the same promo rule. Every object's column_id is the order id
     * itself rather than a numbered line id.
     */
    public JSONArray getSalesOrderLinesEdit(String orderId, Context applicationContext) {
        PrimarySalesShared primarySalesShared=new PrimarySalesShared(applicationContext);
        List<PrefData> listRefresh = PrefUtil.getAllValues(applicationContext);
        JSONArray salesOrderLines = new JSONArray();
        for (int i = 0; i < listRefresh.size(); ++i) {
            String[] parts2 = listRefresh.get(i).getValue().split("-");
            parts = parts2;
            String itemOrderid;
            String qty;
            if (Integer.parseInt(parts2[9]) > 0) {
                qty = parts[9];
                itemOrderid = "2";
            } else {
                qty = parts[4];
                itemOrderid = "1";
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("column_id", orderId);
            map.put("po_id", orderId);
            map.put("sku_order_type_id", itemOrderid);
            map.put("sku_id", parts[7]);
            map.put("purchase_price", parts[6]);
            map.put("subtotal", parts[3]);
            map.put("quantity_order", "" + qty);
            map.put("quantity_confirmed", "" + qty);
            map.put("quantity_delivered", "0");
            map.put("promo_id", parts[10]);
            salesOrderLines.put(new JSONObject(map));
        }
        return salesOrderLines;
    }


    /**
     * Reads back the stored lines of one order, every column as a string, one JSON object per row;
     * an order with no lines gives an empty array.
     */
    public JSONArray getSalesOrderLines(String orderId) {
        JSONArray salesOrderLines = new JSONArray();
        String[] sol_projection = {
                "sku_id",
                "purchase_price",
                "subtotal",
                "quantity_order",
                "quantity_confirmed",
                "quantity_delivered",
                "promo_id",
                "sku_order_type_id",
                "po_id",
                "column_id",
                "is_synced"

        };
        String sol_order = "po_id=?";
        Cursor sol_cursor = resolver.query(DataContract.SalesOrderLinePrimary.CONTENT_URI, sol_projection, sol_order,
                new String[]{String.valueOf(orderId)}, null);
        if (sol_cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("sku_id", sol_cursor.getString(0));
                map.put("purchase_price", sol_cursor.getString(1));
                map.put("subtotal", sol_cursor.getString(2));
                map.put("quantity_order", sol_cursor.getString(3));
                map.put("quantity_confirmed", sol_cursor.getString(4));
                map.put("quantity_delivered", sol_cursor.getString(5));
                map.put("promo_id", sol_cursor.getString(6));
                map.put("sku_order_type_id", sol_cursor.getString(7));
                map.put("po_id", sol_cursor.getString(8));
                map.put("column_id", sol_cursor.getString(9));
                map.put("is_synced", sol_cursor.getString(10));
                salesOrderLines.put(new JSONObject(map));
            } while (sol_cursor.moveToNext());
        }
        sol_cursor.close();
        return salesOrderLines;
    }

    /**
     * For each PrefUtil entry builds an invoice received line, inserts it and also adds it to the
     * returned array, so both carry the same values. The total piece count is cartons times the
     * SKU's carton size plus loose pieces.
     */
    public JSONArray insertInvoiceReceivedLine(String String_soid, Context mContext) {
        JSONArray invoiceReceivedLines = new JSONArray();

        mPrefDataList = PrefUtil.getAllValues(mContext);
        for (int i = 0; i < mPrefDataList.size(); i++) {
            String[] parts2 = mPrefDataList.get(i).getValue().split("-");
            parts = parts2;
            SkuModelOrder skuModelOrder = new SkuModelOrder(mContext);
            // The carton size comes from SkuModelOrder by SKU id and must parse as an integer, or
            // NumberFormatException stops the loop with the earlier lines already inserted.
            int ctnSize = Integer.parseInt(skuModelOrder.getCtnSize(mContext, parts[7]));
            int ctn = Integer.parseInt(parts2[1]) * ctnSize;
            // For example 2 cartons of size 12 plus 5 pieces gives qty 29.
            String qty = String.valueOf(ctn + Integer.parseInt(parts2[2]));
            // The column id is that of the matching invoice line, or 0 when the invoice has no
            // line for this SKU.
            String sol_column_id = getColumnIdForInvoice(String_soid, parts2[7], "0",mContext);

            HashMap<String, String> map = new HashMap<>();
            map.put("column_id", sol_column_id);
            map.put("so_id", String_soid);
            map.put("sku_id", parts2[7]);
            map.put("ctn", parts2[1]);
            map.put("pcs", parts2[2]);
            map.put("qty", qty);
            map.put("amount", parts2[3]);
            map.put("is_synced", "0");
            invoiceReceivedLines.put(new JSONObject(map));

            ContentValues values = new ContentValues();
            values.put("column_id", sol_column_id);
            values.put("so_id", String_soid);
            values.put("sku_id", parts2[7]);
            values.put("ctn", parts2[1]);
            values.put("pcs", parts2[2]);
            values.put("qty", qty);
            values.put("amount", parts2[3]);
            values.put("is_synced", "0");
            resolver.insert(DataContract.invoiceReceivedOrderLine.CONTENT_URI, values);
        }
        return invoiceReceivedLines;
    }

    /**
     * Walks every match with moveToNext, so with several rows matching both so_id and sku_id the
     * last one's column_id wins; with none it returns 0.
     */
    public String getColumnIdForInvoice(String order_id, String sku_id, String string, Context mContext) {
        String[] data_projection = {
                "column_id"
        };
        String order = "so_id=? AND sku_id= ?";
        Cursor cursor = resolver.query(DataContract.InvoiceOrderLine.CONTENT_URI, data_projection, order,
                new String[]{String.valueOf(order_id), String.valueOf(sku_id)}, null);
        String column_id = "0";
        while (cursor.moveToNext()) {
            column_id = cursor.getString(0);
        }
        cursor.close();
        return column_id;
    }

    /**
     * Reads the stored invoice received lines of one order into JSON objects, every column as a
     * string; an unknown order gives an empty array.
     */
    public JSONArray getInvoiceReceivedLines(String order_id) {
        JSONArray invoiceReceivedLines = new JSONArray();
        String[] sol_projection = {
                "column_id",
                "sku_id",
                "so_id",
                "ctn",
                "pcs",
                "qty",
                "amount",
                "is_synced"
        };
        String sol_order = "so_id=?";
        Cursor invoice_cursor = resolver.query(DataContract.invoiceReceivedOrderLine.CONTENT_URI, sol_projection, sol_order,
                new String[]{String.valueOf(order_id)}, null);
        if (invoice_cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("column_id", invoice_cursor.getString(0));
                map.put("sku_id", invoice_cursor.getString(1));
                map.put("so_id", invoice_cursor.getString(2));
                map.put("ctn", invoice_cursor.getString(3));
                map.put("pcs", invoice_cursor.getString(4));
                map.put("qty", invoice_cursor.getString(5));
                map.put("amount", invoice_cursor.getString(6));
                map.put("is_synced", invoice_cursor.getString(7));
                invoiceReceivedLines.put(new JSONObject(map));
            } while (invoice_cursor.moveToNext());
        }
        invoice_cursor.close();
        return invoiceReceivedLines;
    }

}
