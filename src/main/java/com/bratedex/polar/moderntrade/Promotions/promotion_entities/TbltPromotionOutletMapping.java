/*
 * Holds one promotion-to-outlet link: an id, a promotion id, an outlet id and an active flag, each
 * with a plain getter and setter, where getId and setId are backed by coulmn_id.
 */
package com.bratedex.polar.moderntrade.Promotions.promotion_entities;

public class TbltPromotionOutletMapping {

    private int coulmn_id;
    private int promotionId;
    private int outletId;
    /**
     * Stays false until setPromotionActive is called.
     */
    private boolean promotionActive;

    public int getId() {
        return coulmn_id;
    }

    public void setId(int id) {
        this.coulmn_id = id;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public boolean isPromotionActive() {
        return promotionActive;
    }

    public void setPromotionActive(boolean promotionActive) {
        this.promotionActive = promotionActive;
    }
}
