/*
 * Shows downloaded records in a RecyclerView, one row per entry giving its position, table name
 * and column_id on a background colored from the entry. Tapping a row looks that record up again
 * through the content resolver, by table URI and column_id. It then shows all the record's stored
 * columns in an alert dialog. The list is kept by reference, so changes to it appear only after
 * the adapter is notified.
 */
package com.bratedex.polar.moderntrade.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.Models.DownloadedDataList;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.utils.CommonPickerUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DownloadedDataAdapter extends RecyclerView.Adapter<DownloadedDataAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DownloadedDataList> list;
    private final SyncDataLogActivity activity;
    private final DBHandler mOpenHelper;
    private final SQLiteDatabase db;
    private List<DownloadedDataList> searchTemp;

    public DownloadedDataAdapter(Context mContext, List<DownloadedDataList> list, SyncDataLogActivity activity) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();
        mOpenHelper.close();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_synced_log, parent, false);
        return new DownloadedDataAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DownloadedDataList downloadedDataList = list.get(position);
        // getIcon supplies a color value here, and it is used directly as the row background
        // rather than as an image.
        int color = downloadedDataList.getIcon(); // color code

        holder.itemView.setBackgroundColor(color);

        // The shown index is zero-based, so the first row reads 0.
        holder.index.setText(String.valueOf(position));
        holder.tableName.setText(downloadedDataList.getTableName());
        holder.columnID.setText(downloadedDataList.getColumn_id());
        holder.icon.setImageDrawable(mContext.getDrawable(R.drawable.ic_baseline_done_24));

        // The lookup runs on each tap, on the calling thread, so the dialog reflects the database
        // at tap time rather than at bind time.
        holder.itemView.setOnClickListener(v -> {

            String data = getAllColumnValue(downloadedDataList.getTableName(), downloadedDataList.getColumn_id());
            // Every comma becomes a line break so that each column appears on its own line; commas
            // inside values are split too.
            CommonPickerUtils.showAlertMessageForSyncDataShow(activity, "Data", data.replace(',','\n'));

        });
    }


    /**
     * Builds the same row-to-name/value-list structure as DataSyncModel.getUpData and returns its
     * string form, for example [[column_id=5, name=Rice]]. No matching row gives "[]".
     */
    private String getAllColumnValue(String tblName, String column_id){
        String[] columns = {"*"};
        Cursor cursor = mContext.getContentResolver().query(DataContract.getURI(tblName), columns, "column_id" + " = ?", new String[]{column_id}, null);
        ArrayList<ArrayList<NameValuePair>> dataSend = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ArrayList<NameValuePair> params = new ArrayList<>();
                    for (int index = 0; index < cursor.getColumnCount(); index++) {
                        params.add(new BasicNameValuePair(cursor.getColumnName(index), cursor.getString(index)));
                    }
                    dataSend.add(params);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return dataSend.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row views, looked up once per inflated item, so that binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView index, syncStatus, columnID, tableName;
        private ImageView icon;
        private LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            index = itemView.findViewById(R.id.tvIndex);
            syncStatus = itemView.findViewById(R.id.tvSyncStatus);
            columnID = itemView.findViewById(R.id.tvColumnID);
            tableName = itemView.findViewById(R.id.tvTableName);
            icon = itemView.findViewById(R.id.ivIcon);
            linearLayout = itemView.findViewById(R.id.linearLayout);

        }
    }
}
