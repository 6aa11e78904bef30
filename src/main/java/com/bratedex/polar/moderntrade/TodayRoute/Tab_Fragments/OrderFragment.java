/*
 * Shows the stored SKU order lines in a list with their net total, and opens NewSkuListActivity
 * from the floating button. The list and total are rebuilt in onResume from the preference store,
 * so lines added in that activity appear when the user returns.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TodayRoute.Order.NewSkuListActivity;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class OrderFragment extends Fragment {

    private static final String TAG = "OrderFragment";
    private FloatingActionButton fabBtn;
    private RecyclerView recyclerViewPrefValues;
    private PrefAdapter mPrefAdapter;
    private List<PrefData> mPrefDataList;
    private Context mContext;
    private TextView totalBill;

    public OrderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order, container, false);

        initViews(v);
        initVariables();

        fabBtn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), NewSkuListActivity.class));
        });

        return v;
    }

    private void initVariables() {
        mContext = getContext();
        AppUtility.getInstance();
    }

    private void initViews(View view) {
        fabBtn = (FloatingActionButton) view.findViewById(R.id.fabBtn);
        recyclerViewPrefValues = (RecyclerView) view.findViewById(R.id.recycler_view_pref_values);
        totalBill = (TextView) view.findViewById(R.id.tvTotalBill);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getValuesOfPrice reads mPrefDataList, so the list must be loaded before it runs.
        mPrefDataList = PrefUtil.getSequencingSku(mContext);
        getValuesOfPrice();
        mPrefAdapter = new PrefAdapter(getActivity(), mPrefDataList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
    }

    public void getValuesOfPrice() {
        // Adds field 3 (price) and field 8 (discount) of each "-"-separated line with commas
        // removed, and shows price minus discount. For example, lines priced "1,000" and "500"
        // with discounts "50" and "0" show the formatted value of 1450.
        double tprice = 0;
        double tDiscount = 0;
        for (int i = 0; i < mPrefDataList.size(); i++) {
            PrefData prefData = mPrefDataList.get(i);
            String skuDetails = prefData.getValue();
            String[] skuItems = skuDetails.split("-");
            String totalPrice = skuItems[3].replace(",", "");
            String totalDiscount = skuItems[8].replace(",", "");
            double dprice = Double.parseDouble(totalPrice);
            tDiscount += Double.parseDouble(totalDiscount);
            tprice += dprice;
            Log.e(TAG, "getvaluesOfPrice: " + totalPrice + "--" + prefData.key);
        }
        totalBill.setText("" + AppUtility.format(tprice - tDiscount));

    }
}
