/*
 * Adapter that shows distributor names and, on a tap, downloads that distributor's data before
 * opening the next screen. When the payment flag is "YES", AsyncTaskForPaymentLoad refreshes the
 * due-amount table and starts MakePaymentActivity. Otherwise AsyncTaskForApi refreshes the SKU,
 * promotion and price tables, records the distributor id and mobile numbers, and starts
 * PrimaryOrderActivity. The four static loaders share one pattern. Each sends emp_id and db_id to
 * an endpoint and strips characters from U+FEFF upward. It then clears local provider tables and
 * inserts each returned row whose column_id is not already stored. Both tasks share one progress
 * dialog.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Payment.MakePaymentActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.net.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiUrls;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DistributorAdapter extends RecyclerView.Adapter<DistributorAdapter.ViewHolder> {

    private static final String TAG = "DistributorAdapter";
    private final Context context;
    private final List<Distributor> distributorList;
    private final UserSessionManager session;
    private Activity mActivity;
    /**
     * One dialog is shared by both tasks; onPreExecute shows it and onPostExecute dismisses it.
     */
    private ProgressDialog dialog;
    private String isPaymentPage;


    public DistributorAdapter(Context context, List<Distributor> distributorList, Activity mActivity, String isPaymentPage) {
        this.context = context;
        this.distributorList = distributorList;
        session = new UserSessionManager(context);
        this.mActivity = mActivity;
        // A ProgressDialog needs an Activity context, so it is built from mActivity rather than
        // the plain context.
        dialog = new ProgressDialog(mActivity);
        this.isPaymentPage = isPaymentPage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distributor, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Distributor distributor = distributorList.get(position);
        // Appending "" turns the name into text, so a null name shows as "null" rather than
        // failing.
        holder.nameTv.setText(distributor.getName() + "");

        holder.itemView.setOnClickListener(view -> {
            try {
                // The string comparison is null-safe, so any value other than "YES", including
                // null, takes the ordering path.
                if ("YES".equals(this.isPaymentPage)) {
                    asyncPaymentDataLoad(session.getEmpId() + "", distributor.getId(), distributor.getName());
                } else {
                    // Concatenating with "" turns the employee id into the String the task
                    // parameters need.
                    asyncSkuLoad(session.getEmpId() + "", distributor.getId(), distributor.getPrimaryMobileNo(), distributor.getSecondaryMobileNo());
                }


            } catch (MalformedURLException e) {
                // The async helpers declare MalformedURLException, so the click lambda rethrows it
                // unchecked.
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Downloads SKU data for one employee and distributor and writes it through the content
     * provider. It blocks on the network, so the adapter calls it from
     * AsyncTaskForApi.doInBackground, off the main thread.
     */
    public static void getSkuListByDb(String emp_id, String db_id, Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        List<NameValuePair> args = new ArrayList<NameValuePair>();
        args.add(new BasicNameValuePair("emp_id", emp_id));
        args.add(new BasicNameValuePair("db_id", db_id));

        NetworkStream networkStream = new NetworkStream();
        // Removes every character from U+FEFF (the byte order mark) through U+FFFF from the reply
        // before it is parsed as JSON.
        String reply = networkStream.getStream(ApiUrls.BASE_URL + "TEST_TBL/sync_sku_new_with_b-undle_price_TBLD_NEW.php", 2, args).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + reply);
        // This yields the names of the tables the reply carries; the null check below skips all
        // inserts when none come back.
        ArrayList<String> tableArray = JsonParser.ifValidJSONGetTable(reply.replaceAll("[\ufeff-\uffff]", ""));
        // Both SKU tables are cleared before the null check, so a reply that yields no tables
        // leaves them empty rather than holding old rows.
        contentResolver.delete(DataContract.SkuEntry.CONTENT_URI, null, null);
        contentResolver.delete(DataContract.SkuMouEntry.CONTENT_URI, null, null);
        if (tableArray != null) {
            for (String table : tableArray) {
                Log.e("DataDown", table);
                // Each table name in the reply picks its own provider Uri, so one reply can fill
                // several tables.
                Uri requestedUri = DataContract.getURI(table);
                Log.e("RequestedURI", requestedUri.toString());
                DataSyncModel dataSyncModel = new DataSyncModel(contentResolver);
                // The keys of this map are the column_id values already stored in the target
                // table.
                HashMap<String, String> map = dataSyncModel.getUniqueColumn(requestedUri, "column_id", "");
                HashMap<String, ContentValues> map1 = JsonParser.getColIdAndValues(reply, table);

                // Only ids missing from the table are inserted. With stored ids {5} and reply ids
                // {5, 7}, row 7 is inserted and 5 is logged as already there. Because map1 is
                // keyed by column id, each id gives at most one insert per call.
                for (String columnId : map1.keySet()) {
                    if (!map.containsKey(columnId)) {
                        Uri uri = contentResolver.insert(requestedUri, map1.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(table, uri.getPath());
                    } else {
                        Log.e(table + columnId, ":Already Exist");
                    }
                }

            }
        }
    }


    /**
     * Runs the same fetch, clear and insert steps for the dealer delivery amount and due endpoint.
     * Here only DbAmountAndDue is cleared, and that happens before the null check.
     */
    public static void getPaymentDetails(String emp_id, String db_id, Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        List<NameValuePair> args = new ArrayList<NameValuePair>();
        args.add(new BasicNameValuePair("emp_id", emp_id));
        args.add(new BasicNameValuePair("db_id", db_id));

        NetworkStream networkStream = new NetworkStream();
        String reply = networkStream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Delivery_Information/getDealerDeliveryAmountAndDue", 2, args).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + reply);
        ArrayList<String> tableArray = JsonParser.ifValidJSONGetTable(reply.replaceAll("[\ufeff-\uffff]", ""));
        contentResolver.delete(DataContract.DbAmountAndDue.CONTENT_URI, null, null);
        if (tableArray != null) {
            for (String table : tableArray) {
                Log.e("DataDown", table);
                Uri requestedUri = DataContract.getURI(table);
                Log.e("RequestedURI", requestedUri.toString());
                DataSyncModel dataSyncModel = new DataSyncModel(contentResolver);
                HashMap<String, String> map = dataSyncModel.getUniqueColumn(requestedUri, "column_id", "");
                HashMap<String, ContentValues> map1 = JsonParser.getColIdAndValues(reply, table);

                for (String columnId : map1.keySet()) {
                    if (!map.containsKey(columnId)) {
                        Uri uri = contentResolver.insert(requestedUri, map1.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(table, uri.getPath());
                    } else {
                        Log.e(table + columnId, ":Already Exist");
                    }
                }

            }
        }
    }


    /**
     * Loads invoice promotion rows for the employee and distributor using the same pattern.
     */
    public static void getPromotionByDb(String emp_id, String db_id, Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        List<NameValuePair> args = new ArrayList<NameValuePair>();
        args.add(new BasicNameValuePair("emp_id", emp_id));
        args.add(new BasicNameValuePair("db_id", db_id));
        NetworkStream networkStream = new NetworkStream();
        String reply = networkStream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryInvoicePromotionDetails", 2, args).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + reply);
        ArrayList<String> tableArray = JsonParser.ifValidJSONGetTable(reply.replaceAll("[\ufeff-\uffff]", ""));
        // Here the promotion table is cleared only once the reply yields table names, so a reply
        // that fails to parse keeps the previous promotion rows.
        if (tableArray != null) {
            contentResolver.delete(DataContract.invoicePromotion.CONTENT_URI, null, null);
            for (String table : tableArray) {
                Log.e("DataDown", table);
                Uri requestedUri = DataContract.getURI(table);
                Log.e("RequestedURI", requestedUri.toString());
                DataSyncModel dataSyncModel = new DataSyncModel(contentResolver);
                HashMap<String, String> map = dataSyncModel.getUniqueColumn(requestedUri, "column_id", "");
                HashMap<String, ContentValues> map1 = JsonParser.getColIdAndValues(reply, table);

                for (String columnId : map1.keySet()) {
                    if (!map.containsKey(columnId)) {
                        Uri uri = contentResolver.insert(requestedUri, map1.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(table, uri.getPath());
                    } else {
                        Log.e(table + columnId, ":Already Exist");
                    }
                }

            }
        }
    }


    /**
     * Loads primary SKU price rows; tbl_primary_sku is cleared before the null check, as in
     * getSkuListByDb.
     */
    public static void getPrimaryPrice(String emp_id, String db_id, Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        List<NameValuePair> args = new ArrayList<NameValuePair>();
        args.add(new BasicNameValuePair("emp_id", emp_id));
        args.add(new BasicNameValuePair("db_id", db_id));
        NetworkStream networkStream = new NetworkStream();
        String reply = networkStream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Sku/Sku", 2, args).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + reply);
        ArrayList<String> tableArray = JsonParser.ifValidJSONGetTable(reply.replaceAll("[\ufeff-\uffff]", ""));
        contentResolver.delete(DataContract.tbl_primary_sku.CONTENT_URI, null, null);
        if (tableArray != null) {
            for (String table : tableArray) {
                Log.e("DataDown", table);
                Uri requestedUri = DataContract.getURI(table);
                Log.e("RequestedURI", requestedUri.toString());
                DataSyncModel dataSyncModel = new DataSyncModel(contentResolver);
                HashMap<String, String> map = dataSyncModel.getUniqueColumn(requestedUri, "column_id", "");
                HashMap<String, ContentValues> map1 = JsonParser.getColIdAndValues(reply, table);

                for (String columnId : map1.keySet()) {
                    if (!map.containsKey(columnId)) {
                        Uri uri = contentResolver.insert(requestedUri, map1.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(table, uri.getPath());
                    } else {
                        Log.e(table + columnId, ":Already Exist");
                    }
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return distributorList == null ? 0 : distributorList.size();
    }

    private void asyncSkuLoad(String empId, String dbId, String primaryMobileNo, String secondMobileNo) throws MalformedURLException {
        // Parameter order is employee id, distributor id, primary mobile, then secondary mobile;
        // doInBackground reads them by index.
        new AsyncTaskForApi().execute(empId, dbId, primaryMobileNo, secondMobileNo);

    }


    private void asyncPaymentDataLoad(String empId, String dbId, String dbName) throws MalformedURLException {
        // Parameter order is employee id, distributor id, then distributor name.
        new AsyncTaskForPaymentLoad().execute(empId, dbId, dbName);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv, addressTv;

        public ViewHolder(View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.nameTv);
            addressTv = itemView.findViewById(R.id.addressTv);
        }
    }


    public class AsyncTaskForApi extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // The three loads run one after another on the background thread, so the next screen
            // opens only after all of them have finished.
            getSkuListByDb(params[0], params[1], context);
            getPromotionByDb(params[0], params[1], context);
            getPrimaryPrice(params[0], params[1], context);
            // The distributor id and mobile numbers are saved before the activity starts, so they
            // are already stored when it opens.
            session.set_DB_ID(params[1]);

            Intent intent = new Intent(context, PrimaryOrderActivity.class);
            LpscPreference.saveString(context, "db_id", params[1]);
            LpscPreference.saveString(context, "primaryMobile", params[2]);
            LpscPreference.saveString(context, "secondaryMobile", params[3]);

            // The activity is started from the background thread, before onPostExecute dismisses
            // the dialog.
            context.startActivity(intent);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitle("Loading..");
            dialog.setMessage("Wait a while");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String s) {

            dialog.dismiss();
            System.out.println("i am onPostExecute ");

        }
    }


    public class AsyncTaskForPaymentLoad extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Refreshes the amount-and-due table before MakePaymentActivity is opened.
            getPaymentDetails(params[0], params[1], context);


            Intent intent = new Intent(context, MakePaymentActivity.class);
            // Prefixing with "" passes the extras as Strings, so a null name arrives as the text
            // "null".
            intent.putExtra("DB_NAME", "" + params[2]);
            intent.putExtra("DB_ID", "" + params[1]);
            context.startActivity(intent);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitle("Loading..");
            dialog.setMessage("Wait a while");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String s) {

            dialog.dismiss();

        }
    }


}
