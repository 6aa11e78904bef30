package com.bratedex.polar.moderntrade.Models;

/**
 * One row of an upload table in the sync log: table name, column_id, is_synced flag ("1"/"0") and
 * a row background colour (0 leaves the row unstriped).
 */
public class SyncedDataList {

    private String tableName;
    private int icon;
    private String columnID;
    private String is_synced;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getColumnID() {
        return columnID;
    }

    public void setColumnID(String columnID) {
        this.columnID = columnID;
    }

    public String getIs_synced() {
        return is_synced;
    }

    public void setIs_synced(String is_synced) {
        this.is_synced = is_synced;
    }
}
