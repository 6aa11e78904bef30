/*
 * Lists submitted primary orders in a RecyclerView, one row per order, showing distributor house
 * name, PO id, date and formatted total amount. Tapping a row opens PrimaryOrderEditActivity with
 * the order's fields as string extras. Two static routines post an employee id and distributor id
 * to the server and copy the returned promotion or price rows into local content-provider tables.
 * AsyncTaskForApi runs both routines off the main thread behind a progress dialog, then records
 * the distributor id in the session and opens InvoiceDetailsActivity; asyncSkuLoad starts that
 * task.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceDetailsActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.net.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PrimaryOrderAdapter extends RecyclerView.Adapter<PrimaryOrderAdapter.ViewHolder> {

    private static final String TAG = "DistributorAdapter";
    private final List<SubmittedOrder> orderList;
    private final Context context;
    private final Activity mActivity;
    /**
     * One dialog per adapter, shared by every AsyncTaskForApi run; it is shown in onPreExecute and
     * dismissed in onPostExecute.
     */
    private ProgressDialog dialog;
    private final UserSessionManager session;


    public PrimaryOrderAdapter(Context context, Activity mActivity, List<SubmittedOrder> orderList) {
        this.context = context;
        this.mActivity = mActivity;
        this.orderList = orderList;
        // Built from the Activity rather than the plain Context, because an Android dialog needs
        // an activity window to attach to.
        dialog = new ProgressDialog(mActivity);
        session = new UserSessionManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_submitted_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SubmittedOrder order = orderList.get(position);
        // Concatenating with "" turns numbers into text and a null field into the text "null"
        // instead of passing null to setText.
        holder.tvDBName.setText("" + order.getDbhouseName());
        holder.orderIdTv.setText("" + order.getPoId());
        holder.orderDateTv.setText("" + order.getOrderDate());
        holder.orderAmountTv.setText("" + AppUtility.format(order.getTotalOrderAmount()));

        // The lambda captures the order bound at this moment; when a recycled holder is rebound,
        // its listener is replaced along with the order.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, PrimaryOrderEditActivity.class);

            // Every extra is sent as a String, so an amount of 1500.0 arrives as "1500.0" and must
            // be parsed by the receiver. Discount goes under DISCOUNT here but under
            // DISCOUNT_VALUE in the invoice path.
            intent.putExtra("COLUMN_ID", "" + order.getColumnId());
            intent.putExtra("ORDER_ID", "" +order.getPoId());
            intent.putExtra("ORDER_DATE", "" +order.getOrderDate());
            intent.putExtra("DB_NAME", "" +order.getDbhouseName());
            intent.putExtra("ORDER_AMOUNT", "" +order.getTotalOrderAmount());
            intent.putExtra("DISCOUNT", "" + order.getDiscountValue());
            mActivity.startActivity(intent);
        });

    }

    /**
     * Expects exactly eight strings, in the order asyncSkuLoad passes them: employee id,
     * distributor id, column id, order id, order date, distributor name, amount, discount. Indexes
     * 0 to 7 are read directly, so fewer arguments throw in the background.
     */
    public class AsyncTaskForApi extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {

            //---------------Down Promotion Data-----------//
            getPromotionByDb(strings[0], strings[1], context);
            //---------------Down PriceListData-----------//
            getPrimaryPrice(strings[0], strings[1], context);
            // Runs only after both blocking downloads have returned, promotions first and prices
            // second.
            session.set_DB_ID(strings[1]);

            // Started from the background thread through the adapter's context, before
            // onPostExecute dismisses the dialog.
            Intent intent = new Intent(context, InvoiceDetailsActivity.class);

            intent.putExtra("COLUMN_ID", strings[2]);
            intent.putExtra("ORDER_ID", strings[3]);
            intent.putExtra("ORDER_DATE", strings[4]);
            intent.putExtra("DB_NAME", strings[5]);
            intent.putExtra("ORDER_AMOUNT", strings[6]);
            intent.putExtra("DISCOUNT_VALUE", strings[7]);
            context.startActivity(intent);

            return null;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is visible
            // for the whole download.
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


    /**
     * Posts emp_id and db_id to the Sku endpoint and stores the parsed rows through the
     * ContentResolver. The call blocks, so it must run off the main thread, as AsyncTaskForApi
     * does.
     */
    public static void getPrimaryPrice(String emp_id, String db_id, Context context) {
        NetworkStream stream = new NetworkStream();
        ContentResolver contentResolver = null;
        String requestedData;

        contentResolver = context.getContentResolver();
        List<NameValuePair> params;

        params = new ArrayList<>();
        params.add(new BasicNameValuePair("emp_id", emp_id));
        params.add(new BasicNameValuePair("db_id", db_id));

        // The regex strips characters from U+FEFF, the byte-order mark, through U+FFFF so that the
        // JSON parser sees clean text; the same strip is repeated before parsing.
        requestedData = stream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Sku/Sku", 2, params).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + requestedData);

        ArrayList<String> data;
        data = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\ufeff-\uffff]", ""));
        // Cleared before the null check, unlike getPromotionByDb, so an invalid or empty response
        // leaves the price table empty.
        contentResolver.delete(DataContract.tbl_primary_sku.CONTENT_URI, null, null);

        if (data != null) {
            for (String tableName : data) {
                Log.e("DataDown", tableName);
                // Each table name in the response maps to its own content URI. getUniqueColumn
                // returns the column_id keys already stored there, and only keys not yet stored
                // are inserted. For example, if stored ids are 5 and the response holds 5 and 6,
                // only 6 is inserted and 5 is logged as already existing.
                Uri uri = DataContract.getURI(tableName);
                Log.e("RequestedURI", uri.toString());
                DataSyncModel model = new DataSyncModel(contentResolver);
                HashMap<String, String> findAlready = model.getUniqueColumn(uri, "column_id", "");

                HashMap<String, ContentValues> values = JsonParser.getColIdAndValues(requestedData, tableName);

                for (String key : values.keySet()) {
                    if (!findAlready.containsKey(key)) {
                        Uri insertedUri = contentResolver.insert(uri, values.get(key));
                        Log.e(TAG, "onPerformSync: " + insertedUri.getPath() + "-");

                        Log.d(tableName, insertedUri.getPath());
                    } else {
                        Log.e(tableName + key, ":Already Exist");
                    }
                }
            }
        }
    }

    /**
     * Same download-and-insert flow as getPrimaryPrice, but for the invoice promotion endpoint.
     */
    public static void getPromotionByDb(String emp_id, String db_id, Context context) {
        NetworkStream stream = new NetworkStream();
        ContentResolver contentResolver = null;
        String requestedData = null;

        contentResolver = context.getContentResolver();
        List<NameValuePair> params;

        params = new ArrayList<>();
        params.add(new BasicNameValuePair("emp_id", emp_id));
        params.add(new BasicNameValuePair("db_id", db_id));

        requestedData = stream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryInvoicePromotionDetails", 2, params).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + requestedData);

        ArrayList<String> data;
        data = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\ufeff-\uffff]", ""));

        if (data != null) {
            // Deletion happens only once the response parsed into a table list, so a bad response
            // keeps the previous promotions.
            contentResolver.delete(DataContract.invoicePromotion.CONTENT_URI, null, null);
            for (String tableName : data) {
                Log.e("DataDown", tableName);
                Uri uri = DataContract.getURI(tableName);
                Log.e("RequestedURI", uri.toString());
                DataSyncModel model = new DataSyncModel(contentResolver);
                HashMap<String, String> findAlready = model.getUniqueColumn(uri, "column_id", "");

                HashMap<String, ContentValues> values = JsonParser.getColIdAndValues(requestedData, tableName);

                for (String key : values.keySet()) {
                    if (!findAlready.containsKey(key)) {
                        Uri insertedUri = contentResolver.insert(uri, values.get(key));
                        Log.e(TAG, "onPerformSync: " + insertedUri.getPath() + "-");

                        Log.d(tableName, insertedUri.getPath());
                    } else {
                        Log.e(tableName + key, ":Already Exist");
                    }
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows rather than throwing.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Looks up the text views of item_submitted_order once per holder, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDBName, orderIdTv, orderDateTv, orderAmountTv, tvChallanNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orderIdTv = itemView.findViewById(R.id.orderIdTv);
            orderDateTv = itemView.findViewById(R.id.orderDateTv);
            orderAmountTv = itemView.findViewById(R.id.orderAmountTv);
            tvDBName = itemView.findViewById(R.id.tvDB);
            tvChallanNo = itemView.findViewById(R.id.tv_challan_no);
        }
    }


    /**
     * Parameter s is the order id and takes position 3. The argument order must match the
     * strings[] indexes read in doInBackground.
     */
    private void asyncSkuLoad(String emp_id, String db_id, String col_id, String s, String orderDate, String dbhouseName, String totalOrderAmount, String discountValue) throws MalformedURLException {
        AsyncTaskForApi asyncTaskForApi = new AsyncTaskForApi();
        asyncTaskForApi.execute(emp_id, db_id, col_id, s, orderDate, dbhouseName, totalOrderAmount, discountValue);
    }
}
