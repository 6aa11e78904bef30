/*
 * Process-wide static holder for the order being built for one outlet. It holds the list of line
 * summaries, a running total value and the outlet id. orderLines starts as null, so setOrderLines
 * must be given a list before addSummaryLine is called. totalValue only changes in steps through
 * add and subtract until setTotalValue overwrites it, for example with 0 before a new order.
 */
package com.bratedex.polar.moderntrade.Promotions;

import java.util.List;

public class OutletOrderSummary{
    private static List<PromotionUtils.LineOrderSummary> orderLines;
    private static double totalValue;
    private static int outletId;
    public static List<PromotionUtils.LineOrderSummary> getOrderLines() {
        return orderLines;
    }

    /**
     * Keeps the caller's list object, so later changes made through either reference show up in
     * both places.
     */
    public static void setOrderLines(List<PromotionUtils.LineOrderSummary> orderLines) {
        OutletOrderSummary.orderLines = orderLines;
    }

    public static void addSummaryLine(PromotionUtils.LineOrderSummary summaryLine){
        orderLines.add(summaryLine);
    }

    public static void addTotalValue(double subTotalValue){
         // Adds straight to the running double total, with no check against a negative or repeated
         // line.
         totalValue+=subTotalValue;
    }
    public static void subtractTotalValue(double subTotalValue){
         totalValue-=subTotalValue;
    }
    public static int getOutletId() {
        return outletId;
    }

    public static void setOutletId(int outletId) {
        OutletOrderSummary.outletId = outletId;
    }

    public static double getTotalValue() {
        return totalValue;
    }

    public static void setTotalValue(double totalValue) {
        OutletOrderSummary.totalValue = totalValue;
    }
}
