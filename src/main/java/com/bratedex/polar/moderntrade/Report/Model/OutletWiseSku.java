package com.bratedex.polar.moderntrade.Report.Model;

/**
 * Element type of the StaticValue.outletWiseSkus lists. Nothing reads or fills those lists yet, so
 * it has no members.
 */
public class OutletWiseSku {
}
