/*
 * Shows a list of orders as cards and opens InvoiceDetailsActivity for a tapped order, passing
 * that order's fields as string extras. It also holds two static sync helpers. Each one posts
 * emp_id and db_id to a server endpoint and splits the reply into table names and rows. It then
 * clears a local table and inserts, through the ContentResolver, only rows whose column_id is not
 * already stored. AsyncTaskForApi runs both helpers off the main thread, saves the db id in the
 * session and then opens the details screen, with a ProgressDialog shown in between. The session
 * and dialog are created once in the constructor and shared by every row and task.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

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

import com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceDetailsActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.Order;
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

public class InvoiceOrderAdapter extends RecyclerView.Adapter<InvoiceOrderAdapter.ViewHolder> {
    private static final String TAG = "DistributorAdapter";
    private final Context context;
    private final List<Order> orderList;
    private final UserSessionManager session;
    /**
     * Tied to the Activity passed to the constructor; AsyncTaskForApi shows it before its work and
     * dismisses it after.
     */
    private ProgressDialog dialog;

    public InvoiceOrderAdapter(Context context, Activity mActivity, List<Order> orderList) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear only once the
        // adapter is notified.
        this.orderList = orderList;
        dialog = new ProgressDialog(mActivity);
        session = new UserSessionManager(context);
    }

    @Override
    public InvoiceOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        return new InvoiceOrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));

    }

    @Override
    public void onBindViewHolder(InvoiceOrderAdapter.ViewHolder holder, int position) {
        // Each field is turned to text with String.valueOf, so a null getter result shows as the
        // literal text "null" rather than an empty label.
        Order order = orderList.get(position);

        String columnId = String.valueOf(order.getColumnId());
        String empId = String.valueOf(session.getEmpId());
        String dbName = String.valueOf(order.getDbHouse());
        String dbId = String.valueOf(order.getDbId());
        String partyName = String.valueOf(order.getPartyName());
        String outletName = String.valueOf(order.getOutletName());
        String orderId = String.valueOf(order.getOrderId());
        String soId = String.valueOf(order.getSoId());
        String orderDate = String.valueOf(order.getOrderDate());
        String orderAmount = String.valueOf(order.getOrderAmount());
        String challanNo = String.valueOf(order.getChallanNo());
        String discountValue = String.valueOf(order.getDiscountValue());
        String paymentTypeId = String.valueOf(order.getPaymentTypeId());
        String po_no = String.valueOf(order.getPoNo());
        String po_date = String.valueOf(order.getPoDate());

        holder.tvDBName.setText("" + dbName);
        holder.partyNameTv.setText("" + partyName);
        holder.outletNameTv.setText("" + outletName);
        holder.orderIdTv.setText("" + soId);
        holder.orderDateTv.setText("" + orderDate);
        // The amount must parse as a number: a null amount becomes "null", and parseDouble throws
        // NumberFormatException during the bind.
        holder.orderAmountTv.setText("" + AppUtility.format(Double.parseDouble(orderAmount)));
        holder.tvChallanNo.setText("" + challanNo);

        // The listener captures the strings built above, so a tap sends the values from this
        // holder's last bind rather than re-reading the list.
        holder.itemView.setOnClickListener(view -> {

            try {

                Intent intent = new Intent(context, InvoiceDetailsActivity.class);
                // These key names must match the ones InvoiceDetailsActivity reads; a key renamed
                // on one side only drops that value.
                intent.putExtra("COLUMN_ID", columnId);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("SO_ID", soId);
                intent.putExtra("ORDER_DATE", orderDate);
                intent.putExtra("DB_NAME", dbName);
                intent.putExtra("ORDER_AMOUNT", orderAmount);
                intent.putExtra("DISCOUNT_VALUE", discountValue);
                intent.putExtra("PARTY_NAME", partyName);
                intent.putExtra("OUTLET_NAME", outletName);
                intent.putExtra("CHALLAN_NO", challanNo);
                intent.putExtra("PAYMENT_TYPE_ID", paymentTypeId);
                intent.putExtra("PO_NO", po_no);
                intent.putExtra("PO_DATE", po_date);
                context.startActivity(intent);
            } catch (Exception e) {
                // A failure to start the activity is rethrown unchecked, so it ends in a crash
                // rather than being swallowed.
                throw new RuntimeException(e);
            }


        });

    }

    /**
     * Packs the order fields into the task's varargs, and the argument order fixes the params
     * indices read in doInBackground: 0 employee id, 1 db id, 2 column id, 3 order id, and so on.
     */
    private void asyncSkuLoad(final String columnId, final String empId, final String dbId, final String dbName, final String outletName,
                              final String partyName, final String orderId, final String orderDate, final String orderAmount,
                              final String discountValue,
                              final String challanNo) throws MalformedURLException {

        new AsyncTaskForApi().execute(empId,dbId,columnId,orderId,orderDate,dbName,orderAmount,discountValue,outletName,partyName);


    }

    /**
     * Both downloads run in a fixed order, promotions first and then prices, before the db id is
     * saved and the details screen opened.
     */
    public class AsyncTaskForApi extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // params[0] and params[1] are the two form fields, emp_id and db_id, that both helpers
            // post.
            getPromotionByDb(params[0], params[1], context);
            getPrimaryPrice(params[0], params[1], context);
            // Saved after both syncs, so the session holds the db whose data was just loaded.
            session.set_DB_ID(params[1]);

            Intent intent = new Intent(context, InvoiceDetailsActivity.class);
            intent.putExtra("COLUMN_ID", params[2]);
            intent.putExtra("ORDER_ID", params[3]);
            intent.putExtra("ORDER_DATE", params[4]);
            intent.putExtra("DB_NAME", params[5]);
            intent.putExtra("ORDER_AMOUNT", params[6]);
            intent.putExtra("DISCOUNT_VALUE", params[7]);
            intent.putExtra("PARTY_NAME", params[8]);
            intent.putExtra("OUTLET_NAME", params[9]);
            intent.putExtra("CHALLAN_NO", params[10]);
            context.startActivity(intent);

            // No result is needed; onPostExecute only dismisses the dialog.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before doInBackground, so the dialog stays up through both
            // network calls.
            dialog.setTitle("Loading..");
            dialog.setMessage("Wait a while");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String ss) {
            // Runs on the main thread once doInBackground returns, which is after the details
            // activity was asked to start.
            dialog.dismiss();
            System.out.println("i am onPostExecute ");
        }

    }

    /**
     * Posts emp_id and db_id to the Sku endpoint and refreshes the local SKU price rows.
     * tbl_primary_sku is cleared before the reply is checked, so a reply that yields no table list
     * leaves that table empty. For each table named in the reply, rows are keyed by column_id and
     * inserted only when that id is not already in the target URI. For example, with ids {1,2}
     * stored and {2,3} received, only 3 is inserted.
     */
    public static void getPrimaryPrice(String emp_id, String db_id, Context context) {
        ContentResolver resolver = context.getContentResolver();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("emp_id", emp_id));
        nameValuePairs.add(new BasicNameValuePair("db_id", db_id));

        String priceReply = new NetworkStream().getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Sku/Sku", 2, nameValuePairs);
        // Strip BOM and other high code units from the response
        priceReply = priceReply.replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + priceReply);

        String jsonDataToSync = priceReply.replaceAll("[\ufeff-\uffff]", "");
        // A null result skips the whole insert loop.
        ArrayList<String> tablePFs = JsonParser.ifValidJSONGetTable(jsonDataToSync);
        resolver.delete(DataContract.tbl_primary_sku.CONTENT_URI, null, null);
        if (tablePFs != null) {
            for (String tablePF : tablePFs) {
                Log.e("DataDown", tablePF);
                Uri requestedUri = DataContract.getURI(tablePF);
                Log.e("RequestedURI", requestedUri.toString());
                // The column_id values already stored in the target table; they act as the
                // duplicate filter below.
                HashMap<String, String> primaryColumnIds = new DataSyncModel(resolver).getUniqueColumn(requestedUri, "column_id", "");
                // Parses priceReply rather than jsonDataToSync, but both had the same characters
                // removed, so their content is the same.
                HashMap<String, ContentValues> _dataValues = JsonParser.getColIdAndValues(priceReply, tablePF);
                for (String columnId : _dataValues.keySet()) {
                    if (!primaryColumnIds.containsKey(columnId)) {
                        Uri uri = resolver.insert(requestedUri, _dataValues.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(tablePF, uri.getPath());
                    } else {
                        // Existing rows are only logged; the reply never updates them.
                        Log.e(tablePF + columnId, ":Already Exist");
                    }
                }
            }

        }
    }

    /**
     * Follows the same flow as getPrimaryPrice against the promotion endpoint, except that
     * invoicePromotion is cleared only when the reply yields a table list, so a reply that yields
     * none keeps the old promotions.
     */
    public static void getPromotionByDb(String emp_id, String db_id, Context context) {
        ContentResolver resolver = context.getContentResolver();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("emp_id", emp_id));
        nameValuePairs.add(new BasicNameValuePair("db_id", db_id));

        String priceReply = new NetworkStream().getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryInvoicePromotionDetails",
                2, nameValuePairs);
        // Strip BOM and other high code units from the response
        priceReply = priceReply.replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + priceReply);

        String jsonDataToSync = priceReply.replaceAll("[\ufeff-\uffff]", "");
        ArrayList<String> tablePFs = JsonParser.ifValidJSONGetTable(jsonDataToSync);
        if (tablePFs != null) {
            resolver.delete(DataContract.invoicePromotion.CONTENT_URI, null, null);
            for (String tablePF : tablePFs) {
                Log.e("DataDown", tablePF);
                Uri requestedUri = DataContract.getURI(tablePF);
                Log.e("RequestedURI", requestedUri.toString());
                HashMap<String, String> primaryColumnIds = new DataSyncModel(resolver).getUniqueColumn(requestedUri, "column_id", "");
                HashMap<String, ContentValues> _dataValues = JsonParser.getColIdAndValues(priceReply, tablePF);
                for (String columnId : _dataValues.keySet()) {
                    if (!primaryColumnIds.containsKey(columnId)) {
                        Uri uri = resolver.insert(requestedUri, _dataValues.get(columnId));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(tablePF, uri.getPath());
                    } else {
                        Log.e(tablePF + columnId, ":Already Exist");
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Looks up the row's TextViews once for each inflated view, so binding needs no repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView partyNameTv;
        public TextView outletNameTv;
        public TextView orderIdTv;
        public TextView orderDateTv;
        public TextView orderAmountTv;
        public TextView tvDBName;
        public TextView tvChallanNo;

        public ViewHolder(View itemView) {
            super(itemView);
            partyNameTv = itemView.findViewById(R.id.partyNameTv);
            outletNameTv = itemView.findViewById(R.id.outletNameTv);
            orderIdTv = itemView.findViewById(R.id.orderIdTv);
            orderDateTv = itemView.findViewById(R.id.orderDateTv);
            orderAmountTv = itemView.findViewById(R.id.orderAmountTv);
            tvDBName = itemView.findViewById(R.id.tvDB);
            tvChallanNo = itemView.findViewById(R.id.tv_challan_no);
        }
    }
}
