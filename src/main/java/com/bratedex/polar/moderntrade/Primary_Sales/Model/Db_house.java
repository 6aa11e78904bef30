package com.bratedex.polar.moderntrade.Primary_Sales.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A destination DB house in a NotificationMessage, the counterpart of Depo for the pickup side.
 */
public class Db_house {
    @SerializedName("db_house")
    @Expose
    private String db_house;

    public Db_house(String db_house) {
        this.db_house = db_house;
    }
}
