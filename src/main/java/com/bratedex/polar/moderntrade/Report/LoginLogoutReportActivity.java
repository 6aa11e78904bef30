/*
 * Fetches login and logout records for the signed-in employee from the server and lists each as a
 * row with house name, name, login and logout time. onCreate prepares a progress dialog, binds the
 * list container and back icon, then starts the request; the dialog is shown before the call and
 * dismissed in both callbacks. Rows are added only from the success callback, so the list stays
 * empty until a response arrives.
 */
package com.bratedex.polar.moderntrade.Report;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginLogoutReportActivity extends AppCompatActivity {
    Context mContext;
    UserSessionManager sessionManager;
    Activity mActivity;
    private ProgressDialog dialog;

    LinearLayout tblSalesOrderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_logout_report);
        mContext=getApplicationContext();
        sessionManager = new UserSessionManager(mContext);
        mActivity=this;
        // The dialog is built on the activity rather than the application context because a dialog
        // needs an activity window to attach to.
        dialog = new ProgressDialog(mActivity);
        dialog.setTitle(getString(R.string.searching));
        dialog.setMessage(getString(R.string.wait_for_data));

        tblSalesOrderHistory = findViewById(R.id.tblSalesOrderHistory);
        ImageView back = findViewById(R.id.backBtn);
        back.setOnClickListener(v -> onBackPressed());
        getLoginLogoutDetails();


    }

    private void getLoginLogoutDetails() {

        dialog.show();
        // Employee id and role code from UserSessionManager are turned into strings by
        // concatenation; enqueue runs the call off the main thread and Retrofit on Android
        // delivers both callbacks back on it, so they can touch views.
        ApiClient.getApiClient().getLoginLogoutData(""+sessionManager.getEmpId(),""+sessionManager.getRoleCode()).enqueue(new Callback<LoginLogoutDetail>() {
            @Override
            public void onResponse(Call<LoginLogoutDetail> call, Response<LoginLogoutDetail> response) {

                dialog.dismiss();
                // Retrofit leaves the body null for unsuccessful HTTP responses, so those end here
                // with the dialog closed and no rows or message.
                if (response.body() == null) {
                    return;
                }

                // An empty data list adds nothing; otherwise each record inflates one
                // login_logout_item appended to the container in the order the server sent.
                if (!response.body().getTbldMdrLoginLogoutInfo().getData().isEmpty()){

                    for (LoginLogoutDetail.Data data:response.body().getTbldMdrLoginLogoutInfo().getData()){
                        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                        LinearLayout tableRowStart = (LinearLayout) inflater.inflate(R.layout.login_logout_item, null);
                        TextView tvDBName, tv_mdr_name, tv_login, tv_logout;
                        tvDBName = tableRowStart.findViewById(R.id.tv_db_name);
                        tv_mdr_name = tableRowStart.findViewById(R.id.tv_mdr);
                        tv_login = tableRowStart.findViewById(R.id.tv_login);
                        tv_logout = tableRowStart.findViewById(R.id.tv_logout);
                        tvDBName.setText(data.getDbhouseName());
                        tv_mdr_name.setText(data.getMdrName());
                        tv_login.setText(data.getLoginTime());
                        tv_logout.setText(data.getLogoutTime());

                        // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the
                        // LinearLayout container accepts them.
                        tblSalesOrderHistory.addView(tableRowStart, new TableLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginLogoutDetail> call, Throwable t) {
                // On failure the dialog closes and a message tells the user the report could not load.
                dialog.dismiss();
                Toast.makeText(mContext, "Could not load the report. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
