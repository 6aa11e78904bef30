/*
 * Lists goods entries from OrderViewModel and opens GoodsEditActivity for the tapped entry,
 * passing its chalan number as "ChalanID" and its id as "id". The list is filled in onCreate and
 * again in each onResume, so returning from the edit screen shows fresh data.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends AppCompatActivity {


    private ImageView backBtn;
    private ListView routeListLv;
    private List<GoodsListviewModel> goodList;
    private OrderViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // The views must be found and the view model created before populateListView uses them.
        initViews();
        initVariables();
        populateListView();

        backBtn.setOnClickListener(v -> finish());

        routeListLv.setOnItemClickListener((parent, view, position, id) -> {
            GoodsListviewModel selectedItem = (GoodsListviewModel) routeListLv.getItemAtPosition(position);
            Intent ss = new Intent(getApplicationContext(), GoodsEditActivity.class);
            ss.putExtra("ChalanID", selectedItem.getChalanNo());
            ss.putExtra("id", selectedItem.getId());
            startActivity(ss);

        });

    }

    private void populateListView() {
        // A new adapter is built each time on the list the view model returns, and that list
        // replaces the field.
        goodList = viewModel.getGoodList();
        GoodsListViewAdapter adapter = new GoodsListViewAdapter(getApplicationContext(), R.layout.item_goods, goodList);
        routeListLv.setAdapter(adapter);
    }

    private void initVariables() {
        goodList = new ArrayList<>();
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        routeListLv = findViewById(R.id.routeListLv);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!goodList.isEmpty()) {
            goodList.clear();
        }
        populateListView();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // activity stays on the stack.
        super.moveTaskToBack(false);
    }
}
