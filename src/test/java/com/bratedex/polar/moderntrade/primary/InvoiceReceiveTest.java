package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceReceiveTest {

    @Before
    public void setUp() throws Exception {
        TestHost.oneStorageVolume();
        TestHost.start();
        System.out.println("EXT " + android.os.Environment.getExternalStorageDirectory() + " PUB " + android.os.Environment.getExternalStoragePublicDirectory("DCIM"));
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view.getLayoutManager().findViewByPosition(position);
    }

    static void openHomeSync(MainActivity home) {
        android.widget.GridView grid = home.findViewById(R.id.simpleGridView);
        int sync = grid.getCount() - 2;
        grid.performItemClick(grid.getAdapter().getView(sync, null, grid), sync, sync);
        TestHost.idle();
    }

    @Test
    public void csrReceivesAnInvoice() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity home = TestHost.signIn("csr1", "1234");
        Activity list = TestHost.openMenu(home, 1);
        row(list, R.id.recyclerView, 0).performClick();
        TestHost.idle();
        org.robolectric.android.controller.ActivityController<Activity> detailsRun = org.robolectric.Robolectric.buildActivity(Activity.class, null);
        Intent open = shadowOf(list).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceDetailsActivity> run =
                org.robolectric.Robolectric.buildActivity(com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceDetailsActivity.class, open).setup();
        Activity details = run.get();
        // one case fewer of the first line: the invoice may not exceed the order
        row(details, R.id.recyclerView, 0).findViewById(R.id.editIv).performClick();
        Activity options = TestHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestHost.click(options, R.id.updateBtn);
        Activity update = TestHost.next(options);
        ((EditText) update.findViewById(R.id.caseID)).setText("3");
        TestHost.click(update, R.id.addBtn);
        assertEquals("Invoice order cannot be greater than primary order.", ShadowToast.getTextOfLatestToast());
        ((EditText) update.findViewById(R.id.caseID)).setText("1");
        TestHost.click(update, R.id.addBtn);
        run.pause().resume();
        System.out.println(((android.widget.TextView) details.findViewById(R.id.tvTotalBill)).getText());
        TestHost.click(details, R.id.nextBtn);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner reasons = sheet.findViewById(R.id.sp_reason);
        reasons.setSelection(2);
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
        TestHost.idle();
        TestHost.click(receive, R.id.deliverBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals(receive.getString(R.string.invoice_submit), ShadowToast.getTextOfLatestToast());
        openHomeSync(home);
        System.out.println(CompanyServer.rows("TBLT_SALES_ORDER_INVOICE"));
        System.out.println(CompanyServer.rows("TBLT_SALES_ORDER_LINE_INVOICE"));
        System.out.println(CompanyServer.rows("TBLD_INVOICE_RECEIVE_HEADER_DATA"));
        System.out.println(CompanyServer.uploadedImages());
    }
}
