/*
 * Reads promotion data from the app's local SQLite database and turns the rows into TbldPromotion,
 * TbldPromotionDefinition and PromotionAmount objects, plus SKU name-and-price strings. Outlet
 * lookups start from getPromotionForOutlet, whose promotions can be passed to
 * getPromotionDefinition or getMultiPromotionDefinition to fetch their rule rows by promo_id.
 * Invoice-level offers come from getPromotionAmount or getPromotionAmountPrimary, which keep the
 * highest threshold the total reaches, while getPriyojonPromo returns an outlet's flat percentage.
 * Every method opens the database through the inherited getWritableDatabase except
 * getOfferSkuName, which queries a content provider through the stored Context.
 */
package com.bratedex.polar.moderntrade.Promotions.promotion_entities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PromotionAmount;

import java.util.ArrayList;
import java.util.List;

public class PromotionDatabaseHandler extends DBHandler {

    /**
     * Kept so getOfferSkuName can reach the content resolver; the SQL methods use the inherited
     * helper instead.
     */
    Context context;

    public PromotionDatabaseHandler(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the promotions mapped to an outlet that have a definition whose condition SKU is
     * skuId. The join yields one row per matching definition, so a promotion with two such
     * definitions appears twice, and rows come out with the largest condition_sku_amount first. An
     * outlet or SKU with no match gives an empty list.
     */
    public List<TbldPromotion> getPromotionForOutlet(String outlet_id, int skuId) {
        String query = "Select t1.* from TBLD_N_PROMOTION t1 inner join TBLD_N_PROMOTION_OUTLET_MAPPING t2 on t1.promo_id = t2.promo_id " +
                "inner join TBLD_N_PROMOTION_DEFINITION t3 on t2.promo_id = t3.promo_id" +
                " where t2.outlet_id = ? and t3.condition_sku_id = " + skuId + " order by condition_sku_amount desc";
        Log.e("Promotion query", query);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(outlet_id)});
        // The logged move and the check below both move to the first row, so no row is skipped by
        // logging it.
        Log.d("CURSOR_LOG", cursor.moveToFirst() + "");
        // looping through all rows and adding to list
        List<TbldPromotion> tbldPromotionList = new ArrayList<TbldPromotion>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TbldPromotion tbldPromotion = new TbldPromotion();
                // Columns are read by position, so this relies on t1.* listing TBLD_N_PROMOTION's
                // columns in the order id, promo id, name, code, text, type, offer type, main id;
                // the definition fields of TbldPromotion keep their defaults.
                tbldPromotion.setId(cursor.getInt(0));
                tbldPromotion.setPromoId(cursor.getInt(1));
                tbldPromotion.setPromoName(cursor.getString(2));
                tbldPromotion.setPromoCode(cursor.getString(3));
                tbldPromotion.setPromoText(cursor.getString(4));
                tbldPromotion.setPromoType(cursor.getString(5));
                tbldPromotion.setPromoOfferType(cursor.getString(6));
                tbldPromotion.setPromoMainId(cursor.getInt(7));

                tbldPromotionList.add(tbldPromotion);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tbldPromotionList;
    }

    /**
     * Returns every definition row of one promotion in the order SQLite returns them, or an empty
     * list when the promotion has none.
     */
    public List<TbldPromotionDefinition> getPromotionDefinition(TbldPromotion tbldpromotion) {
        String query = "Select * from TBLD_N_PROMOTION_DEFINITION where promo_id = " + tbldpromotion.getPromoId();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        List<TbldPromotionDefinition> tbldPromotionDefinitionList = new ArrayList<TbldPromotionDefinition>();
        if (cursor.moveToFirst()) {
            do {
                TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();
                // The first three values are read by position (0, 2, 3) and the rest by column
                // name, so reordering the table's columns affects only the positional reads.
                tbldPromotionDefinition.setId(cursor.getInt(0));
                // The promo id comes from the argument rather than column 1; the WHERE clause
                // makes the two equal.
                tbldPromotionDefinition.setPromoId(tbldpromotion.getPromoId());
                tbldPromotionDefinition.setRuleType(cursor.getString(2));
                tbldPromotionDefinition.setConditionSkuId(cursor.getInt(3));
                tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));
                tbldPromotionDefinitionList.add(tbldPromotionDefinition);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return tbldPromotionDefinitionList;
    }

    /**
     * Reads the one definition whose condition_sku_amount is closest to quantity. On an empty
     * table the returned object keeps its defaults (0 for ints, null for strings).
     */
    public TbldPromotionDefinition getSingleSkuMatchedDiscountTKPromotionDefinition(int quantity) {
        TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();

        String query = "SELECT * FROM " +
                "TBLD_N_PROMOTION_DEFINITION" +
                " ORDER BY ABS(condition_sku_amount - ?)" +
                " LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(quantity)});

        if (cursor.moveToFirst()) {
            // LIMIT 1 means this loop runs at most once. For example, with condition amounts 6, 12
            // and 24 and a quantity of 10, the distances are 4, 2 and 14, so the row with 12 is
            // read.
            do {
                tbldPromotionDefinition.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                tbldPromotionDefinition.setPromoId(cursor.getInt(cursor.getColumnIndex("promo_id")));
                tbldPromotionDefinition.setRuleType(cursor.getString(cursor.getColumnIndex("rule_entry_type")));
                tbldPromotionDefinition.setConditionSkuId(cursor.getInt(cursor.getColumnIndex("condition_sku_id")));
                tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));

            } while (cursor.moveToNext());
        }
        return tbldPromotionDefinition;
    }

    /**
     * Runs one query per promotion and appends the definitions in the order of the input list, so
     * promotions sharing a promo_id add their rows twice. An empty list returns an empty list
     * without opening the database.
     */
    public List<TbldPromotionDefinition> getMultiPromotionDefinition(List<TbldPromotion> tbldpromotion) {
        // looping through all rows and adding to list
        List<TbldPromotionDefinition> tbldPromotionDefinitionList = new ArrayList<TbldPromotionDefinition>();

        for (int i = 0; i < tbldpromotion.size(); i++) {
            String query = "Select * from TBLD_N_PROMOTION_DEFINITION where promo_id = " + tbldpromotion.get(i).getPromoId();
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    TbldPromotionDefinition tbldPromotionDefinition = new TbldPromotionDefinition();
                    tbldPromotionDefinition.setId(cursor.getInt(cursor.getColumnIndex("column_id")));
                    tbldPromotionDefinition.setPromoId(tbldpromotion.get(i).getPromoId());
                    tbldPromotionDefinition.setRuleType(cursor.getString(cursor.getColumnIndex("rule_entry_type")));
                    tbldPromotionDefinition.setConditionSkuId(cursor.getInt(cursor.getColumnIndex("condition_sku_id")));
                    tbldPromotionDefinition.setConditionBundleMinAmount(cursor.getInt(cursor.getColumnIndex("condition_bundle_min_amount")));
                    tbldPromotionDefinition.setConditionSkuAmount(cursor.getInt(cursor.getColumnIndex("condition_sku_amount")));
                    tbldPromotionDefinition.setOfferSkuId(cursor.getInt(cursor.getColumnIndex("offer_sku_id")));
                    tbldPromotionDefinition.setOfferSkuAmount(cursor.getInt(cursor.getColumnIndex("offer_sku_amount")));
                    tbldPromotionDefinition.setConditionUnitType(cursor.getString(cursor.getColumnIndex("condition_unit_type")));
                    tbldPromotionDefinitionList.add(tbldPromotionDefinition);
                } while (cursor.moveToNext());
            }
            cursor.close();

        }
        return tbldPromotionDefinitionList;
    }

    /**
     * Finds the invoice promotion for a retailer whose threshold the given total reaches. When no
     * row qualifies, the PromotionAmount is returned as constructed.
     */
    public PromotionAmount getPromotionAmount(double calculatedTotalPrice, String outletId) {
        PromotionAmount promotionAmount = new PromotionAmount();
        Log.e("retailer_id_", outletId + " amount " + calculatedTotalPrice);

        SQLiteDatabase db = this.getWritableDatabase();
        String query = " SELECT discount, free_sku_id, free_sku_qty, condition_amount, promo_id, discount_percentage, offer_type FROM tbld_invoice_promotion_details WHERE retailer_id = ? ORDER BY condition_amount ASC ";
        Log.e("query", query);
        Cursor condition = db.rawQuery(query, new String[]{String.valueOf(outletId)});

        // rows are ordered by condition amount, so the highest reached level wins
        if (condition.moveToFirst()) {
            do {

                // Most columns are read as strings and then parsed, so a value that is not a
                // number throws and ends the lookup; only condition_amount is read directly with
                // getDouble.
                double promo_amount = Double.parseDouble(condition.getString(0));
                int freeSkuId = Integer.parseInt(condition.getString(1));
                int freeSkuQty = Integer.parseInt(condition.getString(2));
                double conditionAmount = condition.getDouble(3);
                int promoId = Integer.parseInt(condition.getString(4));
                double discountPercentage = Double.parseDouble(condition.getString(5));
                String promoTypeId = condition.getString(6);

                Log.e("promoTypeId", promoTypeId + "");

                // Example: thresholds of 500, 1000 and 2000 with a total of 1500 match the first
                // two rows, so the discount, free SKU, promo id and percentage of the 1000 row are
                // what remain.
                if (calculatedTotalPrice >= conditionAmount) {
                    Log.e("check_promo", promo_amount + "");
                    promotionAmount.setDiscount(promo_amount);
                    promotionAmount.setFreeSkuId(freeSkuId);
                    promotionAmount.setFreeSkuQty(freeSkuQty);
                    promotionAmount.setConditionAmount(conditionAmount);
                    promotionAmount.setPromoId(promoId);

                    // The percentage is copied only for offer type "3". A later qualifying row of
                    // another type clears a percentage set by an earlier row.
                    if (promoTypeId.equals("3")) {
                        promotionAmount.setDiscountPercentage(discountPercentage);
                    } else {
                        promotionAmount.setDiscountPercentage(0);
                    }

                }
            } while (condition.moveToNext());
        }
        condition.close();
        return promotionAmount;
    }

    /**
     * Uses the same threshold walk as getPromotionAmount, but selects rows by db_id instead of
     * retailer_id.
     */
    public PromotionAmount getPromotionAmountPrimary(double calculatedTotalPrice, String dbId) {
        PromotionAmount promotionAmount = new PromotionAmount();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = " SELECT discount, free_sku_id, free_sku_qty, condition_amount, promo_id, discount_percentage, offer_type FROM tbld_invoice_promotion_details WHERE db_id = ? ORDER BY condition_amount ASC ";
        Log.e("query", query);
        Cursor condition = db.rawQuery(query, new String[]{String.valueOf(dbId)});

        if (condition.moveToFirst()) {
            do {

                double promo_amount = Double.parseDouble(condition.getString(0));
                int freeSkuId = Integer.parseInt(condition.getString(1));
                int freeSkuQty = Integer.parseInt(condition.getString(2));
                double conditionAmount = condition.getDouble(3);
                int promoId = Integer.parseInt(condition.getString(4));
                double discountPercentage = Double.parseDouble(condition.getString(5));
                String promoTypeId = condition.getString(6);

                Log.e("promoTypeId", promoTypeId + "");

                if (calculatedTotalPrice >= conditionAmount) {
                    Log.e("check_promo", promo_amount + "");
                    promotionAmount.setDiscount(promo_amount);
                    promotionAmount.setFreeSkuId(freeSkuId);
                    promotionAmount.setFreeSkuQty(freeSkuQty);
                    promotionAmount.setConditionAmount(conditionAmount);
                    promotionAmount.setPromoId(promoId);

                    // Each qualifying row overwrites all six fields, so the percentage always
                    // belongs to the same row as the discount and free SKU.
                    if (promoTypeId.equals("3")) {
                        promotionAmount.setDiscountPercentage(discountPercentage);
                    } else {
                        promotionAmount.setDiscountPercentage(0);
                    }

                }
            } while (condition.moveToNext());
        }
        condition.close();
        return promotionAmount;
    }

    /**
     * Returns the outlet's flat percentage promotion with no threshold check. If the outlet has
     * several rows, the last one read wins; with none, the object is returned as constructed.
     */
    public PromotionAmount getPriyojonPromo(String outletId) {
        Log.e("retailer_id_", outletId + " amount ");
        PromotionAmount promotionAmount = new PromotionAmount();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = " SELECT promo_id, discount_percentage FROM tbld_priyojon_promotion_details WHERE outlet_id = ?";
        Log.e("query", query);
        Cursor condition = db.rawQuery(query, new String[]{String.valueOf(outletId)});

        if (condition.moveToFirst()) {
            do {

                // This holds the promo id parsed from column 0.
                int promoName = Integer.parseInt(condition.getString(0));
                double discountPercentage = Double.parseDouble(condition.getString(1));

                promotionAmount.setPromoId(promoName);
                promotionAmount.setDiscountPercentage(discountPercentage);

                Log.e("retailer_id_promo", promoName + " retailer_id " + outletId);
            } while (condition.moveToNext());
        }
        condition.close();
        return promotionAmount;
    }

    // returns "name_#_price" of the last matching SKU, or null if none
    public String getOfferSkuName(int id) {
        String name_price = null;
        ContentResolver mContentResolver = context.getContentResolver();
        String[] projection = new String[]{
                "sku_name",
                "sku_default_price"
        };
        // Columns 0 and 1 follow the projection order: name, then default price.
        Cursor cursor = mContentResolver.query(DataContract.SkuEntry.CONTENT_URI, projection, "sku_id=" + id, null, null);

        if (cursor.moveToFirst()) {
            do {
                name_price = cursor.getString(0) + "_#_" + cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return name_price;
    }

    /**
     * Builds the same name_#_price string as getOfferSkuName, but from the primary SKU tables,
     * with db_lifting_price as the price.
     */
    public String getOfferSkuNameForPrimary(int id) {
        String name_price;
        SQLiteDatabase db = this.getWritableDatabase();
        // The LEFT JOIN keeps a SKU that has no TBLT_PRIMARY_SKU row; its price reads as null, so
        // the string becomes the name followed by "_#_null".
        String query = " SELECT ts.sku_name, tps.db_lifting_price FROM tbld_primary_common_sku_data AS ts LEFT JOIN TBLT_PRIMARY_SKU AS tps ON tps.sku_id = ts.sku_id WHERE ts.sku_id = '" + id + "'";
        Log.e("query", query);
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                name_price = cursor.getString(0) + "_#_" + cursor.getString(1);
            } while (cursor.moveToNext());
        }else{
            // With no SKU row the result is "0_#_0", so unlike getOfferSkuName this method never
            // returns null.
            name_price = "0_#_0";
        }
        cursor.close();
        return name_price;
    }

}
