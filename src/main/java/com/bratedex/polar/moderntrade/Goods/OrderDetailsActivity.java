/*
 * Shows an order's details screen with a back button and an approve button. onCreate inflates the
 * layout, finds the views, creates the session manager and then sets the listeners, so each click
 * handler finds all of them ready. Approving opens a bottom-sheet OTP dialog only for a session
 * whose role code is 16. Its confirm button checks that the OTP field is not blank.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderDetailsActivity extends AppCompatActivity {

    private ImageView backBtn;
    private TextView actionTv;
    private UserSessionManager sessionManager;
    private RecyclerView recyclerView;
    private Button rejectBtn, approveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        initViews();
        initVariables();
        initListeners();
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());

        approveBtn.setOnClickListener(view -> {
            approveBtnAction();
        });
    }

    private void approveBtnAction() {
        // For any other role code the tap does nothing.
        if (sessionManager.getRoleCode() == 16) {
            openOtpLayout();
        }
    }

    private void openOtpLayout() {
        // Inflated with no parent because the dialog, not this activity's layout, holds the view.
        View view = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.layout_otp, null);
        BottomSheetDialog dialog = new BottomSheetDialog(OrderDetailsActivity.this);
        dialog.setContentView(view);
        dialog.show();

        EditText otpEt = view.findViewById(R.id.otpEt);
        Button getOtpBtn = view.findViewById(R.id.getOtpBtn);
        Button confirmBtn = view.findViewById(R.id.confirmBtn);

        getOtpBtn.setOnClickListener(v -> {

        });

        confirmBtn.setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as blank and shows the prompt.
            if (TextUtils.isEmpty(otpEt.getText().toString().trim())) {
                Toast.makeText(OrderDetailsActivity.this, "Plz Enter OTP", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initVariables() {
        sessionManager = new UserSessionManager(getApplicationContext());
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        actionTv = findViewById(R.id.actionTv);
        recyclerView = findViewById(R.id.recyclerView);
        // The approve action is bound to the view with id nextBtn.
        approveBtn = findViewById(R.id.nextBtn);
        rejectBtn = findViewById(R.id.rejectBtn);
    }
}
