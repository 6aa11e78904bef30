package com.bratedex.polar.moderntrade.Models;

/**
 * Gson model of the value under "TBLT_PURCHASE_ORDER_EDIT_LINE" in Example. No caller reads its
 * rows, so it maps no keys.
 */
public class TBLTPURCHASEORDEREDITLINE {
}
