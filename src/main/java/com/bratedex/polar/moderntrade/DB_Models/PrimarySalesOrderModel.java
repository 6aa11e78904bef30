/*
 * Stores primary sales orders and received-invoice records through the ContentResolver, then reads
 * the unsynced ones back as name-value pair lists for upload. Each insert writes one header row
 * with is_synced 0 and passes its key to PrimarySalesOrderLineModel, which handles the line rows.
 * Each get method queries rows whose is_synced is '0' and attaches those rows' lines as one string
 * under SalesOrderLine. After the upload, the matching update method sets is_synced to 1, so the
 * row drops out of later reads. User ids are read from UserSessionManager at the time of each
 * call.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceDetails;
import com.bratedex.polar.moderntrade.Primary_Sales.Model.DepositDetails;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PrimarySalesOrderModel {

    private final ContentResolver resolver;
    private final Context context;
    /**
     * Shared by every method here; it writes and reads the line rows under the same order id that
     * keys the header.
     */
    private final PrimarySalesOrderLineModel salesOrderLineModel;
    private final UserSessionManager session;
    private final DepositDetails details;


    public PrimarySalesOrderModel(ContentResolver resolver, Context context) {
        this.resolver = resolver;
        this.context = context;
        salesOrderLineModel = new PrimarySalesOrderLineModel(resolver, context);
        session = new UserSessionManager(context);
        details=new DepositDetails();
    }

    /**
     * Writes one header row in which column_id and po_id both hold po_id, so updateSynced can
     * later find the row by po_id. total_confirmed starts equal to total_order, and
     * total_delivered starts at "0".
     */
    public void insertSalesOrder(String po_id, String totalPurchasePrice, Context context, String totalOrderQuantity, String details1) {

        ContentValues values = new ContentValues();

        values.put("column_id", po_id);
        values.put("db_id", session.getDbId());
        values.put("po_id", po_id);
        // Integer.valueOf throws NumberFormatException if the session's employee id or role code
        // is not a whole number, and then nothing is inserted.
        values.put("dist_emp_id", Integer.valueOf(session.getEmpId()));
        values.put("emp_role", Integer.valueOf(session.getRoleCode()));
        values.put("order_date", SSCalendar.getCurrentDate());
        values.put("total_order", totalPurchasePrice);
        values.put("total_confirmed", totalPurchasePrice);
        values.put("total_delivered", "0");
        values.put("total_quantity", totalOrderQuantity);
        // Falls back to an empty string when no "discount" preference is saved.
        values.put("manual_discount", LpscPreference.getString(context, "discount", ""));

        values.put("is_synced", 0);

        resolver.insert(DataContract.SalesOrderPrimary.CONTENT_URI, values);
        // Runs after the header insert and uses the context passed to this call, not the one given
        // to the constructor.
        salesOrderLineModel.insertSalesOrderLineList(po_id, context);
    }

    public void submitInvoiceReceive(InvoiceDetails details) {
        ContentValues values = new ContentValues();
        // The current time in milliseconds, as a string, keys the record;
        // updateSyncedForInvoiceCSR later matches on this value.
        values.put("column_id", System.currentTimeMillis() + "");

        values.put("emp_id", Integer.valueOf(session.getEmpId()));
        values.put("order_id", details.getOrderId());
        values.put("reason_id", details.getReasonId());
        values.put("total_bill", details.getTotalBill());
        values.put("vat_challan_no", details.getVatChallanNo());
        values.put("po_receipt_no", details.getPoReceiptNo());
        values.put("payment_amount", details.getPaymentAmount());

        values.put("challan_receipt_img", details.getChallanReceiptImg());
        values.put("po_img", details.getPoImg());
        values.put("vat_challan_img", details.getVatChallanImg());
        values.put("fridge_img", details.getFridgeImg());
        values.put("payment_img", details.getPaymentImg());

        values.put("is_synced", 0);
        // The line model call runs while this value is built, so its work on the lines happens
        // before the header row below is inserted. Only the call's toString text is stored in the
        // header.
        values.put("SalesOrderLine", salesOrderLineModel.insertInvoiceReceivedLine(details.getOrderId(), context).toString());

        resolver.insert(DataContract.invoiceReceivedOrder.CONTENT_URI, values);
    }

    /**
     * Builds one pair list per unsynced invoice row, in projection order, and returns an empty
     * outer list when no row matches.
     */
    public ArrayList<ArrayList<NameValuePair>> getInvoiceCSROrder() {
        ArrayList<ArrayList<NameValuePair>> salesOrder = new ArrayList<>();
        String[] PROJECTION = new String[]{"column_id", "emp_id"
                , "order_id", "reason_id"
                , "total_bill", "vat_challan_no"
                , "po_receipt_no", "payment_amount"
                , "challan_receipt_img", "po_img"
                , "vat_challan_img", "fridge_img"
                , "payment_img", "is_synced"};
        Cursor cursor = resolver.query(DataContract.invoiceReceivedOrder.CONTENT_URI, PROJECTION, "is_synced='0'", null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> salesOrderLine1 = new ArrayList<>();
                salesOrderLine1.add(new BasicNameValuePair("column_id", cursor.getString(0)));
                salesOrderLine1.add(new BasicNameValuePair("emp_id", cursor.getString(1)));
                salesOrderLine1.add(new BasicNameValuePair("order_id", cursor.getString(2)));
                salesOrderLine1.add(new BasicNameValuePair("reason_id", cursor.getString(3)));
                salesOrderLine1.add(new BasicNameValuePair("total_bill", cursor.getString(4)));
                salesOrderLine1.add(new BasicNameValuePair("vat_challan_no", cursor.getString(5)));
                salesOrderLine1.add(new BasicNameValuePair("po_receipt_no", cursor.getString(6)));

                salesOrderLine1.add(new BasicNameValuePair("payment_amount", cursor.getString(7)));
                salesOrderLine1.add(new BasicNameValuePair("challan_receipt_img", cursor.getString(8)));
                salesOrderLine1.add(new BasicNameValuePair("po_img", cursor.getString(9)));

                salesOrderLine1.add(new BasicNameValuePair("vat_challan_img", cursor.getString(10)));
                salesOrderLine1.add(new BasicNameValuePair("fridge_img", cursor.getString(11)));
                salesOrderLine1.add(new BasicNameValuePair("payment_img", cursor.getString(12)));

                salesOrderLine1.add(new BasicNameValuePair("is_synced", cursor.getString(13)));

                // Looks up the lines by order_id (cursor index 2) and sends them as a single
                // string field.
                salesOrderLine1.add(new BasicNameValuePair("SalesOrderLine", salesOrderLineModel.getInvoiceReceivedLines(cursor.getString(2)).toString()));
                salesOrder.add(salesOrderLine1);
            } while (cursor.moveToNext());
        }
        // Closed once every row has been copied into pairs; the returned lists hold plain strings,
        // so they do not depend on the cursor.
        cursor.close();
        return salesOrder;
    }


    /**
     * Returns the unsynced primary order headers for upload, each with its lines from
     * getSalesOrderLines keyed by po_id.
     */
    public ArrayList<ArrayList<NameValuePair>> getSalesOrder() {
        ArrayList<ArrayList<NameValuePair>> salesOrder = new ArrayList<>();
        String[] PROJECTION_ORDER = new String[]{"po_id",
                "db_id",
                "dist_emp_id",
                "order_date",
                "total_order",
                "total_confirmed",
                "total_delivered",
                "total_quantity",
                "emp_role",
                "is_synced",
                "manual_discount"
        };

        Cursor cursor = resolver.query(DataContract.SalesOrderPrimary.CONTENT_URI, PROJECTION_ORDER, "is_synced='0'"
                , null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> salesOrderLine1 = new ArrayList<>();
                salesOrderLine1.add(new BasicNameValuePair("po_id", cursor.getString(0)));
                salesOrderLine1.add(new BasicNameValuePair("db_id", cursor.getString(1)));
                salesOrderLine1.add(new BasicNameValuePair("dist_emp_id", cursor.getString(2)));
                salesOrderLine1.add(new BasicNameValuePair("order_date", cursor.getString(3)));
                salesOrderLine1.add(new BasicNameValuePair("total_order", cursor.getString(4)));
                salesOrderLine1.add(new BasicNameValuePair("total_confirmed", cursor.getString(5)));
                salesOrderLine1.add(new BasicNameValuePair("total_delivered", cursor.getString(6)));
                salesOrderLine1.add(new BasicNameValuePair("total_quantity", cursor.getString(7)));
                salesOrderLine1.add(new BasicNameValuePair("emp_role", cursor.getString(8)));
                // is_synced, at index 9, is queried but not sent, so manual_discount is read from
                // index 10.
                salesOrderLine1.add(new BasicNameValuePair("manual_discount", cursor.getString(10)));

                salesOrderLine1.add(new BasicNameValuePair("SalesOrderLine", salesOrderLineModel.getSalesOrderLines(cursor.getString(0)).toString()));
                salesOrder.add(salesOrderLine1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return salesOrder;
    }

    /**
     * The argument is compared with po_id, the key that getSalesOrder sends for each header.
     */
    public void updateSynced(String column_id) {

        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        resolver.update(DataContract.SalesOrderPrimary.CONTENT_URI, values, "po_id=?", new String[]{String.valueOf(column_id)});
    }

    /**
     * Matches column_id, the millisecond key written by submitInvoiceReceive and sent by
     * getInvoiceCSROrder.
     */
    public void updateSyncedForInvoiceCSR(String column_id) {

        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        resolver.update(DataContract.invoiceReceivedOrder.CONTENT_URI, values, "column_id=?", new String[]{String.valueOf(column_id)});

    }
}
