/*
 * Shows the submitted primary orders in a list screen. Setup wires the views and an OrderViewModel
 * first. getData then asks the view model for submitted orders and observes the result for the
 * life of the activity, building a PrimaryOrderAdapter whenever the list has entries. getData runs
 * again in onResume, so returning to the screen requests the data anew, and the back button just
 * delegates to onBackPressed.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class SubmittedOrderListActivity extends AppCompatActivity {

    private static final String TAG = "SubmittedOrderListActiv";
    private Activity activity;
    private Context context;
    private ImageView backBtn;
    private RecyclerView recyclerView;
    private TextView emptyMsgTv,tvLogo;
    private OrderViewModel viewModel;
    private UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_order_list);

        // Must run before getData, which uses the viewModel, recyclerView and emptyMsgTv fields
        // assigned here.
        initVariables();

        getData();


        initListeners();


    }

    private void getData() {

        // The activity is the lifecycle owner here, so updates are delivered only while it is
        // active and stop once it is destroyed.
        viewModel.getSubmittedOrders(activity).observe((LifecycleOwner) activity, primaryOrderPojoList -> {


            try {

                if (primaryOrderPojoList.size() > 0) {

                    // A fresh adapter replaces any earlier one on every non-empty delivery, so the
                    // list always mirrors the latest result.
                    PrimaryOrderAdapter orderAdapter = new PrimaryOrderAdapter(getApplicationContext(),this, primaryOrderPojoList);
                    recyclerView.setAdapter(orderAdapter);



                } else {

                    emptyMsgTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }


            } catch (Exception e) {

                // Any failure while binding, such as a null list, is only logged, and the screen
                // keeps whatever it showed before.
                Log.e("Error", e.toString());

            }

        });


    }

    private void initListeners() {

        backBtn.setOnClickListener(v -> onBackPressed());

    }




    private void initVariables() {

        activity = this;
        context = getApplicationContext();
        backBtn = findViewById(R.id.backBtn);
        recyclerView = findViewById(R.id.recyclerView);
        emptyMsgTv = findViewById(R.id.emptyMsgTv);
        tvLogo = findViewById(R.id.titleTv);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        session = new UserSessionManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

}
