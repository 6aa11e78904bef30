/*
 * Holds one line of a submitted primary order as Gson maps it from JSON. Each field is bound to
 * its key by SerializedName and marked Expose; the accessors just read and write those fields.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmittedOrderLine {

    @SerializedName("column_id")
    @Expose
    private Integer columnId;
    @SerializedName("po_id")
    @Expose
    private Integer poId;
    @SerializedName("promo_id")
    @Expose
    private Integer promoId;
    @SerializedName("sku_order_type_id")
    @Expose
    private Integer skuOrderTypeId;
    @SerializedName("sku_id")
    @Expose
    private Integer skuId;
    @SerializedName("sku_name")
    @Expose
    private String skuName;
    @SerializedName("sku_sl")
    @Expose
    private Integer skuSl;
    @SerializedName("purchase_price")
    @Expose
    private double purchasePrice;
    @SerializedName("ordered_ctn")
    @Expose
    private double orderedCtn;
    @SerializedName("ordered_pcs")
    @Expose
    private double orderedPcs;
    @SerializedName("order_amount")
    @Expose
    private double orderAmount;


    public Integer getColumnId() {
        return columnId;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    public Integer getPoId() {
        return poId;
    }

    public void setPoId(Integer poId) {
        this.poId = poId;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public Integer getSkuOrderTypeId() {
        return skuOrderTypeId;
    }

    public void setSkuOrderTypeId(Integer skuOrderTypeId) {
        this.skuOrderTypeId = skuOrderTypeId;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public Integer getSkuSl() {
        return skuSl;
    }

    public void setSkuSl(Integer skuSl) {
        this.skuSl = skuSl;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * Takes an Integer and unboxes it into the double field, so a null argument throws
     * NullPointerException and fractional prices cannot be set here.
     */
    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getOrderedCtn() {
        return orderedCtn;
    }

    /**
     * The quantity and amount setters below share this Integer parameter, with the same null and
     * whole-number limits.
     */
    public void setOrderedCtn(Integer orderedCtn) {
        this.orderedCtn = orderedCtn;
    }

    public double getOrderedPcs() {
        return orderedPcs;
    }

    public void setOrderedPcs(Integer orderedPcs) {
        this.orderedPcs = orderedPcs;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

}
