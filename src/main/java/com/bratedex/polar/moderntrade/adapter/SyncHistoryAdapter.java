package com.bratedex.polar.moderntrade.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.Models.SyncedDataList;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.utils.CommonPickerUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Lists upload rows by table and column_id with their sync status ("1" synced, "0" waiting).
 * Tapping a row shows every stored column of that record, as DownloadedDataAdapter does.
 */
public class SyncHistoryAdapter extends RecyclerView.Adapter<SyncHistoryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SyncedDataList> list;
    private final SyncDataLogActivity activity;

    public SyncHistoryAdapter(Context mContext, List<SyncedDataList> list, SyncDataLogActivity activity) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_synced_log, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SyncedDataList syncedDataList = list.get(position);
        // getIcon holds a colour int used as the row background.
        holder.itemView.setBackgroundColor(syncedDataList.getIcon());

        holder.index.setText(String.valueOf(position));
        holder.tableName.setText(syncedDataList.getTableName());
        holder.columnID.setText(syncedDataList.getColumnID());
        boolean synced = syncedDataList.getIs_synced().equals("1");
        holder.syncStatus.setText(synced ? "Synced" : "Not Synced");
        holder.icon.setImageResource(synced ? R.drawable.ic_baseline_done_24 : R.drawable.red_sync);

        holder.itemView.setOnClickListener(v -> CommonPickerUtils.showAlertMessageForSyncDataShow(activity, "Data",
                getAllColumnValue(syncedDataList.getTableName(), syncedDataList.getColumnID()).replace(',', '\n')));
    }

    /**
     * All columns of the rows whose column_id matches, e.g. "[[column_id=7, is_synced=0]]".
     */
    private String getAllColumnValue(String tblName, String column_id) {
        Cursor cursor = mContext.getContentResolver().query(DataContract.getURI(tblName), new String[]{"*"}, "column_id = ?", new String[]{column_id}, null);
        ArrayList<ArrayList<NameValuePair>> rows = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ArrayList<NameValuePair> params = new ArrayList<>();
                for (int index = 0; index < cursor.getColumnCount(); index++) {
                    params.add(new BasicNameValuePair(cursor.getColumnName(index), cursor.getString(index)));
                }
                rows.add(params);
            }
            cursor.close();
        }
        return rows.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView index, syncStatus, columnID, tableName;
        private final ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tvIndex);
            syncStatus = itemView.findViewById(R.id.tvSyncStatus);
            columnID = itemView.findViewById(R.id.tvColumnID);
            tableName = itemView.findViewById(R.id.tvTableName);
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
