/*
 * Mutable order line holding a SKU id, a quantity and an order amount; the two-argument
 * constructor leaves the amount at 0.0. subQty lowers the quantity in place with no lower bound,
 * so subtracting more than is held gives a negative quantity.
 */
package com.bratedex.polar.moderntrade.Promotions;

public class SalesOrderLine {
    int skuId;
    int qty;
    double orderAmount;

    public SalesOrderLine(int skuId, int qty) {
        this.skuId = skuId;
        this.qty = qty;
    }

    public SalesOrderLine(int skuId, int qty, double orderAmount) {
        this.skuId = skuId;
        this.qty = qty;
        this.orderAmount = orderAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void subQty(int qty)
    {
        this.qty -= qty;
    }
}
