/*
 * Holds one row of delivery amount, previous due and payment amount for an id. All values stay as
 * text exactly as read, and DepositViewModel fills it from a cursor without parsing or checking
 * them.
 */
package com.bratedex.polar.moderntrade.Payment;

public class DbAmountAndDue {
    private String dbId,deliveryAmount,previousDue,paymentAmount;

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getPreviousDue() {
        return previousDue;
    }

    public void setPreviousDue(String previousDue) {
        this.previousDue = previousDue;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
