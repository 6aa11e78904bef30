/*
 * Binds the outlets of one party into a nested list and acts on a tap according to pageFrom.
 * OUTLET_VERIFY opens the verify screen, while PDF_OUTLET and NO_ORDER show a details dialog. Any
 * other value stores the outlet as JSON in EmployeeDetails and starts AsyncTaskForApi. That task
 * shows the loader, downloads SKU stock on a background thread, opens OutletTabContainerActivity
 * for the stored outlet and then dismisses the loader. The JSON is written before the task starts
 * because doInBackground reads the outlet back from EmployeeDetails rather than receiving it as a
 * parameter.
 */
package com.bratedex.polar.moderntrade.TodayRoute.party.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.OutletVerify.OutletVerifyActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.net.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OutletAdapter extends RecyclerView.Adapter<OutletAdapter.OutletViewHolder> {
    private final String pageFrom;
    private static final String TAG = "OutletAdapter";
    private final List<Party> outletList;
    private final Context mContext;
    private final Activity mActivity;
    /**
     * A single loader dialog per adapter, shown and dismissed by each task started from this
     * adapter.
     */
    private final ProgressDialog dialog;

    private final UserSessionManager session;
    private final  EmployeeDetails employeeDetails;

    public OutletAdapter(Context mContext, List<Party> outletList, Activity mActivity, String pageFrom) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.outletList = outletList;
        this.pageFrom=pageFrom;
        // The loader is built on mActivity, so callers must pass a live Activity here even though
        // mContext may be the application context.
        this.dialog = AppUtility.getLoader(mActivity, mActivity.getString(R.string.loading_outlet_info));
        this.session = new UserSessionManager(mContext);
        this.employeeDetails=new EmployeeDetails(mContext);
    }

    @NonNull
    @Override
    public OutletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.outlet_view,parent,false);
        return new OutletViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OutletViewHolder holder, int position) {


        final Party party = outletList.get(position);
        holder.tvOutletName.setText(party.getName());

        // Colouring applies only for "order_outlet": status "1" is green, "2" is red, and anything
        // else restores the card's original background. The restore is needed because a recycled
        // holder may still carry the colour of an outlet it showed earlier.
        if (pageFrom.equals("order_outlet")) {
            if (party.getOrderStatus().equals("1")) {
                holder.cvOutlet.setBackgroundColor(Color.parseColor("#7CFC00"));
            } else if (party.getOrderStatus().equals("2")) {
                holder.cvOutlet.setBackgroundColor(Color.parseColor("#E35757"));
            } else {
                holder.cvOutlet.setBackground(holder.defaultBackground);
            }
        }
        holder.cvOutlet.setOnClickListener(view -> {
            if (pageFrom.equals("OUTLET_VERIFY")) {
                Intent intent = new Intent(mContext, OutletVerifyActivity.class);
                // NEW_TASK is needed because mContext can be the application context, and starting
                // an activity from a non-Activity context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("OUTLET_ID","" +party.getColumnId());
                mContext.startActivity(intent);
            } else if (pageFrom.equals("PDF_OUTLET")) {
                viewOutletDetails(party);
            } else if (pageFrom.equals("NO_ORDER")) {
                    viewOutletDetails(party);
            } else {
                try {
                    // The whole Party is serialized so that AsyncTaskForApi can rebuild it on its
                    // background thread.
                    String json = new Gson().toJson(party);
                    employeeDetails.setPartyData(json);

                    // asyncSkuStock declares MalformedURLException; any such exception is rethrown
                    // here as an unchecked RuntimeException.
                    asyncSkuStock("" + session.getEmpId(), session.getDbId());
                } catch (java.net.MalformedURLException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Fills a dialog from layout_outlet_details. The "" + prefix turns a null getter result into
     * the text "null" instead of passing null to setText.
     */
    private void viewOutletDetails(Party noOrderOutlet) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_outlet_details,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        TextView partyNameTv = view.findViewById(R.id.partyNameTv);
        TextView outletNameTv = view.findViewById(R.id.outletNameTv);
        TextView outletCodeTv = view.findViewById(R.id.outletCodeTv);
        TextView outletOwnerTv = view.findViewById(R.id.outletOwnerTv);
        TextView ownerMobileTv = view.findViewById(R.id.ownerMobileTv);
        TextView outletAddressTv = view.findViewById(R.id.outletAddressTv);
        TextView fridgeTv = view.findViewById(R.id.tv_fridge);

        partyNameTv.setText(""+noOrderOutlet.getPartyName());
        outletNameTv.setText(""+noOrderOutlet.getName());
        outletCodeTv.setText(""+noOrderOutlet.getCode());
        outletAddressTv.setText(""+noOrderOutlet.getAddress());
        fridgeTv.setText(""+noOrderOutlet.getFridgeType());

        builder.create().show();
    }


    @Override
    public int getItemCount() {
        return outletList.size();
    }

    private void asyncSkuStock(String empId, String dbId) throws java.net.MalformedURLException {
        AsyncTaskForApi mAsyncTaskForApi = new AsyncTaskForApi();
        mAsyncTaskForApi.execute(empId, dbId);
    }

    /**
     * Runs the network call on the calling thread, so it must be called off the main thread, as
     * doInBackground does. It posts emp_id and db_id to the inventory endpoint and reads the table
     * names from the response. It then clears the SKU stock table and inserts each returned row
     * whose column_id is not already stored in its target table.
     */
    public static void getSkuStock(String empId, String dbId, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        List<NameValuePair> horizone = new ArrayList<>();
        horizone.add(new BasicNameValuePair("emp_id", empId));
        horizone.add(new BasicNameValuePair("db_id", dbId));

        NetworkStream networkStream = new NetworkStream();
        // Removes characters from U+FEFF through U+FFFF, which includes the byte order mark, so
        // the JSON parses.
        String up_res = networkStream.getStream(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Modern_Trade/getDBHouseInventoryData", 2, horizone).replaceAll("[\\uFEFF-\\uFFFF]", "");
        Log.e("RequestedData", "-" + up_res);

        ArrayList<String> tablesToDown = JsonParser.ifValidJSONGetTable(up_res.replaceAll("[\\uFEFF-\\uFFFF]", ""));
        // A null result, meaning the response was not valid JSON, leaves every table untouched,
        // including the stock data.
        if (tablesToDown != null) {
            // Only tbldSkuStockData is emptied, so stock rows are always replaced outright, while
            // rows of other returned tables that already exist are kept and skipped.
            contentResolver.delete(DataContract.tbldSkuStockData.CONTENT_URI, null, null);
            for (String table_name : tablesToDown) {
                Log.e("DataDown", table_name);

                Uri requested_uri = DataContract.getURI(table_name);
                Log.e("RequestedURI", requested_uri.toString());
                DataSyncModel dataSyncModel = new DataSyncModel(contentResolver);

                HashMap<String, String> existedUniqueColumns = dataSyncModel.getUniqueColumn(requested_uri, "column_id", "");


                HashMap<String, ContentValues> colIdAndValues = JsonParser.getColIdAndValues(up_res, table_name);
                // For example, if the table already holds column_id 5 and the response has 5 and
                // 7, only 7 is inserted and 5 is logged as already existing.
                for (String key : colIdAndValues.keySet()) {

                    if (!existedUniqueColumns.containsKey(key)) {
                        ContentValues contentValues = colIdAndValues.get(key);
                        Uri uri_insert_data = contentResolver.insert(requested_uri, contentValues);
                        Log.e(TAG, "onPerformSync: " + uri_insert_data.getPath() + "-");
                        Log.d(table_name, uri_insert_data.getPath());
                    } else {
                        Log.e(table_name + key, ":Already Exist");
                    }
                }

            }
        }

    }


    public class OutletViewHolder extends RecyclerView.ViewHolder {

        TextView tvOutletName;

        CardView cvOutlet;

        /**
         * Captured when the holder is created, before any status colour is set, so
         * onBindViewHolder can put the card back to its layout background.
         */
        Drawable defaultBackground;

        public OutletViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOutletName = itemView.findViewById(R.id.tv_outlet_name);
            cvOutlet = itemView.findViewById(R.id.cvItem);
            defaultBackground = cvOutlet.getBackground();
        }
    }
    /**
     * onPreExecute shows the loader on the main thread, doInBackground gets params[0] as empId and
     * params[1] as dbId, and onPostExecute dismisses the loader once doInBackground has returned.
     */
    public class AsyncTaskForApi extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            getSkuStock(params[0], params[1], mContext);
            // The outlet screen is started only after getSkuStock has finished, so its stock data
            // is already in place when it opens.
            Intent intent = new Intent(mActivity, OutletTabContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PAGE_FROM", "TodayRouteList");
            // Rebuilds the outlet that the click handler stored; if a second outlet is tapped
            // before this line runs, the later one is read.
            Party party = new Gson().fromJson(employeeDetails.getPartyData(), Party.class);
            intent.putExtra("retailer_id", "" + party.getColumnId());
            intent.putExtra("outlet_code", party.getCode());
            intent.putExtra("outlet_name", party.getName());
            mContext.startActivity(intent);


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            System.out.println("i am onPostExecute ");
        }
    }
}
