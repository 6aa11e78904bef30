/*
 * Works out the free-offer result of a single-SKU promotion, using only the first promotion and
 * the first definition passed in. The constructor captures the order quantity, the order amount
 * and the promotion lists. getSingleSkuOfferCalculation chooses a branch from the rule type, the
 * condition unit type and the offer type. It then runs slabCalculation on either the quantity or
 * the amount. For a single_qty offer it writes a dash-separated record into the PrefData object
 * and into shared preferences. For total_value_tk it returns the computed number instead.
 * slabCalculation also sets promoId, isPromoApplied, offerSkuId and skuName as side effects, and
 * the getters read those values afterwards.
 */
package com.bratedex.polar.moderntrade.Promotions;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.ArrayList;
import java.util.List;

public class PromotionCalculation {

    private Context mContext;
    /**
     * offerSkuId and promoId stay 0 until slabCalculation or the non-matching branch sets them.
     */
    private int totalAmount,qtyPcs,offerSkuId=0,promoId=0;
    /**
     * isPromoApplied is null until a calculation sets it to "Yes" or "No".
     */
    private String conditionSkuId,isPromoApplied,skuName,prefDataArray[];
    ArrayList<TbldPromotion> tbldPromotions;
    ArrayList<TbldPromotionDefinition> promoDefinitions;
    private PrefData pr;
    SkuModelOrder skuModel;
    private List<PrefData> mPrefDataList;
    /**
     * Besides storing its arguments, the constructor reads every stored preference value through
     * PrefUtil when the object is built.
     */
    public PromotionCalculation(PrefData pr, Context mContext, int totalAmount, int qtyPcs, ArrayList<TbldPromotion> tbldPromotions, ArrayList<TbldPromotionDefinition> promoDefinitions){
        this.pr=pr;
        this.mContext=mContext;
        this.totalAmount=totalAmount;
        this.qtyPcs=qtyPcs;
        this.tbldPromotions=tbldPromotions;
        this.promoDefinitions=promoDefinitions;
        mPrefDataList = PrefUtil.getAllValues(mContext);
        skuModel = new SkuModelOrder();
    }

    public int getPromotionId() {
        return promoId;
    }

    public String isPromoApplied() {
        return isPromoApplied;
    }

    /**
     * Reads index 0 of both lists, so an empty promotion list or an empty definition list throws
     * IndexOutOfBoundsException.
     */
    public int getSingleSkuOfferCalculation() {
        TbldPromotion promo = tbldPromotions.get(0);
        TbldPromotionDefinition tbldPromotionDefinition = promoDefinitions.get(0);
        String rule_type=tbldPromotionDefinition.getRuleType();
        String condition_unit_type=tbldPromotionDefinition.getConditionUnitType();
        String offer_type=promo.getPromoOfferType();
        String promo_type=promo.getPromoType();
        // The calculation runs when the rule is "both", or when it is "condition" and the
        // promotion type is "single_sku_or". Every other combination goes to the "No" branch.
        if (rule_type.equals("both") || (rule_type.equals("condition") && promo_type.equals("single_sku_or"))){
            if (condition_unit_type.equals("qty"))
            {
                if (offer_type.equals("single_qty"))
                {
                    int offerQty = slabCalculation(qtyPcs);
                    if (offerQty != 0)
                    {
                        // The preference key is the offer SKU id followed by "offer"; for example,
                        // offer SKU 12 gives the key "12offer".
                        String s = String.valueOf(offerSkuId + "offer");
                        // Record layout: the offer SKU name, six zeros, the offer SKU id, a zero,
                        // the offer quantity, the promotion id and the Yes/No flag. For example, a
                        // name Cone, SKU 12, quantity 3 and promotion 7 give
                        // "Cone-0-0-0-0-0-0-12-0-3-7-Yes". If no name is found, the first field is
                        // "null".
                        String str = skuName + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + offerSkuId + "-" + 0 + "-" + offerQty + "-"
                                + promoId + "-" + isPromoApplied;
                        Log.e("skupopup", "saveValueInPref:"+str);
                        pr.setValue(str);
                        PrefUtil.saveString(mContext, s, str);
                    }
                }
                else if (offer_type.equals("total_value_tk"))
                {
                     // For total_value_tk the slab result is returned directly and nothing is
                     // saved to preferences.
                     int offerQty =slabCalculation(qtyPcs);
                    return offerQty;
                }
            }
            else if (condition_unit_type.equals("value"))
            {
                if (offer_type.equals("single_qty"))
                {
                    // Value conditions take the order amount as the slab input, as below.
                    int offerQty = slabCalculation(totalAmount);
                    if (offerQty != 0)
                    {
                        String s = String.valueOf(offerSkuId + "offer");
                        String str = skuName + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + 0 + "-" + offerSkuId + "-" + 0 + "-" + offerQty + "-"
                                + promoId + "-" + isPromoApplied;
                        Log.e("skupopup", "saveValueInPref: " );
                        pr.setValue(str);
                        PrefUtil.saveString(mContext, s, str);
                    }
                }
                else if (offer_type.equals("total_value_tk"))
                {
                    int offerQty = slabCalculation(totalAmount);
                    return offerQty;
                }
            }
        } else {
            // A promotion that does not match the accepted rule combinations is recorded as not
            // applied, under its own promotion id.
            isPromoApplied = "No";
            promoId = promo.getPromoId();
            return 0;
        }
        // This is reached after a single_qty save and when the unit type or offer type matches no
        // branch. For single_qty, the saved preference record is the result and the return value
        // is 0.
        return 0;
    }

    /**
     * Builds parallel slab lists from the definitions, then applies them in order with the
     * remainder carried forward. For example, conditions [10, 5], offers [2, 1] and input 27:
     * 27/10 = 2 gives 4, leaving 7; 7/5 = 1 gives 1 more, leaving 2; the result is 5. A condition
     * amount of 0 throws ArithmeticException.
     */
    public int slabCalculation(int qty_amount){
        int calculatedOfferValue=0;
        ArrayList<Integer> slab_condition=new ArrayList<>();
        ArrayList<Integer> slab_offer=new ArrayList<>();
        ArrayList<Integer> slab_sku=new ArrayList<>();
        for (int i=0;i<promoDefinitions.size();i++){
            // This tests the rule type of the first definition, not the current one, so a first
            // row of "both" sends every row into this branch.
            if (promoDefinitions.get(0).getRuleType().equals("both")) {
                slab_condition.add(promoDefinitions.get(i).getConditionSkuAmount());
                slab_offer.add(promoDefinitions.get(i).getOfferSkuAmount());
                slab_sku.add(promoDefinitions.get(i).getOfferSkuId());
                promoId=promoDefinitions.get(i).getPromoId();
                isPromoApplied="Yes";
            }else if (promoDefinitions.get(i).getRuleType().equals("offer")){
                slab_offer.add(promoDefinitions.get(i).getOfferSkuAmount());
                slab_sku.add(promoDefinitions.get(i).getOfferSkuId());
            }else if (!promoDefinitions.get(i).getRuleType().equals("offer")){
                slab_condition.add(promoDefinitions.get(i).getConditionSkuAmount());
                promoId=promoDefinitions.get(i).getPromoId();
                isPromoApplied="Yes";
            }
        }
        // The i-th condition is paired with the i-th offer, so each condition slab needs an offer
        // entry at the same index. Because both operands are ints, the division already truncates
        // before Math.floor. offerSkuId and skuName end up holding the values of the last slab.
        for (int i=0;i<slab_condition.size();i++){
            if (promoDefinitions.get(0).getRuleType().equals("both")) {
                calculatedOfferValue+=Math.floor(qty_amount/slab_condition.get(i))
                        *slab_offer.get(i);
                qty_amount=qty_amount%slab_condition.get(i);
                offerSkuId=slab_sku.get(i);
                skuName=getOfferSkuName(offerSkuId);
            }else {
                calculatedOfferValue+=Math.floor(qty_amount/slab_condition.get(i))
                        *slab_offer.get(i);
                qty_amount=qty_amount%slab_condition.get(i);
                offerSkuId=slab_sku.get(i);
                skuName=getOfferSkuName(offerSkuId);
            }
        }
        return calculatedOfferValue;
    }

    /**
     * Looks up the name for one SKU id through the content provider. It returns the name from the
     * last matching row, or null when no row matches.
     */
    public String getOfferSkuName(int sku_id){
        ContentResolver resolver;
        resolver=mContext.getContentResolver();
        String[] projection = {
                "sku_name"
        };
        Cursor cursor = resolver.query(DataContract.SkuEntry.CONTENT_URI
                ,projection, "sku_id="+sku_id
                , null, null);
        String skuName=null;
        if (cursor.moveToFirst())
        {
            do
            {
               skuName=cursor.getString(0);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return skuName;
    }

}
