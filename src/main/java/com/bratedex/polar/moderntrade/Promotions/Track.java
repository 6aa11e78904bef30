/*
 * Holds one applied promotion offer as a mutable record of parent id, promo id, offer type, an
 * optional factor and an integer offer value, read and changed through plain getters and setters.
 */
package com.bratedex.polar.moderntrade.Promotions;

public class Track {

    private int parentId;
    private int promoId;
    private String offerType;
    private int factor;
    private int offerValue;

    /**
     * Leaves factor at its default of 0, so a caller that needs a factor must use the
     * five-argument form or call setFactor afterwards.
     */
    public Track(int parentId, int promoId, String offerType, int offerValue) {
        this.parentId = parentId;
        this.promoId = promoId;
        this.offerType = offerType;
        this.offerValue = offerValue;
    }
    /**
     * The argument order puts factor before offerValue, so two swapped int arguments compile
     * without complaint.
     */
    public Track(int parentId, int promoId, String offerType, int factor ,int offerValue) {
        this.parentId = parentId;
        this.promoId = promoId;
        this.offerType = offerType;
        this.offerValue = offerValue;
        this.factor = factor;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public int getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(int offerValue) {
        this.offerValue = offerValue;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }
}
