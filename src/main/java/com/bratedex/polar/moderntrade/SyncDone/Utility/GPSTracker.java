package com.bratedex.polar.moderntrade.SyncDone.Utility;

import android.Manifest.permission;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;
import java.util.Map;

public class GPSTracker
        extends Service
        implements LocationListener,
        com.google.android.gms.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    public static Location location = new Location("");
    public static double lat = 0.0;
    public static double lon = 0.0;
    private static final long INTERVAL = 1000 * 60 * 5;  // 5 minutes between location updates
    private static final long FASTEST_INTERVAL = 1000 * 60 * 5; // fastest rate at which updates are accepted
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    UserSessionManager userSessionManager;
    RequestQueue queue;
    GPSBinder binder = new GPSBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        userSessionManager = new UserSessionManager(getApplicationContext());
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        queue = Volley.newRequestQueue(getApplicationContext());
        if (mGoogleApiClient == null) {

            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        Log.e("GPSTracker1", "GPSTracker1 created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isLocationEnabled(this)) {
            Toast.makeText(this, "GPS OFF", Toast.LENGTH_SHORT).show();
        }

        mGoogleApiClient.connect();
        Log.e("GPSTracker1", "GPSTracker1 onStartCommand");

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("GPSTracker1", "GPSTracker1 onDestroy");
        mGoogleApiClient.disconnect();
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabledSetting = false;
        try {
            gpsEnabledSetting = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        return gpsEnabledSetting;
    }

    @Override
    public IBinder onBind(Intent intent) {
        mGoogleApiClient.connect();
        return binder;
    }

    public class GPSBinder extends Binder {
        public GPSTracker getService() {
            return GPSTracker.this;
        }
    }

    @Override
    public void onLocationChanged(final Location loc) {
        location = loc;
        loc.setLatitude(loc.getLatitude());
        loc.setLongitude(loc.getLongitude());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.BASE_URL + "mobile_api/api/Gps_Tracker/trackgps",
                response -> {
                    Log.e("TAG", "" + ApiUrls.BASE_URL + "mobile_api/api/Gps_Tracker/trackgps");
                },
                error -> {
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sr_id", "" + userSessionManager.getEmpId());
                params.put("db_id", "" + userSessionManager.getDbId());
                params.put("timestamp", SSCalendar.getCurrentTimeStamp());
                params.put("lat", "" + loc.getLatitude());
                params.put("lon", "" + loc.getLongitude());
                return params;
            }
        };
        queue.add(stringRequest);
        Log.e("lat lon", loc.getLatitude() + "/" + loc.getLongitude());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle bundle) {
        // if app permission disabled then return from this method, getting location of disabled app may cause an error
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(this.mGoogleApiClient, mLocationRequest, this);
        Log.e("GPSTracker1", "GPSTracker1 connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

}
