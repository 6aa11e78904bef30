/*
 * Process-wide mutable print state shared by every caller: a printer-connected flag starting
 * false, and SalesModel and ShowTop lists starting empty.
 */
package com.bratedex.polar.moderntrade.Print.Utility;

import com.bratedex.polar.moderntrade.Print.model.SalesModel;
import com.bratedex.polar.moderntrade.Print.model.ShowTop;

import java.util.ArrayList;

public class StaticValue {

    public static boolean isPrinterConnected = false;

    public static ArrayList<SalesModel> arrayListsalesModels = new ArrayList<>();

    public static ArrayList<ShowTop> arrayList = new ArrayList<>();

}
