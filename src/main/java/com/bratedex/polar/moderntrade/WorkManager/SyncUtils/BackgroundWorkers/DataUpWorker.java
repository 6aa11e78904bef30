package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.network.ApiUrls;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Sends every row whose update column is '0' of each upload service of the session's role to the
 * server, one request per row, and marks a row synced when the reply carries its column_id. Rows
 * the server did not take stay unsynced for the next run. Always succeeds, so a chained download
 * still runs.
 */
public class DataUpWorker extends Worker {
    private static final String TAG = "DataUpWorker";
    private final ContentResolver resolver;
    private final UserSessionManager session;
    private final Context context;

    public DataUpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        resolver = context.getContentResolver();
        this.context = context;
        session = new UserSessionManager(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        DataSyncModel dataSyncModel = new DataSyncModel(resolver);
        for (DataSync dataSync : SyncAsset.getSyncUpUrls(context, session.getRoleCode())) {
            Uri uri = DataContract.getURI(dataSync.getTableName());
            String requestUrl = ApiUrls.BASE_URL + dataSync.getServiceUrl();
            int requestMethod = Maths.isInteger(dataSync.getHttpMethod()) ? Integer.parseInt(dataSync.getHttpMethod()) : 1;
            for (ArrayList<NameValuePair> row : dataSyncModel.getUpData(uri, dataSync.getUpdateColumn() + "='0'")) {
                Log.d(TAG, "DATA_UP_URL: " + requestUrl + " ROW: " + row);
                String response = new NetworkStream().getStream(requestUrl, requestMethod, row);
                String columnId = JsonParser.ifValidJSONGetColumnId(response);
                Log.e(TAG, "RESPONSE: " + response);
                if (columnId != null) {
                    dataSyncModel.updateSynced(uri, columnId, dataSync);
                }
            }
        }
        Data data = new Data.Builder().putString("tables", "true").build();
        return Result.success(data);
    }
}
