/*
 * Holds process-wide mutable state in static fields: two lists and a printer-connected flag that
 * any class can read or replace.
 */
package com.bratedex.polar.moderntrade.Delivery.Utility;

import com.bratedex.polar.moderntrade.Print.model.ShowTop;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseSku;

import java.util.ArrayList;

public class StaticValue {

    public static ArrayList<OutletWiseSku> outletWiseSkus = new ArrayList<>();
    public static ArrayList<ShowTop> arrayList = new ArrayList<>();

   public static boolean isPrinterConnected=false;

}
