/*
 * Prints an order receipt on the Bluetooth printer held statically by SummeryFragment.
 * printBillFromOrder stores its arguments in static fields, then calls initVariable and
 * RouteNumber to look up today's route name and market code through the content provider. It then
 * streams a header, one line per sales item, the totals and a footer. All state is static, so each
 * call overwrites the values left by the previous one.
 */
package com.bratedex.polar.moderntrade.Print.Utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.Print.model.SalesModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.Route;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.SummeryFragment;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class PrintReceipt {

    private static Context mContext;
    private static List<PrefData> prefData;
    private static String[] title;
    static EmployeeDetails employeeDetails;
    private static EmployeeDetails employeeInfo;
    private static String word;
    private static ContentResolver resolver;
    private static List<Route> routetList;
    private static String routeName;
    private static String marketCode;


    /**
     * Returns false without printing when the printer reports no connection, and true once the
     * whole receipt has been sent; the route lookup runs before that check either way.
     */
    public static boolean printBillFromOrder(Context context, List<PrefData> prefDatas, String[] titles) {

        mContext = context;
        prefData = prefDatas;
        title = titles;

        // initVariable must come first, because RouteNumber uses the resolver and routetList it
        // creates, and both need mContext set just above.
        PrintReceipt.initVariable();
        RouteNumber();

        Log.d("getData2", "" +title[0]);
        Log.d("getRouteName", "" + routeName);
        Log.d("getMarketcode", "" + marketCode);

        employeeDetails = new EmployeeDetails(context);
        if (SummeryFragment.BLUETOOTH_PRINTER.IsNoConnection()) {
            return false;
        }

        // Raw command bytes passed unchanged to BT_Write between item rows and sections.
        byte[] buf_init = new byte[]{0x1B, 0x06, 0x00};

        SummeryFragment.BLUETOOTH_PRINTER.Begin();

        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        //header
        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);

        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Outlet Name:"+employeeDetails.getoutletName());

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\nRoute Name:"+routeName);

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\nMarket Code:"+marketCode);

        //Change Line
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        // date and time
        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);

        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\n\nTime: " + SSCalendar.getCurrentTimeStamp());

        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\n" + context.getResources().getString(R.string.print_line) + "\n");

        //Change Line
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        //second header
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(
                "\nSKUname  Case  PCs  FrQty  Price");

        //Change Line
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        //line
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(context.getResources().getString(R.string.print_line) + "\n");

        //Change Line
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        //table value
        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);

        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(buf_init);

        Log.d("getData", "" + prefDatas.size());
        Log.d("getData", "" + titles.length);
        double total = 0, discount = 0;

        // The loop bound re-calls SalesModel.generatedMoneyReceipt on every pass, while each row
        // is read by the same index from the static SalesModel.salesModels list, so that list
        // needs at least as many entries as the generated one.
        for (int i = 0; i < SalesModel.generatedMoneyReceipt(prefData, title).size(); i++) {
            SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);
            SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);
            SummeryFragment.BLUETOOTH_PRINTER.BT_Write(buf_init);

            SalesModel salesModel = SalesModel.salesModels.get(i);
            SummeryFragment.BLUETOOTH_PRINTER.LF();
            SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\n"+salesModel.getProductShortName()+"      "+salesModel.getCase()+"    "+salesModel.getPcs() +"    "+salesModel.getFQty() +"    "+salesModel.getTotal()  + "\n");

            SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 0);
            SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 25);
            SummeryFragment.BLUETOOTH_PRINTER.BT_Write(buf_init);


            // Example: line totals of 120 and 80 with discounts of 5 and 0 give a total of 200 and
            // a discount of 5.
            total += salesModel.getTotal();
            discount += salesModel.getDiscount();

        }
        Log.d("getDiscount", "" + discount);

        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\n" + context.getResources().getString(R.string.print_line) + "\n");

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 2);

        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(buf_init);

        // Continuing the example, 200 - 5 prints as a net bill of 195.
        double receivable =  total - discount;

        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Total Bill:"+ "              "+AppUtility.format(total)+"\n");
        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();
        // The discount is printed as the raw double, for example 5.0, while both bill amounts go
        // through AppUtility.format.
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Discount:"+"                    "+discount+"\n");

        //Change Line
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(context.getResources().getString(R.string.print_line) + "\n");


        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.SetLineSpacing((byte) 30);

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 2);

        // The enlarged font applies only to the net bill line and is reset to 0x0 right after it.
        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0x08);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Net Bill:"+"              "+AppUtility.format(receivable));
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);

        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0x0);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(context.getResources().getString(R.string.print_line));

        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Powered by\n");

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write(buf_init);

        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();

        SummeryFragment.BLUETOOTH_PRINTER.SetAlignMode((byte) 1);
        SummeryFragment.BLUETOOTH_PRINTER.SetFontEnlarge((byte) 0x0);
        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("Acme Software Inc\n");

        SummeryFragment.BLUETOOTH_PRINTER.BT_Write("\n\n\n");

        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();
        SummeryFragment.BLUETOOTH_PRINTER.LF();


        return true;
    }

    /**
     * Builds fresh helpers from mContext on each call: EmployeeDetails to receive the market code,
     * an empty route list and the content resolver.
     */
    private static void initVariable() {
        employeeInfo = new EmployeeDetails(mContext);
        routetList = new ArrayList<>();
        resolver = mContext.getContentResolver();
    }

    /**
     * Reads the route and market_code columns of today's rows. When several rows match, the last
     * row's values win and number counts the rows. For example, rows (A, M1) and (B, M2) give
     * route B, market code M2 and number 2.
     */
    private static void RouteNumber() {
        String[] projection_view = new String[]{
                "route",
                "market_code"

        };

        // Today's date is spliced into the selection text, so it only matches rows stored in the
        // same format SSCalendar.getCurrentDate produces.
        String selectionForRoute = "todaysDate= '" + SSCalendar.getCurrentDate() + "'";

        Cursor cursor = resolver.query(DataContract.TodayRouteEntry.CONTENT_URI, projection_view, selectionForRoute, null, null);

        int number = 0;
        String word2 = null;
        if (cursor.moveToFirst()) {
            do {

                word = cursor.getString(0);
                word2 = cursor.getString(1);

                Log.e("TodaysRouteList", "onCreate: " + word + word2);
                number++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Stores the market code in the employee details before the null check below, so null can
        // be stored when no row matched.
        employeeInfo.setmarket_Code(word2);

        // word is static, so when no rows match, the route name is whatever the previous call
        // left, or null on the first call.
        routetList.add(new Route(word, number));


        marketCode = word2;
        // A missing market code becomes the empty string, so the printed header shows nothing
        // instead of "null".
        if (marketCode == null) {
            marketCode = "";
        }

        // The list holds only the single Route added above, so index 0 is that route.
        routeName = routetList.get(0).getRoute();
        Log.d("getRoute", "" + routetList.get(0).getRoute());

    }

}
