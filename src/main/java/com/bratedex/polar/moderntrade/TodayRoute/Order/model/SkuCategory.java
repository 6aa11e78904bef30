/*
 * Holds one SKU category as a string id and a display name; the adapter shows the name and passes
 * the id to the SKU screen.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order.model;

public class SkuCategory {

    private  String skuCategoryId;
    private String categoryName;

    public SkuCategory(String skuCategoryId, String categoryName) {
        this.skuCategoryId = skuCategoryId;
        this.categoryName = categoryName;
    }

    public String getSkuCategoryId() {
        return skuCategoryId;
    }

    public void setSkuCategoryId(String skuCategoryId) {
        this.skuCategoryId = skuCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
