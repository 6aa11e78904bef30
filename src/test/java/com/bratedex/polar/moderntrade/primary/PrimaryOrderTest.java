package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorAdapter;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PromotionAmount;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PrimaryOrderTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Types the six digits, one a field (the last field submits), and waits for the app's answer. */
    private static void type(Activity verify, String code) {
        int[] fields = {R.id.input_code1, R.id.input_code2, R.id.input_code3, R.id.input_code4, R.id.input_code5, R.id.input_code6};
        ShadowToast.reset();
        for (int i = 0; i < 6; i++) ((EditText) verify.findViewById(fields[i])).setText(code.substring(i, i + 1));
        TestHost.idleUntil("the answer to the code", () -> ShadowToast.shownToastCount() > 0);
    }

    /** The server's rows of the primary orders placed here (not the one it already had). */
    private static List<Map<String, String>> placed(String table) {
        return CompanyServer.rows(table).stream().filter(r -> !r.get("po_id").equals("7001001")).collect(Collectors.toList());
    }

    private static String smsCode() {
        return CompanyServer.lastSms().replaceAll(".*code is (\\d{6}).*", "$1");
    }

    @Test
    public void tmPlacesAPrimaryOrderWithTheCodeSentBySms() throws Exception {
        TestHost.signIn("tm1", "1234");
        Activity houses = Screens.openDbHouse("Dhaka North DB House");
        ActivityController<Activity> order = Screens.open(houses);
        TestHost.click(order.get(), R.id.addNewBtn);
        Activity skus = TestHost.next(order.get());
        // 15 cartons of the Family Pack 2L (4 a carton at 342): 20520, over the 20000 threshold
        ((EditText) Screens.row(skus, R.id.routeListRv, R.id.titleName, "Family Pack 2L").findViewById(R.id.et_value_ctn)).setText("15");
        TestHost.click(skus, R.id.backBtn);
        Screens.back(order);
        assertEquals("20520", TestHost.text(order.get(), R.id.tvTotalBill));
        assertEquals("500", TestHost.text(order.get(), R.id.tvTotalDiscount));
        assertEquals("20020", TestHost.text(order.get(), R.id.tv_net_amount));

        TestHost.click(order.get(), R.id.submitBtn);
        Activity otp = TestHost.next(order.get());
        TestHost.click(otp, R.id.getOtpBtn);
        TestHost.idleUntil("the OTP", () -> shadowOf(otp).peekNextStartedActivity() != null);
        ActivityController<Activity> verify = Screens.open(otp);
        String code = smsCode();
        assertEquals("+8801711000501", CompanyServer.lastSms().replaceAll("SMS to (\\S+):.*", "$1"));

        type(verify.get(), code.equals("000000") ? "111111" : "000000");
        assertEquals("Otp is not Verified. Try again.", ShadowToast.getTextOfLatestToast());
        CompanyServer.passTime(Duration.ofMinutes(6));
        type(verify.get(), code);
        assertEquals("Otp is Expired", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.count("TBLT_SALES_ORDER_PRIMARY"));

        // the five minutes run out: a new code is sent, and that one is taken
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        TestHost.click(verify.get(), R.id.bt_get_otp);
        TestHost.idleUntil("a new OTP", () -> !smsCode().equals(code));
        type(verify.get(), smsCode());
        assertEquals("Otp is successfully Verified", ShadowToast.getTextOfLatestToast());
        assertEquals(DistributorActivity.class.getName(), shadowOf(verify.get()).getNextStartedActivity().getComponent().getClassName());
        Screens.runRequestedSync("up");
        List<Map<String, String>> orders = placed("TBLT_SALES_ORDER_PRIMARY");
        assertEquals(1, orders.size());
        assertEquals("501", orders.get(0).get("db_id"));
        assertEquals("801", orders.get(0).get("dist_emp_id"));
        assertEquals("20520.0", orders.get(0).get("total_order"));
        assertEquals("500", orders.get(0).get("manual_discount"));
        List<Map<String, String>> lines = placed("TBLT_SALES_ORDER_LINE_PRIMARY");
        assertEquals(1, lines.size());
        assertEquals("105", lines.get(0).get("sku_id"));
        assertEquals("60", lines.get(0).get("quantity_order"));
    }

    @Test
    public void theInvoicePromotionIsTheHighestThresholdNotAboveTheTotal() {
        DistributorAdapter.getPromotionByDb("801", "501", RuntimeEnvironment.getApplication());
        PromotionDatabaseHandler promotions = new PromotionDatabaseHandler(RuntimeEnvironment.getApplication());
        assertEquals(0, promotions.getPromotionAmountPrimary(19999, "501").getPromoId());
        PromotionAmount flat = promotions.getPromotionAmountPrimary(20000, "501");
        assertEquals(61, flat.getPromoId());
        assertEquals(500, flat.getDiscount(), 0);
        PromotionAmount free = promotions.getPromotionAmountPrimary(99999, "501");
        assertEquals(62, free.getPromoId());
        assertEquals(103, free.getFreeSkuId());
        assertEquals(36, free.getFreeSkuQty());
        assertEquals(3, promotions.getPromotionAmountPrimary(250000, "501").getDiscountPercentage(), 0);
    }
}
