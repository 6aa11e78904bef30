/*
 * Downloads the server data sets listed for the signed-in user's role and adds their rows to local
 * content-provider tables as a WorkManager task. doWork gets the sync entries from SyncAsset.
 * downloadAndInsert then posts the session's role, employee and database ids to each entry's
 * service URL, finds which tables the JSON reply holds, and inserts only rows whose key is not
 * already stored. Two named tables are emptied before rows are added; the others only gain rows
 * here.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DataDownWorker extends Worker {
    private static final String TAG = "DataDownWorker";
    private final ContentResolver resolver;
    /**
     * Replaced in doWork by the list from SyncAsset; the empty list set in the constructor is only
     * a starting value.
     */
    private List<DataSync> dataSyncList;
    private final UserSessionManager session;
    private  final Context context;
    public DataDownWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        resolver = context.getContentResolver();
        this.context = context;
        dataSyncList = new ArrayList<>();
        session = new UserSessionManager(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        dataSyncList = SyncAsset.getSyncDownUrls(context,session.getRoleCode());
        downloadAndInsert(dataSyncList);
        // Indicate whether the work finished successfully with the Result
        Data data = new Data.Builder().putString("isCompleted","true").build();
        // Success with isCompleted set to "true" is reported whenever downloadAndInsert returns
        // normally, so observers cannot tell an entry that yielded no table from one that was
        // fully stored.
        return Result.success(data);
    }

    /**
     * The same three parameters go to every entry, and entries are handled one after another, each
     * waiting on its own request before the next starts.
     */
    public void downloadAndInsert(List<DataSync> dataSyncList) {
        String requestUrl = null;
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("role_code", session.getRoleCode() + ""));
        nameValuePairs.add(new BasicNameValuePair("emp_id", session.getEmpId() + ""));
        nameValuePairs.add(new BasicNameValuePair("db_id", session.getDbId() + ""));
        for (DataSync dataSync : dataSyncList) {
            String requestMethod = "2";
            requestUrl = ApiUrls.BASE_URL + dataSync.getServiceUrl();
            Log.e(TAG, "DATA_DOWN_URL: "+requestUrl );
            Log.d(TAG,"PARAMS: "+nameValuePairs);
            // Every entry uses request-method code 2, parsed from the string on each pass.
            String response = new NetworkStream().getStream(requestUrl, Integer.parseInt(requestMethod), nameValuePairs);
            Log.e(TAG, "RESPONSE: " +response);
            // table detection runs on the response without BOM / trailing non-characters
            ArrayList<String> tableToInsert = JsonParser.ifValidJsonGetTable(response.replaceAll("[\\uFEFF-\\uFFFF]",""));
            if (tableToInsert != null) {
                for (String table : tableToInsert) {

                        // The wipe is keyed on the entry's table name, not the reply's table, and
                        // sits inside the per-table loop, so it runs once for each table the reply
                        // holds. Because it runs before the existing-key lookup below, that lookup
                        // sees the table after the delete when the reply table is the same one.
                        if(dataSync.getTableName().equals("TBLD_NO_ORDER_OUTLET_DATA_MT") || dataSync.getTableName().equals("TBLD_SKU_STOCK_DATA")){
                            Uri customUri = DataContract.getURI(dataSync.getTableName());
                            resolver.delete(customUri, null, null);
                        }
                        Log.e(TAG, "INSERTED_TABLE: "+table );
                        Uri uri = DataContract.getURI(table);
                        // Only the key set of this map matters; it holds the keys already stored,
                        // read with the entry's unique column and where condition.
                        HashMap<String, String> uniqueColumnModel = new DataSyncModel(resolver).getUniqueColumn(uri, dataSync.getUniqueColumn(), dataSync.getWhereCondition());
                        // Rows are read from the raw response, not the copy cleaned for table
                        // detection.
                        HashMap<String, ContentValues> jsonColIdWithContentValue = JsonParser.getColIdAndValues(response,table);
                        // Example: reply keys A and B with A already stored inserts only B and
                        // logs A as already existing.
                        for (String key : jsonColIdWithContentValue.keySet()) {
                            if (!uniqueColumnModel.containsKey(key)) {

                                ContentValues contentValues = jsonColIdWithContentValue.get(key);
                                Uri insertedItem = resolver.insert(uri, contentValues);
                                Log.d(TAG, "INSERTED_DATA" + insertedItem.getPath());
                            } else {
                                Log.e(TAG, table+"/"+key+":"+"Already Exist");
                            }
                        }
                    }
            }
        }
    }
}
