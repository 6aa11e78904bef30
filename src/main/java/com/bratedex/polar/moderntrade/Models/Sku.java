/*
 * Plain holder for one SKU: ids and codes, a name, three prices, ctnSize, pcs and ctn values, and
 * an image string, all stored as text behind getters and setters.
 */
package com.bratedex.polar.moderntrade.Models;

public class Sku {
    /**
     * Every value, including prices and quantities, is a String. Nothing here parses or checks
     * them, so a blank or non-numeric price is stored as given.
     */
    private String skuId;
    private String skuName;
    private String skuSl;
    private String skuCode;
    private String skuBarCode;
    private String skuArticleCode;
    /**
     * unitPrice, mrpPrice and tpPrice are three separate values; setting one does not change the
     * others.
     */
    private String unitPrice;
    private String mrpPrice;
    private String tpPrice;
    private String ctnSize;
    /**
     * pcs and ctn sit beside ctnSize as independent strings, and no method here converts between
     * them.
     */
    private String pcs;
    private String ctn;

    /**
     * image is kept as a single string, and its form is not checked.
     */
    private String image;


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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuSl() {
        return skuSl;
    }

    public void setSkuSl(String skuSl) {
        this.skuSl = skuSl;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getSkuArticleCode() {
        return skuArticleCode;
    }

    public void setSkuArticleCode(String skuArticleCode) {
        this.skuArticleCode = skuArticleCode;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public void setMrpPrice(String mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public String getTpPrice() {
        return tpPrice;
    }

    public void setTpPrice(String tpPrice) {
        this.tpPrice = tpPrice;
    }

    public String getCtnSize() {
        return ctnSize;
    }

    public void setCtnSize(String ctnSize) {
        this.ctnSize = ctnSize;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
