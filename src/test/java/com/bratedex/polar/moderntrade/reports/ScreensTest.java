package com.bratedex.polar.moderntrade.reports;

import static com.bratedex.polar.moderntrade.reports.Ui.rows;
import static com.bratedex.polar.moderntrade.reports.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.FocusSku.FocusSkuActivity;
import com.bratedex.polar.moderntrade.MarketInsight.FragmentActivity;
import com.bratedex.polar.moderntrade.MarketInsight.Fragments.StockPOP;
import com.bratedex.polar.moderntrade.MarketInsight.MarketInsightActivity;
import com.bratedex.polar.moderntrade.Print.Utility.PrintReceipt;
import com.bratedex.polar.moderntrade.Print.model.SalesModel;
import com.bratedex.polar.moderntrade.Products.ProductsActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments.SummeryFragment;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Screens no menu reaches (market insight, products, focus SKUs), the money receipt and the data wipe. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.signIn("mdr1", "1234");
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    static RecyclerView entries(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.insightRv);
        TestHost.layout(list);
        return list;
    }

    @Test
    public void marketInsightEntryIsAddedChangedAndDeleted() {
        Activity insight = TestHost.launch(MarketInsightActivity.class);
        ListView outlets = insight.findViewById(R.id.routeListLv);
        assertEquals(8, outlets.getAdapter().getCount());
        // the MDR's routes, from route_outlet
        assertEquals(2, ((Spinner) insight.findViewById(R.id.sp_route)).getAdapter().getCount());
        outlets.performItemClick(outlets.getChildAt(0), 0, 0);
        Activity list = TestHost.next(insight);
        assertEquals(0, entries(list).getAdapter().getItemCount());

        TestHost.click(list, R.id.addInsightBtn);
        Activity pop = TestHost.next(list);
        ((Spinner) pop.findViewById(R.id.findsings)).setSelection(1);
        TestHost.idle();
        int[] fields = {R.id.outlet1, R.id.outlet2, R.id.outlet3, R.id.outlet4};
        String[] counts = {"3", "0", "5", "2"};
        for (int i = 0; i < 4; i++) ((EditText) pop.findViewById(fields[i])).setText(counts[i]);
        TestHost.click(pop, R.id.addBtn);
        assertTrue(pop.isFinishing());
        List<PrefData> saved = PrefUtil.getAllValues(app);
        assertEquals("Fanta-3-0-5-2-1-1-1", saved.get(0).getValue());

        // back on the list, which reloads on its return
        list = TestHost.launch(FragmentActivity.class);
        RecyclerView rows = entries(list);
        assertEquals(Arrays.asList("Fanta|3|0|2|5"), rows(rows, 0));
        rows.getChildAt(0).findViewById(R.id.editIv).performClick();
        Activity choice = TestHost.next(list);
        TestHost.click(choice, R.id.updateBtn);
        Activity update = TestHost.next(choice);
        assertEquals("3|0|5|2", texts(update, R.id.caseID, R.id.pcsID, R.id.amountEt, R.id.SP));
        ((EditText) update.findViewById(R.id.caseID)).setText("4");
        TestHost.click(update, R.id.addBtn);
        assertEquals("Fanta-4-0-5-2-1-1-1", PrefUtil.getString(app, saved.get(0).key, null));

        list = TestHost.launch(FragmentActivity.class);
        entries(list).getChildAt(0).findViewById(R.id.editIv).performClick();
        choice = TestHost.next(list);
        TestHost.click(choice, R.id.deleteBtn);
        assertEquals(0, PrefUtil.getAllValues(app).size());

        // each save is an entry of its own, however many are saved
        pop = TestHost.launch(StockPOP.class);
        for (int i = 0; i < 51; i++) TestHost.click(pop, R.id.addBtn);
        assertEquals(51, PrefUtil.getAllValues(app).size());
    }

    @Test
    public void productsAndFocusSkusAreListed() {
        Activity products = TestHost.launch(ProductsActivity.class);
        assertEquals(Arrays.asList("Polar|Polar|MT-101|Vanilla Cup 100ml|28", "Polar|Polar|MT-102|Chocolate Cone 120ml|45",
                "Polar|Polar|MT-103|Mango Bar 60ml|18", "Polar|Polar|MT-104|Strawberry Tub 1L|210",
                "Polar|Polar|MT-105|Family Pack 2L|380", "Polar|Polar|MT-106|Kulfi Stick 50ml|13"),
                rows(products.findViewById(R.id.tblSalesOrderHistory), 1));

        Activity focus = TestHost.launch(FocusSkuActivity.class);
        assertEquals(Arrays.asList("1|102|1", "2|104|2"), rows(focus.findViewById(R.id.tblSalesOrderHistory), 1));
    }

    @Test
    public void moneyReceiptPrintsTheCartOnTheOrderScreensPrinter() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice printer = bluetooth.getRemoteDevice(DeliveryTest.PRINTER);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));
        HsBluetoothPrintDriver driver = HsBluetoothPrintDriver.getInstance();
        driver.start();
        driver.connect(printer);
        SummeryFragment.BLUETOOTH_PRINTER = driver;
        new EmployeeDetails(app).outletDetails("1101", "City Superstore Gulshan", "0", "CS-GUL", "41", "MKT-11", "0");
        PrefUtil.saveString(app, "101", "Vanilla Cup 100ml-2-5-1590-48-5-30-101-0-0-0-No");
        PrefUtil.saveString(app, "103offer", "Mango Bar 60ml-0-0-0-0-0-0-103-0-6-71-Yes");

        int before = driver.getPrintedLines().size();
        assertTrue(PrintReceipt.printBillFromOrder(app, PrefUtil.getAllValues(app), new String[]{"City Superstore Gulshan"}));
        List<String> printed = new ArrayList<>();
        for (String line : driver.getPrintedLines().subList(before, driver.getPrintedLines().size()))
            if (!line.trim().isEmpty() && !line.startsWith("Time: ") && !line.startsWith("---")) printed.add(line);
        assertEquals(Arrays.asList("Outlet Name:City Superstore Gulshan", "Route Name:Gulshan Banani Route", "Market Code:MKT-11"), printed.subList(0, 3));
        assertTrue(printed.contains("Total Bill:              1590.0"));
        assertTrue(printed.contains("Net Bill:              1590.0"));
        driver.start();
    }

    @Test
    public void moneyReceiptReadsADiscountWithTwoDecimals() {
        PrefUtil.saveString(app, "101", "Vanilla Cup 100ml-2-5-1590-48-5-30-101-12.50-0-0-No");
        List<SalesModel> rows = SalesModel.generatedMoneyReceipt(PrefUtil.getAllValues(app), new String[]{"City Superstore Gulshan"});
        assertEquals(12.5, rows.get(0).getDiscount(), 0);
    }

    @Test
    public void packageBroadcastWipesTheData() throws Exception {
        assertEquals(6, DatabaseUtils.queryNumEntries(Ui.db(), "TBLD_MT_SKU_DATA"));
        // the system delivers an app update to the receivers the manifest declares for it (the
        // host's broadcast registry keeps no data schemes, so the test hands it over as the system does)
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(replaced, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, replaced);
        TestHost.idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(Ui.db(), "TBLD_MT_SKU_DATA"));
        assertEquals(0, DatabaseUtils.queryNumEntries(Ui.db(), "route_outlet"));
        assertEquals("", LpscPreference.getString(app, "startFlag", ""));
        assertTrue(ShadowToast.showedToast("Data 'Clear' Successfully"));
    }
}
