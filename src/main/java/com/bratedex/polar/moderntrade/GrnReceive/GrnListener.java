/*
 * Callback through which GrnOrderLineAdapter reports ctn and pcs values as text.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

public interface GrnListener {
    void onChangeResult(String ctn, String pcs);
}
