package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.polar.moderntrade.Payment.PaymentActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The TM's payment to a DB house and the payment status list, screens no menu reaches. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Spinner selection as on a device: the listener hears of a change only (the payment screen's
     * listener selects its own position again).
     */
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    @Before
    public void setUp() throws Exception {
        System.setProperty(REAL_SPINNER, "true");
        TestHost.start();
        TestHost.signIn("tm1", "1234");
    }

    @After
    public void tearDown() {
        System.clearProperty(REAL_SPINNER);
        TestHost.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The DB house list for payments; tapping Dhaka North DB House opens its payment screen. */
    private static Activity openPayment() {
        Activity houses = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), DistributorActivity.class).putExtra("PAYMENT", "YES"));
        Screens.row(houses, R.id.recyclerView, R.id.nameTv, "Dhaka North DB House").performClick();
        TestHost.idleUntil("the DB house's amounts", () -> shadowOf(houses).peekNextStartedActivity() != null);
        return TestHost.next(houses);
    }

    @Test
    public void tmPaysADbHouseInCashAndByCheque() throws Exception {
        Activity pay = openPayment();
        assertEquals("501", TestHost.text(pay, R.id.dbIdEt));
        assertEquals("50000.0", TestHost.text(pay, R.id.previousDueEt));

        TestHost.click(pay, R.id.payBtn);
        assertEquals("Please Select Payment Type", ShadowToast.getTextOfLatestToast());
        ((Spinner) pay.findViewById(R.id.paymentTypeSp)).setSelection(3);
        TestHost.idle();
        // a lone decimal point, as ".5" begins, works nothing out yet
        type(pay, R.id.cashAmountEt, ".");
        type(pay, R.id.cashAmountEt, "20000");
        type(pay, R.id.checkAmountEt, "40000");
        assertEquals("60000.0", TestHost.text(pay, R.id.paymentAmountEt));
        assertEquals("0.0", TestHost.text(pay, R.id.dueAmountEt));
        assertEquals("10000.0", TestHost.text(pay, R.id.advanceAmountEt));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.advanceLl).getVisibility());
        type(pay, R.id.bankNameEt, "Sonali Bank");
        TestHost.click(pay, R.id.payBtn);
        assertEquals("Please Enter Check Number", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.checkNoEt, "CHQ-60311");
        TestHost.click(pay, R.id.checkDateTv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals("2026-12-20", TestHost.text(pay, R.id.checkDateTv));

        // the cheque's photo, from the camera
        TestHost.click(pay, R.id.pickImageBtn);
        ListView choose = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choose.performItemClick(choose.getAdapter().getView(0, null, choose), 0, 0);
        TestHost.idle();
        Intent camera = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // an amount past six characters leaves the totals as they were, and is refused at pay too
        type(pay, R.id.cashAmountEt, "2000000");
        TestHost.click(pay, R.id.payBtn);
        assertEquals("At most 6 digit allowed", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        type(pay, R.id.cashAmountEt, "20000");

        TestHost.click(pay, R.id.payBtn);
        assertEquals(pay.getString(R.string.e_payment_success), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        Screens.runRequestedSync("up");
        Map<String, String> deposit = CompanyServer.rows("TBL_DEPOSIT").stream().filter(r -> "801".equals(r.get("emp_id")) && "501".equals(r.get("db_id"))).findFirst().get();
        assertEquals("3", deposit.get("payment_type_id"));
        assertEquals("20000", deposit.get("cash_amount"));
        assertEquals("40000", deposit.get("check_amount"));
        assertEquals("CHQ-60311", deposit.get("check_number"));
        assertEquals("10000", deposit.get("advance_amount"));
        assertTrue(CompanyServer.uploadedImages().contains(deposit.get("check_image")));
        Map<String, String> due = CompanyServer.rows("tbld_db_house_delivery_amount_due_data").stream().filter(r -> "501".equals(r.get("column_id"))).findFirst().get();
        assertEquals("860000", due.get("payment_amount"));
    }

    @Test
    public void dbHouseWithNoAmountsHereIsPaidWithPaisa() {
        Activity houses = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), DistributorActivity.class).putExtra("PAYMENT", "YES"));
        Screens.row(houses, R.id.recyclerView, R.id.nameTv, "Dhaka North DB House").performClick();
        TestHost.idleUntil("the DB house's amounts", () -> shadowOf(houses).peekNextStartedActivity() != null);
        // no delivered or paid amounts on the device: the payment still gets its id
        RuntimeEnvironment.getApplication().getContentResolver().delete(DataContract.DbAmountAndDue.CONTENT_URI, null, null);
        Activity pay = TestHost.next(houses);
        String paymentId = TestHost.text(pay, R.id.paymentIdEt);
        assertFalse(paymentId.isEmpty());
        ((Spinner) pay.findViewById(R.id.paymentTypeSp)).setSelection(1);
        TestHost.idle();
        type(pay, R.id.cashAmountEt, "1500.5");
        TestHost.click(pay, R.id.payBtn);
        assertTrue(pay.isFinishing());
        Screens.runRequestedSync("up");
        Map<String, String> deposit = CompanyServer.rows("TBL_DEPOSIT").stream().filter(r -> "1500.5".equals(r.get("cash_amount"))).findFirst().get();
        assertEquals(paymentId, deposit.get("payment_id"));

        // the payment comes back with the next sync down and is listed with its paisa
        Screens.runRequestedSync("down");
        Activity status = TestHost.launch(PaymentActivity.class);
        View row = Screens.row(status, R.id.recyclerView, R.id.dbNameTv, "Dhaka North DB House");
        assertEquals("1500.5", ((TextView) row.findViewById(R.id.amountTv)).getText().toString());
    }

    @Test
    public void tmSeesThePaymentsMade() {
        // a cash payment made here (no cheque amount) comes back with the next sync down
        Activity pay = openPayment();
        ((Spinner) pay.findViewById(R.id.paymentTypeSp)).setSelection(1);
        TestHost.idle();
        type(pay, R.id.cashAmountEt, "12000");
        TestHost.click(pay, R.id.payBtn);
        assertTrue(pay.isFinishing());
        Screens.runRequestedSync("up");
        Screens.runRequestedSync("down");

        Activity status = TestHost.launch(PaymentActivity.class);
        View row = Screens.row(status, R.id.recyclerView, 0);
        assertEquals("Chattogram DB House", ((TextView) row.findViewById(R.id.dbNameTv)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.typeTv)).getText().toString());
        assertEquals("30000", ((TextView) row.findViewById(R.id.amountTv)).getText().toString());
        row = Screens.row(status, R.id.recyclerView, 1);
        assertEquals("Dhaka North DB House|1|12000", ((TextView) row.findViewById(R.id.dbNameTv)).getText() + "|"
                + ((TextView) row.findViewById(R.id.typeTv)).getText() + "|" + ((TextView) row.findViewById(R.id.amountTv)).getText());
        assertNull(Screens.row(status, R.id.recyclerView, 2));
    }
}
