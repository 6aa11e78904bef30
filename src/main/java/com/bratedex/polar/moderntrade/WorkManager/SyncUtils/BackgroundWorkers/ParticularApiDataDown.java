/*
 * Downloads each server data set listed for the signed-in user's role and replaces the matching
 * local table with the downloaded rows, as a WorkManager task. doWork walks the SyncAsset list in
 * order and times the run; downloadData posts the session's ids to one entry's URL and checks the
 * reply holds that entry's table; insertData deletes and re-inserts the rows inside one SQLite
 * transaction. A skipped or rolled-back table does not stop the rest.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ParticularApiDataDown extends Worker {
    /**
     * Shares its log tag with DataDownWorker, so both workers log under one tag.
     */
    private static final String TAG = "DataDownWorker";
    private final ContentResolver resolver;
    private List<DataSync> dataSyncList;
    private final UserSessionManager session;
    private  final Context context;
    public ParticularApiDataDown(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        resolver = context.getContentResolver();
        this.context = context;
        dataSyncList = new ArrayList<>();
        session = new UserSessionManager(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The int cast drops the high bits of the epoch time, but the int subtraction below wraps
        // the same way, so the elapsed value stays right for runs under about 24.8 days.
        int tStart = (int) System.currentTimeMillis();
        Log.e(TAG, "Download Start: " + System.currentTimeMillis());
        dataSyncList = SyncAsset.getSyncDownUrls(context,session.getRoleCode());
        for(int i=0; i<dataSyncList.size(); i++)
        {
            downloadData(dataSyncList.get(i).getTableName(),dataSyncList.get(i).getServiceUrl());
        }

        int tEnd = (int) System.currentTimeMillis() - tStart;
        Log.e(TAG,"Download End: " + System.currentTimeMillis());
        // Splits elapsed milliseconds into hours and leftover minutes and seconds; 3,725,000 ms
        // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, logged as 01:02:05.
        Log.e("TotalTimeRequired", String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(tEnd),
                TimeUnit.MILLISECONDS.toMinutes(tEnd) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(tEnd)),
                TimeUnit.MILLISECONDS.toSeconds(tEnd) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(tEnd))));
        Data data = new Data.Builder().putString("isCompleted","true").build();
        // Success is reported even when some tables were skipped or rolled back.
        return Result.success(data);
    }


    private void downloadData(String table,String requestUrl) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("role_code", session.getRoleCode() + ""));
        nameValuePairs.add(new BasicNameValuePair("emp_id", session.getEmpId() + ""));
        nameValuePairs.add(new BasicNameValuePair("db_id", session.getDbId() + ""));
        requestUrl = ApiUrls.BASE_URL.concat(requestUrl);
        Log.e(TAG, "HIT_URL: "+requestUrl );
        Log.d(TAG,"PARAMS: "+nameValuePairs);
        String response = new NetworkStream().getStream(requestUrl, 2, nameValuePairs);
        Log.e(TAG, "RESPONSE: " +response);
        // A failed download ("") or a reply without the table keeps the local rows.
        ArrayList<String> tables = JsonParser.ifValidJsonGetTable(response.replaceAll("[\\uFEFF-\\uFFFF]", ""));
        if (tables == null || !tables.contains(table)) {
            return;
        }
        String apiTable = table;
        Uri uri = DataContract.getURI(apiTable);
        HashMap<String, String> uniqueColumnModel = new DataSyncModel(resolver).getUniqueColumn(uri, "column_id", "");
        // Rows come from the raw response, not the copy cleaned for table detection.
        HashMap<String, ContentValues> jsonColIdWithContentValue = JsonParser.getColIdAndValues(response, apiTable);
        insertData(uniqueColumnModel, jsonColIdWithContentValue, uri, apiTable);
    }

    /**
     * Writes straight to SQLite through DBHandler rather than the content resolver; the uri
     * appears only in the log line.
     */
    public void insertData(HashMap<String, String> keys, HashMap<String, ContentValues> values, Uri uri,String tableName) {
        DBHandler dbHandler = new DBHandler(getApplicationContext());
        SQLiteDatabase db=dbHandler.getWritableDatabase();
        // the table is fully replaced by the downloaded rows
        try {
            db.beginTransaction();
            // The delete shares the transaction with the inserts, so old rows are lost only once
            // the transaction is marked successful.
            db.delete(tableName,null,null);
            for (String key : values.keySet()) {
                ContentValues contentValues = values.get(key);
                long insertedItem = db.insert(tableName, null,contentValues);
                Log.d(TAG, "DATA_INSERTED: " + uri.getPath() + "/ ROW_COUNT: " + insertedItem);
                if (insertedItem == -1) {
                    // Returning here skips setTransactionSuccessful, so the finally block ends the
                    // transaction unsuccessfully and SQLite rolls back the delete and earlier
                    // inserts, leaving the table unchanged. An empty value map commits the delete
                    // with nothing inserted.
                    return;
                }
            }db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The database is closed after every call, and the next call opens it again through a
            // new DBHandler.
            db.close();
        }
    }
}
