/*
 * Holds one rule row from TBLD_N_PROMOTION_DEFINITION: a condition SKU with its amount, bundle
 * minimum and unit type, and the offered SKU with its amount. PromotionDatabaseHandler builds
 * these in getPromotionDefinition, getMultiPromotionDefinition and
 * getSingleSkuMatchedDiscountTKPromotionDefinition. Whenever a row is found, each of these sets
 * every field except the two discount fields.
 */
package com.bratedex.polar.moderntrade.Promotions.promotion_entities;

public class TbldPromotionDefinition {
    /**
     * Backs getId and setId; the handler fills it from column 0 or from the column_id column.
     */
    private int coulmn_id;
    private int promoId;
    private String ruleType;
    private int conditionSkuId;
    private int conditionSkuAmount;
    private int offerSkuId;
    private int offerSkuAmount;
    /**
     * None of the handler's readers set offerDiscountTk or offerDiscountPercentage, so objects
     * from those methods carry 0 here unless a caller sets them.
     */
    private int offerDiscountTk;
    private int offerDiscountPercentage;
    private int conditionBundleMinAmount;
    /**
     * Has no default, so it stays null until set; the handler copies condition_unit_type as read,
     * and that value may itself be null.
     */
    private String conditionUnitType;

    public int getId() {
        return coulmn_id;
    }

    public void setId(int id) {
        this.coulmn_id = id;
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

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public int getConditionSkuAmount() {
        return conditionSkuAmount;
    }

    public void setConditionSkuAmount(int conditionSkuAmount) {
        this.conditionSkuAmount = conditionSkuAmount;
    }

    public int getOfferSkuId() {
        return offerSkuId;
    }

    public void setOfferSkuId(int offerSkuId) {
        this.offerSkuId = offerSkuId;
    }

    public int getOfferSkuAmount() {
        return offerSkuAmount;
    }

    public void setOfferSkuAmount(int offerSkuAmount) {
        this.offerSkuAmount = offerSkuAmount;
    }

    public int getOfferDiscountTk() {
        return offerDiscountTk;
    }

    public void setOfferDiscountTk(int offerDiscountTk) {
        this.offerDiscountTk = offerDiscountTk;
    }

    public int getOfferDiscountPercentage() {
        return offerDiscountPercentage;
    }

    public void setOfferDiscountPercentage(int offerDiscountPercentage) {
        this.offerDiscountPercentage = offerDiscountPercentage;
    }

    public int getConditionBundleMinAmount() {
        return conditionBundleMinAmount;
    }

    public void setConditionBundleMinAmount(int conditionBundleMinAmount) {
        this.conditionBundleMinAmount = conditionBundleMinAmount;
    }

    public String getConditionUnitType() {
        return conditionUnitType;
    }

    public void setConditionUnitType(String conditionUnitType) {
        this.conditionUnitType = conditionUnitType;
    }
}
