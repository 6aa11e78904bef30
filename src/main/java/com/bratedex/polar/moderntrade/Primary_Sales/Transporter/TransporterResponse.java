/*
 * Top-level Gson model whose only mapped key, TBLD_DB_DPO_TRANSPORTER_DATA, holds the
 * TbldDbDpoTransporterData block, which is null when the key is absent.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Transporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransporterResponse {

    @SerializedName("TBLD_DB_DPO_TRANSPORTER_DATA")
    @Expose
    private TbldDbDpoTransporterData dbDpoTransporterData;

    public TbldDbDpoTransporterData getDbDpoTransporterData() {
        return dbDpoTransporterData;
    }

    public void setDbDpoTransporterData(TbldDbDpoTransporterData dbDpoTransporterData) {
        this.dbDpoTransporterData = dbDpoTransporterData;
    }


}
