/*
 * Gson-mapped wrapper holding a single TBLTPURCHASEORDEREDITLINE object under the JSON key of the
 * same name.
 */
package com.bratedex.polar.moderntrade.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Example {

    @SerializedName("TBLT_PURCHASE_ORDER_EDIT_LINE")
    @Expose
    private TBLTPURCHASEORDEREDITLINE tBLTPURCHASEORDEREDITLINE;

    public TBLTPURCHASEORDEREDITLINE getTBLTPURCHASEORDEREDITLINE() {
        return tBLTPURCHASEORDEREDITLINE;
    }

    public void setTBLTPURCHASEORDEREDITLINE(TBLTPURCHASEORDEREDITLINE tBLTPURCHASEORDEREDITLINE) {
        this.tBLTPURCHASEORDEREDITLINE = tBLTPURCHASEORDEREDITLINE;
    }

}
