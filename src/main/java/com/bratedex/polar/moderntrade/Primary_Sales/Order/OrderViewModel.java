/*
 * Reads and writes primary-sales orders through the app's ContentResolver: invoice orders and
 * their lines, reasons, distributor houses and pending purchase orders from local provider tables,
 * plus submitted orders from the server via ApiResponse for the logged-in employee.
 * getPrimaryForInvoice copies each order line into SharedPreferences as a dash-separated record
 * keyed by SKU id, and isOrderQuantityChanged later sums every stored record to refresh ttlAmount
 * and compare piece totals. getReason must run before getReasonNames, since it refills the shared
 * reasonNames list. Approval, cancel and status changes are written back as inserts or updates on
 * the provider.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.polar.moderntrade.Goods.GoodsListviewModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Model.Reason;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrder;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrderLine;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.ViewModel.SkuViewModel;
import com.bratedex.polar.moderntrade.network.ApiResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderViewModel extends AndroidViewModel {

    public static final String TAG = "OrderViewModel";

    private final Context mContext;
    /**
     * Total price of the stored SharePreferences records, set only by isOrderQuantityChanged.
     */
    private double ttlAmount;
    private final SkuViewModel skuViewModel;
    private final ApiResponse response;
    private final UserSessionManager session;
    private final ContentResolver resolver;
    /**
     * Names in the same order as the list getReason last returned, so a spinner position maps to
     * the matching Reason.
     */
    private final List<String> reasonNames = new ArrayList<>();


    public OrderViewModel(Application application) {
        super(application);
        resolver = application.getContentResolver();
        session = new UserSessionManager(application);
        mContext = application;
        response = new ApiResponse(application);
        skuViewModel = new SkuViewModel(application);
    }

    /**
     * Both server lookups are scoped to the session's employee id, passed as text.
     */
    public MutableLiveData<List<SubmittedOrder>> getSubmittedOrders(Activity mActivity) {
        return response.getSubmittedOrders(String.valueOf(session.getEmpId()), mActivity);
    }

    public MutableLiveData<List<SubmittedOrderLine>> getSubmittedOrderLines(Activity mActivity, String orderNo) {
        return response.getSubmittedOrderLines(String.valueOf(session.getEmpId()), orderNo, mActivity);
    }

    public double getTtlAmount() {
        return ttlAmount;
    }

    public void setTtlAmount(double ttlAmount) {
        this.ttlAmount = ttlAmount;
    }

    /**
     * Builds one Order per invoice-order row whose order_status equals status, sorted by
     * descending order_date.
     */
    public List<Order> getOrderList(String status) {
        List<Order> orderList = new ArrayList<>();
        Cursor orderCursor;
        String[] orderColumns = {"column_id",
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
                "po_date"};

        orderCursor = resolver.query(DataContract.InvoiceOrder.CONTENT_URI, orderColumns,
                "order_status='" + status + "'", null,
                "order_date DESC");

        while (orderCursor.moveToNext()) {
            Order order = new Order();
            // Prefixing "" turns a null column into the text "null" for the first seven fields;
            // the later setters receive the raw value, which may be null.
            order.setColumnId("" + orderCursor.getString(0));
            order.setOrderId("" + orderCursor.getString(1));
            order.setOrderDate("" + orderCursor.getString(2));
            order.setOrderAmount("" + orderCursor.getString(3));
            order.setDbHouse("" + orderCursor.getString(4));
            order.setOutletName("" + orderCursor.getString(5));
            order.setOrderStatus("" + orderCursor.getString(6));
            order.setDiscountValue(orderCursor.getString(7));
            order.setChallanNo(orderCursor.getString(8));
            order.setPartyName(orderCursor.getString(9));
            order.setPaymentTypeId(orderCursor.getString(10));
            order.setSoId(orderCursor.getString(11));
            order.setPoNo(orderCursor.getString(12));
            order.setPoDate(orderCursor.getString(13));
            orderList.add(order);
        }
        orderCursor.close();

        return orderList;
    }

    /**
     * Loads the line items of one order, matching so_id against orderId.
     */
    public List<OrderItem> getOrderItemList(String orderId) {
        List<OrderItem> orderItemList = new ArrayList<>();

        String[] orderItemColumn = {"column_id",
                "so_id",
                "sku_id",
                "sku_name",
                "sku_price",
                "sku_order_ctn",
                "sku_order_pcs",
                "order_amount",
        };

        Cursor itemCursor = resolver.query(DataContract.InvoiceOrderLine.CONTENT_URI, orderItemColumn,
                "so_id='" + orderId + "'", null, null);

        while (itemCursor.moveToNext()) {
            OrderItem orderItem = new OrderItem();

            orderItem.setColumnId("" + itemCursor.getString(0));
            orderItem.setOrderId("" + itemCursor.getString(1));
            orderItem.setSkuId("" + itemCursor.getString(2));
            orderItem.setSkuName("" + itemCursor.getString(3));
            orderItem.setUnitPrice("" + itemCursor.getString(4));
            orderItem.setOrderedCtn("" + itemCursor.getString(5));
            orderItem.setOrderedPcs("" + itemCursor.getString(6));
            orderItem.setOrderAmount("" + itemCursor.getString(7));

            orderItemList.add(orderItem);
        }
        itemCursor.close();

        Log.d(TAG, "OrderLine: " + new Gson().toJson(orderItemList));

        return orderItemList;
    }


    /**
     * Writes each line of the order into SharedPreferences and returns the summed piece count
     * across all lines, ordered by sku_sl.
     */
    public int getPrimaryForInvoice(String orderId, Context mContext) {
        String temp = "";
        int ttlOrderedPcs = 0;
        Cursor order_line_cursor;
        final String[] order_line_column = {
                "column_id",
                "so_id",
                "sku_id",
                "sku_name",
                "sku_price",
                "sku_order_ctn",
                "sku_order_pcs",
                "order_amount",
                "sku_sl",
        };

        order_line_cursor = resolver.query(DataContract.InvoiceOrderLine.CONTENT_URI, order_line_column,
                "so_id=" + orderId,
                null, "sku_sl ASC");

        while (order_line_cursor.moveToNext()) {
            String skuID = order_line_cursor.getString(2);
            String skuName = order_line_cursor.getString(3);
            // Price, carton count, pieces and the ninth column, which is parsed as the discount,
            // are all parsed from text, so a non-numeric value throws here.
            double skuPrice = Double.parseDouble(order_line_cursor.getString(4));
            int skuCse = (int) Double.parseDouble(order_line_cursor.getString(5));
            int skuPcs = Integer.parseInt(order_line_cursor.getString(6));
            int discount = Integer.parseInt(order_line_cursor.getString(8));
            int ctnSize = Integer.parseInt(skuViewModel.getCtnSize(skuID));
            // Cartons are converted to pieces with the SKU's carton size, e.g. 2 ctn × 12 + 3 pcs
            // = 27 pcs, and at price 10 the line total is 270.0.
            int totalPcsQty = (skuCse * ctnSize) + skuPcs;
            double totalPrice = totalPcsQty * skuPrice;

            // With a carton size of 1 the pieces and cartons swap places in fields 1 and 2; fields
            // 3, 4 and 11 (total price, total pieces, "No") stay where isOrderQuantityChanged
            // reads them.
            if (ctnSize == 1) {
                temp = skuName + "-" + skuPcs + "-" + skuCse + "-" + totalPrice + "-" + totalPcsQty + "-0-" + skuPrice + "-" + skuID + "-0-0-0-No-" + discount;
            } else {
                temp = skuName + "-" + skuCse + "-" + skuPcs + "-" + totalPrice + "-" + totalPcsQty + "-0-" + skuPrice + "-" + skuID + "-0-0-0-No-" + discount;
            }

            ttlOrderedPcs += totalPcsQty;

            Log.e("sales_item", temp);
            // Keyed by SKU id, so a second line with the same SKU overwrites the first record.
            PrefUtil.saveString(mContext, skuID, temp);
        }
        order_line_cursor.close();

        return ttlOrderedPcs;
    }

    /**
     * Returns the ordered pieces of one SKU in one order, cartons times carton size plus loose
     * pieces; 0 when no line matches, and the last row's total if several match.
     */
    public int getSkuQty(String orderId, String skuId, Context mContext) {
        int tempOrdered = 0;
        Cursor skuQtyCursor;
        String[] skuQtyColumn = {
                "sku_order_ctn",
                "sku_order_pcs",
        };

        String skuQtySelectionClause = "so_id= '" + orderId +
                "' AND sku_id= '" + skuId + "'";

        skuQtyCursor = resolver.query(DataContract.InvoiceOrderLine.CONTENT_URI, skuQtyColumn,
                skuQtySelectionClause, null, null);

        while (skuQtyCursor.moveToNext()) {
            int orderedCse = (int) Double.parseDouble(skuQtyCursor.getString(0));
            int orderedPcs = Integer.parseInt(skuQtyCursor.getString(1));
            String ctnSize = new SkuModelOrder(mContext).getCtnSize(mContext, skuId);
            tempOrdered = (orderedCse * Integer.parseInt(ctnSize)) + orderedPcs;
        }

        skuQtyCursor.close();

        return tempOrdered;
    }

    /**
     * Sums total pieces and total price over every stored record whose field 11 is "No", stores
     * the price in ttlAmount and reports whether the stored pieces have fallen below
     * ttlPcsQtyFromDb, such as the count getPrimaryForInvoice returned.
     */
    public boolean isOrderQuantityChanged(int ttlPcsQtyFromDb) {
        int ttlPcsQty = 0;
        double ttlPrice = 0.0;
        for (PrefData prefData : PrefUtil.getAllValues(mContext)) {
            // Field indices follow the record built in getPrimaryForInvoice: 3 is total price, 4
            // total pieces, 11 the "No" flag.
            String[] temDataSplit = prefData.value.split("-");
            if (temDataSplit[11].equals("No")) {
                ttlPcsQty += Integer.parseInt(temDataSplit[4]);
                ttlPrice += Double.parseDouble(temDataSplit[3]);
            }
        }
        setTtlAmount(ttlPrice);
        return ttlPcsQty < ttlPcsQtyFromDb;
    }

    /**
     * Returns every reason row behind a leading "Select Reason" placeholder with id "0", and
     * rebuilds reasonNames alongside it.
     */
    public List<Reason> getReason() {
        // Clearing first keeps reasonNames from growing on repeated calls and keeps its positions
        // aligned with the returned list.
        if (reasonNames.size() > 0) reasonNames.clear();

        final String[] COLUMNS = {"column_id", "name"};
        final String SORT = null;
        final String SELECT = null;

        List<Reason> reasonList = new ArrayList<>();
        Cursor cursor = resolver.query(DataContract.tblReason.CONTENT_URI, COLUMNS, SELECT, null, SORT);
        reasonList.add(new Reason("Select Reason", "0"));
        reasonNames.add("Select Reason");
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String name = cursor.getString(1);
            reasonList.add(new Reason(name, id));
            reasonNames.add(name);
        }
        cursor.close();
        return reasonList;
    }

    /**
     * Returns the live list filled by getReason; it is empty until getReason has run.
     */
    public List<String> getReasonNames() {
        return reasonNames;
    }

    /**
     * The DISTINCT keyword rides on the first projection column; the third Distributor argument is
     * always an empty string.
     */
    public List<Distributor> getDistributorList() {
        Cursor cursor;
        String[] pColumn = {"DISTINCT dbhouse_id",
                "dbhouse_name",
                "wh_manager_contruct_no",
                "wh_manager_secondary_contract"
        };

        List<Distributor> dataList = new ArrayList<>();
        cursor = resolver.query(DataContract.tbldMdrDBHouseByTm.CONTENT_URI, pColumn, null, null, null);
        while (cursor.moveToNext()) {
            Distributor data = new Distributor(
                    cursor.getString(0),
                    cursor.getString(1),
                    "",
                    cursor.getString(2),
                    cursor.getString(3)
            );
            dataList.add(data);
        }
        cursor.close();

        return dataList;
    }

    public List<GoodsListviewModel> getGoodList() {
        List<GoodsListviewModel> list = new ArrayList<>();
        String[] projection = {
                "order_date",
                "challan_no",
                "po_id",
                "total_quantity",
                "id",
                "status"

        };
        Cursor cursor = resolver.query(DataContract.TblPurchaseOrder.CONTENT_URI, projection, null, null, null);

        // Only purchase orders whose status column is null are returned.
        if (cursor.moveToFirst()) {
            do {

                if (cursor.getString(5) == null) {
                    String date = cursor.getString(0);
                    String challenNo = cursor.getString(1);
                    String PONo = cursor.getString(2);
                    String supllier = cursor.getString(3);
                    String pro_id = cursor.getString(4);
                    String status = cursor.getString(5);


                    // total_quantity goes in as the fourth argument and the fifth is the constant
                    // "1".
                    GoodsListviewModel data = new GoodsListviewModel(
                            date,
                            challenNo,
                            PONo,
                            supllier,
                            "1",
                            pro_id
                    );
                    list.add(data);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Queues an approval status for the order with the session's employee and role; is_synced 0
     * marks the row as not yet synced.
     */
    public void submitApprovalStatus(String orderId, String status) {
        ContentValues values = new ContentValues();
        values.put("column_id", orderId);
        values.put("emp_id", session.getEmpId());
        values.put("role_id", session.getRoleCode());
        values.put("status", status);
        values.put("is_synced", 0);

        resolver.insert(DataContract.SubmitApprovalStatusTM.CONTENT_URI, values);
    }
    /**
     * The order id fills both column_id and order_id of the cancel row.
     */
    public void submitInvoiceCancel(String orderId, String status) {
        ContentValues values = new ContentValues();
        values.put("column_id", orderId);
        values.put("emp_id", session.getEmpId());
        values.put("order_id", orderId);
        values.put("status", status);
        values.put("is_synced", 0);
        resolver.insert(DataContract.SubmitInvoiceCancel.CONTENT_URI, values);
    }
    /**
     * Changes only order_status of the invoice-order row whose column_id equals orderId; unlike
     * the other filters, the id is not quoted.
     */
    public void updateStatus(String orderId, String status) {
        ContentValues values = new ContentValues();
        values.put("order_status", status);

        final String where = "column_id = " + orderId;

        resolver.update(DataContract.InvoiceOrder.CONTENT_URI, values, where, null);
    }


}
