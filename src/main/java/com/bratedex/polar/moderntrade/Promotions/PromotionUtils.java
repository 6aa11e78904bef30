/*
 * A thin layer over PromotionDatabaseHandler for looking up promotions and their definitions by
 * outlet id and SKU id. It also defines LineOrderSummary, the per-line record that
 * OutletOrderSummary keeps in its list. The Context constructor creates the database handler. The
 * no-arg constructor leaves the handler null, so only getLineOrderSummary can be used on such an
 * instance. LineOrderSummary is a non-static inner class, so each instance needs an enclosing
 * PromotionUtils; getLineOrderSummary supplies it.
 */
package com.bratedex.polar.moderntrade.Promotions;

import android.content.Context;

import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;

import java.util.List;

public class PromotionUtils {




    private PromotionDatabaseHandler promoDbHandler;
    private Context context;

    /**
     * Leaves the database handler null; any lookup method called on this instance throws
     * NullPointerException.
     */
    public PromotionUtils() {
    }

    public PromotionUtils(Context con) {
        this.context = con;
        promoDbHandler = new PromotionDatabaseHandler(context);
    }

    /**
     * One order line's quantity, subtotal, discount and promotion tags. Being an inner class, each
     * instance keeps a reference to the PromotionUtils that created it.
     */
    public class LineOrderSummary {
        private int skuId;
        private int qtyPcs;
        private double subtotal;
        private int promoId = 0;
        private int skuOrderType = 1;
        private double discountValue=0; // 0 if simple order else positive value
        private int is_sales_row=-1; //-1 if not sales row, o/w row to remove quantities from
        private int promo_tag_sku_id=0; //set zero if not used
        private int factor=0;
        /**
         * Each line starts with its own new TrackList rather than a shared one.
         */
        private TrackList trackList=new TrackList();

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getQtyPcs() {
            return qtyPcs;
        }

        public void setQtyPcs(int qtyCtnPcs) {
            this.qtyPcs = qtyCtnPcs;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public int getSkuOrderType() {
            return skuOrderType;
        }

        public void setSkuOrderType(int skuOrderType) {
            this.skuOrderType = skuOrderType;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public int getIsSalesRow() {
            return is_sales_row;
        }

        public void setIsSalesRow(int is_sales_row) {
            this.is_sales_row = is_sales_row;
        }

        public int getPromoTagSkuId() {
            return promo_tag_sku_id;
        }

        public void setPromoTagSkuId(int promo_tag_sku_id) {
            this.promo_tag_sku_id = promo_tag_sku_id;
        }

        public TrackList getTrackList() {
            return trackList;
        }

        public void setTrackList(TrackList trackList) {
            this.trackList = trackList;
        }

        public int getPromoId() {
            return promoId;
        }

        public void setPromoId(int promoId) {
            this.promoId = promoId;
        }

        public int getFactor() {
            return factor;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }
    }

    public LineOrderSummary getLineOrderSummary() {
        return new LineOrderSummary();
    }

    /**
     * List sizes are never negative, so the result is simply the number of promotions found for
     * that outlet and SKU.
     */
    public int getPromotionCount(String OutletId, int skuIwd) {
        List<TbldPromotion> tbldPromotionList = promoDbHandler.getPromotionForOutlet(OutletId, skuIwd);
        return tbldPromotionList.size() > 0 ? tbldPromotionList.size() : 0;
    }

    public TbldPromotion getPromotionOfSkuInOutlet(String OutletId, int skuIwd) {
        List<TbldPromotion> tbldPromotionList = promoDbHandler.getPromotionForOutlet(OutletId, skuIwd);
        // When nothing is found, this returns a new default TbldPromotion instead of null, so
        // callers must check its fields to tell "none" apart.
        return tbldPromotionList.size() > 0 ? tbldPromotionList.get(0) : new TbldPromotion();
    }

    /**
     * Returns the handler's list as it is, in the order the handler gives.
     */
    public List<TbldPromotion> getPromotionOfSkuInOutletList(String OutletId, int skuIwd) {
        List<TbldPromotion> tbldPromotionList = promoDbHandler.getPromotionForOutlet(OutletId, skuIwd);
        return tbldPromotionList;
    }

    public List<TbldPromotionDefinition> getPromotionDefinition(TbldPromotion promo) {
        return promoDbHandler.getPromotionDefinition(promo);
    }

    public List<TbldPromotionDefinition> getMultiPromotionDefinition(List<TbldPromotion> promoList) {
        return promoDbHandler.getMultiPromotionDefinition(promoList);
    }

}
