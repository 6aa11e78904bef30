package com.bratedex.polar.moderntrade.order;

import static com.bratedex.polar.moderntrade.order.Screens.row;
import static com.bratedex.polar.moderntrade.order.Screens.rows;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.NoOrderReasonActivity;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.bratedex.polar.moderntrade.TodayRoute.TodayOutletListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.TodayRouteListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissing_Listporducts;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MissingMarketPOPUP;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuCategoryActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/** The outlet lookups of the home menu and the TodayRoute screens no menu reaches. */
@RunWith(RobolectricTestRunner.class)
public class OutletScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Opens a party of a home-menu outlet list, taps its outlet and returns the details dialog. */
    private static Dialog lookUp(MainActivity home, int menu, String title, String party, String outlet) {
        Activity list = TestHost.openMenu(home, menu);
        assertEquals(title, text(list.getWindow().getDecorView(), R.id.titleTv));
        View partyRow = row(list.findViewById(R.id.rv_party_names), party);
        partyRow.findViewById(R.id.ll_party).performClick();
        TestHost.idle();
        row(partyRow.findViewById(R.id.rv_outlet_list), outlet).performClick();
        TestHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pdfAndNoOrderOutletLookupsShowTheOutlet() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Dialog pdf = lookUp(home, 3, "PDF Outlet List", "City Superstore Ltd", "City Superstore Gulshan");
        assertEquals("CS-GUL", text(pdf.getWindow().getDecorView(), R.id.outletCodeTv));
        assertEquals("PDF", text(pdf.getWindow().getDecorView(), R.id.tv_fridge));
        // No order in the last 30 days: only Green Mart Mirpur
        Dialog noOrder = lookUp(home, 4, "NO Order Outlet List", "Green Mart", "Green Mart Mirpur");
        assertEquals("GM-MIR", text(noOrder.getWindow().getDecorView(), R.id.outletCodeTv));
        assertEquals("Green Mart", text(noOrder.getWindow().getDecorView(), R.id.partyNameTv));
    }

    @Test
    public void todaysRouteToItsOutletsWithKpisAndAnOutletVisit() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity routes = TestHost.launch(TodayRouteListActivity.class);
        View route = row(routes.findViewById(R.id.routeListLv), "Gulshan Banani Route");
        assertEquals("3", text(route, R.id.RouteNo));
        route.findViewById(R.id.visitHistoryBtn).performClick();
        TestHost.idle();
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.visitHistoryLv);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("4340.0", text(history.getAdapter().getView(0, null, history), R.id.orderValueTv));
        ShadowDialog.getLatestDialog().dismiss();

        route.performClick();
        TestHost.idle();
        ActivityController<TodayOutletListActivity> outletsScreen = Robolectric.buildActivity(TodayOutletListActivity.class,
                shadowOf(routes).getNextStartedActivity()).setup();
        TestHost.idle();
        Activity outlets = outletsScreen.get();
        View screen = outlets.getWindow().getDecorView();
        assertEquals("Gulshan Banani Route", text(screen, R.id.subRoute));
        assertEquals("3 3 0", text(screen, R.id.txtTotalRetail) + " " + text(screen, R.id.txtPending) + " " + text(screen, R.id.txtOrder));

        // The route's outlet opens the same tab screen as the party list, with its party's SKUs
        row(outlets.findViewById(R.id.routeListLv), "City Superstore Gulshan").findViewById(R.id.clickBD).performClick();
        TestHost.idle();
        OutletTabContainerActivity outlet = (OutletTabContainerActivity) TestHost.next(outlets);
        assertEquals("CS-GUL", text(Screens.tab(outlet, 0), R.id.Outletcode));
        Screens.tab(outlet, 1).findViewById(R.id.fabBtn).performClick();
        TestHost.idle();
        Activity skus = TestHost.next(outlet);
        assertEquals(6, ((RecyclerView) skus.findViewById(R.id.routeListRv)).getAdapter().getItemCount());

        // The quick no-order dialog marks the outlet on today's route and returns to the outlets
        Activity reason = TestHost.launch(NoOrderReasonActivity.class);
        VisitTest.select(reason.findViewById(R.id.reasonSp), 1);
        ((EditText) reason.findViewById(R.id.commentEt)).setText("Owner away");
        TestHost.click(reason, R.id.addBtn);
        assertEquals(TodayOutletListActivity.class.getName(), shadowOf(reason).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", rows("route_outlet", "outlet_code = ?", "CS-GUL").get(0).get("number_of_ordered"));
        // with its reason and comment
        Map<String, String> quick = rows("TBLD_EXCEPTION", "outlet_id = ?", "1101").get(0);
        assertEquals("2|Owner away", quick.get("visit_exception_reason_id") + "|" + quick.get("remarks"));

        // A no-order visit from the tab screen shows in the KPIs and the outlet's colour
        View noOrder = Screens.tab(outlet, 3);
        VisitTest.select(noOrder.findViewById(R.id.reasonSp), 2);
        noOrder.findViewById(R.id.saveBtn).performClick();
        TestHost.idle();
        assertTrue(outlet.isFinishing());
        outletsScreen.pause().resume();
        TestHost.idle();
        // the quick dialog's visit and this one
        assertEquals("3 2 2", text(screen, R.id.txtTotalRetail) + " " + text(screen, R.id.txtPending) + " " + text(screen, R.id.txtOrder));
        View gulshan = row(outlets.findViewById(R.id.routeListLv), "City Superstore Gulshan");
        assertEquals(outlets.getColor(R.color.color_no_ordered),
                ((ColorDrawable) gulshan.findViewById(R.id.cv_clickBD).getBackground()).getColor());
    }

    @Test
    public void todaysOutletsBeforeARouteIsChosenShowAZeroStrikeRate() {
        TestHost.signIn("mdr1", "1234");
        Activity outlets = TestHost.launch(TodayOutletListActivity.class);
        View screen = outlets.getWindow().getDecorView();
        assertEquals("0", text(screen, R.id.txtTotalRetail));
        assertEquals("0.0%", text(screen, R.id.StrikeRteID));
    }

    @Test
    public void skuCategoryListAndPopupWithItsSingleSkuPromotion() {
        TestHost.signIn("mdr1", "1234");
        Context app = RuntimeEnvironment.getApplication();
        Activity categories = TestHost.launch(SkuCategoryActivity.class);
        row(categories.findViewById(R.id.rv_sku_category), "CSD").performClick();
        TestHost.idle();
        assertEquals("1", shadowOf(categories).getNextStartedActivity().getStringExtra("BrandCat"));

        Activity list = TestHost.launch(new Intent(app, SkuListActivity.class).putExtra("id", "1"));
        RecyclerView skus = list.findViewById(R.id.routeListRv);
        assertEquals(3, skus.getAdapter().getItemCount());
        assertEquals("28 / CTN", text(row(skus, "Vanilla Cup 100ml"), R.id.price).replace("Tk ", ""));

        // The first sync brings the outlet's slab promotion and 10 CTN in stock (the promotion's
        // slabs are PromotionTest's)
        Activity popup = TestHost.launch(new Intent(app, SkuPopupActivity.class).putExtra("ID", "101")
                .putExtra("SKU_NAME", "Vanilla Cup 100ml").putExtra("SKU_PRICE", "28").putExtra("OUTLET_ID", "1101"));
        RecyclerView promotions = popup.findViewById(R.id.rv_promotion);
        assertEquals("Vanilla slabs", text(row(promotions, "Vanilla slabs"), R.id.tv_promotion));
        assertEquals("10", text(popup.getWindow().getDecorView(), R.id.caseStockTv));
        EditText cases = popup.findViewById(R.id.caseEt);
        cases.setText("11");
        TestHost.click(popup, R.id.saveBtn);
        assertFalse(popup.isFinishing());
        assertEquals("", PrefUtil.getString(app, "101", ""));

        cases.setText("2");
        assertEquals("1344.0", text(popup.getWindow().getDecorView(), R.id.priceEt));

        // The 10 CTN in stock are 240 pieces: 10 CTN and 5 PCS are refused, and so is a zero written "00"
        EditText pieces = popup.findViewById(R.id.pieceEt);
        cases.setText("10");
        pieces.setText("5");
        TestHost.click(popup, R.id.saveBtn);
        assertEquals("", PrefUtil.getString(app, "101", ""));
        cases.setText("00");
        pieces.setText("0");
        TestHost.click(popup, R.id.saveBtn);
        assertFalse(popup.isFinishing());
        assertEquals("", PrefUtil.getString(app, "101", ""));
    }

    @Test
    public void marketReturnChainRecordsAndUpdatesAReturnedSku() {
        TestHost.signIn("mdr1", "1234");
        Context app = RuntimeEnvironment.getApplication();
        Activity products = TestHost.launch(new Intent(app, MarketMissing_Listporducts.class).putExtra("id", "2"));
        RecyclerView list = products.findViewById(R.id.routeListLv);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "Mango Bar 60ml").findViewById(R.id.line).performClick();
        TestHost.idle();
        Activity item = TestHost.next(products);
        Spinner reasons = item.findViewById(R.id.spinners);
        assertEquals(3, reasons.getAdapter().getCount());
        VisitTest.select(reasons, 2);
        ((EditText) item.findViewById(R.id.caseID)).setText("1");
        ((EditText) item.findViewById(R.id.pcsID)).setText("4");
        ((EditText) item.findViewById(R.id.batchID)).setText("B7");
        // a photo of the returned SKU, from the camera
        TestHost.click(item, R.id.pickImageBtn);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.select_dialog_listview)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(item).getNextStartedActivityForResult().intent;
        try {
            shadowOf(item).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        } catch (RuntimeException previewNotShown) {
            // the host draws no preview of the saved file; the callback ends there, after the save
        }
        File photo = new File(item.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Polar").listFiles()[0];
        TestHost.click(item, R.id.addBtn);
        // 36 a carton + 4 pieces at 18, with the photo
        String saved = app.getSharedPreferences("Market_Missing", Context.MODE_PRIVATE).getString("103", "");
        assertEquals("Mango Bar 60ml-1-4-3-" + photo.getAbsolutePath() + "-40-103-B7-0-720.0", saved);

        Activity options = TestHost.launch(new Intent(app, MissingMarketPOPUP.class).putExtra("_id", 0)
                .putExtra("skuName", "Mango Bar 60ml").putExtra("skuCSE", "1").putExtra("skuPCS", "4").putExtra("image", "")
                .putExtra("exception", "3").putExtra("totalAmount", "40").putExtra("sku_id", "103")
                .putExtra("BatchNo", "B7").putExtra("ExpireDate", "0"));
        TestHost.click(options, R.id.updateBtn);
        Activity update = TestHost.next(options);
        assertEquals("720.0", text(update.getWindow().getDecorView(), R.id.amountEt));
        // A cleared case field saves nothing and keeps the screen
        ((EditText) update.findViewById(R.id.caseID)).setText("");
        TestHost.click(update, R.id.addBtn);
        assertFalse(update.isFinishing());
        assertEquals(saved, app.getSharedPreferences("Market_Missing", Context.MODE_PRIVATE).getString("103", ""));
        ((EditText) update.findViewById(R.id.caseID)).setText("2");
        TestHost.click(update, R.id.addBtn);
        assertEquals("Mango Bar 60ml-2-720.0-3--72-103-B7-0-1296.0",
                app.getSharedPreferences("Market_Missing", Context.MODE_PRIVATE).getString("103", ""));
    }
}
