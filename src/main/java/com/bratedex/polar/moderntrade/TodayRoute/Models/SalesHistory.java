/*
 * Holds one SKU line of a past sales order, all as Strings: ordered and delivered amounts in
 * cartons and optionally pieces, the delivered value, and a SKU type. Two constructors cover the
 * cartons-only and the cartons-plus-pieces forms. There is no no-argument constructor, so every
 * instance starts from one of them.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Models;

public class SalesHistory {
    /**
     * Neither constructor sets columnId or skuId, so both stay null until setColumnId or setSkuId
     * is called.
     */
    private String columnId;
    private String soId;
    private String skuId;
    private String skuName;
    private String orderedCtn;
    private String deliveredCtn;
    private String totalDeliveredValue;
    private String skuTypeId;

    /**
     * The six-argument constructor leaves the piece counts null. Only the eight-argument
     * constructor or the setters fill them.
     */
    private String orderedPcs;
    private String deliveredPcs;

    public SalesHistory(String soId, String skuName, String orderedCtn, String deliveredCtn, String totalDeliveredValue, String skuTypeId) {
        this.soId = soId;
        this.skuName = skuName;
        this.orderedCtn = orderedCtn;
        this.deliveredCtn = deliveredCtn;
        this.totalDeliveredValue = totalDeliveredValue;
        this.skuTypeId = skuTypeId;
    }

    /**
     * The arguments alternate as orderedCtn, orderedPcs, deliveredCtn, deliveredPcs. Swapping two
     * of these String arguments still compiles but stores the wrong numbers.
     */
    public SalesHistory(String soId, String skuName, String orderedCtn, String orderedPcs, String deliveredCtn, String deliveredPcs, String totalDeliveredValue, String skuTypeId) {
        this.soId = soId;
        this.skuName = skuName;
        this.orderedCtn = orderedCtn;
        this.orderedPcs = orderedPcs;
        this.deliveredCtn = deliveredCtn;
        this.deliveredPcs = deliveredPcs;
        this.totalDeliveredValue = totalDeliveredValue;
        this.skuTypeId = skuTypeId;
    }

    public String getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(String skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getSoId() {
        return soId;
    }

    public void setSoId(String soId) {
        this.soId = soId;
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

    public String getOrderedCtn() {
        return orderedCtn;
    }

    public void setOrderedCtn(String orderedCtn) {
        this.orderedCtn = orderedCtn;
    }

    public String getOrderedPcs() {
        return orderedPcs;
    }

    public void setOrderedPcs(String orderedPcs) {
        this.orderedPcs = orderedPcs;
    }

    public String getDeliveredPcs() {
        return deliveredPcs;
    }

    public void setDeliveredPcs(String deliveredPcs) {
        this.deliveredPcs = deliveredPcs;
    }

    public String getDeliveredCtn() {
        return deliveredCtn;
    }

    public void setDeliveredCtn(String deliveredCtn) {
        this.deliveredCtn = deliveredCtn;
    }

    public String getTotalDeliveredValue() {
        return totalDeliveredValue;
    }

    public void setTotalDeliveredValue(String totalDeliveredValue) {
        this.totalDeliveredValue = totalDeliveredValue;
    }
}
