/*
 * Gson model for the transporter block of a response, where "data" holds a list of TransporterData
 * rows and "action" holds an integer code. Both fields stay null when the JSON omits them.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Transporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TbldDbDpoTransporterData {

    @SerializedName("data")
    @Expose
    private List<TransporterData> transporterData = null;
    @SerializedName("action")
    @Expose
    private Integer action;


    public List<TransporterData> getTransporterData() {
        return transporterData;
    }

    public void setTransporterData(List<TransporterData> transporterData) {
        this.transporterData = transporterData;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }
}
