/*
 * Carries one SKU line for ordering, with every value held as a String, including prices,
 * quantities and stock. Four constructors fill different subsets for different screens. The
 * promotion, outlet and order-type fields are set only through setters. totalOrderedPrice is
 * exposed under two accessor names that read and write the same field, so a change through either
 * pair is visible through the other.
 */
package com.bratedex.polar.moderntrade.TodayRoute.RouteModel;

public class SKU {
    /**
     * Quantities and stock are kept as text with no parsing or validation here, so callers must
     * convert them before doing arithmetic, and null is possible for any field a constructor
     * skipped.
     */
    private String orderedCtn, orderType, orderedQty, orderedPcs, stock, qty,ctn,pcs;
    private String skuId, skuName, skuImage, unitPrice, slNo, ctnSize, totalOrderedPrice;
    private String price, id, checkSkuOrPalate;
    /**
     * Filled only by setters; no constructor assigns promotion data.
     */
    private String promotionId, promotionName, freeQty;
    /**
     * Filled only by setters; no constructor assigns outlet data.
     */
    private String outletId, outletName, outletCode;


    /**
     * Leaves every field null, for callers that populate the object entirely through setters.
     */
    public SKU() {
    }

    /**
     * The only constructor that sets checkSkuOrPalate; the unit argument goes into unitPrice, and
     * no quantity fields are set.
     */
    public SKU(String skuName, String price, String id, String sku_id, String unit,String checkSkuOrPalate, String skuImage) {
        this.skuName = skuName;
        this.price = price;
        this.id = id;
        this.skuId = sku_id;
        this.unitPrice = unit;
        this.checkSkuOrPalate = checkSkuOrPalate;
        this.skuImage = skuImage;
    }
    /**
     * The ivImage argument is stored in skuImage, and slNo comes before orderedQty in the argument
     * order. Ctn size, pcs and stock stay null.
     */
    public SKU(String skuName, String price, String id, String sku_id, String unit, String ivImage, String slNo, String orderedQty) {
        this.skuName = skuName;
        this.price = price;
        this.id = id;
        this.skuId = sku_id;
        this.unitPrice = unit;
        this.skuImage = ivImage;
        this.orderedQty = orderedQty;
        this.slNo = slNo;
    }

    /**
     * Fifteen positional Strings; note that ctnSize comes before orderedQty and orderedPcs, while
     * stock comes last after qty, ctn and pcs. Only checkSkuOrPalate, orderType, orderedCtn,
     * freeQty and the promotion and outlet fields stay null.
     */
    public SKU(String skuName, String price, String id, String skuId, String unitPrice, String skuImage, String slNo, String ctnSize, String orderedQty, String orderedPcs, String totalOrderedPrice, String qty, String ctn, String pcs, String stock) {
        this.skuName = skuName;
        this.price = price;
        this.id = id;
        this.skuId = skuId;
        this.unitPrice = unitPrice;
        this.skuImage = skuImage;
        this.slNo = slNo;
        this.orderedQty = orderedQty;
        this.orderedPcs = orderedPcs;
        this.ctnSize = ctnSize;
        this.totalOrderedPrice = totalOrderedPrice;
        this.qty = qty;
        this.ctn = ctn;
        this.pcs = pcs;
        this.stock = stock;

    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Returns totalOrderedPrice, the same field as getTotalOrderedPrice.
     */
    public String getSkuOrderedPrice() {
        return totalOrderedPrice;
    }

    /**
     * Writes totalOrderedPrice, so setTotalOrderedPrice and this setter overwrite each other.
     */
    public void setSkuOrderedPrice(String totalOrderedPrice) {
        this.totalOrderedPrice = totalOrderedPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCtnSize() {
        return ctnSize;
    }

    public void setCtnSize(String ctnSize) {
        this.ctnSize = ctnSize;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(String orderedQty) {
        this.orderedQty = orderedQty;
    }

    public String getOrderedPcs() {
        return orderedPcs;
    }

    public void setOrderedPcs(String orderedPcs) {
        this.orderedPcs = orderedPcs;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getCheckSkuOrPalate() {
        return checkSkuOrPalate;
    }

    public void setCheckSkuOrPalate(String checkSkuOrPalate) {
        this.checkSkuOrPalate = checkSkuOrPalate;
    }

    public String getTotalOrderedPrice() {
        return totalOrderedPrice;
    }

    public void setTotalOrderedPrice(String totalOrderedPrice) {
        this.totalOrderedPrice = totalOrderedPrice;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * orderedCtn is set by no constructor, unlike ctn and orderedPcs, so it is null until this
     * setter runs.
     */
    public String getOrderedCtn() {
        return orderedCtn;
    }

    public void setOrderedCtn(String orderedCtn) {
        this.orderedCtn = orderedCtn;
    }

    public String getFreeQty() {
        return freeQty;
    }

    public void setFreeQty(String freeQty) {
        this.freeQty = freeQty;
    }

    public String getCtn() {
        return ctn;
    }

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
