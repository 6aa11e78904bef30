/*
 * Shows the SKUs that can be ordered, copies any saved order entries from shared preferences onto
 * them, and keeps carton, piece and amount totals in the footer. onCreate sets up the views, then
 * the variables (including the view model and the saved entries), then loads the list. That order
 * matters because getSkuList reads the view model that initVariable creates. Each onResume builds
 * a new adapter whose item callback recomputes the totals from the SKUs' ordered fields. Leaving
 * by the back image or the total bar writes each SKU's order back to preferences as a
 * dash-separated record keyed by SKU id.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.SkusItemsAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewSkuListActivity extends AppCompatActivity {

    public static final String TAG = "NewSkuListActivity";
    private ImageView back;
    private RecyclerView recyclerView;
    private SkusItemsAdapter adapter;
    private Context mContext;
    private PrefData prefData;
    private SkuModelOrder skuModel;
    private SearchManager searchManager;
    private SearchView searchView;
    private List<PrefData> mPrefDataList;
    private List<SKU> skuList;
    private TextView tvTtlOrder, tvTtlOrderPcs, tvTtlAmount;
    private OrderViewModel viewModel;
    private LinearLayout llTotalAmount;
    /**
     * getTotalQty resets and refills this as a side effect, and the item callback in onResume
     * reads it.
     */
    private double totalAmount = 0;
    /**
     * getTotalQty also resets and refills this piece total as a side effect.
     */
    private int ttlOrderPcs;
    /**
     * Field rather than local so getOrderedSkuList can reset it on each call and then show it.
     */
    double ttlAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_list);

        initView();
        // Must run before getSkuList, which calls the view model that is created here.
        initVariable();
        getSkuList();

        // Saved entries are copied onto the SKUs only when preferences hold at least one.
        if (mPrefDataList.size() > 0) {
            getOrderedSkuList();
        }

        // The hint counts the full, unfiltered list.
        searchView.setQueryHint("Search In " + skuList.size() + " Sku");


        // onResume always follows onCreate and replaces this adapter with a new one that has the
        // item callback set.
        adapter = new SkusItemsAdapter(getApplicationContext(), skuList, this);
        recyclerView.setAdapter(adapter);

        initListener();
    }

    /**
     * Copies the saved carton, piece and amount fields onto every SKU whose id equals the
     * preference key, and sums them for the footer. Fields 1, 2 and 3 of the dash-split value are
     * cartons, pieces and amount, and an empty field counts as 0. For example, fields "2", "5" and
     * "340" set the SKU to 2 cartons, 5 pieces and 340, and add those to the totals.
     */
    private void getOrderedSkuList() {
        ttlAmount = 0;
        int ttlQty = 0;
        int ttlPcs = 0;

        for (PrefData data : mPrefDataList) {
            for (SKU sku : skuList) {
                if (sku.getSkuId().equals(data.key)) {
                    // The name at field 0 is saved with its dashes turned into spaces, so the
                    // numeric fields keep fixed positions.
                    String[] split = data.value.split("-");
                    Log.d(TAG, "split: " + new Gson().toJson(split));
                    sku.setOrderedQty(split[1].equals("") ? "0" : split[1]);
                    sku.setOrderedPcs(split[2].equals("") ? "0" : split[2]);
                    sku.setSkuOrderedPrice(split[3].equals("") ? "0" : split[3]);

                    ttlQty = ttlQty + Integer.parseInt(split[1].equals("") ? "0" : split[1]);
                    ttlPcs = ttlPcs + Integer.parseInt(split[2].equals("") ? "0" : split[2]);
                    ttlAmount = ttlAmount + Double.parseDouble(split[3].equals("") ? "0" : split[3]);
                }
            }
        }

        tvTtlOrder.setText("Total CTN: " + ttlQty);
        tvTtlOrderPcs.setText("Total PCS: " + ttlPcs);
        tvTtlAmount.setText("Total Amount: " + AppUtility.format(ttlAmount));
    }

    private void getSkuList() {
        skuList = viewModel.getSkuList();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.backBtn);
        recyclerView = (RecyclerView) findViewById(R.id.routeListRv);
        tvTtlOrder = findViewById(R.id.tv_ttl_qty);
        tvTtlOrderPcs = findViewById(R.id.tv_ttl_pcs);
        tvTtlAmount = findViewById(R.id.tv_ttl_amount);
        llTotalAmount = findViewById(R.id.ll_ttl_amount);
    }

    private void initVariable() {
        mContext = getApplicationContext();
        prefData = new PrefData();
        // Binds this activity's searchable configuration to the search view.
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) findViewById(R.id.sv_sku_search);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        // Lets the search view stretch to the full width available.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        mPrefDataList = PrefUtil.getSequencingSku(mContext);
        // Empty placeholder; getSkuList replaces it with the view model's list.
        skuList = new ArrayList<>();
        skuModel = new SkuModelOrder();
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
    }

    private void initListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // filter the sku list while typing
            @Override
            public boolean onQueryTextChange(String newText) {

                // A failure while filtering is logged and swallowed, so typing cannot crash the
                // screen.
                try {
                    adapter.getFilter().filter(newText);
                } catch (Exception ex) {
                    Log.e(TAG, "Exception: " + ex.getLocalizedMessage());
                }

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                try {
                    adapter.getFilter().filter(query);
                } catch (Exception ex) {
                    Log.e(TAG, "Exception: " + ex.getLocalizedMessage());
                }
                // Returning false lets the SearchView also perform its default submit action.
                return false;
            }
        });

        back.setOnClickListener(view -> {
            // Saves every SKU with no discount, promotion "0" and "No" for promo applied, then
            // closes the screen.
            setValueInSharedPref("0", "0", "No");
            finish();
        });

        llTotalAmount.setOnClickListener(view -> {
            setValueInSharedPref("0", "0", "No");
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.setQueryHint("Search In " + skuList.size() + " Sku");
        adapter = new SkusItemsAdapter(getApplicationContext(), skuList, this);
        recyclerView.setAdapter(adapter);
        // Totals are recomputed from skuList, not from the callback's arguments. getTotalQty must
        // run before the next two lines read ttlOrderPcs and totalAmount, and string building
        // evaluates it first.
        adapter.setItemListener((position, qty, pcs, ctnSize, amount, list) -> {
            Log.e(TAG, "qty: " + qty + " pcs: " + pcs + " ");

            tvTtlOrder.setText("Total CTN: " + getTotalQty(skuList));
            tvTtlOrderPcs.setText("Total PCS: " + ttlOrderPcs);
            tvTtlAmount.setText("Total Amount: " + AppUtility.format(totalAmount));
        });
    }

    /**
     * Sums the cartons, pieces and amount in the saved entries. Any entry whose field 11 (the
     * promo-applied flag) is "Yes" is removed from preferences and left out of the sums.
     */
    private void ttlCtnAndAmount() {

        int ttlCtn = 0;
        double ttlAmount = 0;
        int ttlPcs = 0;

        for (PrefData data : mPrefDataList) {

            String[] split = data.value.split("-");

            if (split[11].equals("Yes")) {
                PrefUtil.removeString(mContext, data.key);
            } else {
                ttlCtn = ttlCtn + Integer.parseInt(split[1]);
                ttlPcs = ttlPcs + Integer.parseInt(split[2]);
                ttlAmount = ttlAmount + Double.parseDouble(split[3]);
            }
        }

        tvTtlOrder.setText(ttlCtn + "");
        tvTtlOrderPcs.setText("" + ttlPcs);
        tvTtlAmount.setText("" + AppUtility.format(ttlAmount));
    }

    /**
     * Adds up each SKU's ordered price, counting an empty value as 0.
     */
    private double getTotalAmount(List<SKU> skuList) {
        double totalAmount = 0;
        for (SKU sku : skuList) {

            totalAmount += Double.parseDouble(sku.getSkuOrderedPrice().isEmpty() ? "0" : sku.getSkuOrderedPrice());


            Log.e(TAG, "getTotalAmount: " + new Gson().toJson(sku));
        }
        return totalAmount;
    }

    /**
     * Returns the total cartons. It also refills ttlOrderPcs and totalAmount, where each SKU adds
     * (cartons × carton size + pieces) × unit price. Example: 2 cartons of size 12 plus 3 pieces
     * at 10 gives 27 units, adding 270 to the amount and 2 to the result.
     */
    private int getTotalQty(List<SKU> skuList) {
        int ttlQty = 0;
        int ttlQty1 = 0;

        ttlOrderPcs = 0;

        totalAmount = 0;

        for (SKU sku : skuList) {
            // Reset for each SKU so units from one SKU do not carry into the next SKU's amount.
            ttlQty1 = 0;

            int qty = Integer.parseInt(sku.getOrderedQty().isEmpty() ? "0" : sku.getOrderedQty());

            if (qty > 0) {
                ttlQty = ttlQty + qty;


                // The carton size is parsed only when the carton count is positive.
                ttlQty1 = ttlQty1 + (qty * Integer.parseInt(sku.getCtnSize()));

            }

            int pcs = Integer.parseInt(sku.getOrderedPcs().isEmpty() ? "0" : sku.getOrderedPcs());

            if (pcs > 0) {
                ttlOrderPcs = ttlOrderPcs + pcs;
                ttlQty1 = ttlQty1 + pcs;
            }

            totalAmount += (ttlQty1 * Double.parseDouble(sku.getUnitPrice()));
        }


        return ttlQty;
    }

    /**
     * Sums only the positive piece counts across the list.
     */
    private int getTotalPcs(List<SKU> skuList) {
        int ttlQty = 0;
        for (SKU sku : skuList) {
            int qty = Integer.parseInt(sku.getOrderedPcs().isEmpty() ? "0" : sku.getOrderedPcs());

            if (qty > 0) {
                ttlQty = ttlQty + qty;
            }
        }
        return ttlQty;
    }

    @Override
    public void onBackPressed() {
        // move the task to the background instead of closing the screen
        super.moveTaskToBack(false);
    }

    /**
     * Writes one record per SKU with 13 dash-separated fields: name, cartons, pieces, amount,
     * total units, 0, unit price, id, discount, 0, promotion id, promo flag and serial number. The
     * carton size comes from skuModel for this SKU id, not from the SKU object.
     */
    private void setValueInSharedPref(String discountAmnt, String promotionId, String isPromoApplied) {

        for (SKU sku : skuList) {

            String skuId = sku.getSkuId();
            String skuName = sku.getSkuName();
            double skuPrice = Double.parseDouble(sku.getUnitPrice());
            int qty = Integer.parseInt(sku.getOrderedQty().isEmpty() ? "0" : sku.getOrderedQty());
            int pcs = Integer.parseInt(sku.getOrderedPcs().isEmpty() ? "0" : sku.getOrderedPcs());
            int ttlCtnSize = qty * Integer.parseInt(skuModel.getModernCtSize(mContext, skuId));
            int totalQty = ttlCtnSize + pcs;
            // Example: 2 cartons of size 12 plus 3 pieces is 27 units, and at a price of 10 that
            // gives 270.
            double amount = (totalQty * skuPrice);

            // grid sku item
            String s = skuName.replace("-", " ") + "-" + qty + "-" + pcs + "-" + AppUtility.format(Double.parseDouble(amount + "")) +
                    "-" + totalQty + "-" + "0-" + skuPrice + "-" + skuId + "-" + discountAmnt + "-" +
                    "0" + "-" + promotionId + "-" + isPromoApplied + "-" + sku.getSlNo();


            Log.d(TAG, "setValueInSharedPref: orderedItem: " + s);

            // save grid sku item in prefData model class
            prefData.setValue(s);

            if (mPrefDataList.size() > 0) {
                // The default "0-0-0" makes fields 1 and 2 read as 0 when nothing is saved for
                // this id.
                String string = PrefUtil.getString(mContext, skuId, "0-0-0");
                String[] existingValues = string.split("-");

                Log.e("existing_value", existingValues[1] + "=" + existingValues[2]);

                // current user value
                int addToCartCtnQty = Integer.parseInt(sku.getOrderedQty().isEmpty() ? "0" : sku.getOrderedQty());

                // remove the saved item when the ctn quantity is now zero but a saved quantity exists
                if (addToCartCtnQty == 0 && (Integer.parseInt(existingValues[1]) > 0 || Integer.parseInt(existingValues[2]) > 0)) {
                    PrefUtil.removeString(mContext, skuId);
                }

            }

            // The record is saved when cartons are positive, or when there are no cartons but
            // pieces are positive. A SKU with neither is not written.
            if (Integer.parseInt((sku.getOrderedQty().isEmpty() ? "0" : sku.getOrderedQty())) <= 0) {

                if (Integer.parseInt((sku.getOrderedPcs().isEmpty() ? "0" : sku.getOrderedPcs())) > 0) {
                    PrefUtil.saveString(mContext, skuId, s);
                }
            } else {
                PrefUtil.saveString(mContext, skuId, s);
            }

            Log.d(TAG, "mPrefDataList: " + new Gson().toJson(mPrefDataList));
        }

    }
}
