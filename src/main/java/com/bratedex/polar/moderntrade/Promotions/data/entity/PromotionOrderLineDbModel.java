package com.bratedex.polar.moderntrade.Promotions.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One promotion line of an order, the Room entity behind PromotionDao. An id of 0 lets SQLite
 * assign one on insert.
 */
@Entity
public class PromotionOrderLineDbModel {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int promo_id;
    private String rule_entry_type;
    private int condition_sku_id;
    private String condition_unit_type;
    private int condition_sku_amount;
    private int offer_sku_id;
    private int offer_sku_amount;
    @ColumnInfo(name = "total__amount")
    private int total_amount;

    public PromotionOrderLineDbModel(int promo_id, String rule_entry_type, int condition_sku_id, String condition_unit_type,
                                     int condition_sku_amount, int offer_sku_id, int offer_sku_amount, int total_amount) {
        this.promo_id = promo_id;
        this.rule_entry_type = rule_entry_type;
        this.condition_sku_id = condition_sku_id;
        this.condition_unit_type = condition_unit_type;
        this.condition_sku_amount = condition_sku_amount;
        this.offer_sku_id = offer_sku_id;
        this.offer_sku_amount = offer_sku_amount;
        this.total_amount = total_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPromo_id() {
        return promo_id;
    }

    public String getRule_entry_type() {
        return rule_entry_type;
    }

    public int getCondition_sku_id() {
        return condition_sku_id;
    }

    public String getCondition_unit_type() {
        return condition_unit_type;
    }

    public int getCondition_sku_amount() {
        return condition_sku_amount;
    }

    public int getOffer_sku_id() {
        return offer_sku_id;
    }

    public int getOffer_sku_amount() {
        return offer_sku_amount;
    }

    public int getTotal_amount() {
        return total_amount;
    }
}
