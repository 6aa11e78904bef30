/*
 * Holds one combo promotion rule as a plain value object: the condition SKU with its required
 * amount and unit type, the offered SKU with its amount, a rule type string and a minimum total
 * amount. The constructor fills every field at once. Each field also has its own getter and
 * setter, so an instance can still be changed after it is built.
 */
package com.bratedex.polar.moderntrade.Promotions.model;

public class ComboPromotion {

    private int promoId;
    private int conditionSkuId;
    private int conditionSkuAmount;
    private String conditionSkuUnitType;
    private int offerSkuID;
    private int offerSkuAmount;
    private String ruleType;
    private int totalMinAmount;

    /**
     * Arguments are stored as given with no checks, so a null unit type or rule type stays null
     * and negative amounts are accepted.
     */
    public ComboPromotion(int promoId, int conditionSkuId, int conditionSkuAmount, String conditionSkuUnitType, int offerSkuID, int offerSkuAmount, String ruleType, int totalMinAmount) {

        this.promoId = promoId;
        this.conditionSkuId = conditionSkuId;
        this.conditionSkuAmount = conditionSkuAmount;
        this.conditionSkuUnitType = conditionSkuUnitType;
        this.offerSkuID = offerSkuID;
        this.offerSkuAmount = offerSkuAmount;
        this.ruleType = ruleType;
        this.totalMinAmount = totalMinAmount;
    }



    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getConditionSkuId() {
        return conditionSkuId;
    }

    public void setConditionSkuId(int conditionSkuId) {
        this.conditionSkuId = conditionSkuId;
    }

    public int getConditionSkuAmount() {
        return conditionSkuAmount;
    }

    public void setConditionSkuAmount(int conditionSkuAmount) {
        this.conditionSkuAmount = conditionSkuAmount;
    }

    public String getConditionSkuUnitType() {
        return conditionSkuUnitType;
    }

    public void setConditionSkuUnitType(String conditionSkuUnitType) {
        this.conditionSkuUnitType = conditionSkuUnitType;
    }

    /**
     * These accessors keep the capital D spelling of offerSkuID, unlike the offer SKU accessors of
     * the definition entity in the promotion_entities package.
     */
    public int getOfferSkuID() {
        return offerSkuID;
    }

    public void setOfferSkuID(int offerSkuID) {
        this.offerSkuID = offerSkuID;
    }

    public int getOfferSkuAmount() {
        return offerSkuAmount;
    }

    public void setOfferSkuAmount(int offerSkuAmount) {
        this.offerSkuAmount = offerSkuAmount;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public int getTotalMinAmount() {
        return totalMinAmount;
    }

    public void setTotalMinAmount(int totalMinAmount) {
        this.totalMinAmount = totalMinAmount;
    }
}
