/*
 * Edits a submitted primary sales order. The order header arrives as intent extras, and the
 * order's lines arrive through OrderViewModel LiveData. Each line is written as a dash-separated
 * string into the PrefUtil preference store, keyed by SKU id, and the list view is rebuilt from
 * that store. onResume reloads the store, drops free-SKU entries, sums the rest, applies the
 * distributor's promotion (which may write a new free entry), and reloads the list. Submit sends
 * the edited totals and lines through Retrofit. On a matching reply it clears the store and
 * closes; leaving with back also clears the store.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderLineModel;
import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.SingleShared;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PromotionAmount;
import com.bratedex.polar.moderntrade.TodayRoute.Order.NewSkuListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.network.ApiClient;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lifecycle sets the order of work: onCreate binds views and models, onStart reads the intent
 * and starts the line load, and onResume recomputes totals and promotion from whatever the
 * preference store holds at that moment.
 */
public class PrimaryOrderEditActivity extends AppCompatActivity {

    private static final String TAG = "PrimaryOrderEditActivit";
    private TextView tvLogo, actionTv, statusTv, dbNameTv, dateTv, amountTv, orderIdTv, tvFreeQty, tvTotalDiscount,
            tvTotalBill, tvNetAmount, emptyMsgTv;
    private ImageView backBtn;
    private Button submitBtn, addNewBtn;
    private RecyclerView recyclerView;
    private PrimarySalesOrderModel viewModel, invoiceOrderModel;
    private OrderViewModel viewModel1;
    private Activity activity;
    private Context mContext;
    /**
     * Filled from intent extras in populateRecyclerView; orderAmount and discountValue are later
     * passed to Double.parseDouble, so they must hold numeric text.
     */
    private String discountValue, orderAmount, columnId, orderId, orderDate, dbName, dpoId, status;
    /**
     * Sum of the amounts of non-free entries, rebuilt by removeExistFreeSku; it is the base that
     * calculatePromoAmount measures offers and percentages against.
     */
    private double totalAmount = 0.0;
    /**
     * ttlQty is sent as the order quantity on submit; ttlDbQty takes the value returned by
     * getSubmittedOrderLines.
     */
    private int ttlQty = 0, ttlDbQty = 0;
    private PrefAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;
    private PrimarySalesOrderLineModel lineModel;
    private String reasonId = "0";
    private PrefData pr;
    private UserSessionManager session;
    private EmployeeDetails ED;
    private PromotionDatabaseHandler promoDbHandler;
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;
    private ArrayList<TbldPromotion> promotions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_order_edit);

        initViews();
        initVariables();
        initListeners();
    }

    @Override
    protected void onStart() {

        super.onStart();
        populateRecyclerView();
    }

    /**
     * Shows the header from the extras and computes net = amount - discount; for example, amount
     * "1000" and discount "50" display 950.
     */
    private void populateRecyclerView() {

        if (getIntent() != null) {
            columnId = getIntent().getStringExtra("COLUMN_ID");
            orderId = getIntent().getStringExtra("ORDER_ID");
            orderDate = getIntent().getStringExtra("ORDER_DATE");
            dbName = getIntent().getStringExtra("DB_NAME");
            orderAmount = getIntent().getStringExtra("ORDER_AMOUNT");
            discountValue = getIntent().getStringExtra("DISCOUNT");

            dateTv.setText(orderDate + "");
            orderIdTv.setText(orderId + "");
            dbNameTv.setText(dbName + "");
            amountTv.setText(AppUtility.format(Double.parseDouble(orderAmount)));
            // Starts the line load for this order and stores the order's column id under
            // "invoicePoId".
            ttlDbQty = getSubmittedOrderLines(columnId);
            LpscPreference.saveString(mContext, "invoicePoId", columnId);
            Log.e("po_id", columnId);

            tvTotalDiscount.setText("" + AppUtility.format(Double.parseDouble(discountValue)));
            tvTotalBill.setText("" + AppUtility.format(Double.parseDouble(orderAmount)));
            double get_Bill = Double.parseDouble(orderAmount) - Double.parseDouble(discountValue);
            tvNetAmount.setText("" + AppUtility.format(get_Bill));
        }
    }

    /**
     * Observes the submitted lines of poId with this activity as lifecycle owner, and returns the
     * counter's value at the moment observe returns. Each delivery re-encodes every line into the
     * PrefUtil store and refreshes the list once the store matches the line count.
     */
    private int getSubmittedOrderLines(String poId) {
        AtomicInteger ttl_qty = new AtomicInteger();
        viewModel1.getSubmittedOrderLines(activity, poId).observe((LifecycleOwner) activity,
                submittedOrderLines -> {
                    try {
                        if (submittedOrderLines.size() > 0) {
                            for (int i = 0; i < submittedOrderLines.size(); i++) {
                                String columnId = String.valueOf(submittedOrderLines.get(i).getColumnId());
                                String sku_id = String.valueOf(submittedOrderLines.get(i).getSkuId());
                                Log.e(TAG, "sku_id " + sku_id);

                                String sku_name = String.valueOf(submittedOrderLines.get(i).getSkuName());
                                double puchase_price = Double.parseDouble(String.valueOf(submittedOrderLines.get(i).getPurchasePrice()));
                                int ctn = (int) Double.parseDouble(String.valueOf(submittedOrderLines.get(i).getOrderedCtn()));
                                int pcs = (int) Double.parseDouble(String.valueOf(submittedOrderLines.get(i).getOrderedPcs()));
                                String skuorderTypeId = String.valueOf(submittedOrderLines.get(i).getSkuOrderTypeId());
                                // Base quantity in pieces is the carton size times cartons plus
                                // loose pieces; a carton size of 12 with 2 cartons and 3 pieces
                                // gives 27, and at price 10.0 the amount is 270.0.
                                int base_qty = Integer.parseInt(new SkuModelOrder(mContext).getCtnSize(mContext, sku_id)) * ctn + pcs;
                                double orderAmount = base_qty * puchase_price;
                                String sku_sl = String.valueOf(submittedOrderLines.get(i).getSkuSl());


                                String strMergeData = "";

                                // Order type "1" is an ordered line. Fields are read back by index
                                // after splitting on "-": [3] amount, [4] base qty, [8] discount,
                                // [11] "No" for not free.
                                if (skuorderTypeId.equals("1")) {
                                    strMergeData = sku_name + "-" + ctn + "-" + pcs + "-" + orderAmount + "-" + base_qty + "-" + "0" + "-" + puchase_price + "-" + sku_id + "-0-0-0-No-" + sku_sl + "-" + columnId;
                                    ttl_qty.addAndGet(base_qty);

                                } else {
                                    // Any other type is stored as a free line: zero cartons,
                                    // pieces and base quantity, the line's own amount, the
                                    // quantity in slot 9, the promo id in slot 10 and "Yes" in
                                    // slot 11. The "free" key suffix keeps it from overwriting the
                                    // same SKU's ordered entry.
                                    double get_price = Double.parseDouble(String.valueOf(submittedOrderLines.get(i).getOrderAmount()));
                                    String promo_id = String.valueOf(submittedOrderLines.get(i).getPromoId());
                                    strMergeData = sku_name + "-" + 0 + "-" + 0 + "-" + AppUtility.format(get_price) + "-" + 0 + "-" + "0" + "-" + puchase_price + "-" + sku_id + "-0-" + base_qty + "-" + promo_id + "-Yes-0-" + columnId;
                                    sku_id = sku_id + "free";
                                }


                                // Entries are keyed by SKU id, so a second line with the same key
                                // replaces the first.
                                PrefUtil.saveString(mContext, sku_id, strMergeData);

                                // The list is only rebuilt when the store holds exactly as many
                                // entries as there are submitted lines.
                                if (submittedOrderLines.size() == PrefUtil.getSequencingSku(mContext).size()) {
                                    mPrefDataList = PrefUtil.getSequencingSku(mContext);
                                    refreshData();
                                }
                            }
                        } else {
                            emptyMsgTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                });

        return ttl_qty.get();
    }

    private void initListeners() {
        backBtn.setOnClickListener(v -> onBackPressed());
        addNewBtn.setOnClickListener(v -> startActivity(new Intent(this, NewSkuListActivity.class)));
        submitBtn.setOnClickListener(v -> submitBtnAction());
    }

    /**
     * Blocks the submit while the total bill text equals "0"; otherwise it requires an active,
     * connected network before sending.
     */
    private void submitBtnAction() {
        if (tvTotalBill.getText().equals("0")) {
            Toast.makeText(mContext, "Please add item first!", Toast.LENGTH_SHORT).show();
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // A null NetworkInfo means no network at all; a present but unconnected one gets the
            // "not stable" message.
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    updatePrimaryOrder(columnId,
                            tvNetAmount.getText().toString().trim(),
                            ttlQty + "",
                            tvTotalDiscount.getText().toString().trim());
                } else {
                    Toast.makeText(mContext, "Internet is not Stable ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Internet is not available ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void updatePrimaryOrder(String poId, String finalTotalBillTp, String finalTotalQty,
                                   String discountTotal) {

        // Sends the session's db, employee and role ids, the order id and today's date. It then
        // sends the net amount, a fixed "0", the quantity twice, the discount, and the lines built
        // by lineModel for this order.
        ApiClient.getApiClient().updatePrimarySalesOrder(
                session.getDbId() + "",
                session.getEmpId() + "",
                session.getRoleCode() + "",
                poId + "",
                SSCalendar.getCurrentDate() + "",
                finalTotalBillTp + "",
                "0", finalTotalQty + "",
                finalTotalQty + "",
                discountTotal + "",
                lineModel.getSalesOrderLinesEdit(poId, mContext)).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {

                if (response.isSuccessful()) {
                    // Success only counts when the reply's "column_id" equals the order being
                    // edited; any other reply leaves the screen open.
                    if (response.body().get("column_id").equals(poId)) {

                        Toast.makeText(mContext, "Order Updated", Toast.LENGTH_SHORT).show();
                        // Requests both an upload and a download sync, so local data picks up the
                        // updated order.
                        SyncUtils.TriggerRefresh("up");
                        SyncUtils.TriggerRefresh("down");
                        LpscPreference.removeString(mContext, "dpoId");
                        mPrefDataList.removeAll(mPrefDataList);
                        // Clears the whole PrefUtil store, not just this order's keys.
                        PrefUtil.getPref(mContext).edit().clear().apply();
                        SingleShared.removeString(mContext, "GOD");
                        finish();

                    }
                }

            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {

            }
        });
    }

    /**
     * Runs after initViews because it writes to tvLogo. mContext is the application context, while
     * activity keeps this instance for use as a LifecycleOwner.
     */
    private void initVariables() {
        mContext = getApplicationContext();
        activity = this;
        ED = new EmployeeDetails(getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        viewModel1 = new ViewModelProvider(this).get(OrderViewModel.class);
        viewModel = new PrimarySalesOrderModel(getContentResolver(), mContext);
        invoiceOrderModel = new PrimarySalesOrderModel(getContentResolver(), mContext);
        lineModel = new PrimarySalesOrderLineModel(getContentResolver(), mContext);
        session = new UserSessionManager(mContext);
        dpoId = LpscPreference.getString(mContext, "dpoId", "");
        mPrefDataList = new ArrayList<>();
        tvLogo.setText("Order Edit");


    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputes from the store on every resume, including a return from NewSkuListActivity.
        pr = new PrefData();
        promoDbHandler = new PromotionDatabaseHandler(getApplicationContext());
        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();
        mPrefDataList = PrefUtil.getSequencingSku(mContext);
        // Free entries are dropped before the promotion runs, so totalAmount and any new free
        // entry are based only on ordered lines.
        removeExistFreeSku();
        if (!mPrefDataList.isEmpty()) {
            calculatePromoAmount(promoDbHandler.getPromotionAmountPrimary(totalAmount, session.getDbId()));

            if (mPrefDataList.size() > 0) {
                mPrefDataList.clear();
            }
            // Reloaded because removeExistFreeSku removed keys from the store, not from the list,
            // and calculatePromoAmount may have added a free entry.
            mPrefDataList = PrefUtil.getSequencingSku(mContext);
        }


        mPrefAdapter = new PrefAdapter(mContext, mPrefDataList);
        recyclerView.setAdapter(mPrefAdapter);

    }

    /**
     * Does nothing for an empty list, so the adapter and totals stay as they were.
     */
    private void refreshData() {
        if (mPrefDataList.size() > 0) {

            mPrefAdapter = new PrefAdapter(mContext, mPrefDataList);
            recyclerView.setAdapter(mPrefAdapter);
            calculateValues();

        }
    }

    /**
     * Sums amount [3] and discount [8] of every entry, commas removed, and shows bill and net as
     * the same value, amount minus discount.
     */
    private void calculateValues() {
        double ttl_prc = 0.0;
        double discountValue = 0.0;

        for (int i = 0; i < mPrefDataList.size(); i++) {

            PrefData pr = mPrefDataList.get(i);
            String[] str = pr.getValue().split("-");
            String getAmount = str[3].replace(",", "");
            String getDiscount = str[8].replace(",", "");
            int base_qty = Integer.parseInt(str[4]);
            // Adds onto ttlQty without zeroing it; removeExistFreeSku is where ttlQty is reset.
            ttlQty += base_qty;
            ttl_prc += Double.parseDouble(getAmount);
            discountValue += Double.parseDouble(getDiscount);
            Log.e(TAG, "getvaluesOfPrice: " + getAmount + "--" + pr.key);

        }

        double finalTotalBill = ttl_prc - discountValue;
        tvTotalBill.setText("" + AppUtility.format(finalTotalBill));
        tvNetAmount.setText("" + AppUtility.format(finalTotalBill));

    }

    /**
     * Resets totalAmount and ttlQty, then removes every entry whose slot 11 is "Yes" from the
     * store and sums amount [3] and quantity [4] of the rest.
     */
    private void removeExistFreeSku() {
        totalAmount = 0.0;
        ttlQty = 0;
        for (PrefData pr : mPrefDataList) {
            String[] str = pr.value.split("-");
            if (str[11].equals("Yes")) {
                PrefUtil.removeString(mContext, pr.key);
            } else {
                double amount = Double.parseDouble(str[3]);
                totalAmount += amount;
                ttlQty += Integer.parseInt(str[4]);
            }

        }

        // discountValue holds the intent extra read in onStart, which the lifecycle runs before
        // onResume.
        tvTotalDiscount.setText("" + AppUtility.format(Double.parseDouble(discountValue)));
        tvTotalBill.setText("" + AppUtility.format(totalAmount));
        // Net is shown as 0 until calculatePromoAmount writes the computed value.
        tvNetAmount.setText("" + "0");

    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        submitBtn = findViewById(R.id.submitBtn);
        addNewBtn = findViewById(R.id.addNewBtn);
        dateTv = findViewById(R.id.dateTv);
        orderIdTv = findViewById(R.id.orderIdTv);
        dbNameTv = findViewById(R.id.dbNameTv);
        amountTv = findViewById(R.id.amountTv);
        statusTv = findViewById(R.id.statusTv);
        actionTv = findViewById(R.id.actionTv);
        recyclerView = findViewById(R.id.recyclerView);
        emptyMsgTv = findViewById(R.id.emptyMsgTv);
        tvFreeQty = findViewById(R.id.tv_free_qty);
        tvTotalBill = findViewById(R.id.tvTotalBill);
        tvTotalDiscount = findViewById(R.id.tvTotalDiscount);
        tvNetAmount = findViewById(R.id.tv_net_amount);
        tvLogo = findViewById(R.id.titleTv);
    }

    /**
     * Works out the promotion for totalAmount and shows the discount and net amount. The flat or
     * free-SKU offer and the offer percentage apply only outside categories 8 and 9; the employee
     * percentage applies in every category.
     */
    public void calculatePromoAmount(PromotionAmount model) {
        double discount_amount = 0.0, availableConditionAmount = 0.0;
        double percentageamount = 0.0;
        double priyojonamount = 0.0;
        Log.e("promo_id", ED.getCategoryId() + "");
        if (model.getConditionAmount() > 0 && ED.getCategoryId()!=8 && ED.getCategoryId()!=9) {

            //in below while loop we will get how many times condition amount is available
            availableConditionAmount = totalAmount;
            int checkOffer = 0;
            // Counts how many whole times the condition amount fits: with total 2500 and condition
            // 1000, checkOffer becomes 2 and 500 is left over.
            while (availableConditionAmount >= model.getConditionAmount()) {

                availableConditionAmount = availableConditionAmount - model.getConditionAmount();
                checkOffer++;
            }

            Log.e("check_offer", checkOffer + "");
            // A flat discount takes precedence over a free SKU; with discount 50 and checkOffer 2
            // the discount is 100.
            if (model.getDiscount() > 0 && checkOffer > 0) {
                discount_amount = model.getDiscount() * checkOffer;
            } else if (model.getFreeSkuQty() > 0 && checkOffer > 0) {
                String getFreeSku = promoDbHandler.getOfferSkuNameForPrimary(model.getFreeSkuId());
                // The lookup yields name and unit price separated by "_#_": [0] is the name and
                // [1] is the price used for the free amount.
                String[] skuInfo = getFreeSku.split("_#_");
                int freeSkuQty = model.getFreeSkuQty() * checkOffer;
                double freeSkuAmount = Double.parseDouble(skuInfo[1]) * freeSkuQty;
                // Same slot layout as a free submitted line but without the trailing column id;
                // "Yes" in slot 11 makes removeExistFreeSku drop it on the next resume.
                String strMergeData = "" + skuInfo[0] + "-" + "0" + "-" + "0" + "-" + AppUtility.format(freeSkuAmount) + "-" + "0" + "-" + "0" + "-" + skuInfo[1] + "-" + model.getFreeSkuId() + "-0-" + freeSkuQty + "-" + model.getPromoId() + "-Yes-0";
                PrefUtil.saveString(mContext, model.getFreeSkuId() + "free", strMergeData);
            }

            // Percentage discount is taken on the full total: 5 percent of 2500 gives 125.
            if (model.getDiscountPercentage() > 0) {
                percentageamount = totalAmount * (model.getDiscountPercentage() / 100.0);
            }

            ED.setDiscountAmount("" + AppUtility.format(discount_amount + percentageamount));
        }


        // The employee's own discount percentage is parsed from ED and is added on top of the
        // offer discounts.
        if (Double.parseDouble(ED.getDiscountPercentage()) > 0) {
            priyojonamount = totalAmount * (Double.parseDouble(ED.getDiscountPercentage()) / 100.0);
            ED.setPriyojonAmount("" + AppUtility.format(priyojonamount));
        }

        // Net = total - (flat + offer percentage + employee percentage); for example, 2500 - (100
        // + 125 + 0) = 2275.
        double sumOfDiscount = discount_amount + (percentageamount + priyojonamount);
        double getNetProcessingAmount = totalAmount - sumOfDiscount;
        tvTotalDiscount.setText(AppUtility.format(sumOfDiscount) + "");
        tvNetAmount.setText(AppUtility.format(getNetProcessingAmount) + "");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LpscPreference.removeString(mContext,"invoicePoId");
        PrefUtil.getPref(mContext).edit().clear().apply();
    }
}
