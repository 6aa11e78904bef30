/*
 * String constants for the promotion tables: the rule, promotion, offer and condition-unit values
 * stored in the promotion fields, plus the table and column names of the promotion, outlet mapping
 * and definition tables. These values match the literals that PromotionCalculation compares
 * against, such as "both", "condition", "qty", "value", "single_qty" and "total_value_tk". The
 * class also holds one mutable static list of ComboPromotion objects, shared across the whole
 * process.
 */
package com.bratedex.polar.moderntrade.Promotions;

import com.bratedex.polar.moderntrade.Promotions.model.ComboPromotion;

import java.util.ArrayList;

public final class PromotionStringConstraints {
    /**
     * A single shared list that lives as long as the process. It has no locking and no clearing
     * here, so anything added stays until some other code removes it.
     */
    public static ArrayList<ComboPromotion > dataList = new ArrayList<>();
    /**
     * Values of a definition's rule_entry_type column. In slabCalculation, a "both" row supplies
     * the condition amount, the offer amount and the offer SKU together, while "offer" rows and
     * condition rows each supply only their own side.
     */
    public static class PromotionRuleEntryTypeStrings {
        public static final String CONDITION = "condition";
        public static final String OFFER = "offer";
        public static final String BOTH = "both";
    }

    public static class PromotionTypeStrings {
        public static final String SINGLE_SKU = "single_sku";
        public static final String MULTIPLE_SKU = "multiple_sku";
        public static final String MULTIPLE_SKU_INDIVIDUAL = "multiple_sku_individual";
        public static final String MULTIPLE_SKU_TOTAL = "multiple_sku_total";
    }

    public static class OfferTypeStrings {
        public static final String SINGLE_QTY = "single_qty";
        /**
         * The stored value is "multi_qty", which does not follow the constant's name in full.
         */
        public static final String MULTIPLE_QTY = "multi_qty";
        public static final String TOTAL_VALUE_TK = "total_value_tk";
        /**
         * The stored value is "total_value_percentage".
         */
        public static final String VALUE_PERCENTAGE = "total_value_percentage";
        public static final String VOLUME_KG = "volume_kg";
        public static final String VOLUME_PERCENTAGE = "volume_percentage";
    }

    public static class CONDITION_UNIT_TYPE {
        public static final String QTY = "qty";
        public static final String VALUE = "value";
        public static final String WEIGHT = "weight";
    }

    public static class Promotion {
        public static final String TABLE_NAME = "TBLD_N_PROMOTION";
        public static final String COLUMN_ID = "column_id";
        public static final String PROMO_ID = "promo_id";
        public static final String PROMO_MAIN_ID = "promo_main_id";
        public static final String PROMO_TYPE = "promo_type";
        public static final String PROMO_OFFER_TYPE = "promo_offer_type";
        public static final String PROMO_NAME = "promo_name";
        public static final String PROMO_CODE = "promo_code";
        public static final String PROMO_TEXT = "promo_text";
    }

    /**
     * Links a promotion id to an outlet id.
     */
    public static class PromotionOutletMapping {
        public static final String TABLE_NAME = "TBLD_N_PROMOTION_OUTLET_MAPPING";
        public static final String COLUMN_ID = "column_id";
        public static final String COLUMN_PROMOTION_ID = "promo_id";
        public static final String COLUMN_OUTLET_ID = "outlet_id";
    }

    public static class PromotionDefinition {
        public static final String TABLE_NAME = "TBLD_N_PROMOTION_DEFINITION";
        public static final String COLUMN_ID = "column_id";
        public static final String COLUMN_PROMOTION_ID = "promo_id";
        /**
         * The column is named rule_entry_type, not rule_type.
         */
        public static final String COLUMN_RULE_TYPE = "rule_entry_type";
        public static final String COLUMN_CONDITION_UNIT_TYPE = "condition_unit_type";
        public static final String COLUMN_CONDITION_BUNDLE_MIN_AMOUNT = "condition_bundle_min_amount";
        public static final String COLUMN_CONDITION_SKU_AMOUNT = "condition_sku_amount";
        public static final String COLUMN_OFFER_SKU_ID = "offer_sku_id";
        public static final String COLUMN_OFFER_SKU_AMOUNT = "offer_sku_amount";
        public static final String COLUMN_CONDITION_SKU_ID = "condition_sku_id";
    }
}
