/*
 * Writes sales data through a ContentResolver to the sales order line, sales order and today-route
 * content URIs. insertSalesOrderLineList reads the locally saved order entries and the
 * missing-market entries, then issues one insert per saved order entry. insertIntoOutlet adds a
 * sales order row with a status and an outlet id. UpdateNoOrderReasons marks today's route row for
 * the current outlet. The constructor and the two methods that read EmployeeDetails each build it
 * anew from a Context.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissingShared;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.List;

public class SalesModel {

    ContentResolver contentResolver;
    EmployeeDetails ED;
    MarketMissingShared ms;
    private List<PrefData> morderDataList;
    private PrefAdapter mOrderAdapter;
    private List<PrefData> missingList;
    private MissingMarketRecyclerAdapter missingAdapter;

    public SalesModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        this.ED = new EmployeeDetails(mContext);
    }

    /**
     * The loop runs once per entry returned by PrefUtil.getAllValues, so an empty store performs
     * no insert at all.
     */
    public void insertSalesOrderLineList(Context mContext) {

        ED = new EmployeeDetails(mContext);
        ms = new MarketMissingShared(mContext);
        morderDataList = PrefUtil.getAllValues(mContext);
        mOrderAdapter = new PrefAdapter(mContext, morderDataList);

        missingList = ms.getAllValues(mContext);
        missingAdapter = new MissingMarketRecyclerAdapter(mContext, missingList);

        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < morderDataList.size(); i++) {


            String[] valuesArray = morderDataList.get(i).getValue().toString().split("-");

            contentResolver.insert(
                    DataContract.SalesOrderLineEntry.CONTENT_URI,
                    contentValues
            );
        }
    }

    /**
     * Each call issues one insert. Calling it twice for the same outlet sends two inserts, and
     * whether that creates a second row depends on the provider.
     */
    public void insertIntoOutlet(String status, String outletCode) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("so_status", status);
        contentValues.put("outlet_id", outletCode);
        contentResolver.insert(
                DataContract.SalesOrderEntry.CONTENT_URI,
                contentValues
        );
    }

    public void UpdateNoOrderReasons(Context mContext) {

        ED = new EmployeeDetails(mContext);

        ContentValues contentValues = new ContentValues();

        // Every row matched by the selection below gets number_of_ordered set to the value 2.
        contentValues.put("number_of_ordered", 2);

        Log.e("", "inssssssssertIntoOutlet: outlet_code" + ED.getoutletCode());
        // The selection matches on the outlet code from EmployeeDetails and today's date from
        // SSCalendar. If no route row exists for that outlet today, nothing changes. The count of
        // changed rows is kept only in a local variable.
        int returnedUri = contentResolver.update(
                DataContract.TodayRouteEntry.CONTENT_URI,
                contentValues,
                "outlet_code = '" + ED.getoutletCode() + "' AND todaysDate = '" + SSCalendar.getCurrentDate() + "'",
                null
        );
    }
}
