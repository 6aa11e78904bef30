/*
 * Reads GRN orders and their lines from the app's content provider and writes GRN submissions back
 * through it. Each list method queries a DataContract URI, reads cursor columns by position and
 * maps them into Order or GrnOrderLine objects. getGrnOrderLineList also looks up each SKU's
 * carton size, then reorders the lines by the numeric value of sku_sl. GrnReceiveActivity calls
 * submitGrnReceive and then updateStatus, so a submitted order carries status 6 in both the
 * submission row and the order table.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.Order;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GrnViewModel extends AndroidViewModel {
    private final ContentResolver resolver;
    private final UserSessionManager session;
    public GrnViewModel(Application app) {
        super(app);
        resolver = app.getContentResolver();
        session = new UserSessionManager(app);
    }

    /**
     * Returns orders with the given order_status, newest order_date first. Cursor reads are
     * positional, so the order of the columns array must match the getString indexes. The first
     * seven fields are prefixed with an empty string, which turns a SQL NULL into the text "null";
     * the remaining fields keep null.
     */
    public List<Order> getGrnOrderList(String orderStatus) {
        List<Order> list = new ArrayList<>();
        String[] columns = {
                "column_id",
                "order_id",
                "order_date",
                "total_order_amoun",
                "dbhouse_name",
                "outlet_name",
                "order_status",
                "discount_value",
                "challan_code",
                "party_name",
                "payment_type",
                "so_id",
                "po_no",
                "po_date",
                "delivery_date",
        };
        String where = "order_status=?";
        String[] whereArgs = {String.valueOf(orderStatus)};
        String orderBy = "order_date DESC";
        Cursor cursor = resolver.query(DataContract.GrnOrderEntry.CONTENT_URI, columns, where, whereArgs, orderBy);
        while (cursor.moveToNext()) {
            Order order = new Order();
            order.setColumnId(""+cursor.getString(0));
            order.setOrderId(""+cursor.getString(1));
            order.setOrderDate(""+cursor.getString(2));
            order.setOrderAmount(""+cursor.getString(3));
            order.setDbHouse(""+cursor.getString(4));
            order.setOutletName(""+cursor.getString(5));
            order.setOrderStatus(""+cursor.getString(6));
            order.setDiscountValue(cursor.getString(7));
            order.setChallanNo(cursor.getString(8));
            order.setPartyName(cursor.getString(9));
            order.setPaymentTypeId(cursor.getString(10));
            order.setSoId(cursor.getString(11));
            order.setPoNo(cursor.getString(12));
            order.setPoDate(cursor.getString(13));
            order.setDeliveryDate(cursor.getString(14));
            list.add(order);
        }
        cursor.close();
        return list;
    }

    /**
     * Works like getGrnOrderList but against the completed-order URI. grn_date and grn_number sit
     * at indexes 14 and 15, which moves delivery_date to 16.
     */
    public List<Order> getGrnCompleteList(String orderStatus) {
        List<Order> list = new ArrayList<>();
        String[] columns = {
                "column_id",
                "order_id",
                "order_date",
                "total_order_amoun",
                "dbhouse_name",
                "outlet_name",
                "order_status",
                "discount_value",
                "challan_code",
                "party_name",
                "payment_type",
                "so_id",
                "po_no",
                "po_date",
                "grn_date",
                "grn_number",
                "delivery_date",
        };
        String where = "order_status=?";
        String[] whereArgs = {String.valueOf(orderStatus)};
        String orderBy = "order_date DESC";
        Cursor cursor = resolver.query(DataContract.GrnCompleteOrderEntry.CONTENT_URI, columns, where, whereArgs, orderBy);
        while (cursor.moveToNext()) {
            Order order = new Order();
            order.setColumnId(""+cursor.getString(0));
            order.setOrderId(""+cursor.getString(1));
            order.setOrderDate(""+cursor.getString(2));
            order.setOrderAmount(""+cursor.getString(3));
            order.setDbHouse(""+cursor.getString(4));
            order.setOutletName(""+cursor.getString(5));
            order.setOrderStatus(""+cursor.getString(6));
            order.setDiscountValue(cursor.getString(7));
            order.setChallanNo(cursor.getString(8));
            order.setPartyName(cursor.getString(9));
            order.setPaymentTypeId(cursor.getString(10));
            order.setSoId(cursor.getString(11));
            order.setPoNo(cursor.getString(12));
            order.setPoDate(cursor.getString(13));
            order.setGrnDate(cursor.getString(14));
            order.setGrnNumber(cursor.getString(15));
            order.setDeliveryDate(cursor.getString(16));
            list.add(order);
        }
        cursor.close();
        return list;
    }

    public List<GrnOrderLine> getGrnOrderLineList(Context context, String orderId,String status) {
        List<GrnOrderLine> list = new ArrayList<>();
        String[] projection = new String[]{
                "column_id",
                "sku_id",
                "sku_name",
                "sku_order_ctn",
                "sku_order_pcs",
                "order_amount",
                "sku_sl",
        };
        // Lines are matched on so_id, using the orderId argument as the value.
        String where = "so_id=?";
        String[] whereArgs = {String.valueOf(orderId)};
        String orderBy = "sku_sl ASC";
        Cursor cursor;
        // status "10" reads the completed GRN lines
        if (status.equals("10")){
            cursor = resolver.query(DataContract.GrnCompleteLineOrderEntry.CONTENT_URI, projection, where, whereArgs, orderBy);
        }else {
            cursor = resolver.query(DataContract.GrnOrderLineEntry.CONTENT_URI, projection, where, whereArgs, orderBy);
        }
        while (cursor.moveToNext()) {
            // Carton size is looked up for each row and must parse as an integer. When it is 1,
            // the two quantity columns are swapped: sku_order_ctn 0 and sku_order_pcs 5 give
            // orderCtn "5" and orderPcs "0".
            int ctn_size= Integer.parseInt(new SkuModelOrder(context).getCtnSize(context,cursor.getString(1)));
            GrnOrderLine orderLine = new GrnOrderLine();
            orderLine.setColumnId(""+cursor.getString(0));
            orderLine.setSkuId(""+cursor.getString(1));
            orderLine.setSkuName(""+cursor.getString(2));
            orderLine.setSkuSl(""+cursor.getString(6));
            if (ctn_size==1){
                orderLine.setOrderCtn(""+cursor.getString(4));
                orderLine.setOrderPcs(""+cursor.getString(3));
            }else {
                orderLine.setOrderCtn(""+cursor.getString(3));
                orderLine.setOrderPcs(""+cursor.getString(4));
            }
            orderLine.setOrderAmount(""+cursor.getString(5));
            list.add(orderLine);
        }
        cursor.close();
        // The result is sorted again by the integer value of sku_sl, whatever order the query
        // returned.
        return getSortedSkuBySlNo(list);
    }

    /**
     * Orders lines by the integer value of sku_sl, so "2" comes before "10". Each distinct sorted
     * value collects every line with that value once, so two lines with sl 3 give two entries. A
     * non-numeric sku_sl throws NumberFormatException.
     */
    private List<GrnOrderLine> getSortedSkuBySlNo(List<GrnOrderLine> data_list){
        List<GrnOrderLine> shopsort_list = new ArrayList<>();
        List<Integer> sort_sl = new ArrayList<>();
        for (int i = 0; i < data_list.size(); i++) {
            int sl=Integer.parseInt(data_list.get(i).getSkuSl());
            sort_sl.add(sl);
        }
        Collections.sort(sort_sl);

        for (int j=0;j<sort_sl.size();j++){
            // Skipping a repeated value stops lines from being added twice. For sorted values 2,
            // 3, 3, 10, the first 3 adds both sl-3 lines and the second 3 is skipped. Each
            // distinct value scans the whole list again, so the cost grows with the square of the
            // line count.
            if (j > 0 && sort_sl.get(j).equals(sort_sl.get(j - 1))) continue;
            for (int k=0;k<data_list.size();k++){
                int sl=Integer.parseInt(data_list.get(k).getSkuSl());
                if (sl==sort_sl.get(j)){
                    shopsort_list.add(data_list.get(k));
                }
            }
        }
        Log.d("TAG", "ssss" + new Gson().toJson(shopsort_list));
        return shopsort_list;
    }

    public void submitGrnReceive(String order_id, String grn_date, String grn_number
            , String grn_amount, String po_no, String grn_img) {
        // Every submission stores is_synced as 0 and order_status as 6.
        int status = 0;
        int order_status = 6;
        ContentValues values = new ContentValues();
        // column_id is the current time in milliseconds as text. emp_id must parse as an integer,
        // since Integer.valueOf throws otherwise.
        values.put("column_id", ""+System.currentTimeMillis());
        values.put("emp_id", Integer.valueOf(session.getEmpId()));
        values.put("order_id", order_id);
        values.put("grn_date", grn_date);
        values.put("grn_number", grn_number);
        // Amount, PO number and image file name are stored as the strings the activity passes in.
        values.put("grn_amount", grn_amount);
        values.put("po_rcb_no", po_no);
        values.put("grn_img", grn_img);
        values.put("order_status", order_status);
        values.put("is_synced", status);
        resolver.insert(DataContract.SubmitGrnReceive.CONTENT_URI, values);
    }

    /**
     * The parameter name says column_id, but the value is matched against order_id. Every
     * GrnOrderEntry row with that order_id gets status "6", the same value submitGrnReceive
     * stores.
     */
    public void updateStatus(String column_id) {
        ContentValues values = new ContentValues();
        values.put("order_status", "6");
        resolver.update(DataContract.GrnOrderEntry.CONTENT_URI, values, "order_id = ?", new String[]{String.valueOf(column_id)});
    }

}
