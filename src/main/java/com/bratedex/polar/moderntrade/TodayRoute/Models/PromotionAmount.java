/*
 * Carries one promotion row through plain getters and setters: its identifiers, a condition
 * amount, a flat discount, a percentage discount, and a free SKU with its quantity.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Models;

public class PromotionAmount {


    /**
     * There is no constructor and the fields are package-private. They start at 0, and other
     * classes in this package can read or write them directly as well as through the accessors.
     */
    int columnId,promoId,promoTypeId,freeSkuId,freeSkuQty;
    /**
     * These default to 0.0 until set, so an unset value cannot be told apart from a real zero
     * amount or percentage.
     */
    double conditionAmount,discount,discountPercentage;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }
    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }
    public int getPromoTypeId() {
        return promoTypeId;
    }

    public void setPromoTypeId(int promoTypeId) {
        this.promoTypeId = promoTypeId;
    }

    public double getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(double conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getFreeSkuId() {
        return freeSkuId;
    }

    public void setFreeSkuId(int freeSkuId) {
        this.freeSkuId = freeSkuId;
    }

    public int getFreeSkuQty() {
        return freeSkuQty;
    }

    public void setFreeSkuQty(int freeSkuQty) {
        this.freeSkuQty = freeSkuQty;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
}
