package com.bratedex.polar.moderntrade.Promotions;

import android.util.Log;

import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State in trackList and lineSummaryList is never reset, so a second call to
 * getPromotionResolvedData on the same instance adds to the first call's tracks and lines.
 */
public class PromotionResolver {
TrackList trackList = new TrackList();
/**
 * Index 0 holds the order line passed to the constructor. Calculations discount it in place and
 * append free-offer lines after it.
 */
private List<PromotionUtils.LineOrderSummary> lineSummaryList = new ArrayList<>();
   /**
    * Holds both condition and offer rows. The two filter methods select by promo id and rule type,
    * and several paths read only get(0).
    */
   private List<TbldPromotionDefinition> promoDefinitions;
           private  TbldPromotion applicablePromotion;
           private OutletOrderSummary orderSummary;
           /**
            * Read only for multiple_sku_individual, where 'single_promo' or 'multi_promo' (any
            * case) selects a path. Any other value leaves the line untouched.
            */
           private String casePromo;
           /**
            * Assigned only by the second constructor, and the multi_promo paths index it, so they
            * need that constructor. Its order is the order in which slabs consume the pooled
            * condition total.
            */
           List<TbldPromotion> promotionOfSkuInOutletList;


/****************************** CONSTRUCTER 1 *************************************************/
    public  PromotionResolver(OutletOrderSummary orderSummary, TbldPromotion applicablePromotion, List<TbldPromotionDefinition>promoDef, PromotionUtils.LineOrderSummary line, String casePromo){
        // Leaves promotionOfSkuInOutletList null, so this constructor suits only paths that do not
        // read the slab list.
        this.orderSummary = orderSummary;
        this.applicablePromotion = applicablePromotion;
        this.promoDefinitions = promoDef;
        Log.e("lineSummaryList size",""+ lineSummaryList.size());
        // The given line becomes index 0, which every discount step later reads and overwrites.
        this.lineSummaryList.add(line);
        Log.e("lineSummaryList size 2",""+ lineSummaryList.size());
        this.casePromo = casePromo;
    }



    /****************************** CONSTRUCTER 2 *************************************************/
    public PromotionResolver(OutletOrderSummary orderSummary, TbldPromotion applicablePromotion, List<TbldPromotionDefinition> promoDef, PromotionUtils.LineOrderSummary line, String casePromo, List<TbldPromotion> promotionOfSkuInOutletList) {

        this.orderSummary = orderSummary;
        this.applicablePromotion = applicablePromotion;
        this.promoDefinitions = promoDef;
        Log.e("lineSummaryList size",""+ lineSummaryList.size());
        this.lineSummaryList.add(line);
        Log.e("lineSummaryList size 2",""+ lineSummaryList.size());
        this.casePromo = casePromo;
        // The multi_promo paths need this list to be non-empty, since each of them reads get(0).
        this.promotionOfSkuInOutletList = promotionOfSkuInOutletList;
    }


    public List<PromotionUtils.LineOrderSummary> getPromotionResolvedData(){


        // A promo type outside these four cases returns the list holding only the input line.
        switch (applicablePromotion.getPromoType()){
            case "single_sku":

                Log.e("lineSummaryList size4",""+ lineSummaryList.size());
                getSingleSkuOfferType_multiPromo();
                break;

            case "multiple_sku_individual":
                // casePromo must be non-null here, since equalsIgnoreCase is called on it.
                if(casePromo.equalsIgnoreCase("single_promo")) {
                    getMultipleSkuIndividualOfferType();
                    System.out.println("MULTIPLE_SKU_INDIVIDUAL CASE  : ");
                }
                else if(casePromo.equalsIgnoreCase("multi_promo")) {
                    Log.e("multi_promo", "multi_promo");
                    // Only the first slab promotion's first condition row chooses the method. The
                    // other promotions in the list do not affect this choice.
                    List<TbldPromotionDefinition> filteredPromoListForMultiPromo = filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0));
                    // A value unit with a zero per-SKU amount means a pooled value slab. A qty
                    // unit with a per-SKU amount means per-SKU quantity checks. Every other
                    // combination, such as qty with amount 0, goes to the pooled quantity slab
                    // method.
                    if(filteredPromoListForMultiPromo.get(0).getConditionUnitType().equalsIgnoreCase("value") && filteredPromoListForMultiPromo.get(0).getConditionSkuAmount() == 0) {
                        Log.e("promot 8 20,21,22", "value and not condition=value");
                        Log.e("Promo 9 23,24,25 ", "value and condition= qty");
                        getMultipleSkuIndividualSlabValueOfferType();
                    }
                    else if(filteredPromoListForMultiPromo.get(0).getConditionUnitType().equalsIgnoreCase("qty") && filteredPromoListForMultiPromo.get(0).getConditionSkuAmount() != 0){
                        calculateOfferForMultipleSKUIndividualSlabQtyConditonPromo();
                        Log.e("promo 7 31,32,33", "qty and condition= value");
                    }
                    else {
                        calculateOfferForMultipleSKUIndividualSlabPromo();
                    }
                }

                break;

            case "multiple_sku":
                getMultipleSkuOfferType();
                System.out.println("MULTIPLE_SKU CASE  : ");
                break;

            case "multiple_sku_total" :
                getMultipleSkuTotalOfferType();
                System.out.println("MULTIPLE_SKU_TOTAL CASE  : ");
                break;
        }

        Log.e("lineSummaryList size3",""+ lineSummaryList.size());

        return lineSummaryList;
    }

    /************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR VALUE TYPE *** STARTS **************************/
    private void getMultipleSkuIndividualSlabValueOfferType() {
        // The accumulator is an int. The += below narrows each double sum to int by compound
        // assignment, so fractions are dropped line by line.
        int conditionTotalValue = 0;
        List<TbldPromotionDefinition> filteredPromoDefinitionList;

        for (PromotionUtils.LineOrderSummary lineOrderSummary : OutletOrderSummary.getOrderLines()) {

            filteredPromoDefinitionList = filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0));
            for (TbldPromotionDefinition singlePromoDefinition : filteredPromoDefinitionList) {

                if (lineOrderSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && singlePromoDefinition.getRuleType().equals("condition")
                        && singlePromoDefinition.getConditionUnitType().equals("value")) {
                    // Adding the discount back to the subtotal gives the line's value before any
                    // earlier discount, so a previous promotion does not shrink the base.
                    conditionTotalValue += lineOrderSummary.getSubtotal() + lineOrderSummary.getDiscountValue();
                }

            }
        }
        // Slabs are tried in list order. Each consumes whole multiples of its bundle minimum and
        // passes the remainder on. Example: a total of 2500 with slabs of 1000 then 300 gives
        // factor 2 (remainder 500), then factor 1 (remainder 200).
        for (TbldPromotion tbldPromotion : promotionOfSkuInOutletList) {
            filteredPromoDefinitionList = filterTbldPromotionDefinitionByPromotion(tbldPromotion);
            List<Integer> arrFactor = new ArrayList<>();
            // The list is created empty on the line above, so this block runs for every promotion.
            if (arrFactor.size() == 0)// arrFactor is initailly 0. When it is 0 then we proceed with condition match or else just skip
            {
                if(conditionTotalValue >= filteredPromoDefinitionList.get(0).getConditionBundleMinAmount())
                {
                    int qtyFactor = (int) Math.floor(conditionTotalValue / filteredPromoDefinitionList.get(0).getConditionBundleMinAmount());
                    arrFactor.add(qtyFactor);
                    // The Track takes its main id and offer type from applicablePromotion but its
                    // promo id from the slab. Its offer value uses the offer amount stored on the
                    // slab's first condition row.
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),
                            tbldPromotion.getPromoId(),
                            applicablePromotion.getPromoOfferType(),
                            qtyFactor,
                            (qtyFactor * filteredPromoDefinitionList.get(0).getOfferSkuAmount())));
                    conditionTotalValue -= (qtyFactor * filteredPromoDefinitionList.get(0).getConditionBundleMinAmount());
                }
            }
        }
        // Only total_value_tk and multi_qty change the result here. volume_kg and any other offer
        // type leave the list as it is.
        switch (applicablePromotion.getPromoOfferType()) {
            case "total_value_tk":
                PromotionUtils.LineOrderSummary singleLine = lineSummaryList.get(0);
                setLineSummaryValue(singleLine.getSubtotal(), trackList.getTotalDiscount() );
                break;

            case "volume_kg":
                Log.e("lineSummaryList size9",""+ lineSummaryList.size());
                break;

            case "multi_qty":
                if (trackList.getTrackArray().size() > 0 ) {

                    for (Track singleTrack :
                            trackList.getTrackArray()) {
                        // Offer rows are looked up by the track's promo id, so each satisfied slab
                        // gets its own free lines.
                        List<TbldPromotionDefinition> promoDefList = filterTbldPromotionOfferDefinitionByPromotion( singleTrack.getPromoId() );

                        for (TbldPromotionDefinition promoDefinition :
                                promoDefList) {

                            PromotionUtils.LineOrderSummary lineOrderSummary = new PromotionUtils().getLineOrderSummary();
                            lineOrderSummary.setSkuId(promoDefinition.getOfferSkuId());
                            // Free quantity scales with the slab factor: offer amount 2 and factor
                            // 3 give 6 pieces.
                            lineOrderSummary.setQtyPcs(promoDefinition.getOfferSkuAmount() * singleTrack.getFactor());
                            lineOrderSummary.setSubtotal(0);
                            // Order type 2 marks a free line with zero subtotal. The qty-condition
                            // method counts only type-1 lines, so these lines are not counted as
                            // conditions.
                            lineOrderSummary.setSkuOrderType(2);
                            lineOrderSummary.setDiscountValue(0);
                            lineOrderSummary.setFactor(singleTrack.getFactor());
                            lineOrderSummary.setPromoId(singleTrack.getPromoId());
                            lineSummaryList.add(lineOrderSummary);
                        }
                    }
                }
                Log.e("lineSummaryList size9",""+ lineSummaryList.size());
                break;

            default:
                break;
        }
    }
    /************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR VALUE TYPE *** ENDS **************************/


    /************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR QTY CONDITION ** STARTS *****************************/
     private void calculateOfferForMultipleSKUIndividualSlabQtyConditonPromo(){

         List<TbldPromotionDefinition> filteredPromoDefinitionList;
         // A working list built once from the order lines. subtrackSKU is applied to it after each
         // satisfied slab, and later slabs read it again.
         SalesOrderLineList salesOrderLineList= new SalesOrderLineList();

         for (PromotionUtils.LineOrderSummary lineOrderSummary : OutletOrderSummary.getOrderLines()) {

             filteredPromoDefinitionList = filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0));
             for (TbldPromotionDefinition singlePromoDefinition : filteredPromoDefinitionList) {

                 // Only order type 1 lines count, so free lines added earlier are ignored. Each
                 // stored line carries its value before discount.
                 if (lineOrderSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                         && lineOrderSummary.getSkuOrderType() == 1
                         ) {
                     SalesOrderLine salesOrderLine = new SalesOrderLine( lineOrderSummary.getSkuId(), lineOrderSummary.getQtyPcs(), (lineOrderSummary.getSubtotal() + lineOrderSummary.getDiscountValue()));
                     salesOrderLineList.add(salesOrderLine);

                 }

             }
         }
         // Each slab promotion is checked against the same working list, which holds only SKUs
         // that are conditions of the first promotion.
         for (TbldPromotion tbldPromotion : promotionOfSkuInOutletList) {

             List<Integer> arrFactor = new ArrayList<>();
             List<TbldPromotionDefinition> filterTbldPromotionDefinitionByPromotion = filterTbldPromotionDefinitionByPromotion(tbldPromotion);
             int conditionCount_multiPromo = 0;

             // Counts condition rows that carry a per-SKU amount. Each of them must produce a
             // factor below for the slab to apply.
             for (TbldPromotionDefinition definition : filterTbldPromotionDefinitionByPromotion){
                 if(definition.getRuleType().equals("condition") && definition.getConditionSkuAmount() != 0 )
                     conditionCount_multiPromo++;
             }

             int totalQtyConditionMatched = 0;

             for (SalesOrderLine singleOrderLine : salesOrderLineList.getSalesOrderLineArray()) {
                 for (TbldPromotionDefinition singlePromoDefinition : filterTbldPromotionDefinitionByPromotion) {
                     if (singleOrderLine.getSkuId() == singlePromoDefinition.getConditionSkuId()
                             && singleOrderLine.getQty() >= singlePromoDefinition.getConditionSkuAmount()
                             && singlePromoDefinition.getRuleType().equals("condition")
                             && singlePromoDefinition.getConditionUnitType().equals("qty")) {
                         // A condition with amount 0 still adds its quantity to the bundle total
                         // but contributes no factor.
                         totalQtyConditionMatched += singleOrderLine.getQty();

                         if(singlePromoDefinition.getConditionSkuAmount() != 0)
                             arrFactor.add((int) Math.floor(singleOrderLine.getQty() / singlePromoDefinition.getConditionSkuAmount()));
                     }
                 }

             }

             // Example: A needs 6 and B needs 4, with a bundle minimum of 20. Lines of 13 A and 9
             // B give factors 2 and 2. Their total of 22 gives bundle factor 1, so the minimum, 1,
             // applies.
             if(conditionCount_multiPromo == arrFactor.size() && totalQtyConditionMatched >= filterTbldPromotionDefinitionByPromotion.get(0).getConditionBundleMinAmount()) {
                 int minFactor = (int) Math.floor(totalQtyConditionMatched / filterTbldPromotionDefinitionByPromotion.get(0).getConditionBundleMinAmount());
                 arrFactor.add(minFactor);

                 for (TbldPromotionDefinition promoDefinition : filterTbldPromotionDefinitionByPromotion) {
                     // Each condition SKU is reduced by the applied factor times its per-SKU
                     // amount. In the example that is 6 for A and 4 for B, and 0 for rows with no
                     // amount.
                     salesOrderLineList.subtrackSKU(promoDefinition.getConditionSkuId(),
                             (Collections.min(arrFactor)) * promoDefinition.getConditionSkuAmount());
                 }

                 // Unlike the value slab method, the main id and offer type come from the slab
                 // promotion itself.
                 trackList.add(new Track(tbldPromotion.getPromoMainId(),
                         tbldPromotion.getPromoId(),
                         tbldPromotion.getPromoOfferType(),
                         Collections.min(arrFactor),
                         (Collections.min(arrFactor) * filterTbldPromotionDefinitionByPromotion.get(0).getOfferSkuAmount())));
             }

             }

         // Runs whatever the offer type and whether or not any slab matched.
         setLineSummaryValue(lineSummaryList.get(0).getSubtotal(), trackList.getTotalDiscount() );

     }
    /************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR QTY CONDITION ** ENDS *****************************/

    /************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR MULTI PROMO *** STARTS **************************/
    private void calculateOfferForMultipleSKUIndividualSlabPromo(){

        // Pools piece counts, not values, for the first slab promotion's qty conditions. A line
        // counts only if it meets its own per-SKU amount.
        int conditionTotalValue = 0;
        List<TbldPromotionDefinition> filteredPromoDefinitionList;

        for (PromotionUtils.LineOrderSummary lineOrderSummary : OutletOrderSummary.getOrderLines()) {

            filteredPromoDefinitionList = filterTbldPromotionDefinitionByPromotion(promotionOfSkuInOutletList.get(0));
            for (TbldPromotionDefinition singlePromoDefinition : filteredPromoDefinitionList) {

                if (lineOrderSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && lineOrderSummary.getQtyPcs() >= singlePromoDefinition.getConditionSkuAmount()
                                && singlePromoDefinition.getRuleType().equals("condition")
                                && singlePromoDefinition.getConditionUnitType().equals("qty")) {
                    conditionTotalValue += lineOrderSummary.getQtyPcs();
                    Log.e("lineSummary.getQtyPcs()",""+ lineOrderSummary.getQtyPcs());
                    Log.e("sku_id.getSkuId()",""+ lineOrderSummary.getSkuId());


                }

            }
        }
            // Same consume-and-carry slab loop as the value version. With 35 pieces and slabs of
            // 12 then 5, the first takes 24 (factor 2) and the second takes 10 of the remaining 11
            // (factor 2).
            for (TbldPromotion tbldPromotion : promotionOfSkuInOutletList) {
            filteredPromoDefinitionList = filterTbldPromotionDefinitionByPromotion(tbldPromotion);
            List<Integer> arrFactor = new ArrayList<>();
                if (arrFactor.size() == 0)// arrFactor is initailly 0. When it is 0 then we proceed with condition match or else just skip
                {
                    if(conditionTotalValue >= filteredPromoDefinitionList.get(0).getConditionBundleMinAmount())
                    {
                        int qtyFactor = (int) Math.floor(conditionTotalValue / filteredPromoDefinitionList.get(0).getConditionBundleMinAmount());
                        arrFactor.add(qtyFactor);
                        trackList.add(new Track(applicablePromotion.getPromoMainId(),
                                tbldPromotion.getPromoId(),
                                applicablePromotion.getPromoOfferType(),
                                qtyFactor,
                                (qtyFactor * filteredPromoDefinitionList.get(0).getOfferSkuAmount())));

                        conditionTotalValue -= (qtyFactor * filteredPromoDefinitionList.get(0).getConditionBundleMinAmount());
                    }
                }

        }
        // single_qty falls into multi_qty, so both produce one free line per offer row of each
        // tracked slab.
        switch (applicablePromotion.getPromoOfferType()) {
            case "single_qty" :
            case "multi_qty":
                if (trackList.getTrackArray().size() > 0 ) {
                    /*******************************
                     * ADD AN OFFER LINE FOR EACH TRACKED PROMOTION
                     * **************************/
                    for (Track singleTrack :
                            trackList.getTrackArray()) {
                        List<TbldPromotionDefinition> promoDefList = filterTbldPromotionOfferDefinitionByPromotion( singleTrack.getPromoId() );

                        for (TbldPromotionDefinition promoDefinition :
                                promoDefList) {

                            PromotionUtils.LineOrderSummary lineOrderSummary = new PromotionUtils().getLineOrderSummary();
                            lineOrderSummary.setSkuId(promoDefinition.getOfferSkuId());
                            lineOrderSummary.setQtyPcs(promoDefinition.getOfferSkuAmount() * singleTrack.getFactor());
                            lineOrderSummary.setSubtotal(0);
                            lineOrderSummary.setSkuOrderType(2);
                            lineOrderSummary.setDiscountValue(0);
                            lineOrderSummary.setFactor(singleTrack.getFactor());
                            lineOrderSummary.setPromoId(singleTrack.getPromoId());
                            lineSummaryList.add(lineOrderSummary);
                        }
                    }
                }
                Log.e("lineSummaryList size9",""+ lineSummaryList.size());

                break;

            case "total_value_tk":
                PromotionUtils.LineOrderSummary singleLine = lineSummaryList.get(0);
                setLineSummaryValue(singleLine.getSubtotal(), trackList.getTotalDiscount() );
                break;


            // volume_kg only logs on this path. Tracks stay recorded but produce no lines.
            case "volume_kg":
                Log.e("lineSummaryList size9",""+ lineSummaryList.size());
                break;

            default:
                break;
        }
    }
/************************************ MULTI INDIVIDUAL SLAB OFFER LOGIC FOR MULTI PROMO *** ENDS **************************/

/*****************************************************************************
 *    SINGLE SKU + QTY + bundle*/
 /*   SINGLE SKU + VALUE + bundle*/
/* SINGLE SKU + QTY + unit*/
/*Single sku + value + unit*/
/*******************************************************************************************/

    private void getSingleSkuOfferType(){
        int actual_qty = lineSummaryList.get(0).getQtyPcs();
        int condition_quantity_promo_def = promoDefinitions.get(0).getConditionSkuAmount();

        double actual_value = lineSummaryList.get(0).getSubtotal();
        int condition_value_promo_def = promoDefinitions.get(0).getConditionSkuAmount();


        // A qty definition below its threshold does nothing. The value branch is reached only when
        // the unit type is value. Example: 25 pieces against 12 gives factor 2.
        if(promoDefinitions.get(0).getConditionUnitType().equals("qty") &&
                actual_qty>= condition_quantity_promo_def){
            int factor =(int) Math.floor(actual_qty/condition_quantity_promo_def);
            offerLogicImplementation(factor);
        }
        else if(promoDefinitions.get(0).getConditionUnitType().equals("value")){
            if((actual_value >= condition_value_promo_def)) {
                // Example: a subtotal of 1550 against 500 gives factor 3.
                int factor = (int) Math.floor(actual_value / condition_value_promo_def);
                offerLogicImplementation(factor);
            }
        }

        Log.e("lineSummaryList size5",""+ lineSummaryList.size());


    }

    /*   *
     *   multi promo*/
/*   SINGLE SKU + QTY + bundle*/
   /*   SINGLE SKU + VALUE + bundle*/
/* SINGLE SKU + QTY + unit*/
/*Single sku + value + unit*/
/*******************************************************************************************/
    private void getSingleSkuOfferType_multiPromo(){
        // The qty counter starts from the line's piece count and the value counter from its subtotal.
        int actual_qty = lineSummaryList.get(0).getQtyPcs();
        double actual_value = lineSummaryList.get(0).getSubtotal();
        // Sum of free units over all slabs. It is used directly only when no Track was recorded,
        // and for total_value_tk.
        int totalOfferAmount = 0;

        // Definitions are slabs in list order, and their rule type is not checked. Example: 25
        // pieces with slabs of 10 (offer 2) then 3 (offer 1). Factor 2 gives 4 units and leaves 5,
        // then factor 1 gives 1 more, for a total of 5.
        for(int i=0; i<promoDefinitions.size(); i++){

            int condition_quantity_promo_def = promoDefinitions.get(i).getConditionSkuAmount();
            int condition_value_promo_def = promoDefinitions.get(i).getConditionSkuAmount();


            if(promoDefinitions.get(i).getConditionUnitType().equals("qty") &&
                    actual_qty>= condition_quantity_promo_def){
                // Both operands are ints, so the division truncates before the value is stored in
                // m, and floor has nothing left to drop.
                double m =actual_qty/condition_quantity_promo_def;
                totalOfferAmount = totalOfferAmount + ((int) Math.floor(m)  * promoDefinitions.get(i).getOfferSkuAmount());

                int forFM = ((int) Math.floor(m)  * promoDefinitions.get(i).getOfferSkuAmount());
                double factor1 = ( Math.floor(m));
                // the remainder is carried over to the next slab
                actual_qty = (int)Math.floor(actual_qty%condition_quantity_promo_def);

                // Only qty slabs record a Track. Value slabs add to totalOfferAmount alone.
                trackList.add(new Track(applicablePromotion.getPromoMainId(),
                        promoDefinitions.get(i).getPromoId(),
                        applicablePromotion.getPromoOfferType(),
                        (int) factor1,
                        forFM));
            }
            else if(promoDefinitions.get(i).getConditionUnitType().equals("value")){
                if((actual_value >= condition_value_promo_def)) {
                    totalOfferAmount = totalOfferAmount + ((int) Math.floor(actual_value / condition_value_promo_def) * promoDefinitions.get(i).getOfferSkuAmount());
                    // The remainder after a value slab is cast to int, so fractions are lost
                    // before the next slab.
                    actual_value = (int)Math.floor(actual_value%condition_value_promo_def);

                }
            }
        }


        Log.e("lineSummaryList size7",""+ lineSummaryList.size());

        // single_qty has no break, so it logs and then runs the volume_kg code.
        switch (applicablePromotion.getPromoOfferType()) {
            case "single_qty" :
                Log.e("lineSummaryList size8",""+ lineSummaryList.size());
            case "volume_kg":
                // Offer lines are written only if the first definition is an offer or both row,
                // and they always use that row's offer SKU.
                if(promoDefinitions.get(0).getRuleType().equals("offer") || promoDefinitions.get(0).getRuleType().equals("both")){
                    // With tracks, there is one line per qty slab, carrying its factor and promo
                    // id. Without tracks, one line carries the summed amount. This covers
                    // value-only slabs, and the line is added even when that sum is 0.
                    if (trackList.getTrackArray().size() > 0 ) {
                        for (Track singleTrack :
                                trackList.getTrackArray()) {

                            PromotionUtils.LineOrderSummary lineOrderSummary = new PromotionUtils().getLineOrderSummary();
                            lineOrderSummary.setSkuId(promoDefinitions.get(0).getOfferSkuId());
                            lineOrderSummary.setQtyPcs(singleTrack.getOfferValue());
                            lineOrderSummary.setSubtotal(0);
                            lineOrderSummary.setSkuOrderType(2);
                            lineOrderSummary.setDiscountValue(0);
                            lineOrderSummary.setFactor(singleTrack.getFactor());
                            lineOrderSummary.setPromoId(singleTrack.getPromoId());

                            lineSummaryList.add(lineOrderSummary);
                        }
                    }
                    else {
                        PromotionUtils.LineOrderSummary lineOrderSummary = new PromotionUtils().getLineOrderSummary();
                        lineOrderSummary.setSkuId(promoDefinitions.get(0).getOfferSkuId());
                        lineOrderSummary.setQtyPcs(totalOfferAmount);
                        lineOrderSummary.setSubtotal(0);
                        lineOrderSummary.setSkuOrderType(2);
                        lineOrderSummary.setDiscountValue(0);
                        lineSummaryList.add(lineOrderSummary);
                    }
                }

                Log.e("lineSummaryList size9",""+ lineSummaryList.size());
                break;

            case "total_value_tk":
                PromotionUtils.LineOrderSummary singleLine = lineSummaryList.get(0);
                if(!promoDefinitions.get(0).getConditionUnitType().equalsIgnoreCase("value")) {
                    singleLine.setTrackList(trackList);
                    singleLine.setSubtotal( singleLine.getSubtotal() - totalOfferAmount );
                    singleLine.setDiscountValue( totalOfferAmount );
                    lineSummaryList.set(0, singleLine);
                    OutletOrderSummary.subtractTotalValue(totalOfferAmount);
                }


                Log.e("lineSummaryList size10",""+ lineSummaryList.size());
                break;
            default:
                break;
        }



        Log.e("lineSummaryList size6",""+ lineSummaryList.size());
    }

    /****************************************************************************
     * MULTIPLE SKU +QTY + UNIT
     * MULTIPLE SKU +VALUE + UNIT
     * MULTIPLE SKU +QTY + BUNDLEs
     * MULTIPLE SKU +VALUE +BUNDLE

     */
    private void getMultipleSkuOfferType(){
        List<Integer>arrFactor = new ArrayList<>();
        List<TbldPromotionDefinition>promoDefinitionList = promoDefinitions;
        // Number of condition rows. Each must produce exactly one factor from the order lines.
        int promoDefintionCount = 0;

        for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList) {
            if(singlePromoDefinition.getRuleType().equals("condition")  )
                promoDefintionCount++;
        }

        // Each line is checked against qty conditions on piece count and against value conditions
        // on subtotal. A line below a row's amount adds no factor for that row.
        for(PromotionUtils.LineOrderSummary lineSummary :OutletOrderSummary.getOrderLines()){
            for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList){
                if(( lineSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && lineSummary.getQtyPcs() >= singlePromoDefinition.getConditionSkuAmount()
                                && singlePromoDefinition.getRuleType().equals("condition")
                                && singlePromoDefinition.getConditionUnitType().equals("qty"))) {
                    int factor = (int) Math.floor(lineSummary.getQtyPcs()/singlePromoDefinition.getConditionSkuAmount());
                    arrFactor.add(factor);
                }
            }

            for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList){
                if(( lineSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && lineSummary.getSubtotal() >= singlePromoDefinition.getConditionSkuAmount()
                                && singlePromoDefinition.getRuleType().equals("condition")
                                && singlePromoDefinition.getConditionUnitType().equals("value"))) {
                    int factor = (int) Math.floor(lineSummary.getSubtotal()/singlePromoDefinition.getConditionSkuAmount());
                    arrFactor.add(factor);
                }
            }
        }

        // When every condition is met, the smallest factor sets how many full offers apply.
        // Example: A needs 6 pieces and B needs 500 in value; 14 pieces and 1200 give factors 2
        // and 2, so the factor is 2. At least one condition row is needed, because Collections.min
        // throws NoSuchElementException on an empty list.
        if(arrFactor.size() == promoDefintionCount){
            offerLogicImplementation(Collections.min(arrFactor));
        }

    }

    /****************************************************************************************
     *Multiple SKU +Total Value +BUNDLE
     */
    private void getMultipleSkuTotalOfferType(){

        List<TbldPromotionDefinition>promoDefinitionList = promoDefinitions;
        int promoDefintionCount = 0;

        for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList) {
            if (singlePromoDefinition.getRuleType().equals("condition"))
                ++promoDefintionCount;
        }
            // One counter pools piece counts of qty conditions and subtotals of value conditions,
            // and no per-SKU minimum is checked.
            int totalQty = 0;
            int skuCountVal = 0;

            for (PromotionUtils.LineOrderSummary lineOrderSummary : OutletOrderSummary.getOrderLines()) {
                for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList) {

                    if((lineOrderSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                            && singlePromoDefinition.getRuleType().equals("condition")
                            && singlePromoDefinition.getConditionUnitType().equals("qty"))
                    ) {
                        totalQty += lineOrderSummary.getQtyPcs();
                        ++skuCountVal;
                    }
                }
            }

            for (PromotionUtils.LineOrderSummary lineOrderSummary : OutletOrderSummary.getOrderLines()) {
                for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList) {

                    if(( lineOrderSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                            && singlePromoDefinition.getRuleType().equals("condition")
                            && singlePromoDefinition.getConditionUnitType().equals("value"))
                    ) {
                        // += narrows the double subtotal to int.
                        totalQty += lineOrderSummary.getSubtotal();
                        ++skuCountVal;
                    }
                }
            }

            List<Integer> arrFactor = new ArrayList<>();
            // skuCountVal must equal the condition count, so each condition SKU must match exactly
            // once. The threshold is the bundle minimum of the first definition row. Example: 10
            // pieces of A and 15 of B against a minimum of 24 give a total of 25 and factor 1.
            if (totalQty >= promoDefinitionList.get(0).getConditionBundleMinAmount()
                    && skuCountVal == promoDefintionCount) {
                int factor = (int) Math.floor(totalQty / promoDefinitionList.get(0).getConditionBundleMinAmount());
                // arrFactor holds only this factor, so the minimum taken below is this factor.
                arrFactor.add(factor);
                offerLogicImplementation(Collections.min(arrFactor));
            }
    }

    /*************************************************************************************************************************
     * MULTIPLE SKU + Individual +Total QTY +BUNDLE
     * MULTIPLE SKU + Individual +Total Value +BUNDLE
     */
    private void getMultipleSkuIndividualOfferType(){
        List<Integer>arrFactor = new ArrayList<>();
        List<TbldPromotionDefinition>promoDefinitionList = promoDefinitions;
        int promoDefintionCount = 0;
        // Rows with amount 0 are pure bundle members: they add to totalQty but need no factor.
        for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList) {
            if(singlePromoDefinition.getRuleType().equals("condition") && singlePromoDefinition.getConditionSkuAmount() != 0 )
                promoDefintionCount++;
        }

        int totalQty = 0;

        for(PromotionUtils.LineOrderSummary lineSummary :OutletOrderSummary.getOrderLines()){
            for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList){
                if((lineSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && lineSummary.getQtyPcs() >= singlePromoDefinition.getConditionSkuAmount()
                                && singlePromoDefinition.getRuleType().equals("condition")
                                && singlePromoDefinition.getConditionUnitType().equals("qty"))
                ) {

                    // Quantities and subtotals of matched lines share one counter, which the
                    // bundle minimum is compared against.
                    totalQty += lineSummary.getQtyPcs();
                    if(singlePromoDefinition.getConditionSkuAmount() != 0)
                        arrFactor.add((int) Math.floor(lineSummary.getQtyPcs() / singlePromoDefinition.getConditionSkuAmount()));
                }
            }
        }

        for(PromotionUtils.LineOrderSummary lineSummary :OutletOrderSummary.getOrderLines()){
            for (TbldPromotionDefinition singlePromoDefinition : promoDefinitionList){
                if((lineSummary.getSkuId() == singlePromoDefinition.getConditionSkuId()
                        && lineSummary.getSubtotal() >= singlePromoDefinition.getConditionSkuAmount()
                                && singlePromoDefinition.getRuleType().equals("condition")
                                && singlePromoDefinition.getConditionUnitType().equals("value"))
                ) {

                    totalQty += lineSummary.getSubtotal();
                    if(singlePromoDefinition.getConditionSkuAmount() != 0)
                        arrFactor.add((int) Math.floor(lineSummary.getSubtotal() / singlePromoDefinition.getConditionSkuAmount()));
                }
            }
        }

        // Every counted condition must have produced a factor, and the pooled total must reach the
        // bundle minimum of the first row.
        if(promoDefintionCount == arrFactor.size() &&
                totalQty >= promoDefinitionList.get(0).getConditionBundleMinAmount())
        {
            // With no per-SKU amounts, the bundle quotient is the only factor; otherwise only the
            // per-SKU factors decide. Example: all amounts 0 and a total of 45 against a minimum
            // of 20 give factor 2.
            if(promoDefintionCount == 0)
                arrFactor.add((int) Math.floor(totalQty / promoDefinitionList.get(0).getConditionBundleMinAmount()));

            offerLogicImplementation(Collections.min(arrFactor));
        }


    }

    /**
     * Adds one free line for the row at index, scaled by factor, only for volume_kg and single_qty
     * and only if that row is offer or both. Other offer types do nothing.
     */
    private void offerLogicImplementation_multiPromo(int index, int factor){

        switch (applicablePromotion.getPromoOfferType()) {

            case "volume_kg" :
            case "single_qty" :
                if(promoDefinitions.get(index).getRuleType().equals("offer") || promoDefinitions.get(index).getRuleType().equals("both")){
                    setLineSummaryQtyVol((factor * promoDefinitions.get(index).getOfferSkuAmount()),0,promoDefinitions.get(index));
                }
                break;
        }
    }

    private void offerLogicImplementation(int factor){
        switch (applicablePromotion.getPromoOfferType()) {
            case "single_qty" :
            case "volume_kg" :
                // Each offer or both row gets its own free line, so one promotion can give several
                // SKUs.
                for(TbldPromotionDefinition promoDef: promoDefinitions){
                    if(promoDef.getRuleType().equals("offer") || promoDef.getRuleType().equals("both")){
                    setLineSummaryQtyVol((factor * promoDef.getOfferSkuAmount()),0,promoDef);
                    }
                }
                break;
            case "volume_percentage":
                // The argument is an int, so the division is integer division: factor 3 and amount
                // 50 give 150/100 = 1.
                setLineSummaryQtyVol(   (factor * promoDefinitions.get(0).getOfferSkuAmount()) /100,0,promoDefinitions.get(0));
                break;
            case "total_value_tk" :
                TbldPromotionDefinition tbldPromotionDefinition = promoDefinitions.get(0);
                PromotionUtils.LineOrderSummary singleLine = lineSummaryList.get(0);
                String conditionUnitType = promoDefinitions.get(0).getConditionUnitType();
                // The value branch uses the factor argument as well. A Track is recorded only in
                // the else branch.
                if (conditionUnitType.equalsIgnoreCase("value") && !tbldPromotionDefinition.getRuleType().equalsIgnoreCase("condition") ) {
                    // Example: factor 2 and an offer amount of 50 cut a 1000 subtotal to 900, with
                    // a discount of 100.
                    setLineSummaryValue(singleLine.getSubtotal(), factor * tbldPromotionDefinition.getOfferSkuAmount());
                }
                else {
                    trackList.add(new Track(applicablePromotion.getPromoMainId(),
                            tbldPromotionDefinition.getPromoId(),
                            applicablePromotion.getPromoOfferType(),
                            factor,
                            (factor * tbldPromotionDefinition.getOfferSkuAmount())));
                    setLineSummaryValue(singleLine.getSubtotal(), factor * tbldPromotionDefinition.getOfferSkuAmount() );
                }

                break;
            case "multi_qty":
                String unitType = promoDefinitions.get(0).getConditionUnitType();
                for(TbldPromotionDefinition promoDef: promoDefinitions){
                    // Only offer rows with a non-zero offer SKU qualify, and only when the first
                    // row's unit type is qty or value. The two checks exclude each other, so each
                    // row adds at most one line.
                    if(promoDef.getRuleType().equals("offer") && promoDef.getOfferSkuId() != 0 && unitType.equalsIgnoreCase("qty")){
                        setLineSummaryQtyVol((factor * promoDef.getOfferSkuAmount()),0,promoDef);
                    }
                    if(promoDef.getRuleType().equals("offer") && promoDef.getOfferSkuId() != 0 && unitType.equalsIgnoreCase("value")){
                        setLineSummaryQtyVol((factor * promoDef.getOfferSkuAmount()),0,promoDef );
                    }
                }
                break;

            case "total_value_percentage" :
                TbldPromotionDefinition tbldPromotionDefinition_temp = promoDefinitions.get(0);
                PromotionUtils.LineOrderSummary singleLine_temp = lineSummaryList.get(0);
                Number subTotal_temp = (singleLine_temp.getSubtotal() * (tbldPromotionDefinition_temp.getOfferSkuAmount()))/100;
                setLineSummaryValue( singleLine_temp.getSubtotal(), subTotal_temp.doubleValue() );

                break;

        }
    }

    /**************************************
     * add a free offer line for the given definition
     */
    private void setLineSummaryQtyVol( int offerAmount, int discountAmount, TbldPromotionDefinition pD){
        // No factor or promo id is set, unlike the lines built from tracks.
        PromotionUtils.LineOrderSummary lineOrderSummary = new PromotionUtils().getLineOrderSummary();
        lineOrderSummary.setSkuId(pD.getOfferSkuId());
        lineOrderSummary.setQtyPcs(offerAmount);
        lineOrderSummary.setSubtotal(0);
        lineOrderSummary.setSkuOrderType(2);
        lineOrderSummary.setDiscountValue(discountAmount);
        lineSummaryList.add(lineOrderSummary);
    }


    /************************************
     *set line Order Summary line
     */
    private void  setLineSummaryValue(double orderValue, double offerAmount){
        PromotionUtils.LineOrderSummary singleLine = lineSummaryList.get(0);
        singleLine.setTrackList(trackList);
        singleLine.setSubtotal(orderValue- offerAmount);
        singleLine.setDiscountValue(offerAmount);
        lineSummaryList.set(0, singleLine);
        // Also lowers the outlet-wide total. Each call deducts again, so one resolution should
        // reach this point once.
        OutletOrderSummary.subtractTotalValue(offerAmount);
    }


    /******************************
     * Condition definitions of the given promotion
     */

    private List<TbldPromotionDefinition> filterTbldPromotionDefinitionByPromotion(TbldPromotion tbldPromotion){

            // A new list in promoDefinitions order. Callers take get(0) as the promotion's first
            // condition, so a promotion with no condition rows makes them throw
            // IndexOutOfBoundsException.
            List<TbldPromotionDefinition> tbldPromotionDefinitionList = new ArrayList<>();

            for (TbldPromotionDefinition tbldPromotionDefinition : promoDefinitions ) {
                // The promo id must match, and the rule type must be condition, ignoring case.
                if (tbldPromotion.getPromoId() == tbldPromotionDefinition.getPromoId())
                    if (tbldPromotionDefinition.getRuleType().equalsIgnoreCase("condition"))
                        tbldPromotionDefinitionList.add(tbldPromotionDefinition);
            }
            return tbldPromotionDefinitionList;
    }

    /**
     * Offer rows for a promo id, used to build free lines per track. An id with no offer rows
     * gives an empty list, and so no lines.
     */
    private List<TbldPromotionDefinition> filterTbldPromotionOfferDefinitionByPromotion(int tbldPromotionID) {

        List<TbldPromotionDefinition> tbldPromotionDefinitionList = new ArrayList<>();

        for (TbldPromotionDefinition tbldPromotionDefinition : promoDefinitions ) {
            if (tbldPromotionID == tbldPromotionDefinition.getPromoId())
                if (tbldPromotionDefinition.getRuleType().equalsIgnoreCase("offer"))
                    tbldPromotionDefinitionList.add(tbldPromotionDefinition);
        }
        return tbldPromotionDefinitionList;
    }

}
