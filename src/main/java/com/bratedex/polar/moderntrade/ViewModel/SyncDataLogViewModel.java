/*
 * Reads rows from local tables through the content resolver and turns them into list items for a
 * sync log screen. getSqliteUpTableNames and getSqliteDownTableNames pick table names for the role
 * code held in the user session, and those lists feed getSyncStatusData and getDownloadedData,
 * which query each table through DataContract.getURI and emit one item per row. The two count
 * methods tally a list built by getSyncStatusData by its is_synced text, and getSingleTableData
 * lists the ids of one table. Items are striped by setting a row color on every other entry.
 */
package com.bratedex.polar.moderntrade.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.Models.DownloadedDataList;
import com.bratedex.polar.moderntrade.Models.SyncedDataList;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

public class SyncDataLogViewModel extends AndroidViewModel {

    /**
     * Holds the list built by the latest getSyncStatusData call; each call replaces it rather than
     * appending to it.
     */
    private List<SyncedDataList> syncList=new ArrayList<>();
    private final UserSessionManager session;

    public SyncDataLogViewModel(Application application) {
        super(application);
        session = new UserSessionManager(application);
    }

    /**
     * Builds one item per row across all given tables, in table order and then cursor order,
     * carrying each row's column_id and is_synced as text. A table whose query returns null or no
     * rows adds nothing, and an empty name list yields an empty list.
     */
    public List<SyncedDataList> getSyncStatusData(List<String> upTableNames, Activity activity){

        List<SyncedDataList> aList = new ArrayList<>();
        for (int i = 0; i < upTableNames.size(); i++) {
            String tableName = upTableNames.get(i);

            String[] projection = {
                    "column_id",
                    "is_synced",
            };
            // Query the table for the projected columns of each row
            Cursor cursor = activity.getContentResolver().query(
                    DataContract.getURI(tableName),
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The stripe counter starts at the table's index, so the striping phase shifts
                    // from table to table. For table index 1, its rows take val 1, 2 and 3, so
                    // only the second row gets the table_row_2 color and the others keep the
                    // item's default icon value.
                    int val = i;
                    do {
                        SyncedDataList code = new SyncedDataList();
                        code.setTableName(tableName);
                        if (val % 2 == 0) {
                            code.setIcon(ContextCompat.getColor(getApplication(), R.color.table_row_2));
                        }
                        val = val + 1;
                        // String.valueOf turns a NULL column into the text "null", which neither
                        // counter below treats as synced or unsynced.
                        code.setColumnID(String.valueOf(cursor.getString(0)));
                        code.setIs_synced(String.valueOf(cursor.getString(1)));                        aList.add(code);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        syncList=aList;
        return aList;
    }

    /**
     * Counts only items whose is_synced text is exactly "1"; any other value, such as "null", is
     * skipped.
     */
    public int getNumberOfSyncedData(ArrayList<SyncedDataList> tableDatas){
        int sum=0;
        for (int i=0;i<tableDatas.size();i++)
            if (tableDatas.get(i).getIs_synced().equals("1"))
               sum++;
        return sum;
    }
    /**
     * Counts only exact "0" values, so the synced and unsynced totals together can be less than
     * the list size.
     */
    public int getNumberOfUnSyncedData(List<SyncedDataList> dataList){
        int sum=0;
        for (int i=0;i<dataList.size();i++)
            if (dataList.get(i).getIs_synced().equals("0"))
                sum++;
        return sum;
    }

    public List<String> getSqliteUpTableNames(Activity activity){
        // The set of table names is chosen by the role code stored in the user session.
        List<String> list=SyncAsset.getSyncUpTableNames(activity, session.getRoleCode());
        return list;
    }
    public List<String> getSqliteDownTableNames(Activity activity){
        List<String> list=SyncAsset.getSyncDownTableNames(activity, session.getRoleCode());
        return list;
    }

    /**
     * Walks rows the same way as getSyncStatusData but reads only column_id and does not store its
     * result in syncList.
     */
    public List<DownloadedDataList> getDownloadedData(List<String> downTableNames, Activity activity){

        List<DownloadedDataList> aList = new ArrayList<>();
        for (int i = 0; i < downTableNames.size(); i++) {
            String tableName = downTableNames.get(i);

            String[] projection = {
                    "column_id",
            };

            // Query the table for the projected columns of each row
            Cursor cursor = activity.getContentResolver().query(
                    DataContract.getURI(tableName),
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int val = i;
                    do {
                        DownloadedDataList code = new DownloadedDataList();
                        code.setTableName(tableName);
                        if (val % 2 == 0) {
                            code.setIcon(ContextCompat.getColor(getApplication(), R.color.table_row_2));
                        }
                        // val equals i only on the first row of each table, so that row's color is
                        // overwritten with a fixed color even when the stripe rule already set
                        // one. For table index 0, the first row gets the fixed color and the third
                        // row (val 2) gets the stripe.
                        if (val==i){

                            code.setIcon(Color.parseColor("#77DD99"));
                        }
                        val = val + 1;
                        code.setColumn_id(String.valueOf(cursor.getString(0)));
                        aList.add(code);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return aList;
    }
    /**
     * Lists one table's column_id values; the counter starts at 0 here, so the first, third and
     * fifth rows get the table_row_2 color.
     */
    public ArrayList<DownloadedDataList> getSingleTableData(String aTableName, SyncDataLogActivity activity){

        ArrayList<DownloadedDataList> aList = new ArrayList<>();

            String tableName = aTableName;

            String[] projection = {
                    "column_id",
            };

            // Query the table for the projected columns of each row
            Cursor cursor = activity.getContentResolver().query(
                    DataContract.getURI(tableName),
                    projection,
                    null,
                    null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int val = 0;
                    do {
                        DownloadedDataList code = new DownloadedDataList();
                        code.setTableName(tableName);
                        if (val % 2 == 0) {
                            code.setIcon(ContextCompat.getColor(getApplication(), R.color.table_row_2));
                        }
                        val = val + 1;
                        code.setColumn_id(String.valueOf(cursor.getString(0)));
                        aList.add(code);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        return aList;
    }

}
