/*
 * Gson model of schedule dashboard figures: call counts, a rate, not-ordered and not-visited
 * values, avg_lpc and a total order amount. Each figure is bound to the JSON key in its
 * SerializedName.
 */
package com.bratedex.polar.moderntrade.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleDashboard {

    /**
     * Every figure is a String, even counts and rates, so callers parse them before any
     * arithmetic; a missing key leaves the field null.
     */
    @SerializedName("total_schedule_call")
    @Expose
    private String totalScheduleCall;
    @SerializedName("total_productive_call")
    @Expose
    private String totalProductiveCall;
    /**
     * The key stricke_rate must stay spelled exactly as the JSON sends it; only the Java name is
     * free to change.
     */
    @SerializedName("stricke_rate")
    @Expose
    private String strickeRate;
    @SerializedName("not_ordered")
    @Expose
    private String notOrdered;
    @SerializedName("not_visited")
    @Expose
    private String notVisited;
    /**
     * avg_lpc arrives as text like the rest, and no decimal format is fixed here.
     */
    @SerializedName("avg_lpc")
    @Expose
    private String avgLpc;
    @SerializedName("total_order_amount")
    @Expose
    private String totalOrderAmount;

    public String getTotalScheduleCall() {
        return totalScheduleCall;
    }

    public void setTotalScheduleCall(String totalScheduleCall) {
        this.totalScheduleCall = totalScheduleCall;
    }

    public String getTotalProductiveCall() {
        return totalProductiveCall;
    }

    public void setTotalProductiveCall(String totalProductiveCall) {
        this.totalProductiveCall = totalProductiveCall;
    }

    public String getStrickeRate() {
        return strickeRate;
    }

    public void setStrickeRate(String strickeRate) {
        this.strickeRate = strickeRate;
    }

    public String getNotOrdered() {
        return notOrdered;
    }

    public void setNotOrdered(String notOrdered) {
        this.notOrdered = notOrdered;
    }

    public String getNotVisited() {
        return notVisited;
    }

    public void setNotVisited(String notVisited) {
        this.notVisited = notVisited;
    }

    public String getAvgLpc() {
        return avgLpc;
    }

    public void setAvgLpc(String avgLpc) {
        this.avgLpc = avgLpc;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

}
