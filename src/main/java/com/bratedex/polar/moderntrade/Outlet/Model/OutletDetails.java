package com.bratedex.polar.moderntrade.Outlet.Model;

/**
 * An outlet's name and code as listed by OutletListActivity.
 */
public class OutletDetails {

    private final String outletName;
    private final String outletCode;

    public OutletDetails(String outletName, String outletCode) {
        this.outletName = outletName;
        this.outletCode = outletCode;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }
}
