/*
 * Prints a delivery receipt on the Bluetooth printer shared through DeliveryActivity, and formats
 * SKU names for the narrow item column. printBillFromOrder first stores the context so that
 * initVariable can build a content resolver from it. It then reads distributor profile fields into
 * static fields and sends a header, one block per delivery line, a computed total and a footer as
 * printer calls and text. The static fields are shared across calls, so values from one print stay
 * until the next query overwrites them.
 */
package com.bratedex.polar.moderntrade.Delivery.Utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.Delivery.DeliveryActivity;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryDetails;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryPrintModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.Route;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class PrintReceiptDelivery {

    private static ContentResolver resolver;
    private static String[] title;
    private static List<Route> routetList;
    private static String routeName, marketCode;
    static EmployeeDetails ED;
    private static EmployeeDetails es;
    static String Dbname, db_code, db_mobile, db_tin;
    private static DeliveryPrintModel deliveryPrintModels;
    private static String word;
    private static Context mContext;

    /**
     * Returns false only when the printer reports no connection, and that check runs after the
     * profile query. Otherwise it writes the whole receipt and returns true, without checking
     * whether each write reached the printer.
     */
    public static boolean printBillFromOrder(Context context, DeliveryPrintModel DeliveryPrintModels) {
        // Must be set before initVariable, which reads mContext to get the resolver used by the
        // profile query below.
        mContext = context;

        byte[] bb = new byte[]{0x1B, 0x06, 0x00};

        initVariable();
        ED = new EmployeeDetails(context);
        String Profileproj[] = {"dbhouse_name", "dbhouse_code", "db_mobile", "tin_no"};
        Cursor cursor = resolver.query(DataContract.ProfileEntry.CONTENT_URI, Profileproj, null, null, null);
        // Each row overwrites the four fields, so the last profile row wins. With no rows, the
        // fields keep whatever an earlier call left, or null on the first call.
        if (cursor.moveToFirst()) {
            do {
                Dbname = cursor.getString(0);
                db_code = cursor.getString(1);
                db_mobile = cursor.getString(2);
                db_tin = cursor.getString(3);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // String.valueOf makes a missing value log as the text "null" instead of throwing.
        Log.d("DBname", String.valueOf(Dbname));
        Log.d("DBname", String.valueOf(db_code));
        Log.d("DBname", String.valueOf(db_mobile));
        Log.d("DBname", String.valueOf(db_tin));
        if (DeliveryActivity.BLUETOOTH_PRINTER.IsNoConnection()) {
            return false;
        }
        DeliveryActivity.BLUETOOTH_PRINTER.Begin();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();

        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("Outlet Name:" + DeliveryPrintModels.getOutletName().trim() + "\n");
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("Outlet Code:" + DeliveryPrintModels.getOutletCode());
        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\nRoute Name: " + DeliveryPrintModels.getRouteName());
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\nOrder Id: " + DeliveryPrintModels.getOrderId());
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\n\nTime: " + SSCalendar.getCurrentTimeStamp());
        DeliveryActivity.BLUETOOTH_PRINTER.LF();

        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\n" + context.getResources().getString(R.string.print_line) + "\n");
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        // Column header. The item lines below use fixed runs of spaces rather than padding to a
        // width, so the columns line up only when the values have similar lengths.
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("SkuName   Case    PCs   Amount");
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(context.getResources().getString(R.string.print_line) + "\n");
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
        // Summed from the parsed per-line totals, not from the printed strings. For example, lines
        // of "120.5" and "79.5" give 200.0, which AppUtility.format renders on the Total Bill
        // line.
        double total_amount = 0.0;
        // An empty detail list prints only the header rows, the separators and a total of 0.0.
        for (int l = 0; l < DeliveryPrintModels.getDeliveryDetails().size(); l++) {
            DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);
            DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);
            DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
            DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
            DeliveryDetails pm = DeliveryPrintModels.getDeliveryDetails().get(l);
            DeliveryActivity.BLUETOOTH_PRINTER.LF();
            DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
            DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
            // The SKU name is broken into six-character lines, so case, pieces and amount follow
            // the last chunk of the name, not its first line.
            DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\n" + splitSkuName(pm.getSkuName()) + "       " + pm.getCtn() + "     " + pm.getPcs() + "     " + pm.getTotalvalue() + "\n");
            DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);
            DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);
            DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
            DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
            // A total value that is not a number throws NumberFormatException here, after this
            // line's text was already sent. The receipt then stops midway and no boolean is
            // returned.
            total_amount += Double.parseDouble(pm.getTotalvalue());
        }

        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\n" + context.getResources().getString(R.string.print_line) + "\n");
        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 2);
        DeliveryActivity.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("Total Bill:              " + AppUtility.format(total_amount) + "\n");


        DeliveryActivity.BLUETOOTH_PRINTER.LF();

        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(context.getResources().getString(R.string.print_line));
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("Powered by\n");
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write(bb);
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();

        DeliveryActivity.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        DeliveryActivity.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("Sample Software Co\n");
        DeliveryActivity.BLUETOOTH_PRINTER.BT_Write("\n\n\n");
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();
        DeliveryActivity.BLUETOOTH_PRINTER.LF();

        return true;
    }


    /**
     * Builds the resolver, an employee-details object and an empty route list from mContext. It
     * runs at the start of every print, so each print gets a fresh resolver from the current
     * context.
     */
    private static void initVariable() {
        es = new EmployeeDetails(mContext);
        routetList = new ArrayList<>();
        resolver = mContext.getContentResolver();
    }

    /**
     * Cuts the text into pieces of at most six characters joined by newlines. For example, "Mango
     * Juice" becomes "Mango " and "Juice", giving "Mango \nJuice", since trim strips only the
     * ends. An empty string returns "", and null throws on text.length().
     */
    public static String splitSkuName(String text) {
        StringBuilder lines = new StringBuilder();
        List<String> text1 = new ArrayList<>();
        int maxLineLength = 6;
        int textLength = text.length();

        for (int i = 0; i < textLength; i += maxLineLength) {
            int endIndex = Math.min(textLength, i + maxLineLength);
            lines.append(text.substring(i, endIndex) + "\n");
        }
        return lines.toString().trim();
    }
}
