package com.bratedex.polar.moderntrade.Models;

/**
 * One downloaded row in the sync log: table name, column_id and a row background colour (0 leaves
 * the row unstriped).
 */
public class DownloadedDataList {

    private String tableName;
    private int icon;
    private String column_id;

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

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }
}
