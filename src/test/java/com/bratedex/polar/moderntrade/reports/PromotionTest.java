package com.bratedex.polar.moderntrade.reports;

import static com.bratedex.polar.moderntrade.reports.Ui.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.bratedex.polar.moderntrade.DB_Models.SalesOrderModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorAdapter;
import com.bratedex.polar.moderntrade.Promotions.PromotionCalculation;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PromotionAmount;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuPopupActivity;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Promotions: the single-SKU slab offer of an order line, its rules, and the invoice promotion. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Enters cases and pieces of Vanilla Cup for the Gulshan outlet in the SKU popup and adds the line. */
    static Activity addLine(String cases, String pieces) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuPopupActivity.class).putExtra("ID", "101")
                .putExtra("SKU_NAME", "Vanilla Cup 100ml").putExtra("SKU_PRICE", "28").putExtra("OUTLET_ID", "1101");
        Activity popup = TestHost.launch(intent);
        ((EditText) popup.findViewById(R.id.caseEt)).setText(cases);
        ((EditText) popup.findViewById(R.id.pieceEt)).setText(pieces);
        TestHost.click(popup, R.id.saveBtn);
        return popup;
    }

    @Test
    public void slabPromotionPutsTheFreeSkuInTheOrder() {
        TestHost.signIn("mdr1", "1234");
        // the first sync brings 10 cartons of Vanilla Cup and its slabs for the outlet:
        // per 2 cartons 6 Mango Bars, per carton 2
        // below the lowest slab: nothing free
        assertTrue(addLine("0", "20").isFinishing());
        assertNull(PrefUtil.getString(app, "103offer", null));

        // 125 pcs: two times 48 give 12, the 29 left once 24 gives 2
        addLine("5", "5");
        assertEquals("Vanilla Cup 100ml-5-5-3500.0-120-5-28-101-0-0-71-Yes", PrefUtil.getString(app, "101", null));
        assertEquals("Mango Bar 60ml-0-0-0-0-0-0-103-0-14-71-Yes", PrefUtil.getString(app, "103offer", null));

        new SalesOrderModel(app.getContentResolver(), app).insertSalesOrder("SO7", "11", "1", "SO7", "1101", "501", "1901",
                day(0), "3500", "", day(0), "");
        List<String> lines = new ArrayList<>();
        try (Cursor c = Ui.db().rawQuery("SELECT sku_id, sku_order_type_id, quantity_ordered, promotion_id FROM TBLT_SALES_ORDER_LINE"
                + " WHERE so_id = 'SO7' ORDER BY sku_id", null)) {
            while (c.moveToNext()) lines.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
        }
        assertEquals(Arrays.asList("101|1|125|71", "103|2|14|71"), lines);
        // the definition nearest to a quantity: 30 is nearer 24 than 48
        assertEquals(7102, new PromotionDatabaseHandler(app).getSingleSkuMatchedDiscountTKPromotionDefinition(30).getId());
    }

    static TbldPromotionDefinition slab(String unit, int condition, int offer) {
        TbldPromotionDefinition definition = new TbldPromotionDefinition();
        definition.setPromoId(71);
        definition.setRuleType("both");
        definition.setConditionUnitType(unit);
        definition.setConditionSkuId(101);
        definition.setConditionSkuAmount(condition);
        definition.setOfferSkuId(103);
        definition.setOfferSkuAmount(offer);
        return definition;
    }

    static PromotionCalculation calculation(String offerType, int amount, int pieces, TbldPromotionDefinition... slabs) {
        TbldPromotion promotion = new TbldPromotion();
        promotion.setPromoId(71);
        promotion.setPromoType("single_sku");
        promotion.setPromoOfferType(offerType);
        return new PromotionCalculation(new PrefData(), RuntimeEnvironment.getApplication(), amount, pieces,
                new ArrayList<>(Arrays.asList(promotion)), new ArrayList<>(Arrays.asList(slabs)));
    }

    @Test
    public void slabsAreGreedyInListOrderAndCarryTheRemainder() {
        // 27: 10 takes two (8 free), the 7 left once 5 (1 free), 2 stay unused
        assertEquals(9, calculation("single_qty", 0, 27, slab("qty", 10, 4), slab("qty", 5, 1)).slabCalculation(27));
        // the same slabs the other way round: 5 takes 25, nothing is left for 10
        assertEquals(5, calculation("single_qty", 0, 27, slab("qty", 5, 1), slab("qty", 10, 4)).slabCalculation(27));
        // below the lowest slab nothing is given
        assertEquals(0, calculation("single_qty", 0, 4, slab("qty", 10, 2), slab("qty", 5, 1)).slabCalculation(4));
        // a value slab discount in taka runs on the line's amount: 2700 gives 2 x 50 + 1 x 20
        assertEquals(120, calculation("total_value_tk", 2700, 90, slab("value", 1000, 50), slab("value", 500, 20)).getSingleSkuOfferCalculation());
        // a value slab of free pieces runs on the amount too: 2700 gives 2 x 5 free
        assertEquals(0, calculation("single_qty", 2700, 90, slab("value", 1000, 5)).getSingleSkuOfferCalculation());
        assertTrue(PrefUtil.getString(app, "103offer", "").endsWith("-103-0-10-71-Yes"));
        // a rule of another kind gives nothing
        TbldPromotionDefinition offerOnly = slab("qty", 10, 2);
        offerOnly.setRuleType("offer");
        PromotionCalculation other = calculation("single_qty", 0, 27, offerOnly);
        assertEquals(0, other.getSingleSkuOfferCalculation());
        assertEquals("No", other.isPromoApplied());
        // an offer SKU that is not in the SKU table (none is downloaded here) still gives its offer line
        assertEquals(0, calculation("single_qty", 0, 27, slab("qty", 10, 4)).getSingleSkuOfferCalculation());
        assertTrue(PrefUtil.getString(app, "103offer", "").endsWith("-0-0-0-0-0-0-103-0-8-71-Yes"));
    }

    @Test
    public void invoicePromotionOfThePrimaryOrderTotal() {
        // the DB house's invoice promotions, downloaded as the distributor order screen does
        DistributorAdapter.getPromotionByDb("1901", "501", app);
        PromotionDatabaseHandler promotions = new PromotionDatabaseHandler(app);
        PromotionAmount none = promotions.getPromotionAmountPrimary(19999.99, "501");
        assertEquals(0, none.getPromoId());
        assertEquals(0, none.getDiscount(), 0);
        PromotionAmount discount = promotions.getPromotionAmountPrimary(20000, "501");
        assertEquals(61, discount.getPromoId());
        assertEquals(500, discount.getDiscount(), 0);
        PromotionAmount free = promotions.getPromotionAmountPrimary(75000, "501");
        assertEquals(62, free.getPromoId());
        assertEquals("103|36|0.0", free.getFreeSkuId() + "|" + free.getFreeSkuQty() + "|" + free.getDiscount());
        PromotionAmount percent = promotions.getPromotionAmountPrimary(150000, "501");
        assertEquals(63, percent.getPromoId());
        assertEquals(3, percent.getDiscountPercentage(), 0);
        // a download that fails keeps the slabs there are
        CompanyServer.stop();
        DistributorAdapter.getPromotionByDb("1901", "501", app);
        assertEquals(61, promotions.getPromotionAmountPrimary(20000, "501").getPromoId());
        // another DB house's slabs are not this one's
        assertEquals(0, promotions.getPromotionAmountPrimary(20000, "502").getPromoId());
        // a flat tier above the percentage tier does not keep the lower tier's percentage
        Ui.db().execSQL("INSERT INTO tbld_invoice_promotion_details (promo_id, db_id, offer_type, free_sku_id, free_sku_qty,"
                + " discount_percentage, discount, condition_amount) VALUES ('66', '501', '1', '0', '0', '0', '2000', 200000)");
        PromotionAmount flat = promotions.getPromotionAmountPrimary(250000, "501");
        assertEquals("66|2000.0|0.0", flat.getPromoId() + "|" + flat.getDiscount() + "|" + flat.getDiscountPercentage());
    }
}
