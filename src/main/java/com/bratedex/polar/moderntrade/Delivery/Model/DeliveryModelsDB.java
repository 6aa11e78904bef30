/*
 * Reads delivery data from the local store for the delivery screens. The route, sub-route and
 * outlet lists go through the ContentResolver on the delivery entry URI. getLists and
 * getDeliveryDetailss open the database through DBHandler and run joined SQL that turns ordered
 * quantities into cartons, pieces and amounts. Each method builds a new list into its field and
 * returns it, so a list handed out earlier is not refilled by a later call; getSubRouteList and
 * getOutletList share itemList.
 */
package com.bratedex.polar.moderntrade.Delivery.Model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeliveryModelsDB {

    private static final String TAG = DeliveryModelsDB.class.getSimpleName();
    private final ContentResolver resolver;
    private List<DeliveryItems> subRouteList;
    private List<DeliveryItems> itemList;
    private List<DeliveryOrderLine> deliLine;
    private List<DeliveryDetails> deliveryDetailsList;
    /**
     * Replaced on each SQL call and closed at its end.
     */
    private DBHandler mOpenHelper;

    public DeliveryModelsDB(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public List<DeliveryItems> getRoute() {

        subRouteList = new ArrayList<>();
        // The DISTINCT on the first column asks for one row per distinct route id and name pair
        // rather than one per delivery record.
        String[] projection = {"DISTINCT route_id", "route_name"};
        Cursor cursor = resolver.query(DataContract.DeliveryEntry.CONTENT_URI, projection, null, null, null);

        // An empty result skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                String routeId = cursor.getString(0);
                String routeName = cursor.getString(1);

                Log.e("skuBRand", "onCreate: " + routeName + routeId);
                // Route entries carry "0" where outlet entries carry their category id.
                subRouteList.add(new DeliveryItems(routeId, routeName, "0"));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return subRouteList;
    }

    public List<DeliveryItems> getSubRouteList(Context context) {

        itemList = new ArrayList<>();

        String[] projection = {"DISTINCT sub_route_id", "sub_route_name"};
        Cursor cursor = resolver.query(DataContract.DeliveryEntry.CONTENT_URI, projection, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String subRouteId = cursor.getString(0);
                String subRouteName = cursor.getString(1);

                Log.e("RouteList", "onCreate: " + subRouteName + subRouteId);
                itemList.add(new DeliveryItems(subRouteId, subRouteName, "0"));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return itemList;
    }

    public List<DeliveryItems> getOutletList(Context context, String routeId) {

        itemList = new ArrayList<>();

        String[] projection = {"DISTINCT outlet_id", "outlet_name", "outlet_category_id", "outlet_address"};
        String where = "sub_route_id=" + routeId;
        Cursor cursor = resolver.query(DataContract.DeliveryEntry.CONTENT_URI, projection, where, null, null);


        if (cursor.moveToFirst()) {
            do {

                String outletId = cursor.getString(0);
                String outletName = cursor.getString(1);
                String outletCategory = cursor.getString(2);
                // The display label is the name and address on two lines, and the category id goes
                // in the third field.
                String outlet = outletName + "\n" + cursor.getString(3);

                Log.e("RouteList", "onCreate: " + outletName + outletId);
                itemList.add(new DeliveryItems(outletId, outlet, outletCategory));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return itemList;
    }

    public List<DeliveryOrderLine> getLists(Context context, String market_id, String order_date) {

        Log.e(TAG, "market_id:" + market_id + " order_date:" + order_date);

        deliLine = new ArrayList<>();

        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Returns one row per delivery order in the given market and date with so_status 4,
        // counting only lines with sku_order_type_id 1, and amount sums quantity times
        // unit_sale_price. t3 gives each SKU's largest tbl_sku_mou qty; each line splits into
        // whole units of that size and a remainder, summed separately, so remainders are not
        // carried into cartons. Example: lines of 25 at qty 12 and 7 at qty 6 give ctn 2+1=3 and
        // piece 1+1=2. Lines whose SKU has no tbl_sku_mou row drop out of the inner join.
        String selectQuery = " SELECT t1.id, t1.outlet_id, t1.outlet_code, t1.outlet_name," +
                " round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, " +
                " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)  as ctn" +
                ", round(sum(t2.quantity_ordered % t3.qty),2) as piece" +
                " FROM TBLT_DELIVERY_ORDER as t1 " +
                " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id and t2.sku_order_type_id=1" +
                " INNER JOIN ( SELECT sku_id, max(qty) as qty " +
                " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id " +
                " where t1.market_id = ? AND t1.order_date = ? AND t1.so_status = 4 group by t1.id ";

        Log.e("sssssss", "getLists: " + order_date + selectQuery);

        // Both values are bound as parameters rather than placed in the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(market_id), String.valueOf(order_date)});

        if (cursor.moveToFirst()) {
            do {
                String _id = cursor.getString(0);
                String outlet_id = cursor.getString(1);
                String outlet_code = cursor.getString(2);
                String outlet_name = cursor.getString(3);
                String amount = cursor.getString(4);
                String so_status = cursor.getString(5);
                // Column 6 is ctn and column 7 is piece; the constructor takes ctn before piece.
                // round() gives a REAL ("2.0"), read back as the whole number it is.
                String pices = String.valueOf(cursor.getInt(7));
                String ctns = String.valueOf(cursor.getInt(6));

                deliLine.add(new DeliveryOrderLine(_id, outlet_id, outlet_code, outlet_name, amount, so_status, ctns, pices));
                Log.e("skuBRandssss", "onCreate: " + _id + "-");
            } while (cursor.moveToNext());
        }
        cursor.close();
        mOpenHelper.close();

        return deliLine;
    }

    public List<DeliveryDetails> getDeliveryDetailss(Context context, String delivery_order_id) {

        deliveryDetailsList = new ArrayList<>();

        mOpenHelper = new DBHandler(context);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Returns one row per type-1 line of the order for each tbl_sku_mou row of its SKU with
        // mou_id above 1, so a SKU with two such rows appears twice. The total uses the SKU's
        // default price, while getLists uses each line's unit_sale_price, so the two amounts can
        // differ. Example: 25 ordered with qty 12 gives order_ctn 2 and order_pcs 1.
        String selectQuery =
                "SELECT t3.sku_name,t2.sku_id," +
                        "round(t2.quantity_ordered / t4.qty) as order_ctn," +
                        " round(t2.quantity_ordered % t4.qty) as order_pcs," +
                        " t3.sku_default_price as unit_sales_pice," +
                        " round( t2.quantity_ordered * t3.sku_default_price,2) as total," +
                        "t2.quantity_ordered as qty," +
                        " t2.so_id," +
                        " t4.column_id," +
                        " t2.quantity_ordered_rest" +
                        " from TBLT_DELIVERY_ORDER as t1" +
                        " inner join TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id" +
                        " inner join tbl_sku as t3 on t2.sku_id = t3.sku_id" +
                        " inner join tbl_sku_mou as t4 on t2.sku_id = t4.sku_id and t4.mou_id >1" +
                        " where t1.id = ? " +
                        " and t2.sku_order_type_id in(1)";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(delivery_order_id)});

        Log.e("Query", "getDeliveryDetailss: " + selectQuery);

        if (cursor.moveToFirst()) {
            do {

                String sku = cursor.getString(0);
                String sku_id = cursor.getString(1);
                // whole cartons and pieces, as the edit screen parses them (round() gives "2.0")
                String so_qty = String.valueOf(cursor.getInt(2));
                String so_pcs = String.valueOf(cursor.getInt(3));
                String so_exc = cursor.getString(4);
                String so_total = cursor.getString(5);
                String quantity_ordered = cursor.getString(6);
                String insideid = cursor.getString(7);
                String columndid = cursor.getString(8);
                String quantityOrderedRest = cursor.getString(9);

                // so_qty holds cartons and so_pcs pieces; they are passed pieces first to match
                // the constructor.
                deliveryDetailsList.add(new DeliveryDetails(sku, so_pcs, so_qty, so_total, so_exc, sku_id, quantity_ordered, insideid, columndid, quantityOrderedRest));
                Log.e("skuBRandssss", "onCreate: " + sku + "-");
                Log.d("deliveryDetailsList", new Gson().toJson(deliveryDetailsList));
            } while (cursor.moveToNext());
        }
        cursor.close();
        mOpenHelper.close();

        return deliveryDetailsList;
    }
}
