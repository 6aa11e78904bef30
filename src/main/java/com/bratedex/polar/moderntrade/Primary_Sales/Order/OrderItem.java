package com.bratedex.polar.moderntrade.Primary_Sales.Order;

/**
 * One invoice line row; quantities and amounts are text that callers parse.
 */
public class OrderItem {

    private String columnId;
    private String orderId;
    private String skuId;
    private String skuName;
    private String unitPrice;
    private String orderedCtn;
    private String orderedPcs;
    private String orderAmount;

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
