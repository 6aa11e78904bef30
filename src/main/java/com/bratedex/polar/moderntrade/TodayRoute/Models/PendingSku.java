/*
 * Holds one pending SKU line for a retailer on a date, with every value kept as a String. The two
 * filling constructors set different quantity fields: one stores a single pending quantity, the
 * other a carton and piece split plus a total price. Any field a constructor skips stays null
 * until its setter is called. The no-argument constructor leaves everything null so the object can
 * be filled through setters.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Models;

public class PendingSku {

    private String columnId;
    private String date;
    private String retailerName;
    private String retailerId;
    private String skuId;
    private String skuName;
    /**
     * Only the seven-argument constructor or setPendingQty fills this field. An object built with
     * the nine-argument constructor returns null here.
     */
    private String pendingQty;
    /**
     * pendingCtn, pendingPcs and totalPrice are filled only by the nine-argument constructor or
     * their setters. No constructor sets them together with pendingQty.
     */
    private String pendingCtn;
    private String pendingPcs;
    /**
     * Stored as text, so any total across several lines has to be parsed first. The caller must
     * handle a null or non-numeric value.
     */
    private String totalPrice;

    public PendingSku() {
    }

    public PendingSku(String columnId, String date, String retailerName, String retailerId,
                      String skuId, String skuName, String pendingQty) {
        this.columnId = columnId;
        this.date = date;
        this.retailerName = retailerName;
        this.retailerId = retailerId;
        this.skuId = skuId;
        this.skuName = skuName;
        this.pendingQty = pendingQty;
    }

    public PendingSku(String columnId, String date, String retailerName, String retailerId, String skuId, String skuName, String pendingCtn, String pendingPcs, String totalPrice) {
        this.columnId = columnId;
        this.date = date;
        this.retailerName = retailerName;
        this.retailerId = retailerId;
        this.skuId = skuId;
        this.skuName = skuName;
        this.pendingCtn = pendingCtn;
        this.pendingPcs = pendingPcs;
        this.totalPrice = totalPrice;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPendingQty() {
        return pendingQty;
    }

    public String getPendingCtn() {
        return pendingCtn;
    }

    public void setPendingCtn(String pendingCtn) {
        this.pendingCtn = pendingCtn;
    }

    public String getPendingPcs() {
        return pendingPcs;
    }

    public void setPendingPcs(String pendingPcs) {
        this.pendingPcs = pendingPcs;
    }

    public void setPendingQty(String pendingQty) {
        this.pendingQty = pendingQty;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
