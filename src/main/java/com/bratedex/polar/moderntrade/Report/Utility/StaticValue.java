/*
 * Holds process-wide mutable static state: a list of OutletWiseSku, a list of ShowTop, and a
 * printer-connected flag that starts false.
 */
package com.bratedex.polar.moderntrade.Report.Utility;

import com.bratedex.polar.moderntrade.Print.model.ShowTop;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseSku;

import java.util.ArrayList;

public class StaticValue {
    public static ArrayList<OutletWiseSku> outletWiseSkus = new ArrayList<>();
    public static ArrayList<ShowTop> arrayList = new ArrayList<>();
    public static boolean isPrinterConnected = false;
}
