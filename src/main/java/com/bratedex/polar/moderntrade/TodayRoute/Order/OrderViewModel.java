/*
 * Loads the orderable SKU list from the local SQLite database. The session role code picks either
 * the party-priced query, which includes stock, or the primary lifting-price query. The
 * constructor opens a writable database that stays open for the view model's lifetime and is
 * closed in onCleared. Each row's amount is the price times the carton size, rounded to a whole
 * number.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderViewModel extends AndroidViewModel {

    private static final String TAG = "OrderViewModel";

    private final ContentResolver resolver;
    private SQLiteDatabase db;
    private EmployeeDetails employeeDetails;
    private final UserSessionManager session;
    private final DBHandler mOpenHelper;

    public OrderViewModel(Application application) {
        super(application);
        this.resolver = application.getContentResolver();
        mOpenHelper = new DBHandler(application.getApplicationContext());
        this.db = mOpenHelper.getWritableDatabase();
        session = new UserSessionManager(application);
        employeeDetails = new EmployeeDetails(application);
    }

    public List<SKU> getSkuList() {

        // Role code 19 gets the secondary list; every other code gets the primary list.
        if (session.getRoleCode() == 19) {
            return getSecondarySkuList();
        } else {
            return getPrimarySkuList();
        }
    }


    /**
     * Selects the SKUs priced for the current party. The LEFT JOIN keeps SKUs that have no stock
     * row, and the CASE expressions then report their carton and piece stock as '0'.
     */
    private List<SKU> getSecondarySkuList() {
        List<SKU> dataList = new ArrayList<>();

        String partyId = String.valueOf(employeeDetails.getPartyId());

        String query = " SELECT " +
                "tms.sku_name" +
                ", tpsdm.tp_price" +
                ", tms.column_id" +
                ", tms.column_id AS sku_id" +
                ", tms.image " +
                ", tms.sku_ctn_size " +
                ", tms.sku_sl " +
                ", tms.sku_ctn_size " +
                ", CASE WHEN tcs.units_available_ctn IS NOT NULL" +
                "\n       THEN tcs.units_available_ctn" +
                "\n       ELSE '0'" +
                "\n       END AS ctn" +
                ", CASE WHEN tcs.units_available_pcs IS NOT NULL" +
                "\n       THEN tcs.units_available_pcs" +
                "\n       ELSE '0'" +
                "\n       END AS pcs" +
                ", tcs.units_available " +
                " FROM TBLD_MT_SKU_DATA AS tms " +
                "  INNER JOIN TBLD_PARTY_SKU_DATA_MT AS tpsdm ON tms.column_id = tpsdm.sku_id" +
                " AND tpsdm.party_id = ? " +
                "LEFT JOIN TBLD_SKU_STOCK_DATA AS tcs ON tcs.column_id = tms.column_id" +
                " WHERE tpsdm.party_id = ?" +
                " ORDER BY tms.sku_sl ASC ";

        // The same party id fills both placeholders: the join condition and the WHERE clause.
        Cursor cursor = db.rawQuery(query, new String[]{partyId, partyId});

        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String price = cursor.getString(1);
                String columnId = cursor.getString(2);
                String skuId = cursor.getString(3);
                String image = cursor.getString(4);
                String ctnSize = cursor.getString(5);
                String slNo = cursor.getString(6);
                cursor.getString(7);
                String ctnUnitsLeft = cursor.getString(8);
                String pcsUnitsLeft = cursor.getString(9);
                String ttlUnitsLeft = cursor.getString(10);
                // Rounded to a long. Example: a price of 12.5 × a carton size of 24 gives 300.
                long amount = Math.round((Double.parseDouble(price) * Double.parseDouble(cursor.getString(5))));

                dataList.add(new SKU(skuName, amount + "", columnId, skuId, price, image, slNo, ctnSize,
                        "", "", "", ctnSize, ctnUnitsLeft, pcsUnitsLeft, ttlUnitsLeft));

            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.d("OrderViewModel", "dataListrrrrrrrrr : " + dataList.size() + new Gson().toJson(dataList));
        // Re-sorted in Java by slNo parsed as an integer, so the order is numeric whatever type
        // the column holds.
        return getSortedSkuBySlNo(dataList);
    }

    /**
     * Parses every slNo, sorts the numbers, then for each sorted number appends every SKU with
     * that slNo that is not already in the result. Example: slNo values 3, 1, 3 sort to 1, 3, 3.
     * The first 3 appends both SKUs numbered 3 in input order, and the second 3 adds nothing. A
     * slNo that is not numeric throws NumberFormatException.
     */
    private List<SKU> getSortedSkuBySlNo(List<SKU> dataList) {
        List<SKU> newDataList = new ArrayList<>();
        List<Integer> slno = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            slno.add(Integer.parseInt(dataList.get(i).getSlNo()));
        }
        Collections.sort(slno); //sorting slno in ascending order
        for (int i = 0; i < slno.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (slno.get(i) == (Integer.parseInt(dataList.get(j).getSlNo()))) { //compare slno of sorted list with dataList
                    if (!newDataList.contains(dataList.get(j))) {
                        newDataList.add(dataList.get(j));
                    }
                }
            }
        }
        Log.d("TAG", "ssss" + new Gson().toJson(newDataList));
        return newDataList;
    }


    /**
     * Returns all SKUs that have a primary lifting price, ordered by sl_no. The carton and piece
     * stock shown are "0"; a primary order buys from the company, so no local stock bounds its
     * quantity (the stock the list checks against is the largest int).
     */
    public List<SKU> getPrimarySkuList() {
        List<SKU> dataList = new ArrayList<>();

        String query = " SELECT " +
                "ts.sku_name" +
                ", tps.db_lifting_price" +
                ", ts.column_id" +
                ", ts.sku_id" +
                ", ts.image " +
                ", tsm.qty" +
                ",  ts.sl_no" +
                ", ts.default_qty" +
                " FROM tbl_sku AS ts " +
                "INNER JOIN tbl_sku_mou AS tsm ON ts.sku_id=tsm.sku_id " +
                " INNER JOIN TBLT_PRIMARY_SKU AS tps ON ts.sku_id = tps.sku_id" +
                "  ORDER BY ts.sl_no ASC ";
        // This query has no placeholders, so no arguments are passed.
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                String skuName = cursor.getString(0);
                String price = cursor.getString(1);
                String columnId = cursor.getString(2);
                String skuId = cursor.getString(3);
                String image = cursor.getString(4);
                String qty = cursor.getString(5);
                String slNo = cursor.getString(6);
                cursor.getString(7);
                // The amount uses tsm.qty as the carton size.
                long amount = Math.round((Double.parseDouble(price) * Double.parseDouble(cursor.getString(5))));

                dataList.add(new SKU(skuName, amount + "", columnId, skuId, price, image, slNo,
                        qty, "", "", "", qty, "0", "0", String.valueOf(Integer.MAX_VALUE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Closes the helper, releasing the database opened in the constructor.
        mOpenHelper.close();
    }


}
