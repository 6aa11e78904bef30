/*
 * Runs the home screen after login. It shows either the day-start card or a grid menu that depends
 * on the role, and the toolbar keeps a count of rows and images not yet uploaded. onCreate sets up
 * the session, the sync-account observer and the view models, then handles a fresh login: it shows
 * the welcome dialog, shows the day-start card, or starts a sync. onResume repeats the count, the
 * menu, the day-end check and the update check, and registers the listeners again. Sync-finished
 * callbacks from MainActivityViewModel refresh the count and the dashboard. Logout checks that
 * nothing is left to upload, takes one GPS fix, then posts the logout time and clears the session.
 */
package com.bratedex.polar.moderntrade;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SyncStatusObserver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.polar.moderntrade.Activity.ApkUpdateActivity;
import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.GrnReceive.GrnTabContainerActivity;
import com.bratedex.polar.moderntrade.GrnReceive.PendingGrn;
import com.bratedex.polar.moderntrade.Messages.MessageActivity;
import com.bratedex.polar.moderntrade.Models.MainMenu;
import com.bratedex.polar.moderntrade.Models.MyAdapter;
import com.bratedex.polar.moderntrade.Models.PutLoginResponse;
import com.bratedex.polar.moderntrade.Models.SyncedDataList;
import com.bratedex.polar.moderntrade.Models.TargetDetails;
import com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceListActivity;
import com.bratedex.polar.moderntrade.Profile.ProfileActivity;
import com.bratedex.polar.moderntrade.Report.ReportActivity;
import com.bratedex.polar.moderntrade.SharedPerf.LogoutSharedPref;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.Stock.StockActivity;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncModel.ImageSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.GPSTracker;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.party.PartyAndOutletListActivity;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.ViewModel.SyncDataLogViewModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.moderntrade.listener.PermissionListener;
import com.bratedex.polar.moderntrade.network.ApiClient;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PermissionListener callback is empty. Location permission answers are handled in
 * onRequestPermissionsResult instead, under request code 200.
 */
public class MainActivity extends AppCompatActivity implements PermissionListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set in onCreateOptionsMenu. While it is still null, setRefreshActionButtonState returns at
     * once, so sync-state changes that arrive before the menu is inflated have no effect.
     */
    private Menu mOptionsMenu;
    /**
     * Created in initVariable. It is only used to delay the end of the welcome dialog by 5
     * seconds.
     */
    private Handler handler;
    private Activity mActivity;
    private UserSessionManager session;
    private DBHandler mOpenHelper;
    /**
     * Token returned by addStatusChangeListener. onResume and refreshMenu remove the old token
     * before they register again, so only one observer stays attached. onDestroy removes it and
     * sets it to null.
     */
    private Object mSyncObserverHandle;
    private GridView simpleList;
    private ProgressDialog dialog;
    /**
     * Replaced each time initMainMenu runs, and assigned only for role codes 19 and 20.
     * setRefreshActionButtonState(false) calls notifyDataSetChanged on it.
     */
    private MyAdapter myAdapter;
    private LinearLayout dayStartLl;
    private LinearLayout llDashboard;
    private CardView dayStartCv;
    private TextView targetTv, achieveTv, achievePerTv, remainTv, lpcTv, strikeRteTv;
    private Context mContext;
    private MainActivityViewModel mainViewModel;
    private SyncDataLogViewModel syncDataLogViewModel;
    /**
     * Upload table names for the current role. Both sync-count callbacks clear the list and then
     * replace it with a new list from SyncAsset.
     */
    private List<String> tableNames;
    private List<MainMenu> menuList;
    private String getValue;
    private LogoutSharedPref pref;
    private int routeNo;
    /**
     * Refreshed from countMessage on every onResume.
     */
    private int messageNo;
    /**
     * Set to false once isUpdateAvailable has opened ApkUpdateActivity.
     */
    private boolean updateStatus = true;
    /**
     * Stops the upload toolbar button from starting a second upload. It is cleared when an upload
     * starts, and only the two sync-count callbacks set it back to true.
     */
    private boolean isUpload = true;
    private TextView txtNotSyncCount;

    /**
     * Passed to startResolutionForResult in turnOnGPS and matched again in onActivityResult, which
     * continues the logout chain.
     */
    private static final int GPS_REQUEST_CODE = 300;

    /**
     * Built in onCreate. getOnlyLocation and turnOnGPS both read it, so neither can run before
     * onCreate has finished.
     */
    private LocationRequest locationRequest;
    private static final int GPS_TIME_INTERVAL = 5000; // get gps location every 5 sec
    private static final int FASTEST_INTERVAL = 2000; // 2 sec
    private LocationManager locationManager;
    /**
     * Holds the coordinates from the single logout fix and is sent by sendLogoutTime. Both values
     * stay 0.0 until that fix arrives.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Kept in a field so that onDestroy can remove the updates if the activity ends before the
     * first fix arrives.
     */
    private LocationCallback locationCallback;
    /**
     * Sync status rows from SyncDataLogViewModel. The unsynced count shown in the toolbar is
     * derived from them.
     */
    private List<SyncedDataList> arrayList;

    private TextView testTv;

    /**
     * Created from the application context in initVariable. checkUpdate, the restart snackbar and
     * onDestroy all use it.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Registered by checkUpdate on every call and unregistered in onDestroy.
     */
    private InstallStateUpdatedListener listener;

    /**
     * The setup order matters. initVariable creates the session and the view models, and initView
     * and listenSyncCount read them; calling these in another order would dereference null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menue);

        initVariable();
        initView();
        initListeners();

        // Both the logout location fix and the GPS settings check reuse this high-accuracy
        // request, with a 5 s normal interval and a 2 s fastest interval.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // set update interval / time interval
        locationRequest.setInterval(GPS_TIME_INTERVAL);
        // set fastest update interval
        locationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Only an intent that carries isLogin = "yes" takes the welcome, day-start or sync branch.
        // Any other launch skips straight to the GPSTracker check and the listener setup.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                String checkLogin = getIntent().getExtras().getString("isLogin");
                if ("yes".equals(checkLogin)) {
                    Log.e("login", "yes");
                    String checkWelcome = LpscPreference.getString(mContext, "welcome", "");

                    // A day-start value of "0" hides the grid and shows the day-start card. The
                    // welcome dialog appears only while the "welcome" preference is empty, and its
                    // delayed task then calls syncApp.
                    if (session.getIsDayStart().equals("0")) {
                        dayStartLl.setVisibility(View.VISIBLE);
                        simpleList.setVisibility(View.GONE);

                        if (checkWelcome.equals("")) {
                            showWelcomeView();
                        }
                    } else if (session.getIsDayStart().equals("-1")) {
                        // For "-1" the grid stays visible. The welcome dialog syncs after its
                        // 5-second delay; if the welcome was already shown, the sync starts at
                        // once.
                        if (checkWelcome.equals("")) {
                            showWelcomeView();
                        } else {
                            syncApp();
                        }
                    } else {
                        // Any other day-start value, such as "1", starts the sync immediately.
                        syncApp();
                    }
                }
            }
        }
        // Runs on every creation, whatever extras the intent has: a stored day-start of "1" starts
        // GPSTracker again. putLoginInfo also starts it at the moment a day is started.
        if (session.getIsDayStart().equals("1")) {
            startService(new Intent(mContext, GPSTracker.class));
        }

        // onResume runs after onCreate and calls this again, so the callbacks are set twice on the
        // first launch.
        listenSyncCount();
    }


    /**
     * Starts a full sync only when an active network reports that it is connected. Role 19 also
     * reloads its target dashboard. With no network, or a network that is not connected, the
     * session's sync flag is set to false and a toast is shown.
     */
    private void syncApp() {
        ConnectivityManager conn = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                mainViewModel.sync(MainActivity.this);
                if (session.getRoleCode() == 19) {
                    getTargetDetails();
                }
            } else {
                session.setIsSync(false);
                Toast.makeText(mActivity, getString(R.string.internet_issue),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            session.setIsSync(false);
            Toast.makeText(mActivity, getString(R.string.internet_issue),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs two callbacks on MainActivityViewModel. The full-sync callback recomputes the
     * unsynced count and then refreshes the targets, the menu, the day-end check and the update
     * check. The upload-only callback clears the session sync flag and stops the toolbar spinner.
     * Both set isUpload back to true, which enables the upload button again.
     */
    private void listenSyncCount() {
        mainViewModel.setCountListener(() -> {
            tableNames.clear();
            arrayList.clear();
            isUpload = true;
            // The table list is rebuilt for the current role each time, so a change of role
            // between syncs is picked up here.
            tableNames = SyncAsset.getSyncUpTableNames(mActivity, session.getRoleCode());
            arrayList = syncDataLogViewModel.getSyncStatusData(tableNames, mActivity);
            // getNumberOfUnSyncedData reduces the status rows to one number for the toolbar badge.
            // onResume and the spinner code compute it with generateNotSyncDataCount instead.
            txtNotSyncCount.setText(String.valueOf(syncDataLogViewModel.getNumberOfUnSyncedData(arrayList)));
            // This path calls getTargetDetails without the role-19 check that syncApp and onResume
            // apply.
            getTargetDetails();
            initMainMenu();
            checkDayEnd();
            checkUpdate();
        });

        mainViewModel.setParticularCountListener(() -> {
            session.setIsSync(false);
            tableNames.clear();
            arrayList.clear();
            isUpload = true;
            tableNames = SyncAsset.getSyncUpTableNames(mActivity, session.getRoleCode());
            arrayList = syncDataLogViewModel.getSyncStatusData(tableNames, mActivity);
            txtNotSyncCount.setText(String.valueOf(syncDataLogViewModel.getNumberOfUnSyncedData(arrayList)));
            // Passing false removes the spinner view, runs isUpdateAvailable, refreshes the grid
            // and recounts the unsynced items.
            setRefreshActionButtonState(false);
        });
    }


    private void initListeners() {
        // The day-start card works only after 08:00:00. Before that time it shows a snackbar and
        // sends nothing.
        dayStartCv.setOnClickListener(view -> {
            String currentTime = SSCalendar.getCurrentHourMinSec();
            String[] split = currentTime.split(":");
            int endTime = 8 * 60 * 60; //8 am  60sec. * 60min * 8hr;

            // Converts the H:M:S parts to seconds since midnight. For example, 08:00:01 gives
            // 8*3600 + 0*60 + 1 = 28801, which is above 28800, so the day starts; exactly 08:00:00
            // gives 28800 and shows the wait message.
            int currentDate = (Integer.parseInt(split[0]) * 60 * 60) + (Integer.parseInt(split[1]) * 60) + Integer.parseInt(split[2]);
            Log.e("current_dates", currentDate + "-" + SSCalendar.getCurrentHourMinSec());
            if (currentDate > endTime) {
                dayStartBtnAction();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Please wait until 8 am", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Needs only a non-null active network, whereas syncApp also requires isConnected. The
     * callback passed here does nothing, so every visible effect comes from the response handler
     * in putLoginInfo.
     */
    private void dayStartBtnAction() {
        ConnectivityManager conn = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        if (activeNetwork != null) {
            putLoginInfo(new LoginActivity.MyCallback() {
                @Override
                public void onSuccess(PutLoginResponse value) {
                }

                @Override
                public void onFailure(String value) {
                }
            });
        } else {
            Toast.makeText(mActivity, R.string.no_internet_en, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the day-start record: employee id, role code, current date, epoch milliseconds, the
     * coordinates stored in the session, and the device and network/storage descriptions, together
     * with fixed "1" flags. The loader is dismissed on every response and on every failure.
     */
    private void putLoginInfo(LoginActivity.MyCallback myCallback) {
        ProgressDialog progressDialog = AppUtility.getLoader(mActivity, getString(R.string.starting_your_day_en));
        progressDialog.show();

        // Produces text of the form "BRAND MODEL android: RELEASE code: -1 Version_name: ". The
        // version code is the literal -1 and the version name is left blank.
        String deviceDetails = android.os.Build.BRAND + " " + android.os.Build.MODEL + " android: " + android.os.Build.VERSION.RELEASE + " code: -1 Version_name: ";

        String specDetails = DeviceInfo.getNetworkInfo(mContext) + " " + DeviceInfo.getStorageInfo(mContext);

        Log.e("check_device_details", deviceDetails);

        Log.e("specDetails", specDetails);

        // Every argument is a String, so the compiler cannot catch a wrong order. The order must
        // match the parameter order of ApiClient's putLoginInfo.
        ApiClient.getApiClient()
                .putLoginInfo("1",
                        String.valueOf(session.getEmpId()),
                        String.valueOf(session.getRoleCode()),
                        SSCalendar.getCurrentDate(),
                        String.valueOf(System.currentTimeMillis()),
                        session.getLatitude(),
                        session.getLongitude(),
                        "",
                        "1",
                        specDetails,
                        deviceDetails)
                .enqueue(new Callback<PutLoginResponse>() {
                    @Override
                    public void onResponse(Call<PutLoginResponse> call, Response<PutLoginResponse> response) {
                        // Only a column_id of "1" counts as a started day. It is stored as the
                        // session day-start value, so the next login with isLogin takes the sync
                        // branch. A reply without a body only closes the loader.
                        if (response.body() != null) {
                            if (response.body().getColumn_id().equals("1")) {
                                dayStartLl.setVisibility(View.GONE);
                                simpleList.setVisibility(View.VISIBLE);
                                session.setIsDayStart(response.body().getColumn_id());
                                // Tracking starts as soon as the server confirms the day. A later
                                // onCreate restarts it from the stored value "1".
                                startService(new Intent(mContext, GPSTracker.class));
                                myCallback.onSuccess(response.body());
                            }
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<PutLoginResponse> call, Throwable t) {
                        // The failure message goes to the callback, which ignores it. The
                        // day-start card stays visible, so the user can tap it again.
                        myCallback.onFailure(t.getLocalizedMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Must run after initVariable, because the dashboard's visibility depends on
     * session.getRoleCode. Role 19 sees the target dashboard and every other role has it hidden.
     */
    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbars);
        // The unsynced-count badge sits inside the toolbar layout, so it is looked up on the
        // toolbar rather than on the activity.
        txtNotSyncCount = toolbar.findViewById(R.id.txtNotSyncCount);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no support action bar is available after
        // setSupportActionBar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());

        actionBar.setDisplayShowTitleEnabled(false);

        dayStartLl = findViewById(R.id.dayStartLl);
        dayStartCv = findViewById(R.id.dayStartCv);
        simpleList = findViewById(R.id.simpleGridView);
        targetTv = findViewById(R.id.targetTv);
        achieveTv = findViewById(R.id.achieveTv);
        achievePerTv = findViewById(R.id.achievePerTv);
        remainTv = findViewById(R.id.remainTv);
        strikeRteTv = findViewById(R.id.strikeRteTv);
        lpcTv = findViewById(R.id.lpcTv);
        testTv = findViewById(R.id.testTv);
        llDashboard = findViewById(R.id.ll_dashboard);
        testTv.setVisibility(View.GONE);


        if (session.getRoleCode() == 19) {
            llDashboard.setVisibility(View.VISIBLE);
        } else {
            llDashboard.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the session greeting in a custom dialog. After 5 seconds it starts syncApp, closes the
     * dialog and stores "welcome" = "yes", so the checks in onCreate skip the greeting while that
     * preference stays set.
     */
    private void showWelcomeView() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.activity_custom_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(dialogView);
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        tv_message.setText(session.getKeyGreetings());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        handler.postDelayed(() -> {
            syncApp();
            alertDialog.dismiss();
            LpscPreference.saveString(mContext, "welcome", "yes");
        }, 5000); // 5000 milis = 5 sec
    }

    /**
     * Creates the shared state the other methods use: the session, the database helper, the view
     * models, the update manager, the sync observer registration and the lists. The other setup
     * steps in onCreate depend on it, so it runs first.
     */
    private void initVariable() {
        // Publishes this activity on the AppUtility singleton for that utility's own use.
        AppUtility.getInstance().mActivity = MainActivity.this;
        mActivity = MainActivity.this;
        mContext = getApplicationContext();

        //initializing update manager
        appUpdateManager = AppUpdateManagerFactory.create(mContext);

        dialog = new ProgressDialog(mActivity);
        session = new UserSessionManager(mContext);
        handler = new Handler();
        // The account the sync adapter runs against and the spinner's observer asks about.
        SyncUtils.CreateSyncAccount(mContext);
        // Runs the observer once straight away, so a sync that is already active is reflected
        // without waiting for a status change. The options menu does not exist yet, so this call
        // returns early.
        mSyncStatusObserver.onStatusChanged(0);
        mSyncObserverHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE |
                ContentResolver.SYNC_OBSERVER_TYPE_PENDING, mSyncStatusObserver);
        tableNames = new ArrayList<>();
        arrayList = new ArrayList<>();
        menuList = new ArrayList<>();
        mainViewModel = ViewModelProviders.of(MainActivity.this).get(MainActivityViewModel.class);
        syncDataLogViewModel = ViewModelProviders.of(MainActivity.this).get(SyncDataLogViewModel.class);

        routeNo = 0;
        messageNo = 0;

        mOpenHelper = new DBHandler(mContext);
        // Opens the writable database and lets DBHandler create its tables, so countMessage can
        // query tbld_msg later.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        mOpenHelper.createTable(db);


        getValue = LpscPreference.getString(mContext, "startFlag", "");

        pref = new LogoutSharedPref(getApplicationContext());
        // Stores the current employee id under "remember_emp_id" in the logout preferences.
        pref.setValuewithKey("remember_emp_id", String.valueOf(session.getEmpId()));

        // Any non-empty version file in the session produces an "Update is available" toast. The
        // same check in isUpdateAvailable opens ApkUpdateActivity.
        if (!session.getVersionFile().equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Update is available.", Toast.LENGTH_SHORT).show();
        }

        // Only the DOWNLOADED install state raises the restart snackbar; all other states are
        // ignored.
        listener = installState -> {
            // if condition if complete successfully then call popup snackbar method
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
        };
    }

    /**
     * Runs on every return to the home screen. It wipes the temporary preferences, registers the
     * sync observer again, recounts unsynced items and unread messages, rebuilds the menu and
     * repeats the day-end and update checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the "Primary_Sales" preferences and the app's default shared preferences each
        // time this screen resumes.
        getSharedPreferences("Primary_Sales", Context.MODE_PRIVATE).edit().clear().apply();
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().clear().apply();
        mSyncStatusObserver.onStatusChanged(0);
        // The old token is removed before registering again, so onResume and refreshMenu never
        // stack observers.
        if (mSyncObserverHandle != null) {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
        }
        mSyncObserverHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE |
                ContentResolver.SYNC_OBSERVER_TYPE_PENDING, mSyncStatusObserver);
        txtNotSyncCount.setText("" + generateNotSyncDataCount());
        if (session.getRoleCode() == 19) {
            getTargetDetails();
        }
        // Role 19's target dashboard is reloaded here, independently of any sync.
        messageNo = countMessage();
        initMainMenu();
        checkDayEnd();
        checkUpdate();
        listenSyncCount();
    }

    /**
     * Repeats only the observer re-registration from onResume. The spinner state is refreshed, but
     * the counts and the menu are not.
     */
    public void refreshMenu() {
        mSyncStatusObserver.onStatusChanged(0);
        if (mSyncObserverHandle != null) {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
        }
        mSyncObserverHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE |
                ContentResolver.SYNC_OBSERVER_TYPE_PENDING, mSyncStatusObserver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Saved so that setRefreshActionButtonState can find the menuRefresh item later.
        mOptionsMenu = menu;
        getMenuInflater().inflate(R.menu.sync_menu_toolbar, menu);

        return true;
    }

    /**
     * Sync history always opens. Upload needs a connected network and isUpload set to true. It
     * clears the flag before calling particularApiDataUp, so a second tap shows "Already clicked."
     * until a sync-count callback restores the flag.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        ConnectivityManager conn = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        switch (item.getItemId()) {
            case R.id.syncHistoryMenu:
                startActivity(new Intent(mActivity, SyncDataLogActivity.class));
                return true;

            // btn_upload
            case R.id.btn_upload:
                if (activeNetwork != null) {
                    if (activeNetwork.isConnected()) {
                        if (isUpload) {
                            isUpload = false;
                            Log.e(TAG, "onOptionsItemSelected: clicked");
                            mainViewModel.particularApiDataUp(this);
                        } else {
                            Toast.makeText(mActivity, "Already clicked.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, getString(R.string.no_internet_en), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, getString(R.string.no_internet_en), Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Blocks logout while any row or image is still waiting to upload. A count of 0 starts the
     * chain that gets a location and then sends the logout.
     */
    private void logoutTheApp() {

        if (generateNotSyncDataCount() > 0) {
            AppUtility.alertDialog(MainActivity.this, getString(R.string.sync_before_logout_en));
            return;
        } else {
            getOnlyLocation();
        }
    }

    /**
     * Shows an indeterminate spinner on menuRefresh while a sync runs. When the sync stops, it
     * checks for a stored update, refreshes the grid and recounts. Nothing happens until the
     * options menu exists or when the item is missing.
     */
    public void setRefreshActionButtonState(boolean refreshing) {
        if (mOptionsMenu == null) {
            return;
        }

        final MenuItem refreshItem = mOptionsMenu.findItem(R.id.menuRefresh);
        if (refreshItem != null) {
            if (refreshing) {
                refreshItem.setActionView(R.layout.sync_indeterminate_progress);

            } else {
                refreshItem.setActionView(null);
                isUpdateAvailable();
                myAdapter.notifyDataSetChanged();

            }
            txtNotSyncCount.setText("" + generateNotSyncDataCount());
        }
    }

    /**
     * A non-null, non-empty version file opens ApkUpdateActivity. Because each finished sync calls
     * this, the screen can open again after every sync.
     */
    private void isUpdateAvailable() {
        if (session.getVersionFile() != null) {
            if (!session.getVersionFile().equalsIgnoreCase("")) {
                Intent intent2 = new Intent(mContext, ApkUpdateActivity.class);
                startActivity(intent2);
                updateStatus = false;
            }
        }
    }

    /**
     * Counts pending uploads by adding up, for every upload table of the role, the rows whose
     * update column equals '0', and then adding the images that ImageSyncModel still holds. For
     * example, two tables with 3 and 0 pending rows plus 2 images give 5.
     */
    private int generateNotSyncDataCount() {
        int notSyncCount = 0;
        //------------------------------------------------------------------------------------
        // Get list of all items
        //------------------------------------------------------------------------------------
        List<DataSync> items = SyncAsset.getSyncUpUrls(mActivity, session.getRoleCode());

        //------------------------------------------------------------------------------------
        // Iterate over each upload sync'able type
        //------------------------------------------------------------------------------------
        int count = 0;
        DataSyncModel dataSync = new DataSyncModel(getContentResolver());
        for (DataSync item : items) {
            Uri upUri = DataContract.getURI(item.getTableName());
            // The selection string has the form <updateColumn>='0'. Each table supplies its own
            // column name through DataSync.
            count = dataSync.getUpData(upUri, item.getUpdateColumn() + "='0'").size();
            notSyncCount = notSyncCount + count;
            Log.e(TAG, "TABLE: " + item.getTableName() + " DATA=" + count);
        }

        //------------------------------------------------------------------------------------
        // Add the images that are still waiting for upload.
        //------------------------------------------------------------------------------------
        ImageSyncModel imageSync = new ImageSyncModel(getContentResolver());
        HashMap<?, ?> images = imageSync.getImages();
        count = images.size();
        notSyncCount = notSyncCount + count;
        Log.e(TAG, "TABLE: images DATA=" + count);

        return notSyncCount;
    }

    /**
     * Counts rows in tbld_msg with read_flag = 0 by stepping through the cursor. An empty result
     * returns 0, because moveToFirst fails and the loop never runs.
     */
    public int countMessage() {
        int totalMsg = 0;
        String sql = " SELECT column_id AS message_no FROM tbld_msg WHERE read_flag=0 ";
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                totalMsg++;
            }
            while (c.moveToNext());
        }
        c.close();
        return totalMsg;
    }

    /*------------------------------------- SYNC ADAPTER SUPPORT --------------------------------*/

    private final SyncStatusObserver mSyncStatusObserver = i -> runOnUiThread(() -> {
        // Status changes can arrive off the main thread, so this runs on the UI thread. The
        // spinner follows whether the generic account's sync for this authority is active; pending
        // syncs do not turn it on.
        Account sGenericAccount = GenericAccountService.GetAccount();
        boolean syncActive = ContentResolver.isSyncActive(
                sGenericAccount, "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter");
        ContentResolver.isSyncPending(sGenericAccount, "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter");

        setRefreshActionButtonState(syncActive);
    });


    /**
     * Back on the home screen calls AppUtility.exitApp instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        AppUtility.exitApp(MainActivity.this);
    }

    /**
     * Builds the grid for role 19 or role 20, using the list that mainViewModel.getMenuList
     * returns for that role. The click handler maps grid positions to screens, so the case numbers
     * must follow that list's order. Other roles get no adapter and no click handler.
     */
    private void initMainMenu() {
        if (session.getRoleCode() == 19) {
            myAdapter = new MyAdapter(MainActivity.this, R.layout.grid_view_items, mainViewModel.getMenuList(session.getRoleCode()));
            simpleList.setAdapter(myAdapter);

            simpleList.setOnItemClickListener((parent, view, position, id) -> {
                switch (position) {
                    case 0:
                        Intent intentProfile = new Intent(mContext, ProfileActivity.class);
                        startActivity(intentProfile);
                        break;

                    case 1:
                        // One activity serves several flows, chosen by the PAGE_FROM extra:
                        // order_outlet, PDF_OUTLET, NO_ORDER and OUTLET_VERIFY.
                        Intent orderIntent = new Intent(mContext, PartyAndOutletListActivity.class);
                        orderIntent.putExtra("PAGE_FROM", "order_outlet");
                        startActivity(orderIntent);
                        break;

                    case 2:
                        Intent grnIntent = new Intent(mContext, GrnTabContainerActivity.class);
                        startActivity(grnIntent);
                        break;

                    case 3:
                        Intent outletPdfIntent = new Intent(MainActivity.this, PartyAndOutletListActivity.class);
                        outletPdfIntent.putExtra("PAGE_FROM", "PDF_OUTLET");
                        startActivity(outletPdfIntent);
                        break;

                    case 4:
                        Intent listReason = new Intent(MainActivity.this, PartyAndOutletListActivity.class);
                        listReason.putExtra("PAGE_FROM", "NO_ORDER");
                        startActivity(listReason);
                        break;

                    case 5:
                        Intent outletVerify = new Intent(mContext, PartyAndOutletListActivity.class);
                        outletVerify.putExtra("PAGE_FROM", "OUTLET_VERIFY");
                        startActivity(outletVerify);
                        break;

                    case 6:
                        Intent stockIntent = new Intent(mContext, StockActivity.class);
                        startActivity(stockIntent);
                        break;

                    case 7:
                        Intent intentReport = new Intent(mContext, ReportActivity.class);
                        startActivity(intentReport);
                        break;

                    case 8:
                        Intent intent = new Intent(MainActivity.this, MessageActivity.class);
                        startActivity(intent);
                        break;

                    case 9:
                        //EOD code
                        Intent intent1 = new Intent(MainActivity.this, DayEnd.class);
                        startActivity(intent1);
                        break;

                    case 10:
                        // Position 10 runs a manual sync, with the same network checks as a login
                        // sync; position 11 starts the logout checks.
                        syncApp();
                        break;

                    case 11:
                        logoutTheApp();
                        break;
                }
            });

        } else if (session.getRoleCode() == 20) {
            // Role 20 has five positions: profile, invoice list, day end, sync and logout.
            myAdapter = new MyAdapter(MainActivity.this, R.layout.grid_view_items, mainViewModel.getMenuList(session.getRoleCode()));
            simpleList.setAdapter(myAdapter);

            simpleList.setOnItemClickListener((parent, view, position, id) -> {
                switch (position) {
                    case 0:
                        Intent intentProfile = new Intent(mContext, ProfileActivity.class);
                        startActivity(intentProfile);
                        break;
                    case 1:

                        Intent invoiceListTest = new Intent(MainActivity.this, InvoiceListActivity.class);
                        startActivity(invoiceListTest);
                        break;

                    case 2:
                        //EOD code
                        Intent intent1 = new Intent(MainActivity.this, DayEnd.class);
                        startActivity(intent1);
                        break;

                    case 3:
                        syncApp();
                        break;

                    case 4:
                        logoutTheApp();
                        break;
                }
            });

        }
    }

    // checking updated version
    private void checkUpdate() {
        // Registers the install-state listener on each call, then asks for update info. If an
        // update is available and either the flexible or the immediate type is allowed, it shows
        // the store dialog rather than starting an in-app update flow.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateManager.registerListener(listener);

        // if condition check update available or not
        appUpdateInfoTask.addOnSuccessListener(result -> {
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Log.d("App update A", "Flexible");
                    if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        showUpdateDialog();
                    }
                } else if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Log.d("App update B", "IMMEDIATE");
                    if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        showUpdateDialog();
                    }
                }
            }
        });
    }

    // creating a popup snackbar method
    private void popupSnackBarForCompleteUpdate() {
        // Stays visible until acted on. Restart calls completeUpdate to install the update that
        // was already downloaded.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Restart", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.show();
    }

    /**
     * A dialog that cannot be cancelled. Update opens the store app through a market: URI and
     * falls back to the web store page when no activity can handle that URI.
     */
    private void showUpdateDialog() {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, R.style.Widget_AppCompat_ActionBar_Solid);
        AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper);
        builder.setTitle(R.string.update_your_app_en);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(R.string.apk_update_desc_en);
        builder.setPositiveButton(getString(R.string.update), (dialogInterface, i) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        builder.show();
    }


    /**
     * Posts the employee id, timestamp, date and the logout coordinates. Any HTTP response, even
     * an error status, clears the session and returns to LoginActivity. A network failure only
     * writes a log line, and the user stays on this screen.
     */
    public void sendLogoutTime() {

        ApiClient.getApiClient()
                .postLogoutTime(String.valueOf(session.getEmpId()),
                        SSCalendar.getCurrentTimeStamp(), SSCalendar.getCurrentDate(), latitude + "", longitude + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        session.clearUserSession();
                        Intent intent3 = new Intent(mContext, LoginActivity.class);
                        startActivity(intent3);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.e("errorResponse", "" + t.getLocalizedMessage());
                    }
                });
    }


    /**
     * The logout location chain needs API level 23 or higher, fine-location permission and GPS
     * turned on. If permission is missing, the permission result restarts the chain; if GPS is
     * off, turnOnGPS asks to enable it and onActivityResult restarts the chain. On older API
     * levels the method does nothing.
     */
    public void getOnlyLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkLocationPermission()) {
                if (isGPSEnabled()) {
                    ProgressDialog progressDialog = AppUtility.getLoader(mActivity, getString(R.string.logging_out));
                    progressDialog.show();
                    LocationServices.getFusedLocationProviderClient(mActivity)
                            .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(@NonNull LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    // The callback removes itself on its first call, so only one
                                    // fix is ever used per logout.
                                    LocationServices.getFusedLocationProviderClient(mActivity)
                                            .removeLocationUpdates(this);
                                    if (locationResult.getLocations().size() > 0) {
                                        // Uses the newest location in the batch; with three
                                        // entries that is index 2.
                                        int latestLocationIndex = locationResult.getLocations().size() - 1;
                                        latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                                        longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
                                        sendLogoutTime();
                                        progressDialog.dismiss();
                                    }
                                }
                            }, Looper.getMainLooper());
                } else {
                    turnOnGPS();
                }
            }
        }
    }

    /**
     * Returns true when permission is already granted. Otherwise it requests permission with code
     * 200 and returns false, and onRequestPermissionsResult continues from there.
     */
    private boolean checkLocationPermission() {
        boolean isPermissionOpen = false;
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            isPermissionOpen = true;
        }
        if (!isPermissionOpen) {
            ActivityCompat.requestPermissions(MainActivity.this, PermissionUtils.LOCATION_PERMISSION_ARRAY, 200);
        }
        return isPermissionOpen;
    }

    private boolean isGPSEnabled() {
        // The LocationManager is looked up on first use and then reused.
        if (null == locationManager) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens DayEnd when the "startFlag" preference holds a non-empty value that differs from
     * today's SSCalendar date, such as an earlier day's date. An empty flag, or today's date,
     * leads to nothing.
     */
    private void checkDayEnd() {

        String disableEod = LpscPreference.getString(getApplicationContext(), "sync_end", "");

        String getValue = LpscPreference.getString(mContext, "startFlag", "");
        String welcomeFlag = LpscPreference.getString(mContext, "welcome", "");
        Log.d(TAG, "getValue: " + getValue);
        if (!getValue.equals(SSCalendar.getCurrentDate())) {

            if (!getValue.equals("")) {
                Intent intent1 = new Intent(MainActivity.this, DayEnd.class);
                startActivity(intent1);
            }
        }
    }

    /**
     * Asks Play services whether the current location settings satisfy locationRequest.
     * RESOLUTION_REQUIRED shows the system dialog, whose answer arrives in onActivityResult under
     * GPS_REQUEST_CODE. SETTINGS_CHANGE_UNAVAILABLE only shows a toast.
     */
    @SuppressLint("RestrictedApi")
    private void turnOnGPS() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true); // this is the key ingredient to show dialog always when GPS is off

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(getApplicationContext()).checkLocationSettings(builder.build());

        result.addOnCompleteListener(task -> {
            try {
                // getResult throws ApiException when the settings are not satisfied, and the
                // status code in that exception chooses the branch below.
                LocationSettingsResponse response = task.getResult(ApiException.class);
                Toast.makeText(getApplicationContext(), "GPS is already turned On " + response, Toast.LENGTH_SHORT).show();

            } catch (ApiException e) {

                switch (e.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(mActivity, GPS_REQUEST_CODE);

                        } catch (IntentSender.SendIntentException e1) {
                            e1.printStackTrace();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied.
                        Toast.makeText(mActivity, "Settings not Available...", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Sends two separate requests for the dashboard and uses only the first element of each data
     * list. An empty list or a null field throws inside the try block, which logs the error and
     * leaves the text unchanged. Both responses write lpcTv, so whichever arrives last sets it.
     */
    public void getTargetDetails() {
        ApiClient.getApiClient()
                .getTargetDetails(String.valueOf(session.getEmpId()))
                .enqueue(new Callback<TargetDetails>() {
                    @Override
                    public void onResponse(Call<TargetDetails> call, Response<TargetDetails> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e(TAG, "target: " + new Gson().toJson(response.body()));
                            try {
                                TargetDetails.Datum datum = response.body().getData().get(0);
                                // Both fields are whole numbers; as a double, not a float, a
                                // target above 16777216 keeps its last digits.
                                targetTv.setText("" + Math.round(datum.getInitialTarget().doubleValue()));
                                // Achievement, percentage and remaining amount are formatted by
                                // AppUtility, while target and pending GRN are rounded to whole
                                // numbers.
                                achieveTv.setText("" + AppUtility.format(datum.getAchiv().doubleValue()));
                                achievePerTv.setText("" + AppUtility.format(datum.getAchivPer().doubleValue()));
                                remainTv.setText("" + AppUtility.formatThis(datum.getRemaining().doubleValue()));
                                lpcTv.setText("" + Math.round(datum.getPendingGrn().doubleValue()));
                            } catch (Exception e) {
                                Log.e("error", e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TargetDetails> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                    }
                });

        ApiClient.getApiClient().getPendingGrn(String.valueOf(session.getEmpId())).enqueue(new Callback<PendingGrn>() {
            @Override
            public void onResponse(Call<PendingGrn> call, Response<PendingGrn> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e(TAG, "pending: " + new Gson().toJson(response.body()));
                    try {
                        PendingGrn.Datum datum = response.body().getData().get(0);
                        // Takes the int value of the total pending GRN and then rounds it, which
                        // leaves that value unchanged.
                        lpcTv.setText("" + Math.round(datum.getTotalPendingGrn().intValue()));
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingGrn> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
            }
        });


    }

    @Override
    public void onPermissionGranted() {
    }

    /**
     * Code 200 matches checkLocationPermission. If the first result is granted, logout continues
     * with a location fix or a GPS-settings request. If it is denied or the result is empty,
     * AppUtility's location alert is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isGPSEnabled()) {
                    getOnlyLocation();
                } else {
                    turnOnGPS();
                }
            } else {
                AppUtility.locationAlertDialog(mActivity);
                return;
            }
        }
    }

    /**
     * RESULT_OK from the GPS dialog restarts getOnlyLocation. RESULT_CANCELED only shows a toast,
     * and logout does not continue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                getOnlyLocation();
            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "GPS নিষ্ক্রিয় আছে...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Undoes the registrations made during setup: the install listener, the sync status observer
     * and any location callback still waiting for a fix.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("installState", "destroy");
        appUpdateManager.unregisterListener(listener);
        if (mSyncObserverHandle != null) {
            ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
            mSyncObserverHandle = null;
        }
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(locationCallback);
        }
    }
}
