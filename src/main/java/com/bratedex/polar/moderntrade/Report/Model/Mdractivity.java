/*
 * Holds one summary record for a report, filled by Gson from JSON whose keys are given in the
 * SerializedName annotations, with a getter and a setter for each field. Names are kept as raw
 * Object, counts as nullable Integer and amounts as primitive double. A key missing from the JSON
 * leaves an Integer field null but a double field at 0.0. Callers must therefore null-check the
 * counts before unboxing them, while the amounts can be read directly.
 */
package com.bratedex.polar.moderntrade.Report.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mdractivity {

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a string becomes a String,
     * while a number or nested object arrives as another type. Callers should convert it with
     * toString or check its type.
     */
    @SerializedName("emp_name")
    @Expose
    private Object empName;
    @SerializedName("route_name")
    @Expose
    private Object routeName;
    /**
     * Nullable: an absent key or a JSON null leaves this field null, and unboxing it into an int
     * then throws.
     */
    @SerializedName("total_outlet")
    @Expose
    private Integer totalOutlet;
    @SerializedName("total_order_outlet")
    @Expose
    private Integer totalOrderOutlet;
    @SerializedName("total_pdf")
    @Expose
    private Integer totalPdf;
    @SerializedName("total_order_pdf")
    @Expose
    private Integer totalOrderPdf;
    @SerializedName("total_odf")
    @Expose
    private Integer totalOdf;
    @SerializedName("total_order_odf")
    @Expose
    private Integer totalOrderOdf;
    /**
     * Same boxed pattern as the other counts; a null here means the key was absent, not zero.
     */
    @SerializedName("total_non_visit")
    @Expose
    private Integer totalNonVisit;
    /**
     * Primitive: an absent key keeps 0.0, so a missing total looks the same as a real zero.
     */
    @SerializedName("total_order_amount")
    @Expose
    private double totalOrderAmount;
    @SerializedName("total_delivered_amount")
    @Expose
    private double totalDeliveredAmount;
    @SerializedName("total_direct_sales_amount")
    @Expose
    private double totalDirectSalesAmount;

    public Object getEmpName() {
        return empName;
    }

    public void setEmpName(Object empName) {
        this.empName = empName;
    }

    public Object getRouteName() {
        return routeName;
    }

    public void setRouteName(Object routeName) {
        this.routeName = routeName;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getTotalOutlet() {
        return totalOutlet;
    }

    public void setTotalOutlet(Integer totalOutlet) {
        this.totalOutlet = totalOutlet;
    }

    public Integer getTotalOrderOutlet() {
        return totalOrderOutlet;
    }

    public void setTotalOrderOutlet(Integer totalOrderOutlet) {
        this.totalOrderOutlet = totalOrderOutlet;
    }

    public Integer getTotalPdf() {
        return totalPdf;
    }

    public void setTotalPdf(Integer totalPdf) {
        this.totalPdf = totalPdf;
    }

    public Integer getTotalOrderPdf() {
        return totalOrderPdf;
    }

    public void setTotalOrderPdf(Integer totalOrderPdf) {
        this.totalOrderPdf = totalOrderPdf;
    }

    public Integer getTotalOdf() {
        return totalOdf;
    }

    public void setTotalOdf(Integer totalOdf) {
        this.totalOdf = totalOdf;
    }

    public Integer getTotalOrderOdf() {
        return totalOrderOdf;
    }

    public void setTotalOrderOdf(Integer totalOrderOdf) {
        this.totalOrderOdf = totalOrderOdf;
    }

    public Integer getTotalNonVisit() {
        return totalNonVisit;
    }

    public void setTotalNonVisit(Integer totalNonVisit) {
        this.totalNonVisit = totalNonVisit;
    }

    /**
     * Never null, because the field is primitive.
     */
    public double getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(double totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public double getTotalDeliveredAmount() {
        return totalDeliveredAmount;
    }

    public void setTotalDeliveredAmount(double totalDeliveredAmount) {
        this.totalDeliveredAmount = totalDeliveredAmount;
    }

    public double getTotalDirectSalesAmount() {
        return totalDirectSalesAmount;
    }

    public void setTotalDirectSalesAmount(double totalDirectSalesAmount) {
        this.totalDirectSalesAmount = totalDirectSalesAmount;
    }

}
