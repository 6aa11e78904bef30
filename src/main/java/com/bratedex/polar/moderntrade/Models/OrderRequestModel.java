/*
 * Plain holder for one order row: amount and cases as text, the order id and date, and int id and
 * flag values, each with a getter and setter.
 */
package com.bratedex.polar.moderntrade.Models;

public class OrderRequestModel {
    /**
     * Amount and cases stay as strings; the caller must parse them before doing any arithmetic.
     */
    String amount;
    String orderId;
    String orderDate;
    int dpoId;

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * isEditable, palate and status are raw ints, and no range is checked here.
     */
    int isEditable;

    String cases;
    int palate, status;

    public String getAmount() {
        return amount;
    }

    public int getDpoId() {
        return dpoId;
    }

    public void setDpoId(int dpoId) {
        this.dpoId = dpoId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }


    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public int getPalate() {
        return palate;
    }

    public void setPalate(int palate) {
        this.palate = palate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
