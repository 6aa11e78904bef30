/*
 * Plain mutable holder for one invoice receipt. It stores identifiers, a reason, the bill and
 * payment amounts, receipt numbers and five image references, all as strings. Each field has a
 * getter and setter pair that does no validation, so every value stays null until it is set.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived;

public class InvoiceDetails {
    private String orderId;
    private String reasonId;
    /**
     * The amounts are kept as text, not numbers, so any code doing arithmetic on them has to parse
     * them and handle null or non-numeric values itself.
     */
    private String totalBill;
    private String poReceiptNo;
    private String paymentAmount;
    /**
     * The five image fields are plain strings, and this class neither checks nor converts what
     * they contain.
     */
    private String challanReceiptImg;
    private String poImg;
    private String vatChallanImg;
    private String fridgeImg;
    private String paymentImg;
    private String vatChallanNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getTotalBill() {
        return totalBill;
    }

    public void setTotalBill(String totalBill) {
        this.totalBill = totalBill;
    }

    public String getVatChallanNo() {
        return vatChallanNo;
    }

    public void setVatChallanNo(String vatChallanNo) {
        this.vatChallanNo = vatChallanNo;
    }

    public String getPoReceiptNo() {
        return poReceiptNo;
    }

    public void setPoReceiptNo(String poReceiptNo) {
        this.poReceiptNo = poReceiptNo;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getChallanReceiptImg() {
        return challanReceiptImg;
    }

    public void setChallanReceiptImg(String challanReceiptImg) {
        this.challanReceiptImg = challanReceiptImg;
    }


    public String getPoImg() {
        return poImg;
    }

    public void setPoImg(String poImg) {
        this.poImg = poImg;
    }

    public String getVatChallanImg() {
        return vatChallanImg;
    }

    public void setVatChallanImg(String vatChallanImg) {
        this.vatChallanImg = vatChallanImg;
    }

    public String getFridgeImg() {
        return fridgeImg;
    }

    public void setFridgeImg(String fridgeImg) {
        this.fridgeImg = fridgeImg;
    }

    public String getPaymentImg() {
        return paymentImg;
    }

    public void setPaymentImg(String paymentImg) {
        this.paymentImg = paymentImg;
    }
}
