/*
 * Holds one SKU line of a delivery order as text; it is created by
 * DeliveryModelsDB.getDeliveryDetailss and read by DeliveryDetailsAdapter to fill rows and the
 * edit screen's extras.
 */
package com.bratedex.polar.moderntrade.Delivery.Model;

public class DeliveryDetails {

    String skuName;
    /**
     * pcs and ctn hold leftover pieces and whole cartons, for example "1" and "2" for 25 units
     * with a tbl_sku_mou qty of 12.
     */
    String pcs;
    String ctn;
    /**
     * totalvalue is the quantity times the SKU's default price, rounded to two decimals, and
     * unitperValue is that default price.
     */
    String totalvalue;
    String unitperValue;
    /**
     * getDeliveryDetailss puts the raw quantity_ordered in ctnsize, the order line's so_id in
     * so_id and the tbl_sku_mou column_id in id.
     */
    String skuID, ctnsize, so_id, id, quantityOrderedRest;

    /**
     * Takes pieces before cartons, and DeliveryModelsDB passes them in that order.
     */
    public DeliveryDetails(String skuName, String pcs, String ctn, String totalvalue, String unitperValue, String skuID, String ctnsize, String so_id, String id, String quantityOrderedRest) {
        this.skuName = skuName;
        this.pcs = pcs;
        this.ctn = ctn;
        this.totalvalue = totalvalue;
        this.unitperValue = unitperValue;
        this.skuID = skuID;
        this.ctnsize = ctnsize;
        this.so_id = so_id;
        this.id = id;
        this.quantityOrderedRest = quantityOrderedRest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSo_id() {
        return so_id;
    }

    public void setSo_id(String so_id) {
        this.so_id = so_id;
    }

    public String getCtnsize() {
        return ctnsize;
    }

    public void setCtnsize(String ctnsize) {
        this.ctnsize = ctnsize;
    }

    public String getSkuID() {
        return skuID;
    }

    public void setSkuID(String skuID) {
        this.skuID = skuID;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getCtn() {
        return ctn;
    }

    public void setCtn(String ctn) {
        this.ctn = ctn;
    }

    public String getTotalvalue() {
        return totalvalue;
    }

    public void setTotalvalue(String totalvalue) {
        this.totalvalue = totalvalue;
    }

    public String getUnitperValue() {
        return unitperValue;
    }

    public void setUnitperValue(String unitperValue) {
        this.unitperValue = unitperValue;
    }

    public String getQuantityOrderedRest() {
        return quantityOrderedRest;
    }

    public void setQuantityOrderedRest(String quantityOrderedRest) {
        this.quantityOrderedRest = quantityOrderedRest;
    }
}
