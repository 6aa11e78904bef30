/*
 * Shows each order as a card with its id, date, formatted amount, DB house and an optional challan
 * row, and opens the order's detail screen when a card is tapped. What a tap does depends on the
 * session role code. For role 8, an AsyncTask first downloads purchase order line data through
 * getPrimaryOrderLine, which replaces the local invoice order line table, and then starts
 * OrderDetailsActivity; the adapter's shared progress dialog is shown while this runs. Other roles
 * start that screen directly. Both paths send the same intent extras, which OrderDetailsActivity
 * reads by the same keys.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder>{

    private static final String TAG = "DistributorAdapter";
    private final Context context;
    private final List<Order> orderList;
    private final UserSessionManager session;
    /**
     * Built from the Activity argument rather than the Context one; every AsyncTaskForPrimaryOrder
     * started by this adapter shows and dismisses this same instance.
     */
    private ProgressDialog dialog;

    public OrderAdapter(Context mContext, List<Order> mList, Activity mActivity) {
        this.context = mContext;
        this.orderList = mList;
        this.dialog = new ProgressDialog(mActivity);
        this.session = new UserSessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(context).inflate(R.layout.item_order, parent,false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The amount string is parsed as a double before formatting, so it must hold numeric text
        // such as 1234.5. The other fields are shown as given, and a Java null among them becomes
        // the text null through string concatenation.
        Order model = orderList.get(position);
        holder.orderIdTv.setText(model.getOrderId() + "");
        holder.orderDateTv.setText(model.getOrderDate() + "");
        holder.orderAmountTv.setText(AppUtility.format( Double.parseDouble(model.getOrderAmount())) + "");
        holder.tvDBName.setText(model.getDbHouse() + "");
        holder.tvChallanNo.setText(model.getChallanNo() + "");

        // An absent challan number arrives as the literal text null, so that string, not a Java
        // null, hides the row. The else branch sets the row visible again because a recycled
        // holder may still carry GONE from an earlier item.
        if (model.getChallanNo().equals("null")){
            holder.tbChallan.setVisibility(View.GONE);
        } else {
            holder.tbChallan.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // Role 8 refreshes order line data before the detail screen opens; every other role
            // opens it at once with the row's own values.
            if (session.getRoleCode() == 8){
                try {
                    asyncPrimaryDataLoad(model);
                } catch (MalformedURLException e) {
                    // The lambda cannot throw the checked exception declared by
                    // asyncPrimaryDataLoad, so it is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }else{
                // These extra keys must match the ones read in
                // OrderDetailsActivity.populateRecyclerView; AsyncTaskForPrimaryOrder sends the
                // same set.
                Intent i = new Intent(context, OrderDetailsActivity.class);
                i.putExtra("COLUMN_ID",model.getColumnId());
                i.putExtra("ORDER_ID",model.getOrderId());
                i.putExtra("ORDER_DATE",model.getOrderDate());
                i.putExtra("DB_NAME",model.getDbHouse());
                i.putExtra("ORDER_AMOUNT",model.getOrderAmount());
                i.putExtra("STATUS",model.getOrderStatus());
                i.putExtra("DISCOUNT",model.getDiscountValue());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Looks up each card's views once, when the card is inflated, so binding only sets text and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdTv,orderDateTv,orderAmountTv,tvDBName,tvChallanNo;
        private TableRow tbChallan;

        public ViewHolder(View itemView) {
            super(itemView);
            orderIdTv = itemView.findViewById(R.id.orderIdTv);
            orderDateTv = itemView.findViewById(R.id.orderDateTv);
            orderAmountTv = itemView.findViewById(R.id.orderAmountTv);
            tvDBName = itemView.findViewById(R.id.tvDB);
            tvChallanNo = itemView.findViewById(R.id.tv_challan_no);
            tbChallan = itemView.findViewById(R.id.tr_challan_no);
        }
    }

    /**
     * Posts emp_id and role_id to the purchase order line endpoint, then writes the returned
     * tables through the content resolver. Both the network call and the provider writes run on
     * the calling thread, so callers run it in the background, as AsyncTaskForPrimaryOrder does.
     */
    public static void getPrimaryOrderLine(String emp_id, String roleId, Context mContext){

        ContentResolver mResolver = mContext.getContentResolver();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("emp_id", emp_id));
        nameValuePairs.add(new BasicNameValuePair("role_id", roleId));


        String url = "";
        url += ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Delivery_Information/getPurchaseOrderLineData";

        // strip byte order marks and special characters from the response
        String requestedData = (new NetworkStream().getStream(url, 2, nameValuePairs)).replaceAll("[\ufeff-\uffff]", "");
        Log.e("RequestedData", "-" + requestedData);
        // Yields the table keys found in the response, or null; each key is mapped to a provider
        // URI through DataContract.getURI.
        ArrayList<String> dataString = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\ufeff-\uffff]", ""));

        // All invoice order lines are cleared before any insert, whatever dataString holds. After
        // a response with no valid tables, the table is left empty.
        mResolver.delete(DataContract.InvoiceOrderLine.CONTENT_URI,null,null);

        if (dataString != null) {
            for (String dataKey : dataString) {
                Log.e("DataDown", "" + dataKey);
                Uri dataUri = DataContract.getURI(dataKey);
                Log.e("RequestedURI", dataUri.toString());

                DataSyncModel rstat = new DataSyncModel(mResolver);
                // Existing rows of this table, keyed by column_id, used to skip rows that are
                // already stored.
                HashMap<String, String> uni_cols = rstat.getUniqueColumn(dataUri,
                        "column_id", "");
                // Rows of this table from the response, keyed by column id, so each id appears at
                // most once per table.
                HashMap<String, ContentValues> datas = JsonParser.getColIdAndValues(requestedData, dataKey);

                for (String colid : datas.keySet()) {

                    boolean exists = uni_cols.containsKey(colid);

                    // Only unseen column ids are inserted, and existing rows are not updated. For
                    // example, if the provider already holds 17 and the response has 17 and 18,
                    // only 18 is inserted.
                    if (!exists) {
                        Uri uri = mResolver.insert(dataUri, datas.get(colid));
                        Log.e(TAG, "onPerformSync: " + uri.getPath() + "-");
                        Log.d(dataKey, uri.getPath());
                    } else {
                        Log.e(dataKey + colid, ":Already Exist");
                    }

                }
            }
        }
    }

    /**
     * Runs the line data download in the background before starting the detail screen, so that
     * screen reads freshly written lines while the progress dialog covers the wait.
     */
    public class AsyncTaskForPrimaryOrder extends AsyncTask<Order,String,String> {

        @Override
        protected String doInBackground(Order... strings) {

           // The employee id and role code are turned into strings by concatenation, as
           // getPrimaryOrderLine expects.
           OrderAdapter.getPrimaryOrderLine(session.getEmpId()+"", session.getRoleCode()+"", context);
            Intent i = new Intent(context, OrderDetailsActivity.class);
            // Only the first Order passed to execute is used; asyncPrimaryDataLoad always passes
            // exactly one.
            i.putExtra("COLUMN_ID",strings[0].getColumnId());
            i.putExtra("ORDER_ID",strings[0].getOrderId());
            i.putExtra("ORDER_DATE",strings[0].getOrderDate());
            i.putExtra("DB_NAME",strings[0].getDbHouse());
            i.putExtra("ORDER_AMOUNT",strings[0].getOrderAmount());
            i.putExtra("STATUS",strings[0].getOrderStatus());
            i.putExtra("DISCOUNT",strings[0].getDiscountValue());
            context.startActivity(i);

            // The result is unused; onPostExecute only dismisses the dialog.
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

    /**
     * Its declared checked exception is why the click listener wraps the call.
     */
    private void asyncPrimaryDataLoad(Order model) throws MalformedURLException{
        new AsyncTaskForPrimaryOrder().execute(model);
    }
}
