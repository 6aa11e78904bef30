package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the primary-sales preference entries, read once at construction, together with employee
 * and session helpers, and stores a GOD order's lines from them.
 */
public class GodGrbLineModel {
    ContentResolver contentResolver;
    PrimarySalesShared primarySalesShared;
    private List<PrefData> mPrefDataList;
    String[] parts;
    UserSessionManager session;
    EmployeeDetails ES;
    DBHandler mOpenHelper;
    int total;
    String[] parts2;

    public GodGrbLineModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        primarySalesShared =new PrimarySalesShared(mContext);
        mPrefDataList =new ArrayList<>();
        // Replaces the empty list created above with the values read for this context.
        mPrefDataList = primarySalesShared.getAllValues(mContext);
        ES = new EmployeeDetails(mContext);
        session = new UserSessionManager(mContext);
    }

    /**
     * Writes one line per Primary_Sales entry, read again here because the order is built after
     * this model. Each value is "name-totalPcs-skuId", as GodOrderAdapter and GodUpdateDelete read
     * it; line ids are the order id with a 1-based counter appended.
     */
    public void insertGodOrderLineList(String orderId, Context context) {
        mPrefDataList = primarySalesShared.getAllValues(context);
        for (int i = 0; i < mPrefDataList.size(); i++) {
            parts2 = mPrefDataList.get(i).getValue().split("-");
            parts = parts2;
            total = Integer.parseInt(parts[parts.length - 2]);
            ContentValues values = new ContentValues();
            values.put("column_id", orderId + (i + 1));
            values.put("po_id", orderId);
            values.put("sku_id", parts[parts.length - 1]);
            values.put("quantity_order", total);
            values.put("is_synced", "0");
            contentResolver.insert(DataContract.getURI("TBLT_GOD_ORDER_LINE"), values);
        }
    }
}
