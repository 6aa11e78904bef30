/*
 * Holds a sales target summary deserialized by Gson, keyed by the SerializedName annotations, with
 * one getter and one setter for each field. Every value, the percentage included, stays a String
 * exactly as sent. Any arithmetic or comparison needs parsing first, and an absent key leaves its
 * field null.
 */
package com.bratedex.polar.moderntrade.Report.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesStatus {

    @SerializedName("initial_target")
    @Expose
    private String initialTarget;
    /**
     * The JSON key is spelled "achivement", and the annotation must match it exactly or this field
     * stays null.
     */
    @SerializedName("achivement")
    @Expose
    private String achivement;
    /**
     * A string, not a number, so any percent sign or decimal format is whatever the JSON carries.
     */
    @SerializedName("achiv_per")
    @Expose
    private String achivPer;
    @SerializedName("remaining")
    @Expose
    private String remaining;
    @SerializedName("sticke_rate")
    @Expose
    private String stickeRate;
    @SerializedName("lpc")
    @Expose
    private String lpc;

    public String getInitialTarget() {
        return initialTarget;
    }

    public void setInitialTarget(String initialTarget) {
        this.initialTarget = initialTarget;
    }

    public String getAchivement() {
        return achivement;
    }

    public void setAchivement(String achivement) {
        this.achivement = achivement;
    }

    public String getAchivPer() {
        return achivPer;
    }

    public void setAchivPer(String achivPer) {
        this.achivPer = achivPer;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getStickeRate() {
        return stickeRate;
    }

    public void setStickeRate(String stickeRate) {
        this.stickeRate = stickeRate;
    }

    public String getLpc() {
        return lpc;
    }

    public void setLpc(String lpc) {
        this.lpc = lpc;
    }

}
