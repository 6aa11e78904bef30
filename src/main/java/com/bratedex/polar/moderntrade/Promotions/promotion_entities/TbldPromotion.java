/*
 * Holds one promotion header row from TBLD_N_PROMOTION together with optional definition fields
 * such as rule type, condition amount and offer SKU.
 * PromotionDatabaseHandler.getPromotionForOutlet fills only the header fields. These objects are
 * then passed to getPromotionDefinition or getMultiPromotionDefinition, which read nothing from
 * them but getPromoId.
 */
package com.bratedex.polar.moderntrade.Promotions.promotion_entities;

public class TbldPromotion {
    /**
     * Backs getId and setId; getPromotionForOutlet fills it from column 0 of the promotion row.
     */
    private int coulmn_id;
    /**
     * Text fields default to empty strings and numeric ones to 0, so an object filled with header
     * data alone still returns non-null values for its definition fields.
     */
    private String promoName = "";
    private String promoCode = "";
    private String promoText = "";
    /**
     * Unlike the other text fields, these two start as null. getPromotionForOutlet sets them from
     * columns 5 and 6, which may themselves be null.
     */
    private String promoType;
    private String promoOfferType;
    private int promoMainId = 0;
    private int promoId = 0;
    private String ruleType = "";
    private String conditionUnitType = "";
    private int conditionSkuAmount = 0;
    private int offerSkuId = 0;
    private int offerSkuAmount = 0;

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

    public String getPromoName()
    {
        return promoName;
    }
    public void setPromoName(String promoName){this.promoName = promoName;}

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }
    public String getPromoType() {
        return promoType;
    }
    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }
    public String getPromoOfferType() {
        return promoOfferType;
    }
    public void setPromoOfferType(String promoOfferType) {
        this.promoOfferType = promoOfferType;
    }

    public int getPromoMainId() {
        return promoMainId;
    }

    public void setPromoMainId(int promoMainId) {
        this.promoMainId = promoMainId;
    }

    public String getRuleType() {
        return ruleType;
    }
    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getConditionUnitType() {
        return conditionUnitType;
    }

    public void setConditionUnitType(String conditionUnitType) {
        this.conditionUnitType = conditionUnitType;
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
}
