/*
 * Lets the user pick one of two stored mobile numbers, request an OTP for it, and then go on to
 * VerifyActivity. initView must run before initVariable, because initVariable fills the spinner
 * that initView finds. initVariable reads primaryMobile, secondaryMobile and db_id from
 * LpscPreference and builds the two-entry spinner list. A tap on the button checks that the
 * selected number has exactly ten characters, then sends the request through OtpViewModel with the
 * database id, the session's role code and employee id, and the number with a leading 0.
 */
package com.bratedex.polar.moderntrade.Otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.Otp.model.OtpViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class OtpActivity extends AppCompatActivity {
    private Spinner spMobileNo;
    private String primaryMobile;
    private String selectedPoneNo;

    private String secondaryMobile;
    String[] routeName;
    private ProgressBar progressBar;
    private Button getOtpBtn;
    OtpViewModel otpViewModel;
    private String dbId;
    private UserSessionManager sessionManager;
    private Context mContext;
    Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        initView();
        initVariable();
        initListener();

    }

    private void initListener() {
        spMobileNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the primary and 1 the secondary number, in the order routeName was
                // built.
                selectedPoneNo = routeName[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getOtpBtn.setOnClickListener(view -> {
            // A missing preference is stored as "" and fails the isEmpty test; 1234567890 passes
            // with length 10, while 01234567890 is rejected for having 11 characters.
            if (TextUtils.isEmpty(selectedPoneNo) || selectedPoneNo.length() != 10) {
                Toast.makeText(this, "Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
            } else {
                // The number is sent with a 0 prefix, so 1234567890 becomes 01234567890, while
                // VerifyActivity gets it without the prefix under phone_no. Each accepted tap adds
                // another observer.
                otpViewModel.getOtpResponse(dbId, "" + sessionManager.getRoleCode(), "" + sessionManager.getEmpId(),
                        "0" + selectedPoneNo,mActivity).observe((LifecycleOwner) mActivity, s -> {
                    Toast.makeText(mContext, "" + s, Toast.LENGTH_SHORT).show();
                    // Hiding the button stops further requests from this screen, but every value
                    // the observer receives shows the toast and starts VerifyActivity again.
                    getOtpBtn.setVisibility(View.GONE);
                    Intent intent = new Intent(this, VerifyActivity.class);
                    intent.putExtra("phone_no", selectedPoneNo);
                    startActivity(intent);
                });
            }

        });
    }

    private void initView() {
        spMobileNo = findViewById(R.id.sp_mobile_no);
        progressBar = findViewById(R.id.progressBar);
        getOtpBtn = findViewById(R.id.getOtpBtn);
    }


    private void initVariable() {
        // The application context serves preferences, the session and toasts, while mActivity
        // serves as the lifecycle owner for the observer.
        mContext = getApplicationContext();
        mActivity = OtpActivity.this;
        sessionManager = new UserSessionManager(mContext);
        initGetExtra();
        // This order sets the spinner positions, 0 for primary and 1 for secondary; an empty
        // number still appears as a blank entry.
        routeName = new String[]{primaryMobile, secondaryMobile};

        otpViewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner_list, routeName);
        spMobileNo.setAdapter(arrayAdapter);
    }

    private void initGetExtra() {
        // Each missing key defaults to "", never null.
        primaryMobile = LpscPreference.getString(mContext, "primaryMobile", "");
        secondaryMobile = LpscPreference.getString(mContext, "secondaryMobile", "");
        dbId = LpscPreference.getString(mContext, "db_id", "");

    }
}
