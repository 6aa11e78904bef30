/*
 * Plain holder for one goods entry in two shapes. The header shape has date, challan number, PO
 * id, quantity, action and id. The line shape has SKU, ordered quantity, status, received quantity
 * and comments. Fields the chosen constructor does not set stay null until a setter fills them,
 * and ctn and pcs are filled only through setters.
 */
package com.bratedex.polar.moderntrade.Goods;

public class GoodsListviewModel {
    private String sku;

    private String pcs;

    private String qty_received;
    private String comments;
    private String status;

    private String date;
    private String chalanNo;
    private String PO_id;

    private String Qty;
    private String Action;
    private String qtyss;
    private String id;
    private String ctn;

    /**
     * Header shape, read by GoodsListViewAdapter through getDate and getPO_id.
     */
    public GoodsListviewModel(String date,String chalanNo,String PO_id,String Qty,String Action,String id) {
        this.date=date;
        this.chalanNo=chalanNo;
        this.PO_id=PO_id;
        this.Qty=Qty;
        this.Action=Action;
        this.id=id;
    }
    /**
     * Line shape; qtyss and qty_received must hold integer text because GoodsEditListViewAdapter
     * parses them.
     */
    public GoodsListviewModel(String sku,String qtyss,String status,String qty_received,String comments) {
        this.sku=sku;
        this.qtyss=qtyss;
        this.status=status;
        this.qty_received=qty_received;
        this.comments=comments;

    }

    public String getDate() {
        return date;
    }

    public String getChalanNo() {
        return chalanNo;
    }

    public String getPO_id() {
        return PO_id;
    }

    public String getQty() {
        return Qty;
    }

    public String getAction() {
        return Action;
    }

    public String getSku() {
        return sku;
    }

    public String getQtyss() {
        return qtyss;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQty_received() {
        return qty_received;
    }

    public String getComments() {
        return comments;
    }

    public String getCtn() {
        return ctn;
    }

    /**
     * The carton and piece counts shown in list rows come only from these setters.
     */
    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }
}
