/*
 * Hosts the tabbed screen for one outlet visit: it stamps the visit start time, saves the outlet's
 * identity, route row and party row in the session stores the tabs read, builds the six tabs and
 * measures how far the user stands from the outlet. onCreate takes the retailer id, outlet code,
 * name and grade from the launching intent, writes them to UserSessionManager and EmployeeDetails,
 * loads the outlet's stored coordinates and sets up the pager. The GoogleApiClient connects in
 * onStart and disconnects in onStop; onConnected starts fused location updates, and only the first
 * fix is examined for the distance dialog. Leaving by the back button or back key finishes only
 * when PrefUtil holds no values; otherwise a warning dialog keeps the user here.
 */
package com.bratedex.polar.moderntrade.TodayRoute;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.ViewPagerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.NoOrderFragment;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.OrderFragment;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.OutletFragment;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.PdfInfoFragment;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.PendingFragment;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.SummeryFragment;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OutletTabContainerActivity extends AppCompatActivity implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Cleared after the distance dialog is shown, so a later fix can't show it again even if
     * counts were reset.
     */
    String pageFrom = "";
    private TextView Address, Code, Name, OwnerName, OwnerPhone;
    /**
     * lati and Loni stay null when the outlet code has no route row, and a null lati skips the
     * distance check in onLocationChanged.
     */
    private String retailerId, lati, Loni, gradeId;
    private GoogleApiClient mGoogleApiClient;
    private UserSessionManager session;
    private List<PrefData> mPrefDataList;
    private ArrayList<String> sku;
    private static final String TAG = "OutletTabContainerActiv";
    private SummeryFragment summery;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView routeID;
    private String statusException, check, check1;
    private LocationRequest mLocationRequest;
    private double distance, lng, lan;
    private Location aaLocation;
    /**
     * Counts location fixes handled; only a fix that arrives while it is 0 is checked against the
     * outlet.
     */
    private int counts = 0;
    private EmployeeDetails ES;
    public ImageView exce;

    /*
     * Intervals for updating location
     */
    private static final long INTERVAL = 1000 * 10;
    /**
     * Updates are asked for every 10,000 ms but may arrive as often as every 5,000 ms.
     */
    private static final long FASTEST_INTERVAL = 1000 * 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_outlet);


        pageFrom = getIntent().getStringExtra("PAGE_FROM");

        ES = new EmployeeDetails(this.getApplicationContext());
        // The start time is stamped on every onCreate, so a recreated activity, as after rotation,
        // stamps it again.
        ES.setSTART_TIME(SSCalendar.getCurrentTimeStamp());
        // Holds the outlet's stored coordinates; it must exist before Details writes into it.
        aaLocation = new Location("");

        // If Location services is not enabled make user enable it from the settings
        if (!isLocationEnabled(getApplicationContext())) {
            // The dialog does not block; setup below goes on while it is shown.
            showSettingsAlert();
        }
        createLocationRequest();    // Create the location request

        // Connection callbacks and connection failures are delivered to this activity, while the
        // client is built on the application context.
        mGoogleApiClient = new GoogleApiClient.Builder(this.getApplicationContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        session =new UserSessionManager(getApplicationContext());

        routeID = findViewById(R.id.titleTv);
        // getExtras() is used without a check, so every launching intent must carry extras.
        check1 = getIntent().getExtras().getString("outlet_name");
        routeID.setText(check1);

        viewPager = (ViewPager)findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);

        retailerId = getIntent().getExtras().getString("retailer_id");
        // The retailer id and outlet code go into UserSessionManager so that screens reading the
        // current outlet from it get this one.
        session.setRetailerId(retailerId);
        Log.e("retailerId",retailerId);

        check = getIntent().getExtras().getString("outlet_code");
        session.set_outlet_code(check);
        Log.e("testOutletCode",check+"outlet name"+check1);


        gradeId = getIntent().getExtras().getString("gradeId");
        ES.setGRADE_ID(gradeId);


        // Details fills aaLocation here. Location updates start only after connect() in onStart,
        // which runs after onCreate. Both store the outlet the tabs read from EmployeeDetails.
        partyDetails(retailerId);
        Details(check);
        setupViewPager(viewPager);
        getStatusException(check);

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener((v) -> {
            showOrderSubmitWarning();
        });


    }

    private void showOrderSubmitWarning() {
        // Any stored value in PrefUtil blocks leaving: with one entry the warning shows and the
        // screen stays, with none the activity finishes.
        mPrefDataList = PrefUtil.getAllValues(getApplicationContext());

        if (mPrefDataList.size() > 0)
        {
            AlertDialog alertDialog = new AlertDialog.Builder(OutletTabContainerActivity.this).create();
            alertDialog.setTitle("সতর্কতা!");
            alertDialog.setMessage("আপনার অর্ডার জমা দেওয়া হয়েছে তা নিশ্চিত করুন");

            // The dialog's only button dismisses it, so the user stays on this screen to submit
            // the order.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "ঠিক আছে",
                    (dialog, which) -> dialog.dismiss());

            alertDialog.show();
        }
        else {
            finish();
        }
    }


    private void Details(String ab) {
        ContentResolver resolver;
        resolver = getApplicationContext().getContentResolver();
        String[] projection = {"lat", "lon", "number_of_ordered", "outlet_due", "route_id", "mkt_id", "outlet_vesicular"};
        // Rows are matched by outlet code; the cursor indexes follow the projection, with 0 as
        // lat, 1 as lon and 3 to 6 as due, route, market and vesicular.
        Cursor cur = resolver.query(DataContract.RouteEntry.CONTENT_URI, projection, "outlet_code= ?", new String[]{ab}, null);
        String due = null, routeId = null, mktId = null, vesicular = null;

        // With several rows for one code, the values of the last row are the ones kept.
        if (cur.moveToFirst()) {
            do {
                lati = cur.getString(0);
                Loni = cur.getString(1);

                Log.e(TAG, "Details: "+statusException );
                // parseDouble needs the stored lat and lon to be numeric strings.
                aaLocation.setLatitude(Double.parseDouble(lati));
                aaLocation.setLongitude(Double.parseDouble(Loni));
                due = cur.getString(3);
                routeId = cur.getString(4);
                mktId = cur.getString(5);
                vesicular = cur.getString(6);

            } while (cur.moveToNext());
        }
        cur.close();
        // An outlet off today's route keeps its id, name and code, with no due, route or market.
        ES.outletDetails(retailerId, check1, due, ab, routeId, mktId, vesicular);
    }

    /**
     * Stores the outlet's row of the party outlet table as the party data and party id the tabs
     * read.
     */
    private void partyDetails(String outletId) {
        // The cursor indexes follow this order; party_id is read both as an int for the Party
        // object and as a string for EmployeeDetails.
        String[] projection = {"party_id", "party_name", "name", "address", "code", "owner_name", "fridge_tye_id", "fridge_type"};
        Cursor cur = getContentResolver().query(DataContract.tbldPartyOutletData.CONTENT_URI, projection, "column_id = ?", new String[]{outletId}, null);
        // When no party row matches, nothing is written to EmployeeDetails by this method.
        if (cur.moveToFirst()) {
            Party party = new Party();
            party.setPartyId(cur.getInt(0));
            party.setPartyName(cur.getString(1));
            // The retailer id passed in must be a numeric string for this parse.
            party.setColumnId(Integer.parseInt(outletId));
            party.setName(cur.getString(2));
            party.setAddress(cur.getString(3));
            party.setCode(cur.getString(4));
            party.setOwnerName(cur.getString(5));
            party.setFridgeTypeId(cur.getString(6));
            party.setFridgeType(cur.getString(7));
            // The party is stored as a JSON string built by Gson, so readers must parse it back
            // into Party.
            ES.setPartyData(new Gson().toJson(party));
            ES.setPartyId(cur.getString(0));
        }
        cur.close();
    }

    private void getStatusException(String ab) {
        ContentResolver resolver;
        resolver = getApplicationContext().getContentResolver();
        String[] projection = {"number_of_ordered"};
        // This reads TodayRouteEntry, not the RouteEntry table used by Details; the last matching
        // row's count is kept in statusException.
        Cursor cur = resolver.query(DataContract.TodayRouteEntry.CONTENT_URI, projection, "outlet_code= ?", new String[]{ab}, null);

        if (cur.moveToFirst()) {
            do {
                statusException = cur.getString(0);
                Log.e(TAG, "Details: "+statusException );
            } while (cur.moveToNext());
        }
        cur.close();
    }


    /*
     * Create a request for location update
     */
    protected void createLocationRequest() {

        // Set the parameters for the location request
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Set the priority of the request to high accuracy
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connect the client.
        mGoogleApiClient.connect();

    }

    /*
     * Called when the Activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting ends the updates; the next onStart reconnects and onConnected starts them
        // again, but counts is not reset, so no second distance dialog appears.
        mGoogleApiClient.disconnect();

        // Disconnecting the client invalidates it.
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A failed connection is ignored, so no location updates arrive and the distance is never
     * measured.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle arg0) {
        // Updates can only start here, once the client has connected after onStart.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    private void startLocationUpdates() {
        // When neither fine nor coarse location permission is granted, this returns quietly and no
        // distance is ever recorded.
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // This activity receives the fixes as the LocationListener, through onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                mLocationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            Log.d(TAG, "pageFrom: " + pageFrom);
            Location mCurrentLocation = new Location(location);
            lan = mCurrentLocation.getLatitude();
            lng = mCurrentLocation.getLongitude();

            // If PAGE_FROM was absent, pageFrom is null and the equals call throws; the catch logs
            // it before counts is raised, so the next fix runs this check again.
            if (counts == 0) {
                if (pageFrom.equals("TodayRouteList") && lati != null) {
                    pageFrom = "";
                    // distanceTo gives meters between the outlet's stored point and the fix, for
                    // example 123.9 for a user about 124 m away.
                    distance = aaLocation.distanceTo(location);
                    Log.e(TAG, "Current Location: " + location);
                    Log.e(TAG, "Verified_Location: " + aaLocation);
                    Log.e(TAG, "Details: " + lng + lan);
                    Log.e(TAG, "Details: " + distance);
                    double meters = distance;
                    // The full double is stored as text, such as "123.9", before the dialog rounds
                    // it down.
                    ES.setDISTANCE(String.valueOf(meters));

                    AlertDialog alertDialog = new AlertDialog.Builder(OutletTabContainerActivity.this).create();
                    alertDialog.setTitle("অবস্থান:");
                    alertDialog.setMessage("আপনি এখন আপনার নির্ধারিত আউটলেট থেকে " +
                            getNumberInBengali(String.valueOf((int) (distance))) + " মিটার দূরে আছেন।");
                    alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "ঠিক আছে",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }

                counts++;
            }
        }
        catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each ASCII digit is swapped for the Bengali digit at the same index, and any other character
     * is copied as is: "12.5" becomes "১২.৫".
     */
    public static String getNumberInBengali(String a) {

        Character bangali[] = new Character[]{'০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯'};
        Character english[] = new Character[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        String converted = "";
        char[] ab = a.toCharArray();
        int j;
        for (int i = 0; i < ab.length; i++) {
            char z = ' ';
            for (j = 0; j < 10; j++) {
                if (ab[i] == english[j]) {
                    z = bangali[j];
                    break;
                } else {
                    z = ab[i];
                }
            }
            converted = converted + z;
        }
        return converted;

    }


    /**
     * Only the GPS provider is checked; if it is off or the check throws, this returns false even
     * when network location is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        return gps_enabled;

    }

    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(OutletTabContainerActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog.setMessage("This app wants to turn on your device’s GPS:");

        // On pressing Setting button
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The request is rebuilt before the system location settings open; this activity
                // does not check again whether GPS is on when the user comes back.
                createLocationRequest();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    private void setupViewPager(ViewPager viewPager){
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order is fixed: positions 0 to 5 are Outlet, Order, DF Info, No Order, Pending and
        // Summary, each a new fragment on every setup.
        adapter.addFragment(new OutletFragment(), "Outlet");
        adapter.addFragment(new OrderFragment(), "Order");
        adapter.addFragment(new PdfInfoFragment(), "DF Info");
        adapter.addFragment(new NoOrderFragment(),"No Order");
        adapter.addFragment(new PendingFragment(),"Pending");
        adapter.addFragment(new SummeryFragment(),"Summary");

        viewPager.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        // The back key goes through the same check as the back button, so pending PrefUtil values
        // keep the user on this screen.
        showOrderSubmitWarning();
    }
}
