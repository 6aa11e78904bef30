/*
 * Ends the user's working day. After a connectivity check it counts records still waiting for
 * upload and has the view model upload them if there are any. It then deletes the rows of every
 * local table, takes one GPS fix and posts the logout time with that position; on a server reply
 * it clears the session and opens the login screen. The ProgressDialog in dialog is shown at the
 * start and dismissed on the paths that stop the flow: permission denial, GPS settings outcomes
 * and the network callbacks. Location goes through a permission check, a GPS-on check with a
 * settings-resolution dialog, and a one-shot fused location callback.
 */
package com.bratedex.polar.moderntrade.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.LoginActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncModel.ImageSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.moderntrade.network.ApiClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayEnd extends AppCompatActivity {

    private static final String TAG = "DayEnd";
    /**
     * Both intervals are in milliseconds: updates about every 5 s and never faster than every 2 s.
     */
    private static final int GPS_TIME_INTERVAL = 5000;
    /**
     * Request code for the GPS settings resolution dialog, matched in onActivityResult.
     */
    private static final int GPS_REQUEST_CODE = 300;
    private static final int FASTEST_INTERVAL = 2000;
    private ImageView ivBack;
    private Button btnClear;
    private Activity mActivity;
    /**
     * Assigned only in tv_clear; the permission, GPS-settings, activity-result and network
     * callbacks all dismiss it.
     */
    private ProgressDialog dialog;
    private Handler handler;
    private LocationRequest locationRequest;
    private UserSessionManager session;
    private DBHandler mOpenHelper;
    private Context mContext;
    private MainActivityViewModel mainActivityViewModel;

    private LocationManager locationManager;
    /**
     * Both stay 0.0 until the location callback stores a fix; sendLogoutTime sends them as
     * strings.
     */
    private double latitude = 0.0d, longitude = 0.0d;
    private LocationCallback locationCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initVariable creates the context, session and view model that later steps
        // use, and initView sets the layout and finds the back button that initListener wires up.
        initVariable();
        initView();
        initFunctionality();
        initListener();

        // The same request object is used by the location-update call and by the settings check in
        // turnOnGPS, so it is built here before any click can reach either.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(GPS_TIME_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Registers the callback that continues the day end once the view model finishes its
        // upload.
        listenSyncCount();
    }

    private void initFunctionality() {
        // Asks SyncUtils for an "up" refresh as soon as the screen opens, separately from the
        // day-end upload started by the button.
        SyncUtils.TriggerRefresh("up");
    }

    private void initVariable() {
        mActivity = this;
        mContext = getApplicationContext();
        mOpenHelper = new DBHandler(mContext);
        handler = new Handler();
        session = new UserSessionManager(mContext);
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    private void initView() {
        setContentView(R.layout.day_end);
        ivBack = findViewById(R.id.backImgBtn);
        btnClear = findViewById(R.id.btn_clear);
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
    }

    public void deleteSharedPref() {
        SSCalendar.getCurrentDate();

        // Removes the "startFlag" and "welcome" preference keys and clears the user session; the
        // only caller is the success callback of the logout post.
        LpscPreference.removeString(mContext, "startFlag");
        LpscPreference.removeString(mContext, "welcome");
        System.out.println("day_end  user id" + session.getEmpId());
        session.clearUserSession();

    }

    /**
     * Takes a View so it can serve as a click handler. With no connected network it only shows a
     * toast; otherwise it shows the loader and either uploads pending data first or goes straight
     * to deleting tables and fetching the location.
     */
    public void tv_clear(View view) {
        NetworkInfo netInfo = ((ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            dialog = AppUtility.getLoader(this, getString(R.string.ending_your_day_en));
            dialog.show();
            btnClear.setTextColor(Color.parseColor("#023020"));

            // Any pending record starts the upload through the view model; the listener from
            // listenSyncCount then runs the same deleteData and getOnlyLocation pair as the else
            // branch, so both paths end the same way.
            if (generateNotSyncDataCount() > 0) {
                mainActivityViewModel.particularApiDataUpForDayEnd(this);
            } else {
                deleteData();
                getOnlyLocation();
            }
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet_en), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums, over the sync-up tables for the user's role, the rows whose update column equals '0',
     * then adds the number of pending images; e.g. 3 rows in one table, 2 in another and 1 image
     * give 6.
     */
    private int generateNotSyncDataCount() {
        int total = 0;

        List<DataSync> syncDownloadUrls = SyncAsset.getSyncUpUrls(mActivity, session.getRoleCode());

        DataSyncModel dataSyncModel = new DataSyncModel(getContentResolver());
        int tempSize;
        for (DataSync syncData : syncDownloadUrls) {

            List<?> upData = dataSyncModel.getUpData(DataContract.getURI(syncData.getTableName()), syncData.getUpdateColumn() + "='0'");
            tempSize = upData.size();
            total += tempSize;

            Log.e(TAG, "TABLE: " + syncData.getTableName() + " DATA=" + tempSize);
        }

        ImageSyncModel imageSyncModel = new ImageSyncModel(getContentResolver());
        HashMap<?, ?> images = imageSyncModel.getImages();

        tempSize = images.size();
        total += tempSize;

        Log.e(TAG, "TABLE: images DATA=" + tempSize);

        return total;
    }

    private void listenSyncCount() {
        mainActivityViewModel.setParticularCountListener(() -> {
            deleteData();
            getOnlyLocation();
        });

    }

    /**
     * Posts the employee id, the current timestamp, the current date and the coordinates. Retrofit
     * calls onResponse for any HTTP reply, error statuses included, so any server answer clears
     * the session and opens the login screen. A transport failure keeps the session, but the local
     * tables were already emptied before this call.
     */
    public void sendLogoutTime() {
        String specificDate = String.valueOf(session.getEmpId());
        String specificTime = SSCalendar.getCurrentTimeStamp();
        String currentDate = SSCalendar.getCurrentDate();

        ApiClient.getApiClient().postLogoutTime(specificDate, specificTime, currentDate, "" + latitude, "" + longitude).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                deleteSharedPref();

                Intent intent = new Intent(mContext, LoginActivity.class);

                dialog.dismiss();
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Log.e(TAG, "errorResponse: " + t.getLocalizedMessage());
            }
        });
    }

    private void deleteData() {
        // Runs a DELETE on every table name from SyncAsset, which removes the rows but keeps the
        // tables. All deletes share one try, so the first table that fails stops the remaining
        // ones and the error is only printed.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        try {
            List<String> tableNames = SyncAsset.getAllTableNames(DayEnd.this);
            for (int i = 0; i < tableNames.size(); i++) {
                db.execSQL(" DELETE FROM " + tableNames.get(i));
                Log.d(TAG, "DELETED_TABLE: " + tableNames.get(i));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    //*****************************************GET LOCATION*************************************************//
    public void getOnlyLocation() {
        // Acts only on API 23 and above. With permission granted and GPS on, it requests
        // high-accuracy updates on the main looper; the callback removes itself on its first
        // result, so at most one fix is used. When GPS is off it asks to enable it, and without
        // permission checkLocationPermission requests it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkLocationPermission()) {
                if (isGPSEnabled()) {
                    LocationServices.getFusedLocationProviderClient(mActivity)
                            .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    LocationServices.getFusedLocationProviderClient(mActivity)
                                            .removeLocationUpdates(this);

                                    // Takes the newest location, the last one in the batch; an
                                    // empty batch sends nothing, and the updates are already
                                    // removed by then.
                                    if (locationResult.getLocations().size() > 0) {
                                        int index = locationResult.getLocations().size() - 1;
                                        latitude = locationResult.getLocations().get(index).getLatitude();
                                        longitude = locationResult.getLocations().get(index).getLongitude();

                                        sendLogoutTime();
                                    }
                                }

                            }, Looper.getMainLooper());
                } else {
                    turnOnGPS();
                }
            }
        }
    }

    private boolean checkLocationPermission() {
        // When fine location is missing it requests LOCATION_PERMISSION_ARRAY with code 200,
        // handled in onRequestPermissionsResult, and dismisses the loader because the day end
        // stops here.
        boolean isGranted = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!isGranted) {
            ActivityCompat.requestPermissions(this, PermissionUtils.LOCATION_PERMISSION_ARRAY, 200);
            dialog.dismiss();
        }
        return isGranted;
    }

    private boolean isGPSEnabled() {

        // The LocationManager is fetched once and cached; only the GPS provider is checked, not
        // network location.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void turnOnGPS() {
        // Asks Play services whether the device settings satisfy locationRequest. On success it
        // only toasts and dismisses the loader; RESOLUTION_REQUIRED opens the system dialog, whose
        // answer arrives in onActivityResult with GPS_REQUEST_CODE; SETTINGS_CHANGE_UNAVAILABLE
        // toasts and dismisses.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(getApplicationContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> {

            try {

                LocationSettingsResponse response = task1.getResult(ApiException.class);
                Toast.makeText(getApplicationContext(), "GPS is already turned On " + response, Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } catch (ApiException e) {

                switch (e.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {

                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            resolvableApiException.startResolutionForResult(mActivity, GPS_REQUEST_CODE);

                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                            dialog.dismiss();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Toast.makeText(mActivity, "Settings not Available...", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    //********************************On RequestPermissionsResult**********************************//
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 200 matches the request made in checkLocationPermission; when the permission is
        // granted it only prompts for GPS if GPS is off, and on denial it shows the location
        // explanation dialog.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (!isGPSEnabled()) {
                    turnOnGPS();
                }

            } else {
                AppUtility.locationAlertDialog(mActivity);
            }
        }
    }

    //********************************** On Activity Result********************************************//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The loader is dismissed whether the user accepted or cancelled the GPS dialog;
        // cancelling also shows a toast.
        if (requestCode == GPS_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "GPS নিষ্ক্রিয় আছে...", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        // Removes any still-registered location callback so that updates do not keep arriving
        // after the activity is gone.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

}
