/*
 * Bound service that hands the system the binder of a single SyncAdapter shared by all instances
 * of the service. onCreate builds the adapter once, under a static lock, passing the listener.
 * onBind then returns that adapter's binder, relying on Android running onCreate before onBind.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.listener.SyncPostExecuteListener;

public class SyncService extends Service {
    private static final String TAG = "SyncService";
    /**
     * Static lock, so service instances in the same process share it with the static adapter.
     */
    private static final Object sSyncAdapterLock = new Object();
    private static SyncAdapter sSyncAdapter = null;


    SyncPostExecuteListener listener = new SyncPostExecuteListener() {
        @Override
        public void postExecuteListener(int posted_count) {
            LpscPreference.getString(getApplicationContext(), "sync_end", "");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service created");
        synchronized (sSyncAdapterLock) {
            // Checking inside the lock ensures overlapping onCreate calls construct only one
            // adapter.
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true, listener);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Service destroyed");
    }

    /**
     * Return an object that allows the system to invoke
     * the sync adapter.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
