/*
 * Runs the sign-in screen: it gets a GPS fix, posts the typed credentials to the login endpoint,
 * stores the returned employee data in the session, then reports the login to the server and moves
 * on to the main or day-end screen. A login is only attempted once both coordinates are non-zero.
 * The coordinates the location callback saves in the session are the ones putLoginInfo later
 * sends. When the returned employee id differs from the remembered one, clearData wipes local
 * tables, several preference files and the cache before the login is reported. A session that
 * already holds a non-zero employee id skips this screen in onResume.
 */
package com.bratedex.polar.moderntrade;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.Models.PutLoginResponse;
import com.bratedex.polar.moderntrade.Print.preferencedata.AppPreference;
import com.bratedex.polar.moderntrade.SharedPerf.LogoutSharedPref;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiClient;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.DayEnd;
import com.bratedex.polar.moderntrade.utils.DeviceInfo;
import com.bratedex.polar.moderntrade.utils.PermissionUtils;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    private ImageView ivClear;
    private TextView testTv;
    private EditText usernameEt, passwordEt;
    private Button exitBtn, loginBtn;
    private ProgressDialog dialog, deleteTableProgressDialog;
    private Activity mActivity;
    public String username, password;
    private DBHandler dbHandler;
    // initialize session manager
    private UserSessionManager session;

    /**
     * Request code for the location-settings resolution; onActivityResult matches on it to retry
     * the location fetch.
     */
    private static final int GPS_REQUEST_CODE = 300;
    /**
     * Both intervals are in milliseconds: updates roughly every 5 seconds, never faster than every
     * 2 seconds.
     */
    private static final int GPS_TIME_INTERVAL = 5000;
    private static final int FASTEST_INTERVAL = 2000;
    private TextView tvLatLon;
    private ImageView btnLocation;
    private LocationRequest locationRequest;

    /**
     * Zero works as the "no fix yet" marker: loginBtnAction refuses to log in while either value
     * is exactly 0, and the first location result overwrites both.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Kept in a field so onDestroy can remove the same callback if no fix arrived before the
     * screen closed.
     */
    private LocationCallback locationCallback;
    private LocationManager locationManager;
    // Device details ...
    private String deviceDetails = "", specDetails = "";
    private Context mContext;
    /**
     * Created lazily on the first login attempt, reused by later attempts and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so the no-title and fullscreen
        // settings come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // initView must run before initVariable, which writes to tvLatLon and testTv.
        // showDeviceData runs last because it reads mContext, which initVariable sets.
        initView();
        initVariable();
        initListener();
        showDeviceData();
    }

    private void initListener() {
        exitBtn.setOnClickListener(view -> AppUtility.exitApp(this));
        ivClear.setOnClickListener(view -> {
            // clearData runs synchronously on the main thread, and the loader then stays up for a
            // fixed 5 seconds however long the wipe took.
            ProgressDialog loader = AppUtility.getLoader(this, getString(R.string.clearing_data_en));
            loader.show();
            clearData();
            new Handler().postDelayed(loader::dismiss, 5000);
        });
        // Tapping the location icon reruns the whole permission, GPS and fix sequence.
        btnLocation.setOnClickListener(view -> getCurrentLocation());
        loginBtn.setOnClickListener(view -> loginBtnAction());

    }

    /**
     * Checks run in order: empty username or password first, then a missing location fix, and only
     * when both pass does the network login start. Inputs are trimmed, so a password of only
     * spaces counts as empty. Example: with credentials filled in but latitude still 0.0 after a
     * denied permission, the location toast appears and no request is sent.
     */
    private void loginBtnAction() {
        username = usernameEt.getText().toString().trim();
        password = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(mActivity, getString(R.string.enter_user_pass_en), Toast.LENGTH_LONG).show();
        } else if (latitude == 0 || longitude == 0) {
            Toast.makeText(mActivity, getString(R.string.give_location), Toast.LENGTH_SHORT).show();
        } else {
            LoginUser(username, password);
        }
    }

    private void initVariable() {
        mActivity = this;
        mContext = getApplicationContext();
        // Opens a writable database and runs createTable before anything else on this screen reads
        // or deletes from the tables.
        dbHandler = new DBHandler(mContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        dbHandler.createTable(db);
        // initialize session manager
        session = new UserSessionManager(getApplicationContext());

        // One request object serves both the fix in getCurrentLocation and the settings check in
        // turnOnGPS, so both ask for the same high-accuracy mode.
        locationRequest = LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(GPS_TIME_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        // Shows "0.0,0.0" until the first fix arrives.
        tvLatLon.setText(latitude + "," + longitude);
        testTv.setVisibility(View.GONE);

    }


    private void initView() {
        ivClear = findViewById(R.id.iv_erase_data);
        testTv = findViewById(R.id.testTv);
        usernameEt = findViewById(R.id.userID);
        passwordEt = findViewById(R.id.passID);
        exitBtn = findViewById(R.id.exitBtn);
        loginBtn = findViewById(R.id.loginID);
        tvLatLon = findViewById(R.id.txtLatLon);
        btnLocation = findViewById(R.id.iv_location);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The stored printer name is reset to an empty string every time this screen comes to the
        // front.
        AppPreference.getInstance(getApplicationContext()).setString("printer_name", "");
        // A non-zero employee id means an earlier login is still stored. The screen forwards
        // straight to MainActivity and finishes itself, so going back does not return here.
        if (session.getEmpId() != 0) {
            Log.e("login_time", SSCalendar.getCurrentTimeStamp());
            Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
            intent1.putExtra("isLogin", "yes");
            startActivity(intent1);
            finish();
        } else {
            // Location is fetched automatically only on API levels other than 33 and only while
            // fewer than two permission requests have been made. Otherwise the user has to tap the
            // location icon.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU && count < 2) {
                getCurrentLocation();
            }
        }
    }

    /*Login Method*/
    void LoginUser(final String userName, final String password) {
        // Credentials travel as POST form fields through getParams, not in the URL.
        final Map<String, String> params = new HashMap<>();
        params.put("user", userName);
        params.put("password", password);

        Log.e(TAG, ApiUrls.BASE_URL + "login.php");
        // Read once when the request is built. Each returned record's date must equal it exactly,
        // so a device clock set to another day blocks the login.
        final String currentDate = SSCalendar.getCurrentDate();
        final ProgressDialog loader = AppUtility.getLoader(mActivity, getString(R.string.wait_until_login));
        loader.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.BASE_URL + "login.php",
                response -> {

                    try {
                        Log.e("user_login", response);
                        // The body must be a JSON array. Any other body, a missing key or a
                        // non-numeric id lands in the catch below and is shown as a wrong username
                        // or password.
                        JSONArray jsonArray = new JSONArray(response);
                        // Each array element is handled in turn. With several elements, each one
                        // writes the session and starts its own follow-up.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject employeeObject = jsonArray.getJSONObject(i);
                            String dbhouse = employeeObject.getString("dbhouse").trim();
                            String dist_emp_id = employeeObject.getString("dist_emp_id").trim();
                            String emp_name = employeeObject.getString("emp_name").trim();
                            String user_id = employeeObject.getString("user_id").trim();
                            String role_id = employeeObject.getString("dist_role_id").trim();
                            String date = employeeObject.getString("date").trim();
                            String greetings = employeeObject.getString("greetingsMSG").trim();
                            String isDayStart = employeeObject.getString("isDayStart").trim();
                            Log.e(TAG, "dbHouse: " + dbhouse + " dist_emp_id: " + dist_emp_id + " emp_name: " + emp_name + " user_id: " + user_id + " role_id: " + role_id);
                            // date check ...
                            if (date.equals(currentDate)) {
                                loader.dismiss();
                                // The session is filled before the user check because putLoginInfo
                                // reads the employee id and role from the session, so it sends the
                                // new user's values.
                                session.set_DB_ID(dbhouse);
                                session.setEmpId(Integer.parseInt("" + dist_emp_id));
                                session.setRoleCode(Integer.parseInt(role_id));
                                session.setUserId(Integer.parseInt(user_id));
                                session.setKeyGreetings(greetings); // Add greetings to session manager ...
                                session.setIsDayStart(isDayStart); // Day start state ...
                                session.setLoginClicked(true);
                                // Check for different user ...
                                if (checkDifferentUserOrNot(dist_emp_id)) {
                                    clearPreviousUserData();
                                } else {
                                    putLoginInfo(new MyCallback() {
                                        @Override
                                        public void onSuccess(PutLoginResponse response) {
                                            String currentDate = SSCalendar.getCurrentDate();
                                            String startFlag = LpscPreference.getString(mContext, "startFlag", "");
                                            LpscPreference.getString(mContext, "day_end", "");

                                            // startFlag holds the date of the last login. If it is
                                            // set and is not today, the day-end screen opens. An
                                            // empty flag, as after clearData, or today's date goes
                                            // to MainActivity instead. Either way the flag moves
                                            // to today, and this activity is not finished on this
                                            // path.
                                            if (!startFlag.equals(currentDate) && !startFlag.equals("")) {
                                                LpscPreference.saveString(mContext, "startFlag", currentDate);
                                                Intent intent1 = new Intent(LoginActivity.this, DayEnd.class);
                                                startActivity(intent1);

                                            } else {
                                                LpscPreference.saveString(mContext, "startFlag", currentDate);
                                                Toast.makeText(getApplicationContext(), getString(R.string.login_success), Toast.LENGTH_LONG).show();
                                                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                                                intent1.putExtra("isLogin", "yes");
                                                startActivity(intent1);
                                            }
                                        }

                                        @Override
                                        public void onFailure(String errorMsg) {
                                            // HTTP errors and transport errors both show the same
                                            // connectivity message. The session values written
                                            // above are left in place, so the next onResume
                                            // forwards to MainActivity.
                                            Log.e("Error: ", errorMsg);
                                            Toast.makeText(getApplicationContext(), getString(R.string.turn_on_internet), Toast.LENGTH_LONG).show();
                                        }
                                    });

                                }
                            } else {
                                // The server date differs from the device date, so login stops,
                                // the loader closes and the alert offers the system date settings.
                                // Request code 0 is not handled in onActivityResult, so coming
                                // back changes nothing until login is tapped again.
                                AlertDialog dialog1 = new AlertDialog.Builder(LoginActivity.this).create();
                                dialog1.setTitle(getString(R.string.alert));
                                dialog1.setMessage(getString(R.string.reset_date_en));
                                dialog1.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.settings),
                                        (dialog, which) -> {
                                            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                            dialog.dismiss();
                                        });
                                dialog1.show();
                                loader.dismiss();
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        loader.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.user_or_pass_not_matched_en), Toast.LENGTH_LONG).show();
                        Log.e(TAG, "JSONException: " + e.getLocalizedMessage());
                    }
                }, error -> {
            // Volley reports timeouts and HTTP error statuses here once retries are used up, and
            // all of them are shown as a connectivity message.
            loader.dismiss();
            Toast.makeText(getApplicationContext(), getString(R.string.turn_on_internet), Toast.LENGTH_LONG).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // Each attempt waits up to 15 seconds, then Volley's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    private void clearPreviousUserData() {
        AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
        alert.setMessage(getString(R.string.clear_data_diff_user_en));
        // Not cancelable and Clear is the only button, so confirming the wipe is the only way to
        // continue this login.
        alert.setCancelable(false);
        alert.setPositiveButton(Html.fromHtml("<font color='#000000'>Clear</font>"), (dialog, which) -> {
            dialog.cancel();

            deleteTableProgressDialog = new ProgressDialog(LoginActivity.this, R.style.deletingTablesProgress);
            deleteTableProgressDialog.setMessage(getString(R.string.clearing_data_en));
            deleteTableProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            deleteTableProgressDialog.setInverseBackgroundForced(true);
            deleteTableProgressDialog.setCancelable(false);
            deleteTableProgressDialog.setProgress(0);
            deleteTableProgressDialog.show();

            // The click listener already runs on the main thread, so runOnUiThread runs the block
            // at once. Release therefore happens before acquire, which returns immediately, and
            // the wipe is done before putLoginInfo is called.
            Semaphore mSemaphore = new Semaphore(0);
            runOnUiThread(() -> {
                int jumpTime = 0;
                int totalProgressTime = 100;
                // Steps the bar from 1 to 100 in a single pass before the wipe starts.
                while (jumpTime < totalProgressTime) {
                    jumpTime += 1;
                    deleteTableProgressDialog.setProgress(jumpTime);
                }

                clearData();
                mSemaphore.release();
            });

            try {
                mSemaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // On success this path sets startFlag to today, because clearData emptied the
            // preferences, then finishes the screen. It never opens DayEnd.
            putLoginInfo(new MyCallback() {
                @Override
                public void onSuccess(PutLoginResponse response) {
                    deleteTableProgressDialog.dismiss();
                    String currentDate = SSCalendar.getCurrentDate();
                    Toast.makeText(getApplicationContext(), getString(R.string.login_success), Toast.LENGTH_LONG).show();
                    Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                    LpscPreference.saveString(mContext, "startFlag", currentDate);
                    intent1.putExtra("isLogin", "yes");
                    startActivity(intent1);
                    finish();
                }

                @Override
                public void onFailure(String errorMsg) {
                    Log.e("Error: ", errorMsg);
                    deleteTableProgressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.turn_on_internet), Toast.LENGTH_LONG).show();
                }
            });

        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Carries the Retrofit result of putLoginInfo to its two callers, which differ only in what
     * they do afterwards.
     */
    interface MyCallback {
        void onSuccess(PutLoginResponse response);

        void onFailure(String errorMsg);
    }

    /**
     * Sends the login record asynchronously with values read from the session at call time, so the
     * session must already hold the employee id, role and coordinates. The current time in
     * milliseconds is sent in two positions, and the fixed "" and "0" fill two more fields.
     * deviceDetails and specDetails come from showDeviceData.
     */
    private void putLoginInfo(MyCallback myCallback) {
        ApiClient.getApiClient().putLoginInfo(
                String.valueOf(System.currentTimeMillis()),
                String.valueOf(session.getEmpId()),
                String.valueOf(session.getRoleCode()),
                SSCalendar.getCurrentDate(),
                String.valueOf(System.currentTimeMillis()),
                String.valueOf(session.getLatitude()),
                String.valueOf(session.getLongitude()), "", "0", specDetails, deviceDetails
        ).enqueue(new Callback<PutLoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<PutLoginResponse> call, @NonNull Response<PutLoginResponse> response) {
                // Any 2xx status counts as success, even with a null body. Other statuses become
                // "HTTP " plus the code, for example "HTTP 500".
                if (response.isSuccessful()) myCallback.onSuccess(response.body());
                else myCallback.onFailure("HTTP " + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<PutLoginResponse> call, @NonNull Throwable t) {
                // Transport failures pass on the throwable's message, which may be null.
                myCallback.onFailure(t.getLocalizedMessage());
            }
        });
    }

    private void showDeviceData() {
        try {
            Log.i("TAG", "Version Code: " + android.os.Build.BRAND + " " + android.os.Build.MODEL + " version: " + android.os.Build.VERSION.RELEASE);
            // Brand, model and release are joined with a fixed "-1" as the code. If any step
            // throws, the catch leaves each field with whatever value it already had, "" at first.
            deviceDetails = android.os.Build.BRAND + " " + android.os.Build.MODEL + " version: " + android.os.Build.VERSION.RELEASE + " code: " + -1;
            specDetails = DeviceInfo.getNetworkInfo(mContext) + " " + DeviceInfo.getStorageInfo(mContext);
        } catch (Exception ignored) {
        }

    }

    //Get Current Location ...
    private void getCurrentLocation() {
        // Below API 23 this method does nothing, since both the permission check and the fix
        // request sit inside this test.
        if (Build.VERSION.SDK_INT >= 23) {
            // The permission check may itself raise a request, and onRequestPermissionsResult then
            // comes back into this method.
            if (checkLocationPermission()) {
                if (isGPSEnabled()) {
                    ProgressDialog locationLoader = AppUtility.getLocationLoader(mActivity);
                    locationLoader.show();
                    // request updates and stop after the first result
                    LocationServices.getFusedLocationProviderClient(mActivity)
                            .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    // Unregisters on the first delivery, even one that holds no
                                    // locations.
                                    LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(this);
                                    if (locationResult.getLocations().size() > 0) {
                                        // Uses the newest location, the last one in the batch.
                                        int index = locationResult.getLocations().size() - 1;
                                        latitude = locationResult.getLocations().get(index).getLatitude();
                                        longitude = locationResult.getLocations().get(index).getLongitude();
                                        locationLoader.dismiss();
                                        tvLatLon.setText(latitude + "," + longitude);
                                        // The session copies are what putLoginInfo sends; the
                                        // fields are what loginBtnAction checks.
                                        session.setLatitude(latitude + "");
                                        session.setLongitude(longitude + "");
                                        Log.e(TAG, "CurrentLocation: " + latitude + ", " + longitude);

                                    }
                                }
                            }, Looper.getMainLooper());

                } else turnOnGPS();
            }
        }
    }

    /**
     * Counts permission requests made by checkLocationPermission in this activity instance. It
     * caps them at two and decides when the settings alert appears.
     */
    private int count = 0;

    /**
     * Returns the current grant state. When permission is denied and fewer than two requests have
     * been made, it also requests it with code 200 and increments count. Example: the first call
     * raises count from 0 to 1 with a prompt, the second from 1 to 2 with a prompt, and a third
     * returns false silently.
     */
    private boolean checkLocationPermission() {

        int fineLocation = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);

        boolean check = fineLocation == PackageManager.PERMISSION_GRANTED;
        if (!check && count < 2) {
            count++;
            ActivityCompat.requestPermissions(this, PermissionUtils.LOCATION_PERMISSION_ARRAY, 200);
        }
        return check;
    }

    //check Permissions..
    private boolean checkPermission() {
        // Same grant check as checkLocationPermission, but it requests permission on every denied
        // call without touching count.
        int fineLocation = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean check = fineLocation == PackageManager.PERMISSION_GRANTED;

        if (!check) {
            ActivityCompat.requestPermissions(this, PermissionUtils.LOCATION_PERMISSION_ARRAY, 200);
        }
        return check;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Only the first grant result is read, which covers the fine-location permission when
            // it comes first in the requested array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isGPSEnabled()) getCurrentLocation();
                else {
                    turnOnGPS();
                }
            } else {
                // Once two requests have been made, a further denial opens the settings alert
                // instead of asking again.
                if (count > 1) AppUtility.showSettingsAlert(mActivity);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The user accepted the GPS prompt, so the fix is attempted again.
                getCurrentLocation();
            }
            if (resultCode == RESULT_CANCELED) {
                // Declining the GPS prompt only shows a short toast, and no fix is retried.
                Toast.makeText(this, "GPS \u09a8\u09bf\u09b7\u09cd\u0995\u09cd\u09b0\u09bf\u09af\u09bc \u0986\u099b\u09c7...", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void turnOnGPS() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks the settings check to show its dialog whenever a change is needed.
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(getApplicationContext())
                        .checkLocationSettings(builder.build());

        // When the settings already satisfy the request, only a toast is shown and no fix is
        // requested here.
        result.addOnCompleteListener(task -> {
            try {
                LocationSettingsResponse response = task.getResult(ApiException.class);
                Toast.makeText(mActivity, "GPS is already turned On " + response, Toast.LENGTH_SHORT).show();
            } catch (ApiException e) {
                switch (e.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            // The system dialog's outcome comes back to onActivityResult with
                            // GPS_REQUEST_CODE.
                            resolvableApiException.startResolutionForResult(mActivity, GPS_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Other status codes fall through with no message.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        //Device does not have location
                        Toast.makeText(mActivity, "Settings not Available...", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }


    // Check if GPS is Enable or not
    private boolean isGPSEnabled() {
        // The LocationManager is looked up once and cached. Only the GPS provider is checked, so
        // network-only location counts as off.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Returns true only when an employee id is remembered and differs from the one returned. An
     * empty remembered id counts as the same user. Example: remembered "12" and returned "15"
     * gives true; "12" and "12" gives false.
     */
    private boolean checkDifferentUserOrNot(String response_emp_id) {
        LogoutSharedPref logoutSharedPref = new LogoutSharedPref(getApplicationContext());
        String previous_emp_id = logoutSharedPref.getValuewithKey("remember_emp_id");
        if (!previous_emp_id.equals("")) {
            return !previous_emp_id.equals(response_emp_id);
        } else return false;
    }

    /**
     * Deletes every row from each table named by SyncAsset.getAllTableNames, leaving the tables in
     * place, clears four preference files, then removes the cache directory. The two try blocks
     * are separate so a failure while clearing tables or preferences still lets the cache wipe
     * run. apply() clears the in-memory preferences at once and writes to disk in the background.
     */
    public void clearData() {
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        try {
            List<String> tables = SyncAsset.getAllTableNames(this);
            for (int i = 0; i < tables.size(); i++) {
                db.execSQL(" DELETE FROM " + tables.get(i));
                Log.d(TAG, "DELETED_TABLE: " + tables.get(i));
            }
            SharedPreferences prefLPSC = mContext.getSharedPreferences("pref_lpsc", MODE_PRIVATE);
            prefLPSC.edit().clear().apply();
            SharedPreferences OutletDetails_pref = mContext.getSharedPreferences("OutletDetails", MODE_PRIVATE);
            OutletDetails_pref.edit().clear().apply();
            SharedPreferences Primary_Sales = mContext.getSharedPreferences("Primary_Sales", MODE_PRIVATE);
            Primary_Sales.edit().clear().apply();

            SharedPreferences preferences = mContext.getSharedPreferences("pref_singleShare", MODE_PRIVATE);
            preferences.edit().clear().apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            deleteDir(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first, because a directory is only deleted after its children. It stops at the
     * first failed child and returns false, leaving the rest in place. A null or missing path
     * returns false. Given getCacheDir, it also removes the cache directory itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) return false;
            }
            return dir.delete();
        } else return dir != null && dir.isFile() && dir.delete();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue and drops any pending location callback so neither delivers results to a
        // destroyed activity.
        if (requestQueue != null) requestQueue.stop();
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back exits the app through AppUtility instead of just closing this screen.
        AppUtility.exitApp(mActivity);
    }

}
