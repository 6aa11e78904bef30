/*
 * Gson model for one transporter row, mapping the JSON keys depot_id, db_id, transporter_id and
 * column_id to Integer fields. Boxed types let a missing or null key stay null, so a caller that
 * unboxes one of these values must check it for null first.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Transporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransporterData {
    @SerializedName("depot_id")
    @Expose
    private Integer depotId;
    @SerializedName("db_id")
    @Expose
    private Integer dbId;
    @SerializedName("transporter_id")
    @Expose
    private Integer transporterId;
    @SerializedName("column_id")
    @Expose
    private Integer columnId;

    public Integer getColumnId() {
        return columnId;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    public Integer getDbId() {
        return dbId;
    }

    public void setDbId(Integer dbId) {
        this.dbId = dbId;
    }

    public Integer getDepotId() {
        return depotId;
    }

    public void setDepotId(Integer depotId) {
        this.depotId = depotId;
    }

    public Integer getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(Integer transporterId) {
        this.transporterId = transporterId;
    }
}
