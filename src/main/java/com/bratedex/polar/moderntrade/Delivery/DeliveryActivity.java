/*
 * Shows delivery orders for a chosen date and sub-route, and prints a delivery receipt for a
 * tapped order on a Bluetooth printer. Picking a date fills the route spinner, and picking a route
 * fills the sub-route spinner. Search, the deliver button and onResume then load matching lines
 * into mPrefDataList, the list the adapter displays. Tapping a row builds a DeliveryPrintModel and
 * either connects the shared static printer driver or, if it is already connected, prints.
 * Connection results come back through BluetoothHandler1, which updates the printer icon and
 * progress dialog kept in static fields; helpers also read and decrement current stock through the
 * content resolver.
 */
package com.bratedex.polar.moderntrade.Delivery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.Adapters.CustomSpinnerAdapterDelivery;
import com.bratedex.polar.moderntrade.Delivery.Adapters.DeliveryAdapter;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryDetails;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryModelsDB;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryOrderLine;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryPrintModel;
import com.bratedex.polar.moderntrade.Delivery.Utility.PrintReceiptDelivery;
import com.bratedex.polar.moderntrade.Delivery.Utility.StaticValue;
import com.bratedex.polar.moderntrade.Print.activity.DeviceListActivity;
import com.bratedex.polar.moderntrade.Print.preferencedata.AppPreference;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Stock.StockActivity;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.google.gson.Gson;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DeliveryActivity extends AppCompatActivity {
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final String TAG = "DeliveryActivity";
    /**
     * Static, so one driver is shared by every instance of this screen and outlives recreation.
     * Once it is set, onStart rebinds its handler and updates the printer icon but does not rebuild it.
     */
    public static HsBluetoothPrintDriver BLUETOOTH_PRINTER;
    /**
     * Static so the static BluetoothHandler1 can dismiss it; it is created in bluetoothConnection
     * just before connecting to a saved printer address.
     */
    private static ProgressDialog dialog1;
    /**
     * Static so the handler can show it on a successful connection and hide it on failure or
     * disconnect; initViews starts it hidden.
     */
    private static ImageView ivPrinter;
    /**
     * Application context set in initListeners, used by the handler for toasts so they don't
     * depend on a particular activity instance.
     */
    private static Context CONTEXT;
    private static BluetoothDevice device;
    public ArrayList<DeliveryOrderLine> selectedOutLetWiseSku;
    private RecyclerView recyclerView;
    private ImageView backBtn;
    private Button deliverBtn;
    private BluetoothAdapter mBluetoothAdapter = null;
    private TextView title;
    private Context mContext;
    private List<DeliveryItems> subRouteList;
    private List<DeliveryItems> itemList;
    private Spinner sp1, sp2;
    private DeliveryItems selectedDealer;
    private DeliveryModelsDB deliver;
    /**
     * The backing list handed to DeliveryAdapter in initViews; every reload clears and refills
     * this same object instead of replacing it, so the adapter keeps showing the current contents.
     */
    private List<DeliveryOrderLine> mPrefDataList;
    private Button search;
    private String route, subRoute;
    /**
     * Holds the pattern text itself until a date is picked, then a date formatted as yyyy-MM-dd;
     * it is passed with subRoute to every getLists query.
     */
    private String credit_start_date = "yyyy-MM-dd";
    private TextView txtCreditStartDate, tvSku;
    private ContentResolver resolver;
    private DeliveryAdapter adapterss;
    /**
     * Detail lines of the most recently tapped order; replaced on each tap and cleared by Search.
     */
    private List<DeliveryDetails> deliveryDetails;
    /**
     * Newline-separated names of SKUs whose stock falls short, rebuilt on each checkSkuValidation
     * call.
     */
    private String skuList = "";
    private DeliveryPrintModel deliveryPrintModel;
    private Intent serverIntent = null;
    private static ArrayList<DeliveryOrderLine> outLetWiseSku;
    private DeliveryModelsDB DB;
    private Button stock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        // Order matters: initViews creates adapterss and finds the views that the next two calls
        // use, and initListeners sets mBluetoothAdapter, which onStart dereferences afterwards.
        initVariables();
        initViews();
        initListeners();
        initFunctionality();
    }

    /**
     * initialize the variables
     * Databases queries to fetch data
     */
    private void initVariables() {
        DB = new DeliveryModelsDB(getContentResolver());
        resolver = getContentResolver();

        deliver = new DeliveryModelsDB(getApplication().getContentResolver());
        itemList = new ArrayList<>();
        subRouteList = new ArrayList<>();
        mPrefDataList = new ArrayList<>();
        deliveryDetails = new ArrayList<>();
        // Routes and sub-routes are loaded once here; the spinners later reuse these lists without
        // querying again.
        itemList = deliver.getRoute();
        subRouteList = deliver.getSubRouteList(this);
        // Application context used by the deliver handler for the connectivity service and its
        // toasts.
        mContext = getApplicationContext();
    }

    /**
     * initialize the views
     * And adapter set to recyclerView
     */

    private void initViews() {
        outLetWiseSku = new ArrayList<>();
        selectedOutLetWiseSku = new ArrayList<>();
        backBtn = findViewById(R.id.backBtn);
        recyclerView = findViewById(R.id.routeListLv);
        deliverBtn = findViewById(R.id.deliverID);
        title = findViewById(R.id.titleTv);
        title.setText(getString(R.string.delivery));
        txtCreditStartDate = findViewById(R.id.dateTv);
        sp1 = findViewById(R.id.routeID);
        sp2 = findViewById(R.id.SubrouteID);
        search = findViewById(R.id.SearchID);
        stock = findViewById(R.id.caseStockTv);

        // The adapter keeps a reference to mPrefDataList, so later notifyDataSetChanged calls
        // reflect in-place edits to it.
        adapterss = new DeliveryAdapter(this, mPrefDataList);
        recyclerView.setAdapter(adapterss);

        /**
         * Printer
         */
        ivPrinter = findViewById(R.id.iv_printer);
        // Stays hidden until the handler reports a connection or onStart finds an already
        // connected driver.
        ivPrinter.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Where BLUETOOTH_CONNECT applies and is missing, it is requested and the enable
            // request is skipped, and the printer stays uninitialised until a later start or tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_ENABLE_BT);
                return;
            }
            // The answer arrives in onActivityResult under REQUEST_ENABLE_BT, which builds the
            // driver if the user agreed.
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            if (BLUETOOTH_PRINTER == null) {
                initializeBluetoothDevice();
            } else {
                // Each handler holds a weak reference to the activity that created it, so a
                // recreated screen binds a fresh one to receive connection messages.
                BLUETOOTH_PRINTER.setHandler(new BluetoothHandler1(this));
                if (!BLUETOOTH_PRINTER.IsNoConnection()) {
                    ivPrinter.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Click listeners
     * Sync data
     * Spinner calender selector
     * check for data
     * go to stock
     */

    private void initListeners() {
        // The on-screen back button finishes the activity through actionForBackPress, whereas the
        // system back key only moves the task to the background.
        backBtn.setOnClickListener(view -> actionForBackPress());

        /**
         * Printer
         */
        CONTEXT = getApplicationContext();
        AlertDialog.Builder alert2 = new AlertDialog.Builder(getApplicationContext());

        // mBluetoothAdapter must be assigned here, before onStart and bluetoothConnection call
        // isEnabled on it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Bluetooth is not available", Toast.LENGTH_LONG).show();
            if (BLUETOOTH_PRINTER != null) {
                BLUETOOTH_PRINTER.stop();
            }
            finish();
        }

        deliverBtn.setOnClickListener(view -> {

            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {

                    for (DeliveryOrderLine di : mPrefDataList) {
                        if (di.isSelected()) {
                            Toast.makeText(mContext, "Stock is not available ", Toast.LENGTH_SHORT).show();
                            outLetWiseSku.remove(di);
                            Log.d(TAG, "deliveryProductAdd" + new Gson().toJson(selectedOutLetWiseSku));
                        }

                        selectedOutLetWiseSku.remove(di);
                    }

                    Log.d(TAG, "deliveryProductRemove" + new Gson().toJson(selectedOutLetWiseSku));
                }

            } else {
                Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();

            }
            // Whatever the network state, the list is then reloaded for the current sub-route and
            // date, and a sync is triggered with the argument "up".
            if (mPrefDataList.size() > 0) {
                mPrefDataList.clear();
            }

            mPrefDataList.addAll(deliver.getLists(this, subRoute, credit_start_date));
            adapterss.notifyDataSetChanged();

            SyncUtils.TriggerRefresh("up");
        });


        final Calendar myCalendar = Calendar.getInstance();
        /*
            DATE PICKER LISTENER
         */
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            // Formatted with Locale.US so the result does not depend on the device locale; for
            // example day 5 with monthOfYear 2, which is zero-based, gives yyyy-03-05.
            credit_start_date = sdf.format(myCalendar.getTime());
            txtCreditStartDate.setText(credit_start_date);
            Log.e(TAG, "onDateSet: " + txtCreditStartDate);
            /*
                ROUTE
             */
            if (credit_start_date.equals("yyyy-MM-dd")) {
                Log.e("TAG", "onClick: not set");
            } else {
                // The route spinner gets its adapter only inside this listener, so route and
                // sub-route choices become available only after a date has been picked.
                CustomSpinnerAdapterDelivery adapterss = new CustomSpinnerAdapterDelivery(this, android.R.layout.simple_list_item_1, itemList);
                sp1.setAdapter(adapterss);
            }
        };

        /*
            DATE PICKER LISTENER CLOSED
         */
        txtCreditStartDate.setOnClickListener(view -> new DatePickerDialog(DeliveryActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());
        try {

            sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                    try {
                        // The row's sptextView tag is cast to DeliveryItems; if this throws, the
                        // trace is printed and selectedDealer keeps whatever value it held before.
                        View container = selectedView.findViewById(R.id.sptextView);
                        selectedDealer = (DeliveryItems) container.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // selectedDealer is shared by both spinners, so it holds whichever item was
                    // selected last.
                    route = selectedDealer.getId();

                    // The sub-route spinner is filled from the list loaded once in initVariables,
                    // the same list for every route chosen here.
                    CustomSpinnerAdapterDelivery adapterss = new CustomSpinnerAdapterDelivery(DeliveryActivity.this, android.R.layout.simple_list_item_1, subRouteList);
                    sp2.setAdapter(adapterss);
                    Log.e("RouteClick", "onItemSelected: " + route);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {

                    try {
                        View container = selectedView.findViewById(R.id.sptextView);
                        selectedDealer = (DeliveryItems) container.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // subRoute, not route, is what Search, onResume and the deliver button pass to
                    // getLists; in this class route is only logged.
                    subRoute = selectedDealer.getId();
                    Log.e("RouteClick", "onItemSelected: " + subRoute);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }



        search.setOnClickListener(view -> {

            if (!mPrefDataList.isEmpty()) {
                // Both lists are cleared together only when there was data to clear, before the
                // list is refilled in place.
                mPrefDataList.clear();
                deliveryDetails.clear();
            }

            mPrefDataList.addAll(deliver.getLists(this, subRoute, credit_start_date));

            adapterss.notifyDataSetChanged();

            Log.e("Spinners", "onCreate: " + route + subRoute + credit_start_date);
            Log.e("SpinnersData", "" + mPrefDataList.size());
            Log.d("Products", "" + new Gson().toJson(mPrefDataList));
            Log.d("checkProducts", "" + new Gson().toJson(deliveryDetails));

        });

        stock.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), StockActivity.class);
            startActivity(intent);
        });


    }

    /**
     * Adapter onClick
     * Printer Set
     */
    private void initFunctionality() {

        adapterss.setItemClick((view, position) -> {

            // position indexes mPrefDataList, which is the list the adapter renders.
            deliveryDetails = deliver.getDeliveryDetailss(DeliveryActivity.this, mPrefDataList.get(position).getId());

            // The sub-route name is read from subRouteList at sp2's selected position, which lines
            // up because sp2's adapter was built from that same list, so a sub-route has to be
            // selected.
            deliveryPrintModel = new DeliveryPrintModel(mPrefDataList.get(position).getOutletName(),
                    mPrefDataList.get(position).getOutletCode(),
                    mPrefDataList.get(position).getId(),
                    subRouteList.get(sp2.getSelectedItemPosition()).getName(),
                    deliveryDetails);
            // If the printer is not yet connected this tap only starts connecting; the receipt
            // prints on a later tap once the connection is up.
            bluetoothConnection(this);
            Log.d(TAG, "DeliveryCheck" + new Gson().toJson(deliveryPrintModel));

        });
    }

    /**
     * Subtracts the given carton and piece quantities from the current-stock row for sku_id, then
     * writes both new values back.
     */
    public void updateCurrentStock(String sku_id, int ctnValue, int pcsValue) {
        int ctnStock = 0, pcsStock = 0;

        String selection = "sku_id = " + sku_id;

        String[] projection = {
                "pcs",
                "ctn"
        };

        // If several rows match, the loop leaves the values from the last one.
        Cursor cursor = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, projection, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns come back in projection order, so index 1 is ctn and 0 is pcs; values
                // are parsed as doubles and truncated, e.g. "12.0" gives 12 and "3.9" gives 3.
                ctnStock = (int) Double.parseDouble(cursor.getString(1));
                pcsStock = (int) Double.parseDouble(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        int newCtnValue = 0, newPcsValue = 0;
        // A zero stock for a unit leaves its new value at 0 and shows a toast instead of
        // subtracting; otherwise the result is stock minus quantity, e.g. 5 minus 2 gives 3 and 2
        // minus 5 gives -3.
        if (ctnStock != 0) {
            newCtnValue = ctnStock - ctnValue;
        } else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }
        if (pcsStock != 0) {
            newPcsValue = pcsStock - pcsValue;
        } else {
            Toast.makeText(getApplicationContext(), "Current Stock Empty!", Toast.LENGTH_SHORT).show();
        }

        //update here
        ContentValues cv = new ContentValues();
        cv.put("ctn", newCtnValue);
        cv.put("pcs", newPcsValue);

        // Writes both columns on every row matching sku_id, including a 0 for a unit whose stock
        // was empty.
        resolver.update(DataContract.TblCurrentStock.CONTENT_URI, cv, "sku_id = " + sku_id, null);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, when subRoute is still null and credit_start_date still
        // holds the pattern text.
        if (mPrefDataList.size() > 0) {
            mPrefDataList.clear();
        }
        mPrefDataList.addAll(deliver.getLists(this, subRoute, credit_start_date));

        adapterss.notifyDataSetChanged();
    }

    /**
     * Connects the shared printer driver if needed, or prints deliveryPrintModel if the driver is
     * already connected.
     */
    private void bluetoothConnection(Activity context) {
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            // Unlike onStart, this path does not request BLUETOOTH_CONNECT when it is missing; it
            // simply returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            if (BLUETOOTH_PRINTER == null) {
                // Built lazily here so a tap can proceed even when onStart did not create the
                // driver.
                initializeBluetoothDevice();
            }
            if (BLUETOOTH_PRINTER.IsNoConnection()) {

                // The printer_name preference holds the Bluetooth address saved in
                // onActivityResult; an empty value means no printer has been chosen yet, so the
                // device picker opens instead.
                if (AppPreference.getInstance(getApplicationContext()).getString("printer_name").equals("")) {
                    serverIntent = new Intent(getApplicationContext(), DeviceListActivity.class);
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                } else {
                    // The handler dismisses this dialog when the connection succeeds or fails.
                    dialog1 = ProgressDialog.show(this, "Connecting...", "Please Wait!", true);
                    String address = AppPreference.getInstance(getApplicationContext()).getString("printer_name");
                    device = mBluetoothAdapter.getRemoteDevice(address);
                    // start is called before connect here, in the same order as in
                    // onActivityResult.
                    BLUETOOTH_PRINTER.start();
                    BLUETOOTH_PRINTER.connect(device);
                }
            } else {
                // Printing happens only on this already-connected branch, and only after a row tap
                // has set deliveryPrintModel.
                if (deliveryPrintModel != null) {
                    PrintReceiptDelivery.printBillFromOrder(getApplicationContext(), deliveryPrintModel);
                }
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private void initializeBluetoothDevice() {
        // Takes the library's driver instance and binds a handler for this activity; onStart and
        // bluetoothConnection call this when the static field is empty, and onActivityResult calls
        // it after Bluetooth is enabled.
        BLUETOOTH_PRINTER = HsBluetoothPrintDriver.getInstance();
        BluetoothHandler1 mHandler = new BluetoothHandler1(this);
        BLUETOOTH_PRINTER.setHandler(mHandler);


    }

    @SuppressLint("SetTextI18n")
    private static class BluetoothHandler1 extends Handler {
        private final WeakReference<DeliveryActivity> myWeakReference;

        BluetoothHandler1(DeliveryActivity context) {
            myWeakReference = new WeakReference<DeliveryActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            final DeliveryActivity activity = myWeakReference.get();
            if (activity != null) {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                // The driver reports through the Bundle keys flag and, for state changes, state;
                // values not matched by a case below fall through with no effect.
                int iPrintResult_flag = bundle.getInt("flag");
                switch (iPrintResult_flag) {
                    // connection failed
                    case 33:
                        try {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                                Log.d("DeviceStatus", "Showing dialog");
                            }
                            Toast.makeText(CONTEXT, "Connection failed.Please turn on your printer", Toast.LENGTH_SHORT).show();
                            ivPrinter.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Reached if the toast or icon update throws; dialog1 is dismissed
                            // again here.
                            dialog1.dismiss();
                            Toast.makeText(activity, "Off", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    // printer state changed
                    case 32:
                        int state = bundle.getInt("state");
                        Log.i(TAG, "MESSAGE_STATE_CHANGE: " + state);
                        switch (state) {
                            // connected
                            case 17:

                                // This is the only branch in this class that writes
                                // StaticValue.isPrinterConnected.
                                StaticValue.isPrinterConnected = true;
                                if (dialog1 != null) {

                                    dialog1.dismiss();
                                }

                                Toast.makeText(CONTEXT, "Connection successful.", Toast.LENGTH_SHORT).show();

                                ivPrinter.setVisibility(View.VISIBLE);
                                break;
                            // disconnected
                            case 16:
                                Toast.makeText(CONTEXT, "no printer connected", Toast.LENGTH_SHORT).show();
                                ivPrinter.setVisibility(View.GONE);
                                break;
                        }
                        break;


                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the device picker and of the Bluetooth enable request both land here, told
        // apart by the request codes declared at the top.
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                Log.d(TAG, "onActivityResult1 " + requestCode);
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Get the BLuetoothDevice object
                    device = mBluetoothAdapter.getRemoteDevice(address);
                    // Attempt to connect to the device

                    AppPreference.getInstance(getApplicationContext()).setString("printer_name", address);
                    // The address was saved just before, so later taps connect to it directly
                    // without the picker; the outcome arrives through the handler, and no progress
                    // dialog is shown on this path.
                    BLUETOOTH_PRINTER.start();
                    BLUETOOTH_PRINTER.connect(device);
                }
                break;
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // The driver is built only once the user has turned Bluetooth on.
                    initializeBluetoothDevice();
                } else {
                    // User did not enable Bluetooth or an error occured
                    Toast.makeText(getApplicationContext(), R.string.bt_not_enabled_leaving,
                            Toast.LENGTH_SHORT).show();
                }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key moves the whole task to the background instead of finishing this
        // activity.
        super.moveTaskToBack(false);
    }

    public void actionForBackPress() {
        super.onBackPressed();
    }


    /**
     * Returns the current carton and piece stock for an SKU as "ctn_#_pcs", the form that
     * checkSkuValidation splits.
     */
    public String getctnstocks(String str) {

        String ctn = "0", pcs = "0";

        String selection = "sku_id=" + str;

        String[] projection = {
                "ctn",
                "pcs"
        };

        Cursor cursor = getContentResolver().query(DataContract.TblCurrentStock.CONTENT_URI, projection, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                // Here ctn is listed first in the projection, so index 0 is ctn, the reverse of
                // updateCurrentStock; if several rows match, the last one wins.
                ctn = cursor.getString(0);
                pcs = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The "0" defaults remain when no row matches, giving "0_#_0".
        return ctn + "_#_" + pcs;
    }

    /**
     * Returns true only if the list is non-empty and every line's ordered quantity, counted in
     * pieces, fits within the current stock; the names of short SKUs are collected in skuList.
     */
    private boolean checkSkuValidation(List<DeliveryDetails> mlist) {
        skuList = "";
        Boolean returnValue = false;
        if (mlist.size() > 0) {
            returnValue = true;
        }
        for (int i = 0; i < mlist.size(); i++) {
            DeliveryDetails mOrderLineItem = mlist.get(i);
            Log.e("sku_name_ch",     mOrderLineItem.getSkuName());

            Log.e(TAG, "insertSalesOrderLineList: " + mOrderLineItem.getSo_id());

            String istockAttribute = getctnstocks(mOrderLineItem.getSkuID());

            String[] arr = istockAttribute.split("_#_");
            // Integer.parseInt requires whole-number strings for ctn, pcs and carton size, while
            // stock values are parsed as doubles.
            int orderCtn = Integer.parseInt(mOrderLineItem.getCtn());
            int orderPcs = Integer.parseInt(mOrderLineItem.getPcs());
            int unitSize = Integer.parseInt(mOrderLineItem.getCtnsize());
            double ctnStock = Double.parseDouble(arr[0]);
            double pcsStock = Double.parseDouble(arr[1]);
            // Both sides are converted to pieces: with a carton size of 12, stock of 2 ctn and 3
            // pcs gives 27, and an order of 2 ctn and 5 pcs gives 29, so that line fails and its
            // name is added.
            double totalPcsStock = ctnStock * unitSize + pcsStock;
            double totalOrderPcs = orderCtn * unitSize + orderPcs;

            if (totalPcsStock < totalOrderPcs) {
                // Failing lines don't stop the loop, so skuList ends up with every short SKU, not
                // just the first.
                returnValue = false;
                Log.e("check_sku", mOrderLineItem.getSkuName());
                skuList += ("\n " + mOrderLineItem.getSkuName());

            }
        }

        return returnValue;
    }

    /**
     * Shows a non-cancelable dialog listing the given SKU names, and OK closes it; tvSku is set to
     * the newly inflated label each time.
     */
    private void showDialog(String skuName) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(alertLayout);
        tvSku = alertLayout.findViewById(R.id.tv_sku_name);
        tvSku.setText(skuName);

        builder.setCancelable(false)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel());

        androidx.appcompat.app.AlertDialog alert = builder.create();
        // Applied after create and before show, since getWindow is read from the built dialog.
        alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);


        // Show the AlertDialog
        alert.show();
    }
}
