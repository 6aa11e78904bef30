/*
 * Collects a six-digit code typed one digit per box and sends it, with the distributor id and
 * employee id, through OtpViewModel. On a "Verified" reply it saves the pending primary sales
 * order and returns to DistributorActivity. The order totals and distributor id come from
 * LpscPreference values stored before this screen opens, and the phone number comes from the
 * "phone_no" intent extra. A five-minute CountDownTimer limits entry. When it ends, the code boxes
 * and verify button are replaced by a resend button, and the resend reply restarts the timer and
 * brings the boxes back.
 */
package com.bratedex.polar.moderntrade.Otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.Otp.model.OtpViewModel;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class VerifyActivity extends AppCompatActivity {
    private EditText etInputCode1, etInputCode2, etInputCode3, etInputCode4, etInputCode5, etInputCode6;
    private Button verifyBtn, btGetOtp;
    private ProgressBar progressBar;
    Context mContext;
    private Activity mActivity;
    /**
     * Stores the sales order once the server accepts the code; the network calls go through
     * otpViewModel instead.
     */
    private PrimarySalesOrderModel viewModel;
    private String primaryMobile, secondaryMobile,  otpNo;
    /**
     * Loaded from LpscPreference in initGetExtra, with empty strings when a key is absent; dbId is
     * sent with both the resend and the verify requests.
     */
    private String dbId, ttlAmount, ttlQty;
    private UserSessionManager sessionManager;
    private String selectedPoneNo;
    LinearLayout llOptCode;
    private EditText otpEt;
    CountDownTimer cTimer;
    String phoneNo;
    TextView tvTimer;
    TextView tvMobileNo;
    OtpViewModel otpViewModel;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_verify );

        // initView must run first because initVariable writes the phone number into tvMobileNo,
        // and intiListener and startTimer need every button, box and layout already found.
        initView();
        initVariable();
        progressBar = findViewById( R.id.progressBar );
        verifyBtn = findViewById( R.id.verifyBtn );
        intiListener();

        startTimer();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        mActivity = this;
        sessionManager = new UserSessionManager( mContext );
        viewModel = new PrimarySalesOrderModel( getContentResolver(), mContext );

        // getExtras() is read with no null check, so this screen must be started with a "phone_no"
        // extra.
        phoneNo = getIntent().getExtras().getString( "phone_no" );

        // The +880 prefix is for display only. A resend sends phoneNo with the leading "0" that
        // OtpActivity's first request added.
        tvMobileNo.setText("+880"+phoneNo);

        initGetExtra();
        // ViewModelProvider scoped to this activity returns the same OtpViewModel across
        // configuration changes.
        otpViewModel = new ViewModelProvider( this ).get( OtpViewModel.class );



    }

    void startTimer() {
        // Five-minute countdown; when it ends the code inputs are hidden and a new OTP can be requested
        if (cTimer != null) {
            cTimer.cancel();
        }
        // Runs 300000 ms in total and ticks every 1000 ms; onTick shows whole seconds left by
        // integer division, so 299400 ms shows 299.
        cTimer = new CountDownTimer( 1000 * 60 * 5, 1000 ) {
            public void onTick( long millisUntilFinished ) {
                tvTimer.setText( String.valueOf( millisUntilFinished / 1000 ) );
            }

            // Hiding llOptCode and verifyBtn stops entry of the old code until btGetOtp fetches a
            // new one.
            public void onFinish() {
                tvTimer.setText( "Re send OTP!" );
                llOptCode.setVisibility( View.GONE );
                btGetOtp.setVisibility( View.VISIBLE );
                verifyBtn.setVisibility( View.GONE );



            }
        };
        cTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from writing to views after the activity is
        // gone.
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.onDestroy();
    }

    private void intiListener() {

        verifyBtn.setOnClickListener( view -> submitOtp() );

        btGetOtp.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Sends a resend request, with the role and employee ids turned into strings by
                // concatenation and the phone prefixed with "0". Whatever string comes back is
                // shown in a toast, and the layout switches back to code entry with a fresh
                // five-minute timer.
                otpViewModel.getOtpResponse( dbId, "" + sessionManager.getRoleCode(), "" + sessionManager.getEmpId(), "0" + phoneNo, mActivity )
                        .observe( (LifecycleOwner) mActivity, s -> {

                            Toast.makeText( mContext, "" + s, Toast.LENGTH_SHORT ).show();
                            startTimer();
                            llOptCode.setVisibility( View.VISIBLE );
                            btGetOtp.setVisibility( View.GONE );
                            verifyBtn.setVisibility( View.VISIBLE );



                        } );

            }
        } );


        // Each box moves focus to the next one after any change, a deletion included.
        // onTextChanged refocuses an emptied box, but afterTextChanged runs after it, so focus
        // still ends on the next box.
        etInputCode1.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode1.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                etInputCode2.requestFocus();
            }
        } );

        etInputCode2.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode2.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                etInputCode3.requestFocus();
            }
        } );

        etInputCode3.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode3.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                etInputCode4.requestFocus();
            }
        } );
        etInputCode4.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode4.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                etInputCode5.requestFocus();
            }
        } );
        etInputCode5.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode5.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                etInputCode6.requestFocus();
            }
        } );
        // The last box submits after any change, so deleting its digit also calls submitOtp, which
        // then stops at the toast in checkCondition.
        etInputCode6.addTextChangedListener( new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                if (s.toString().trim().isEmpty()) {
                    etInputCode6.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                submitOtp();
            }
        } );
    }


    private void initView() {
        etInputCode1 = findViewById( R.id.input_code1 );
        etInputCode2 = findViewById( R.id.input_code2 );
        etInputCode3 = findViewById( R.id.input_code3 );
        etInputCode4 = findViewById( R.id.input_code4 );
        etInputCode5 = findViewById( R.id.input_code5 );
        etInputCode6 = findViewById( R.id.input_code6 );
        tvTimer = findViewById( R.id.tv_counter );
        tvMobileNo = findViewById( R.id.mobile_no );
        btGetOtp = findViewById( R.id.bt_get_otp );

        llOptCode = findViewById( R.id.ll_otp_code );
    }


    private void initGetExtra() {

        primaryMobile = LpscPreference.getString( mContext, "primaryMobile", "" );
        secondaryMobile = LpscPreference.getString( mContext, "secondaryMobile", "" );
        dbId = LpscPreference.getString( mContext, "db_id", "" );
        ttlAmount = LpscPreference.getString( mContext, "total_amount", "" );
        ttlQty = LpscPreference.getString( mContext, "total_quantity", "" );

    }


    /**
     * Returns true only when all six boxes hold text and their trimmed concatenation is exactly
     * six characters. A box holding "34" makes otpNo seven characters long, which fails the second
     * test. submitOtp must set otpNo before this runs.
     */
    private boolean checkCondition() {
        boolean flag = false;

        if (etInputCode1.getText().toString().isEmpty() || etInputCode2.getText().toString().isEmpty()
                || etInputCode3.getText().toString().isEmpty() || etInputCode4.getText().toString().isEmpty() || etInputCode5.getText().toString().isEmpty() || etInputCode6.getText().toString().isEmpty()) {
            Toast.makeText( this, "Please enter valid OTP number.", Toast.LENGTH_SHORT ).show();
        } else if (otpNo.length() != 6) {
            Toast.makeText( this, "Please enter valid OTP number.", Toast.LENGTH_SHORT ).show();
        } else {
            flag = true;
        }
        return flag;
    }


    private void submitOtp() {
        // Joins the trimmed box contents in order, so boxes 1,2,3,4,5,6 give "123456".
        otpNo = etInputCode1.getText().toString().trim() + etInputCode2.getText().toString().trim()
                + etInputCode3.getText().toString().trim() + etInputCode4.getText().toString().trim()
                + etInputCode5.getText().toString().trim() + etInputCode6.getText().toString().trim();

        if (checkCondition()) {

            otpViewModel.receiveOtpNumber( dbId, otpNo, "" + sessionManager.getEmpId(), mActivity )
                    .observe( (LifecycleOwner) mActivity, s -> {
                        Log.e( "check_rec", s.toString() );

                        // Only the three known replies are handled; any other string is logged and
                        // otherwise ignored.
                        if (s.equals( "Verified" )) {

                            // A fresh unique number from Maths becomes the order code, passed to
                            // insertSalesOrder with the totals and distributor id read in
                            // initGetExtra.
                            String code = Maths.getUniqueNumber();
                            viewModel.insertSalesOrder( code, String.valueOf( ttlAmount ), mContext, ttlQty, dbId );

                            // Asks SyncUtils for an "up" and then a "down" refresh once the order
                            // is stored locally.
                            SyncUtils.TriggerRefresh( "up" );
                            SyncUtils.TriggerRefresh( "down" );
                            // Removing db_id and discount and clearing PrefUtil's preferences
                            // closes this order, so the next one starts without those values.
                            LpscPreference.removeString( mContext, "discount" );
                            LpscPreference.removeString( mContext, "db_id" );

                            PrefUtil.getPref( mContext ).edit().clear().apply();
                            Toast.makeText( mContext, "Otp is successfully Verified", Toast.LENGTH_SHORT ).show();

                            // If DistributorActivity is already in the task, CLEAR_TOP removes the
                            // activities above it, this one included.
                            Intent intent = new Intent( this, DistributorActivity.class );
                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                            startActivity( intent );


                        } else if (s.equals( "NotVerified" )) {

                            Toast.makeText( mContext, "Otp is not Verified. Try again.", Toast.LENGTH_SHORT ).show();


                        } else if (s.equals( "Expired" )) {

                            Toast.makeText( mContext, "Otp is Expired", Toast.LENGTH_SHORT ).show();

                        }
                    } );


        }

    }


}
