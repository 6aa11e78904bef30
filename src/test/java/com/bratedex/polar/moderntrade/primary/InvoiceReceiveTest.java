package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Spinner;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InvoiceReceiveTest {

    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        home = TestHost.signIn("csr1", "1234");
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Home menu "Invoice Received", then the invoice with that SO id. */
    private ActivityController<Activity> openInvoice(String soId) throws Exception {
        Activity list = TestHost.openMenu(home, 1);
        Screens.row(list, R.id.recyclerView, R.id.orderIdTv, soId).performClick();
        TestHost.idle();
        return Screens.open(list);
    }

    private static Map<String, String> header(String columnId) {
        return CompanyServer.rows("TBLD_INVOICE_RECEIVE_HEADER_DATA").stream().filter(r -> r.get("column_id").equals(columnId)).findFirst().get();
    }

    @Test
    public void csrReceivesAnInvoiceWithOneCartonLess() throws Exception {
        ActivityController<Activity> invoice = openInvoice("800101");
        Activity details = invoice.get();
        assertEquals("3010.57", TestHost.text(details, R.id.tvTotalBill));
        // the Vanilla Cup line (2 cartons of 24 at 27.44): the invoice may not exceed the order
        Screens.row(details, R.id.recyclerView, 0).findViewById(R.id.editIv).performClick();
        Activity options = Screens.open(null).get();
        TestHost.click(options, R.id.updateBtn);
        Activity update = TestHost.next(options);
        ((EditText) update.findViewById(R.id.caseID)).setText("3");
        TestHost.click(update, R.id.addBtn);
        assertEquals("Invoice order cannot be greater than primary order.", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.caseID)).setText("1");
        TestHost.click(update, R.id.addBtn);
        Screens.back(invoice);
        assertEquals("2352.01", TestHost.text(details, R.id.tvTotalBill));

        // fewer pieces than ordered: a reason first
        TestHost.click(details, R.id.nextBtn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.addBtn).performClick();
        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        ((Spinner) sheet.findViewById(R.id.sp_reason)).setSelection(2);
        TestHost.idle();
        sheet.findViewById(R.id.addBtn).performClick();
        Activity receive = TestHost.next(details);

        // cash on delivery: the amount and the challan receipt photo are required
        TestHost.click(receive, R.id.deliverBtn);
        assertEquals("Plz Enter Payment Amount", ((EditText) receive.findViewById(R.id.paymentAmountEt)).getError());
        ((EditText) receive.findViewById(R.id.paymentAmountEt)).setText("2352");
        TestHost.click(receive, R.id.deliverBtn);
        assertEquals("Plz Pick Challan Receipt Image", ShadowToast.getTextOfLatestToast());
        TestHost.click(receive, R.id.pickChallanReceiptBtn);
        Intent camera = shadowOf(receive).getNextStartedActivityForResult().intent;
        shadowOf(receive).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        TestHost.click(receive, R.id.deliverBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals(receive.getString(R.string.invoice_submit), ShadowToast.getTextOfLatestToast());

        Screens.upload(home);
        Map<String, String> receipt = CompanyServer.rows("TBLT_SALES_ORDER_INVOICE").get(0);
        assertEquals("800101", receipt.get("order_id"));
        assertEquals("2", receipt.get("reason_id"));
        assertEquals("2352.01", receipt.get("total_bill"));
        assertEquals("2352", receipt.get("payment_amount"));
        assertEquals("PO-GUL-890", receipt.get("po_receipt_no"));
        assertTrue(CompanyServer.uploadedImages().contains(receipt.get("challan_receipt_img")));
        List<Map<String, String>> lines = CompanyServer.rows("TBLT_SALES_ORDER_LINE_INVOICE");
        assertEquals(3, lines.size());
        assertEquals("24", lines.stream().filter(l -> l.get("sku_id").equals("101")).findFirst().get().get("qty"));
        assertEquals("5", header("800101").get("order_status"));
    }

    @Test
    public void csrReceivesAnInvoiceNotPaidOnDeliveryOnAScreenRecreatedAfterThePhotos() throws Exception {
        Activity details = openInvoice("800102").get();
        TestHost.click(details, R.id.nextBtn);
        ActivityController<Activity> receive = Screens.open(details);
        ((EditText) receive.get().findViewById(R.id.challanNoEt)).setText("VAT-2044");
        // last photo first: here a preview cannot be shown, and the first new one ends the camera callback
        for (int picker : new int[]{R.id.pickFridgeImageBtn, R.id.pickVatChallanCopyBtn, R.id.pickPOCopyBtn, R.id.pickChallanReceiptBtn}) {
            TestHost.click(receive.get(), picker);
            Intent camera = shadowOf(receive.get()).getNextStartedActivityForResult().intent;
            shadowOf(receive.get()).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
        // the screen is recreated (turned) before the delivery
        receive.recreate();
        TestHost.click(receive.get(), R.id.deliverBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();

        Screens.upload(home);
        Map<String, String> receipt = CompanyServer.rows("TBLT_SALES_ORDER_INVOICE").get(0);
        assertEquals("800102|VAT-2044|PO-DHN-044", receipt.get("order_id") + "|" + receipt.get("vat_challan_no") + "|" + receipt.get("po_receipt_no"));
        assertEquals("0", receipt.get("payment_amount"));
        for (String photo : new String[]{"challan_receipt_img", "po_img", "vat_challan_img", "fridge_img"})
            assertTrue(photo, CompanyServer.uploadedImages().contains(receipt.get(photo)));
    }

    @Test
    public void csrCancelsAnInvoice() throws Exception {
        Activity details = openInvoice("800102").get();
        TestHost.click(details, R.id.rejectBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals(details.getString(R.string.invoice_cancel_submit), ShadowToast.getTextOfLatestToast());
        Activity list = TestHost.next(details);
        Screens.row(list, R.id.recyclerView, R.id.orderIdTv, "800101");
        assertNull(Screens.row(list, R.id.recyclerView, 1));

        Screens.upload(home);
        Map<String, String> cancel = CompanyServer.rows("SUBMIT_INVOICE_CANCEL").get(0);
        assertEquals("800102", cancel.get("order_id"));
        assertEquals("6", cancel.get("status"));
        assertEquals("6", header("800102").get("order_status"));
    }
}
