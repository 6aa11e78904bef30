/*
 * One row of an outlet report deserialized by Gson. Every value is kept as a string, and the order
 * date getter reorders the date parts for display.
 */
package com.bratedex.polar.moderntrade.Report.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletWiseReport {

    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("total_order_amount")
    @Expose
    private String totalOrderAmount;
    @SerializedName("total_deliver_amount")
    @Expose
    private String totalDeliverAmount;
    @SerializedName("status_column")
    @Expose
    private String statusColumn;

    public String getOrderDate() {
        // Splits on dashes and reverses the three parts, so a "yyyy-MM-dd" value comes back as
        // "dd-MM-yyyy". Fewer than three parts throws an index error, and a null date throws
        // before the split.
        String[] date = orderDate.split("-");
        return  date[2] +"-"+ date[1] +"-"+ date[0];
    }

    /**
     * Stores the value unchanged; only the getter reorders it.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getTotalDeliverAmount() {
        return totalDeliverAmount;
    }

    public void setTotalDeliverAmount(String totalDeliverAmount) {
        this.totalDeliverAmount = totalDeliverAmount;
    }

    public String getStatusColumn() {
        return statusColumn;
    }

    public void setStatusColumn(String statusColumn) {
        this.statusColumn = statusColumn;
    }

}
