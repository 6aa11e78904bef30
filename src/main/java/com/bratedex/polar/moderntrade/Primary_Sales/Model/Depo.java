/*
 * Holds one depo string that Gson reads from and writes to the JSON key "depo"; the constructor
 * sets it and the setter replaces it.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Depo {
    @SerializedName("depo")
    @Expose
    private String depo;

    public Depo(String depo) {
        this.depo = depo;
    }

    public String getDepo() {
        return depo;
    }

    public void setDepo(String depo) {
        this.depo = depo;
    }
}
