/*
 * Mutable record for one SKU line of an order, holding seven text fields with plain getters and
 * setters; fields stay null until set, and nothing is validated.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

public class GrnOrderLine {
    private String skuSl;
    private String columnId;
    private String skuId;
    private String skuName;
    /**
     * orderCtn and orderAmount must hold numeric text before GrnOrderLineAdapter binds the line,
     * because it passes both to Double.parseDouble, which throws NumberFormatException on null or
     * non-numeric values.
     */
    private String orderCtn;
    private String orderPcs;
    private String orderAmount;

    public String getSkuSl() {
        return skuSl;
    }

    public void setSkuSl(String skuSl) {
        this.skuSl = skuSl;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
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

    public String getOrderCtn() {
        return orderCtn;
    }

    public void setOrderCtn(String orderCtn) {
        this.orderCtn = orderCtn;
    }

    public String getOrderPcs() {
        return orderPcs;
    }

    public void setOrderPcs(String orderPcs) {
        this.orderPcs = orderPcs;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
