/*
 * Holds one delivery order's summary row as built by DeliveryModelsDB.getLists, plus a selected
 * flag set from DeliveryAdapter's checkbox and selectAll.
 */
package com.bratedex.polar.moderntrade.Delivery.Model;

public class DeliveryOrderLine {
    /**
     * id is the TBLT_DELIVERY_ORDER id, which DeliveryAdapter sends as the __Id extra.
     */
    String id, outletID;
    String outletCode;
    String outletName;
    /**
     * ctn and piece are whole numbers as text, each summed separately across the order's lines.
     */
    String ctn;
    String piece;
    String amount, so_status;
    /**
     * Not loaded from the database; it starts false and follows the row checkbox.
     */
    private boolean isSelected;

    /**
     * Takes amount and so_status before ctn and piece, unlike the field order.
     */
    public DeliveryOrderLine(String id, String outletID, String outletCode, String outletName, String amount, String so_status, String ctn, String piece) {
        this.id = id;
        this.outletID = outletID;
        this.outletCode = outletCode;
        this.outletName = outletName;
        this.amount = amount;
        this.so_status = so_status;
        this.ctn = ctn;
        this.piece = piece;
    }

    public String getOutletID() {
        return outletID;
    }

    public void setOutletID(String outletID) {
        this.outletID = outletID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSo_status() {
        return so_status;
    }

    public void setSo_status(String so_status) {
        this.so_status = so_status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
