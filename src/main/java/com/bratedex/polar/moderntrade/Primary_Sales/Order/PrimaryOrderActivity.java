/*
 * Shows a primary-sales order cart whose lines are dash-separated strings kept in preferences,
 * works out totals and promotion discounts, and submits the order. On each resume the cart is
 * reloaded from PrefUtil, lines flagged "Yes" at index 11 (promotion-generated free lines) are
 * deleted, and totalAmount and ttlQty are summed from the rest. calculatePromoAmount then applies
 * the database promotion for that total and may write a new free line, so the list is read again.
 * The calculate* methods share the counters, lists and factor list declared below, and
 * setLineSummaryQtyVol writes the offer line and resets that shared state. Submitting either
 * inserts and syncs the order directly or hands off to OtpActivity.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.Otp.OtpActivity;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PromotionAmount;
import com.bratedex.polar.moderntrade.TodayRoute.Order.NewSkuListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PrimaryOrderActivity extends AppCompatActivity {
    private static final String TAG = "PrimaryOrderActivity";
    private ImageView backBtn;
    private Button submitBtn;
    private Activity mActivity;
    private Button addNewBtn;
    private SkuModelOrder skuModel;
    private EmployeeDetails ED;
    private Context mContext;
    private PrefData pr;
    private PrimarySalesOrderModel viewModel;
    /**
     * Running sum of quantities or rounded line values over all lines matching a promotion
     * condition; zeroed again by setLineSummaryQtyVol.
     */
    private int totalQtyOrder = 0;
    /**
     * Number of "condition" rules in promotionDefinitions, compared with conditionEffective or the
     * factor list size to require that every condition is met.
     */
    private int conditionSize = 0;
    /**
     * Count of condition rules matched by cart lines in the "multiple_sku_total" calculations.
     */
    private int conditionEffective = 0;
    private int totalQty = 0;
    /**
     * Sum of index 4 over non-free cart lines, set in removeExistFreeSku and sent as the order
     * quantity.
     */
    private int ttlQty = 0;
    private int totalOrderAmount = 0;
    /**
     * Case size of the current SKU times the count at index 1; the calculators add it to the
     * quantity at index 2 of every line.
     */
    private int pcsPerCase = 0;
    private int promoId = 0;
    /**
     * One multiplier per matched condition, filled by the "multiple_sku" calculators; the caller
     * clears it before each run.
     */
    private List<Integer> multiplicationFactorList = new ArrayList<>();
    private PrefAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;
    private RecyclerView recyclerViewPrefValues;
    private PromotionDatabaseHandler promoDbHandler;
    private TextView totalBill, totalDiscount, tvNetAmount;
    private UserSessionManager session;
    private ArrayList<TbldPromotion> promotions;
    private ArrayList<TbldPromotion> tempPromotion = new ArrayList<>();
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;
    private String[] prefDataArray;
    /**
     * Sum of index 3 over non-free cart lines; this is the amount promotions are computed on and
     * the amount submitted.
     */
    private double totalAmount = 0;
    /**
     * Read from LpscPreference key "dpoId" (empty string when unset) and removed after a direct
     * submit.
     */
    private String dpoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initVariables and initListeners so the listeners never see null
        // buttons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_order);
        initViews();
        initVariables();
        initListeners();
    }

    private void initVariables() {
        mContext = this;
        mActivity = this;
        ED = new EmployeeDetails(getApplicationContext());
        skuModel = new SkuModelOrder();
        session = new UserSessionManager(mContext);
        viewModel = new PrimarySalesOrderModel(getContentResolver(), mContext);
        // dpoId is read once here, so a value saved after this screen opens is not picked up until
        // it is recreated.
        dpoId = LpscPreference.getString(mContext, "dpoId", "");
    }

    private void initListeners() {
        backBtn.setOnClickListener(v -> onBackPressed());
        // Coming back from the SKU list runs onResume, which reloads the cart with the newly added
        // lines.
        addNewBtn.setOnClickListener(v -> startActivity(new Intent(PrimaryOrderActivity.this, NewSkuListActivity.class)));
        submitBtn.setOnClickListener(v -> submitBtnAction());
    }

    private void submitBtnAction() {
        // The id is made before the empty-cart check, so an id is produced even when nothing is
        // submitted.
        String orderId = Maths.getUniqueNumber();
        // totalBill holds the rounded total set in removeExistFreeSku, so "0" here means the cart
        // has no priced lines.
        if (totalBill.getText().equals("0")) {
            Toast.makeText(mContext, "Please add item first!", Toast.LENGTH_SHORT).show();
        } else {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null network means no connection at all; a non-null but unconnected network gives
            // the "not stable" message instead.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    // Saved before the role branch so both the direct insert and the OTP path can
                    // read the current discount text.
                    LpscPreference.saveString(mContext, "discount", totalDiscount.getText().toString());
                    // Role 1 submits directly; other roles go through OTP verification
                    if (session.getRoleCode()==1){
                        // The order carries the non-free totals from the last resume and the dpoId
                        // read when the screen was created.
                        viewModel.insertSalesOrder(orderId, String.valueOf(totalAmount), mContext,"" + ttlQty,dpoId);
                        // Sync is requested both ways so the new order is uploaded and server data
                        // is refreshed.
                        SyncUtils.TriggerRefresh("up");
                        SyncUtils.TriggerRefresh("down");
                        LpscPreference.removeString(mContext, "dpoId");
                        LpscPreference.removeString(mContext, "discount");
                        // Removing the list from itself empties it, so onBackPressed no longer
                        // blocks leaving the screen.
                        mPrefDataList.removeAll(mPrefDataList);
                        // Clears the whole PrefUtil store, which removes every cart line including
                        // free and offer lines.
                        PrefUtil.getPref(mContext).edit().clear().apply();
                        Toast.makeText(mContext, "Order is successfully submitted.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        submitForOtp();
                    }
                } else {
                    Toast.makeText(mContext, "Internet is not Stable ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        submitBtn = findViewById(R.id.submitBtn);
        addNewBtn = findViewById(R.id.addNewBtn);
        recyclerViewPrefValues = (RecyclerView) findViewById(R.id.recycler_view_pref_values);
        totalBill = findViewById(R.id.tvTotalBill);
        totalDiscount = findViewById(R.id.tvTotalDiscount);
        tvNetAmount = findViewById(R.id.tv_net_amount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler and promotion lists are rebuilt on every resume so no promotions or definitions
        // from an earlier pass carry over.
        pr = new PrefData();
        promoDbHandler = new PromotionDatabaseHandler(getApplicationContext());
        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();
        mPrefDataList = PrefUtil.getSequencingSku(mContext);
        // Must run before the promotion step: it removes earlier free lines and recomputes
        // totalAmount, otherwise free lines would be summed and added again.
        removeExistFreeSku();
        if (!mPrefDataList.isEmpty()) {
            // Promotion lookup uses the freshly summed totalAmount and the session's distributor
            // id.
            calculatePromoAmount(promoDbHandler.getPromotionAmountPrimary(totalAmount, session.getDbId()));
            if (mPrefDataList.size() > 0)
                mPrefDataList.clear();
            // The in-memory list still holds the free lines just deleted from preferences and
            // lacks any free line written by calculatePromoAmount, so it is read again.
            mPrefDataList = PrefUtil.getSequencingSku(mContext);
        }
        mPrefAdapter = new PrefAdapter(mContext, mPrefDataList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
    }

    /**
     * Combines three discounts: a flat or free-SKU promotion counted by how many times the
     * condition amount fits into the total, a promotion percentage, and the employee discount
     * percentage, then shows the rounded total discount and net amount.
     */
    public void calculatePromoAmount(PromotionAmount promo) {

        Log.e("promo_id", "" + ED.getCategoryId());
        double discountAmount = 0;
        double discountSKU = 0;
        double discountPercentage = 0;
        // Employees in categories 8 and 9 get no amount-based promotion; they can still receive
        // the employee percentage below.
        if (promo.getConditionAmount() > 0 && ED.getCategoryId() != 8 && ED.getCategoryId() != 9) {
            // Count how many times the condition amount fits into the order total
            double amount = totalAmount;
            int discountAmnt = 0;
            // Counts whole multiples by subtraction, e.g. total 2500 with condition 1000 leaves
            // 500 after two passes, so discountAmnt is 2.
            while (amount >= promo.getConditionAmount()) {
                amount -= promo.getConditionAmount();
                discountAmnt = discountAmnt + 1;
            }
            Log.e("check_offer", "" + discountAmnt);
            if (promo.getDiscount() > 0 && discountAmnt > 0) {
                // Flat discount per multiple, e.g. 2 multiples at 50 gives 100.
                discountAmount = discountAmnt * promo.getDiscount();
            } else if (promo.getFreeSkuQty() > 0 && discountAmnt > 0) {
                // The SKU string is split on "_#_": part 0 is the name and part 1 is a per-unit
                // number multiplied by the free quantity.
                String getSKU[] = promoDbHandler.getOfferSkuNameForPrimary(promo.getFreeSkuId()).split("_#_");
                // e.g. 2 free units per multiple and 3 multiples give 6 units; with a unit figure
                // of 12.5 the stored volume is 75.
                int quantity = promo.getFreeSkuQty() * discountAmnt;
                double volume = Double.parseDouble(getSKU[1]) * quantity;
                // Laid out like a cart line: index 3 holds the volume, 7 the free SKU id, 9 the
                // quantity, 10 the promo id and 11 "Yes", so the next resume deletes it before
                // recalculating.
                String valueDataIs = getSKU[0] + "-" + "0-0-" + AppUtility.format(volume) + "-0-0-" + getSKU[1] + "-" + promo.getFreeSkuId() + "-0-" + quantity + "-" + promo.getPromoId() + "-Yes-" + "0";
                PrefUtil.saveString(mContext, promo.getFreeSkuId() + "free", valueDataIs);
                // A free-SKU reward adds nothing to the cash discount.
                discountAmount = 0;
            }
            if (promo.getDiscountPercentage() > 0) {
                // Applied to the whole total, not per multiple, e.g. 5% of 2500 is 125.
                discountSKU = totalAmount * (promo.getDiscountPercentage() / 100);
            }
            ED.setDiscountAmount("" + Math.round(discountAmount + discountSKU));

        }

        // parseDouble throws if the stored employee percentage is not numeric.
        if (Double.parseDouble(ED.getDiscountPercentage()) > 0) {
            discountPercentage = totalAmount * (Double.parseDouble(ED.getDiscountPercentage()) / 100);
            ED.setPriyojonAmount("" + AppUtility.format(discountPercentage));
        }
        // e.g. 100 flat + 125 promotion percentage + 50 employee percentage gives 275, and a total
        // of 2500 shows a net of 2225.
        double totalDiscountAmount = discountAmount + (discountSKU + discountPercentage);
        double netAmount = totalAmount - totalDiscountAmount;
        totalDiscount.setText("" + Math.round(totalDiscountAmount));
        tvNetAmount.setText("" + Math.round(netAmount));
    }

    /**
     * Shows the sum of index 3 minus index 8 over all lines, commas removed. The local total
     * shadows the field, so the submitted totalAmount does not change here.
     */
    public void getvaluesOfPrice() {
        double discountAmount = 0;
        double totalAmount = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] getValues = mPrefData.getValue().split("-");
            String priceMoney = getValues[3].replace(",", "");
            String discMoney = getValues[8].replace(",", "");
            totalAmount = totalAmount + Double.parseDouble(priceMoney);
            discountAmount = discountAmount + Double.parseDouble(discMoney);
            Log.e(TAG, "getvaluesOfPrice: " + priceMoney + "--" + mPrefData.getKey());
        }
        totalBill.setText("" + AppUtility.format(totalAmount - discountAmount));
    }


    /**
     * Iterates the in-memory list, deletes free lines from preferences only, and sums amount and
     * quantity of the others; the discount and net views are zeroed until calculatePromoAmount
     * refills them.
     */
    private void removeExistFreeSku() {

        totalAmount = 0;
        ttlQty = 0;
        for (PrefData mPrefData : mPrefDataList) {
            String[] prefDataArray = mPrefData.getValue().split("-");
            if (prefDataArray[11].equals("Yes")) {
                PrefUtil.removeString(mContext, mPrefData.getKey());
            } else {
                totalAmount = totalAmount + Double.parseDouble(prefDataArray[3]);
                ttlQty = ttlQty + Integer.parseInt(prefDataArray[4]);
            }
        }
        ED.setDiscountAmount("0");
        totalDiscount.setText("0");
        totalBill.setText("" + Math.round(totalAmount));
        tvNetAmount.setText("0");

    }


    private void comboPromoCalculation() {
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            prefDataArray = mPrefData.getValue().split("-");
            promoId = Integer.parseInt(prefDataArray[10]);
            if (prefDataArray[11].equals("No")) {
                if (promoId != 0) {
                    int skuId = Integer.parseInt(prefDataArray[7]);
                    if (!promotions.isEmpty()) {
                        for (int j = 0; j < promotions.size(); j++) {
                            if (promoDbHandler.getPromotionForOutlet(ED.getOUTLET_ID(), skuId).size() > 0) {
                                if (promotions.get(j).getPromoId() != promoDbHandler.getPromotionForOutlet(ED.getOUTLET_ID(), skuId).get(j).getPromoId()) {
                                    promotions.addAll(promoDbHandler.getPromotionForOutlet(ED.getOUTLET_ID(), skuId));
                                }
                            }
                        }
                    } else {
                        if (promoDbHandler.getPromotionForOutlet(ED.getOUTLET_ID(), skuId).size() > 0)
                            promotions.addAll(promoDbHandler.getPromotionForOutlet(ED.getOUTLET_ID(), skuId));
                    }
                    if (promotions.size() > 0) {
                        String offerType = promotions.get(0).getPromoOfferType();
                        String promoType = promotions.get(0).getPromoType();
                        pcsPerCase = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(), String.valueOf(skuId))) * Integer.parseInt(prefDataArray[1].toString().isEmpty() ? "0" : prefDataArray[1].toString());
                        for (int j = 0; j < promotions.size(); j++) {
                            promotionDefinitions.addAll(promoDbHandler.getPromotionDefinition(promotions.get(j)));
                        }
                        if (offerType != null) {
                            if (promoType.equals("multiple_sku_total")) {
                                conditionSize = 0;
                                conditionEffective = 0;
                                if (promotions.size() > 1)
                                    calculateMultiQtyTotalSlab();
                                else
                                    calculateMultiQtyTotalSingle();

                            } else if (promoType.equals("multiple_sku")) {
                                conditionSize = 0;
                                multiplicationFactorList.clear();
                                if (promotions.size() > 1)
                                    calculateMultiQtySkuSlab(promoId);
                                else
                                    calculateMultiQtySkuSingle();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Single-promotion "multiple_sku_total": adds the quantity or value of every line matching a
     * condition, and only when all conditions matched and the sum reaches the first definition's
     * bundle minimum passes a multiplier on.
     */
    public void calculateMultiQtyTotalSingle() {
        for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
            if (promotionDefinition.getRuleType().equals("condition"))
                conditionSize++;
        }
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] prefDataArray = mPrefData.getValue().split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            // pcsPerCase is added to each line's quantity, not only to the line it was computed
            // from.
            totalQty = Integer.valueOf(prefDataArray[2]) + pcsPerCase;
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
                // Only conditions with a zero per-SKU amount are counted here; per-SKU thresholds
                // belong to the "multiple_sku" calculators.
                if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getConditionSkuAmount() == 0 && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("qty")) {
                    totalQtyOrder += totalQty;
                    conditionEffective += 1;
                } else if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getConditionSkuAmount() == 0 && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("value")) {
                    totalQtyOrder += totalOrderAmount;
                    conditionEffective += 1;
                }

            }
        }
        // Integer division floors, e.g. 250 against a minimum of 100 gives 2; for value conditions
        // that is multiplied by the offer amount, so an amount of 20 makes a discount of 40.
        if (totalQtyOrder >= promotionDefinitions.get(0).getConditionBundleMinAmount()) {
            if (conditionEffective == conditionSize) {
                if (promotionDefinitions.get(0).getConditionUnitType().equals("value"))
                    offerLogicImplementation((int) Math.floor(totalQtyOrder / promotionDefinitions.get(0).getConditionBundleMinAmount()) * promotionDefinitions.get(0).getOfferSkuAmount());
                else
                    offerLogicImplementation((int) Math.floor(totalQtyOrder / promotionDefinitions.get(0).getConditionBundleMinAmount()));
            }
        }
    }

    /**
     * Slab version of the bundle total: several definitions give condition and offer amounts, and
     * the summed total is spent on the largest slab first with the remainder carried down.
     */
    public void calculateMultiQtyTotalSlab() {
        ArrayList<Integer> condAmount = new ArrayList<>();
        ArrayList<Integer> offerAmount = new ArrayList<>();
        for (int i = 0; i < promotionDefinitions.size(); i++) {
            if (promotionDefinitions.get(i).getRuleType().equals("condition")) {
                conditionSize++;
            }
            // Only definitions carrying an offer become slabs; their bundle minimum is taken as
            // the matching condition amount.
            if (promotionDefinitions.get(i).getOfferSkuId() != 0 || promotionDefinitions.get(i).getOfferSkuAmount() != 0) {
                offerAmount.add((promotionDefinitions.get(i).getOfferSkuAmount()));
                condAmount.add((promotionDefinitions.get(i).getConditionBundleMinAmount()));
            }
        }
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] prefDataArray = mPrefData.getValue().split("-");
            // Lines that already carry a discount at index 8 are left out of the total.
            if (Integer.valueOf(prefDataArray[8]) == 0) {
                int skuId = Integer.parseInt(prefDataArray[7]);
                totalQty = Integer.valueOf(prefDataArray[2]) + pcsPerCase;
                totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
                int tempQty = 0;
                int tempAmount = 0;
                for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
                    if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getConditionSkuAmount() == 0 && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("qty")) {
                        // When several definitions match the same SKU, the line is only added
                        // again if its value differs from the last one added for it.
                        if (tempQty != totalQty) {
                            totalQtyOrder += totalQty;
                            tempQty = totalQty;
                        }
                        conditionEffective += 1;
                    } else if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getConditionSkuAmount() == 0 && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("value")) {
                        if (tempAmount != totalOrderAmount) {
                            totalQtyOrder += totalOrderAmount;
                            tempAmount = totalOrderAmount;
                        }
                        conditionEffective += 1;
                    }

                }
            }
        }
        if (totalQtyOrder >= promotionDefinitions.get(0).getConditionBundleMinAmount()) {
            if (conditionEffective == conditionSize) {
                int finalAmount = 0;
                // Both lists are sorted descending independently, so the largest condition pairs
                // with the largest offer.
                Collections.sort(condAmount, Collections.reverseOrder());
                Collections.sort(offerAmount, Collections.reverseOrder());

                // Apply slabs from largest to smallest, carrying the remainder forward
                for (int cnt = 0, value = totalQtyOrder; cnt < condAmount.size(); cnt++) {
                    // e.g. total 350 with slabs 200 and 100 paying 30 and 10: one 200-slab gives
                    // 30, remainder 150 gives one 100-slab for 10, so finalAmount is 40.
                    finalAmount += ((int) Math.floor(value / condAmount.get(cnt))) * offerAmount.get(cnt);
                    value = value % condAmount.get(cnt);
                }

                offerLogicImplementation((int) Math.floor(finalAmount));
            }
        }
    }

    /**
     * Single-promotion "multiple_sku": each met per-SKU condition yields its own multiplier and
     * the smallest one is applied, so the offer scales with the least-filled condition.
     */
    public void calculateMultiQtySkuSingle() {

        for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
            if (promotionDefinition.getRuleType().equals("condition"))
                conditionSize++;
        }
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] prefDataArray = mPrefData.getValue().split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            int quantity = Integer.valueOf(prefDataArray[2]) + pcsPerCase;
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
                if (skuId == promotionDefinition.getConditionSkuId() && quantity >= promotionDefinition.getConditionSkuAmount() && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("qty")) {
                    // e.g. quantity 25 against a threshold of 10 gives 2; a line below the
                    // threshold adds no factor, which keeps the size check below from passing.
                    multiplicationFactorList.add((int) Math.floor(quantity / promotionDefinition.getConditionSkuAmount()));
                } else if (skuId == promotionDefinition.getConditionSkuId() && totalOrderAmount >= promotionDefinition.getConditionSkuAmount() && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("value")) {
                    multiplicationFactorList.add((int) Math.floor(totalOrderAmount / promotionDefinition.getConditionSkuAmount()) * promotionDefinition.getOfferSkuAmount());

                }
            }
        }
        // Applied only when every condition produced a factor; e.g. factors 2 and 3 give 2.
        if (multiplicationFactorList.size() == conditionSize) {
            offerLogicImplementation(Collections.min(multiplicationFactorList));
        }
    }

    /**
     * Slab "multiple_sku": for each line the matching conditions are taken in definition order,
     * each consuming a multiple of its amount and passing the remainder on, and once factors exist
     * for all conditions the offer quantity is written.
     */
    public void calculateMultiQtySkuSlab(int promoId) {
        ArrayList<Integer> condAmount = new ArrayList<>();
        ArrayList<Integer> offerAmount = new ArrayList<>();
        Set<Integer> set = new LinkedHashSet<>();
        for (int i = 0; i < promotionDefinitions.size(); i++) {
            if (promotionDefinitions.get(i).getRuleType().equals("condition")) {
                conditionSize++;
            }
            if (promotionDefinitions.get(i).getOfferSkuId() != 0) {
                offerAmount.add((promotionDefinitions.get(i).getOfferSkuAmount()));
            }
            if (promotionDefinitions.get(i).getConditionSkuAmount() != 0) {
                condAmount.add((promotionDefinitions.get(i).getConditionSkuAmount()));
            }
        }
        // Remove duplicate condition amounts while keeping their order
        set.addAll(condAmount);
        condAmount.clear();
        condAmount.addAll(set);
        Collections.sort(condAmount, Collections.reverseOrder());
        Collections.sort(offerAmount, Collections.reverseOrder());
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData mPrefData = mPrefDataList.get(i);
            String[] prefDataArray = mPrefData.getValue().split("-");
            int skuId = Integer.parseInt(prefDataArray[7]);
            totalQty = Integer.valueOf(prefDataArray[2]) + pcsPerCase;
            totalOrderAmount = (int) Math.round(Double.valueOf(prefDataArray[3]));
            int quantity = totalQty;
            int quantityAmount = totalOrderAmount;
            // Replaced by the last definition in the loop that carries an offer SKU, which becomes
            // the line written by setLineSummaryQtyVol.
            TbldPromotionDefinition presentDefinition = new TbldPromotionDefinition();
            for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
                if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("qty")) {
                    if (quantity < promotionDefinition.getConditionSkuAmount()) {
                        multiplicationFactorList.add(0);
                    } else {
                        multiplicationFactorList.add((int) Math.floor(quantity / promotionDefinition.getConditionSkuAmount()));
                    }
                    // Remainder carries to the next condition, e.g. 25 against 10 gives factor 2
                    // and leaves 5 for the next slab.
                    quantity = quantity % promotionDefinition.getConditionSkuAmount();

                } else if (skuId == promotionDefinition.getConditionSkuId() && promotionDefinition.getRuleType().equals("condition") && promotionDefinition.getConditionUnitType().equals("value")) {
                    if (quantityAmount < promotionDefinition.getConditionSkuAmount()) {
                        multiplicationFactorList.add(0);
                    } else {
                        multiplicationFactorList.add((int) Math.floor(quantityAmount / promotionDefinition.getConditionSkuAmount()) * promotionDefinition.getOfferSkuAmount());
                    }
                    quantityAmount = quantityAmount % promotionDefinition.getConditionSkuAmount();
                }

                if (promotionDefinition.getOfferSkuId() != 0) {
                    presentDefinition = promotionDefinition;

                }

            }
            // The factor list is treated as two equal halves paired position by position;
            // setLineSummaryQtyVol receives promoId and so writes it instead of the definition's
            // own id.
            if (multiplicationFactorList.size() == conditionSize) {
                int value = 0;
                int temp = multiplicationFactorList.size() / 2;
                List<Integer> list1 = multiplicationFactorList.subList(0, temp);
                List<Integer> list2 = multiplicationFactorList.subList(temp, multiplicationFactorList.size());
                value = getMinFromList(list1, list2, offerAmount);
                setLineSummaryQtyVol(value, 0, presentDefinition, promoId);
            }
        }
    }


    /**
     * Adds, for each position i, offerAmount[i] times the smaller of list1[i] and list2[i]; list2
     * and offerAmount must be at least as long as list1. e.g. halves [2,1] and [3,0] with offers
     * [20,5] give 2*20 + 0*5 = 40.
     */
    private int getMinFromList(List<Integer> list1, List<Integer> list2, ArrayList<Integer> offerAmount) {
        int finalResult = 0;
        for (int value = 0; value < list1.size(); value++) {
            finalResult += (list1.get(value) < list2.get(value)) ? offerAmount.get(value) * list1.get(value) : offerAmount.get(value) * list2.get(value);
        }
        return finalResult;
    }


    @Override
    public void onBackPressed() {
        // With items still in the cart the task is only sent to the background so the cart
        // survives; an empty cart leaves normally.
        if (mPrefDataList.size() > 0) {
            super.moveTaskToBack(false);
            Toast.makeText(mContext, "Please submit your orders.", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first definition's unit type picks the reward: for "qty" the first offer rule with an
     * SKU gets multiplier times its offer amount as free quantity (e.g. 2 * 3 = 6 units); for
     * "value" the first condition rule gets the multiplier as a discount.
     */
    private void offerLogicImplementation(int multiplicationFactor) {
        String conditionUnitType = promotionDefinitions.get(0).getConditionUnitType();
        for (TbldPromotionDefinition promotionDefinition : promotionDefinitions) {
            if (promotionDefinition.getRuleType().equals("offer") && promotionDefinition.getOfferSkuId() != 0 && conditionUnitType.equalsIgnoreCase("qty")) {
                int quantity = multiplicationFactor * promotionDefinition.getOfferSkuAmount();
                // Passing promo id 0 makes setLineSummaryQtyVol take the id from the definition
                // itself.
                setLineSummaryQtyVol(quantity, 0, promotionDefinition, 0);
                break;
            } else if (promotionDefinition.getRuleType().equals("condition") && conditionUnitType.equalsIgnoreCase("value")) {
                setLineSummaryQtyVol(0, multiplicationFactor, promotionDefinition, promotionDefinition.getPromoId());
                break;
            }
        }
    }

    /**
     * Writes the offer as a cart line keyed by offer SKU id plus "offer": index 8 holds the
     * discount, 9 the volume, 10 the promo id and 11 "Yes". It then reloads and redraws the list,
     * recomputes the bill and resets all shared promotion state so the next run starts from zero.
     */
    private void setLineSummaryQtyVol(int volume, int discount, TbldPromotionDefinition offerDefinition, int promoId) {
        String key = offerDefinition.getOfferSkuId() + "offer";
        String[] offerSkuArray = promoDbHandler.getOfferSkuName(offerDefinition.getOfferSkuId()).split("_#_");
        String offerSKuId = offerSkuArray[0];
        String valueDataIs = "";
        // With no offer SKU the name field is left empty; otherwise the first "_#_" part of the
        // looked-up name is used.
        if (offerDefinition.getOfferSkuId() == 0) {
            valueDataIs = "" + "-0" + "-0" + "-0" + "-0" + "-0" + "-0" + "-0" + "-" + discount + "-" + volume + "-" + promoId + "-" + "Yes";
        } else if (promoId != 0) {
            valueDataIs = offerSKuId + "-0" + "-0" + "-0" + "-0" + "-0" + "-0" + "-0" + "-" + discount + "-" + volume + "-" + promoId + "-" + "Yes";
        } else {
            valueDataIs = offerSKuId + "-0-0-0-0-0-0-0-" + discount + "-" + volume + "-" + offerDefinition.getPromoId() + "-" + "Yes";
        }
        Log.e(TAG, "saveValueInPref: ");
        pr.setValue(valueDataIs);
        // Saving under a fixed key per offer SKU replaces an earlier offer line for the same SKU
        // instead of adding another.
        PrefUtil.saveString(getApplicationContext(), key, valueDataIs);
        mPrefDataList.clear();
        mPrefDataList.addAll(PrefUtil.getSequencingSku(getApplicationContext()));
        mPrefAdapter.notifyDataSetChanged();
        getvaluesOfPrice();
        // These counters and lists are shared by all calculators and must be cleared here,
        // otherwise the next pass would count old conditions again.
        conditionSize = 0;
        conditionEffective = 0;
        totalQtyOrder = 0;
        promotions.clear();
        promotionDefinitions.clear();
    }

    /**
     * Non-direct roles get the OTP screen; totals are stored under "total_amount" and
     * "total_quantity" in LpscPreference so they outlive this screen, while the cart stays in
     * preferences.
     */
    private void submitForOtp() {
        Intent i = new Intent(PrimaryOrderActivity.this, OtpActivity.class);
        startActivity(i);
        LpscPreference.saveString(mContext, "total_amount", String.valueOf(totalAmount));
        LpscPreference.saveString(mContext, "total_quantity", "" + ttlQty);
    }


    private void openOrderLayout() {
        startActivity(new Intent(PrimaryOrderActivity.this, OtpActivity.class));
        View v = LayoutInflater.from(mActivity).inflate(R.layout.reason_layout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.setContentView(v);
        dialog.show();
        Spinner spReason = (Spinner) v.findViewById(R.id.sp_reason);
        Button cancleBtn = (Button) v.findViewById(R.id.cancelBtn);
        Button addBtn = (Button) v.findViewById(R.id.addBtn);
        cancleBtn.setOnClickListener(vc -> dialog.dismiss());
    }
}
