package com.bratedex.polar.moderntrade.utils;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

/**
 * Base of the screens that record an outlet's coordinates. getCurrentLocation takes one fused fix,
 * as LoginActivity does, and writes its latitude and longitude as text into the two TextViews.
 * Without the location permission it asks for it (request 200), and with GPS off it asks to turn
 * it on (request 300); either grant takes the fix afterwards.
 */
public class LatLonActivity extends AppCompatActivity {

    private static final int GPS_REQUEST_CODE = 300;
    private static final int GPS_TIME_INTERVAL = 5000;
    private static final int FASTEST_INTERVAL = 2000;

    private final LocationRequest locationRequest = LocationRequest
            .create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(GPS_TIME_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL);
    private TextView tvLat, tvLon;
    private LocationCallback locationCallback;

    public void getCurrentLocation(TextView tvLat, TextView tvLon) {
        this.tvLat = tvLat;
        this.tvLon = tvLon;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkLocationPermission()) {
                if (isGPSEnabled()) {
                    ProgressDialog locationLoader = AppUtility.getLocationLoader(this);
                    locationLoader.show();
                    // request updates and stop after the first result
                    LocationServices.getFusedLocationProviderClient(this)
                            .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    LocationServices.getFusedLocationProviderClient(LatLonActivity.this).removeLocationUpdates(this);
                                    if (locationResult.getLocations().size() > 0) {
                                        int index = locationResult.getLocations().size() - 1;
                                        locationLoader.dismiss();
                                        tvLat.setText(String.valueOf(locationResult.getLocations().get(index).getLatitude()));
                                        tvLon.setText(String.valueOf(locationResult.getLocations().get(index).getLongitude()));
                                    }
                                }
                            }, Looper.getMainLooper());
                } else turnOnGPS();
            }
        }
    }

    private boolean checkLocationPermission() {
        boolean check = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!check) {
            ActivityCompat.requestPermissions(this, PermissionUtils.LOCATION_PERMISSION_ARRAY, 200);
        }
        return check;
    }

    private boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void turnOnGPS() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(getApplicationContext())
                        .checkLocationSettings(builder.build());

        result.addOnCompleteListener(task -> {
            try {
                task.getResult(ApiException.class);
            } catch (ApiException e) {
                switch (e.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(this, GPS_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Toast.makeText(this, "Settings not Available...", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation(tvLat, tvLon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE && resultCode == RESULT_OK) {
            getCurrentLocation(tvLat, tvLon);
        }
    }

    @Override
    protected void onDestroy() {
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
