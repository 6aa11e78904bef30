/*
 * Plain mutable record for one order row: seven text fields, each with a getter and setter and no
 * checks, so any value, including null or non-numeric text, is stored as given. Fields stay null
 * until their setter runs.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

public class GrnOrder {
    private String columnId;
    private String soId;
    private String orderDate;
    private String orderCtn;
    /**
     * Amounts and counts are kept as String, so a caller that does arithmetic must parse them
     * first and handle text that does not parse.
     */
    private String orderAmount;
    private String deliveredCtn;
    private String deliveredAmount;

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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderCtn() {
        return orderCtn;
    }

    public void setOrderCtn(String orderCtn) {
        this.orderCtn = orderCtn;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getDeliveredCtn() {
        return deliveredCtn;
    }

    public void setDeliveredCtn(String deliveredCtn) {
        this.deliveredCtn = deliveredCtn;
    }

    public String getDeliveredAmount() {
        return deliveredAmount;
    }

    public void setDeliveredAmount(String deliveredAmount) {
        this.deliveredAmount = deliveredAmount;
    }
}
