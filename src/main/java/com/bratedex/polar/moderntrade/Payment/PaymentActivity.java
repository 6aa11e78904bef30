/*
 * Shows the stored payment list and goes back on the back button. onCreate must find the views
 * first, because initVariables attaches the adapter to the recyclerView from initViews and
 * initListeners needs backBtn; any other order would touch null views.
 */
package com.bratedex.polar.moderntrade.Payment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

public class PaymentActivity extends AppCompatActivity {
    private Context mContext;

    private ImageView backBtn;
    private RecyclerView recyclerView;
    private DepositViewModel viewModel;
    private PaymentAdapter paymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        initViews();
        initVariables();
        initListeners();
    }

    private void initListeners() {


        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });



    }

    private void initVariables() {
        mContext = this.getApplicationContext();
        viewModel = new ViewModelProvider(this).get(DepositViewModel.class);
        // The list is read once, synchronously, when the screen is created, so payments stored
        // later show only when onCreate runs again.
        paymentAdapter = new PaymentAdapter(mContext, viewModel.getPaymentStatus());
        recyclerView.setAdapter(paymentAdapter);


    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        recyclerView = findViewById(R.id.recyclerView);
    }


}
