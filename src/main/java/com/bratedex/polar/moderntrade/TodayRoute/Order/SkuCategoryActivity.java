/*
 * Shows a two-column grid with two fixed SKU categories, CSD and Water, built in code. onCreate
 * calls initVariable first because initView hands mContext and dataList to the adapter. initView
 * sets the content view before it looks up any views. The categories are added after the adapter
 * is bound, and the adapter is then notified. The back image finishes the screen, while the system
 * back button does nothing.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.adapter.SkuCategoryAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Order.model.SkuCategory;
import com.bratedex.polar.moderntrade.utils.GridSpacingItemDecoration;

import java.util.ArrayList;

public class SkuCategoryActivity extends AppCompatActivity {

    private ImageView ivBack;
    private Context mContext;
    private SkuCategoryAdapter mAdapter;
    private ArrayList<SkuCategory> dataList;
    private RecyclerView rvSkuCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the adapter created in initView needs the list and context from
        // initVariable, and the listener needs ivBack from initView.
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        dataList = new ArrayList<>();
    }

    private void initView() {
        setContentView(R.layout.activity_water_and_csd);

        ivBack = findViewById(R.id.backImgBtn);
        rvSkuCategory = findViewById(R.id.rv_sku_category);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSkuCategory.setLayoutManager(mLayoutManager);

        mAdapter = new SkuCategoryAdapter(mContext, dataList);
        rvSkuCategory.setAdapter(mAdapter);

        // Replaces the linear manager set above; only the last setLayoutManager call takes effect.
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        rvSkuCategory.setLayoutManager(layoutManager);
        // Spacing of 10 dp is converted to pixels for the current screen density.
        rvSkuCategory.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        rvSkuCategory.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }

    private void initFunctionality() {
        populateCategoryData();
    }

    private void populateCategoryData() {
        SkuCategory skuCategory = new SkuCategory("1", "CSD");
        dataList.add(skuCategory);

        skuCategory = new SkuCategory("2", "Water");
        dataList.add(skuCategory);

        // Needed because the items were added after the adapter was attached.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // Scales dp by the display density and rounds; at density 2.0, 10 dp becomes 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
