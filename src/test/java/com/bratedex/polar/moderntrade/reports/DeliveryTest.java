package com.bratedex.polar.moderntrade.reports;

import static com.bratedex.polar.moderntrade.reports.Ui.day;
import static com.bratedex.polar.moderntrade.reports.Ui.rows;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.DeliveryActivity;
import com.bratedex.polar.moderntrade.Print.activity.DeviceListActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.TestHost;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Delivery: orders of a sub-route and date, one order's lines, the edit screen's stock
 * check, Deliver, and the receipt printed on a paired printer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    static final String PRINTER = "00:11:22:33:44:55";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * A signed-in MDR's device with what the first sync brings (one route of two sub-routes,
     * delivery orders, current stock) and a paired printer.
     */
    static DeliveryActivity openDelivery() {
        TestHost.signIn("mdr1", "1234");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice printer = bluetooth.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("RPP02N");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(printer));

        // a fresh app process: no printer driver made yet, none connected
        DeliveryActivity.BLUETOOTH_PRINTER = null;
        HsBluetoothPrintDriver.getInstance().start();
        DeliveryActivity delivery = TestHost.launch(DeliveryActivity.class);
        TestHost.click(delivery, R.id.dateTv);
        Ui.pickDate(day(0));
        TestHost.layout(delivery.getWindow().getDecorView());
        TestHost.idle();
        TestHost.layout(delivery.getWindow().getDecorView());
        TestHost.idle();
        TestHost.click(delivery, R.id.SearchID);
        return delivery;
    }

    @Test
    public void deliveryReceiptPrintsOnThePairedPrinter() {
        DeliveryActivity delivery = openDelivery();
        RecyclerView list = delivery.findViewById(R.id.routeListLv);
        // today's order of status 4 on sub-route Gulshan 2: 53 + 36 pcs ordered (free line left out)
        assertEquals(Arrays.asList("Order: |9001|Print|City Superstore Gulshan|CTN: |3|PCS: |5|Amount: |2132"), rows(list, 0));

        // no printer chosen yet: the paired devices are listed
        list.getChildAt(0).findViewById(R.id.printDelivery).performClick();
        TestHost.idle();
        Intent pick = shadowOf(delivery).getNextStartedActivity();
        DeviceListActivity devices = TestHost.launch(pick);
        ListView paired = devices.findViewById(R.id.pairedDevicesLv);
        assertEquals(Arrays.asList("RPP02N\n" + PRINTER), rows(paired, 0));
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        assertTrue(devices.isFinishing());
        shadowOf(delivery).receiveResult(pick, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        TestHost.idle();
        assertEquals("Connection successful.", ShadowToast.getTextOfLatestToast());

        int before = HsBluetoothPrintDriver.getInstance().getPrintedLines().size();
        list.getChildAt(0).findViewById(R.id.printDelivery).performClick();
        List<String> printed = new ArrayList<>();
        for (String line : HsBluetoothPrintDriver.getInstance().getPrintedLines().subList(before, HsBluetoothPrintDriver.getInstance().getPrintedLines().size()))
            if (!line.trim().isEmpty() && !line.startsWith("Time: ") && !line.startsWith("---")) printed.add(line);
        assertEquals(Arrays.asList("Outlet Name:City Superstore Gulshan", "Outlet Code:CS-GUL", "Route Name: Gulshan 2", "Order Id: 9001",
                "SkuName   Case    PCs   Amount",
                "Vanill", "a Cup ", "100ml       2     5     1484",
                "Mango ", "Bar 60", "ml       1     0     648",
                "Total Bill:              2132.0", "Powered by", "Sample Software Co"), printed);
    }

    @Test
    public void orderLinesAndTheEditScreensStockCheck() {
        DeliveryActivity delivery = openDelivery();
        RecyclerView list = delivery.findViewById(R.id.routeListLv);
        TestHost.layout(list);
        list.getChildAt(0).performClick();
        Activity single = TestHost.next(delivery);
        assertEquals("City Superstore Gulshan|CS-GUL|Mahbub Alam|01712345601|9001", Ui.texts(single, R.id.D_outletName,
                R.id.D_outletcode, R.id.D_ownerName, R.id.D_mobileNo, R.id.D_orderno));
        RecyclerView lines = single.findViewById(R.id.routeListLv);
        assertEquals(Arrays.asList("Vanilla Cup 100ml|CTN: |2|PCS: |5|Unit Price: |28|Amount: |1484",
                "Mango Bar 60ml|CTN: |1|PCS: |0|Unit Price: |18|Amount: |648"), rows(lines, 0));

        lines.getChildAt(1).findViewById(R.id.outletcode).performClick();
        Activity edit = TestHost.next(single);
        EditText cases = edit.findViewById(R.id.caseEt), pieces = edit.findViewById(R.id.pieceEt);
        // 20 pcs of Mango Bar in stock against 1 case (36 pcs) ordered
        assertEquals("0|20|1|0", Ui.texts(edit, R.id.caseStockTv, R.id.pieceStockTv, R.id.caseEt, R.id.pieceEt));
        assertEquals("Out of Stock", cases.getError());
        cases.setText("0");
        pieces.setText("21");
        // 21 pcs are more than the 20 in stock; the price is 21 x 18
        assertEquals("Out of Stock!", pieces.getError());
        assertEquals("378.00", text(edit, R.id.priceEt));
        TestHost.click(edit, R.id.updateBtn);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deliverReloadsTheListAndAsksForAnUpload() {
        DeliveryActivity delivery = openDelivery();
        RecyclerView list = delivery.findViewById(R.id.routeListLv);
        TestHost.layout(list);
        list.getChildAt(0).findViewById(R.id.rowCheckBox).performClick();
        TestHost.click(delivery, R.id.deliverID);
        assertEquals("Stock is not available ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(GenericAccountService.GetAccount(), DataContract.CONTENT_AUTHORITY);
        assertEquals("up", sync.syncExtras.getString("service"));
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
    }
}
