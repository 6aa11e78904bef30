/*
 * Wraps asynchronous Retrofit calls from ApiClient.getApiClient() so screens can submit orders,
 * load report data and run an OTP exchange. Each instance method shows a spinner dialog on the
 * given Activity that the user cannot cancel, enqueues one request and returns a MutableLiveData
 * at once. The callback later dismisses the dialog and, depending on that method's checks, may set
 * a value with setValue. Callers must observe the returned LiveData rather than read it at once,
 * because it stays empty until a response arrives. The static submitData differs: it reports its
 * outcome only through toasts and returns nothing.
 */
package com.bratedex.polar.moderntrade.network;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.bratedex.polar.moderntrade.Models.ScheduleDashboard;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrder;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrderLine;
import com.bratedex.polar.moderntrade.Report.Model.Mdractivity;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseReport;
import com.bratedex.polar.moderntrade.Report.Model.SalesStatus;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponse {

    public Application application;

    public ApiResponse(Application application) {
        this.application = application;
    }

    /**
     * Posts a purchase order and reports the outcome by toast alone, so a caller gets no result to
     * act on. col is sent on its own and also with the current timestamp appended, total is sent
     * twice, and amount is turned into text by string concatenation.
     */
    public static void submitData(String col,
                           String total,
                           double amount,
                           String dbId,
                           String empId,
                           String dpoId,
                           JSONArray dataList,
                          Context mContext) {

        ApiInterface apiInterface = ApiClient.getApiClient();


        // The current date fills two consecutive date arguments, and the literals "1" and "0" are
        // fixed for every call; only the caller's values change between submissions.
        apiInterface.postPurchOrder(dbId,col+ SSCalendar.getCurrentTimeStamp(),col,""+empId,SSCalendar.getCurrentDate() ,
                SSCalendar.getCurrentDate(),"1",total,"0",total,""+amount,dpoId,dataList
                ).enqueue(new Callback<Map<String,String>>() {
            @Override
            public void onResponse(Call<Map<String,String>> call, Response<Map<String,String>> response) {

                System.out.println("polash");

                // Three outcomes: a missing body or missing column_id counts as failure, any
                // column_id other than "0" is success, and exactly "0" shows the stock message.
                // For example, a body with column_id "152" shows success, while "0" shows "Stock
                // is not available". The null checks come first so the later get(...).toString()
                // never runs on null.
                if(response.body() == null || response.body().get("column_id") == null)
                    Toast.makeText(mContext,"Submit failed",Toast.LENGTH_SHORT).show();
                else if(!response.body().get("column_id").toString().equals("0")){
                    Log.e("column_id_sumbit",response.body().get("column_id").toString());
                    Toast.makeText(mContext,"Submit Successfully",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(mContext,"Stock is not available",Toast.LENGTH_SHORT).show();



            }

            @Override
            public void onFailure(Call<Map<String,String>> call, Throwable t) {

                // Log error here since request failed
                Log.e("polash","not response");
                // Network errors and responses that cannot be converted end up here and get the
                // same toast as a missing column_id.
                Toast.makeText(mContext,"Submit failed",Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Submits a sales order and returns LiveData that later holds the server's key-value reply.
     * Unlike the report loaders, it sets a value on every completion: the body on a response,
     * which is null for a non-2xx status, and null on failure. An observer must therefore treat
     * null as failure.
     */
    public MutableLiveData<Map<String, String>> submitSalesOrder(String col,
                                          String partyId,
                                          String soStatus,
                                          String soId,
                                          String outletId,
                                          String dbId,
                                          String srId,
                                          String orderDate,
                                          String totalOrder,
                                          String poNo,
                                          String poDate,
                                          JSONArray dataList,
                                          Activity mActivity) {

        MutableLiveData<Map<String, String>> salesOderResponse = new MutableLiveData<>();

        // The dialog cannot be cancelled, so only the callbacks can close it; both branches below
        // dismiss it so the screen is not left blocked.
        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("Submitting..");
        progressDoalog.setMessage("Wait until submitting..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();


        ApiInterface apiInterface = ApiClient.getApiClient();


        // Arguments follow the endpoint's order, not this method's parameter order: dbId comes
        // first, then partyId, col and soId.
        apiInterface.postSalesOrder(dbId,partyId,col,soId,outletId,orderDate,srId,soStatus,totalOrder,poNo,
                poDate,dataList).enqueue(new Callback<Map<String,String>>() {
            @Override
            public void onResponse(Call<Map<String,String>> call, Response<Map<String,String>> response) {
                progressDoalog.dismiss();
                salesOderResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Map<String,String>> call, Throwable t) {
                progressDoalog.dismiss();
                salesOderResponse.setValue(null);
            }
        });

        return salesOderResponse;

    }

    /**
     * Loads the dashboard for empId and publishes only the first element of the response's "data"
     * list. If the body, the list or that element is missing, or if the call fails, no value is
     * set, so observers are never called.
     */
    public MutableLiveData<ScheduleDashboard> scheduleWiseDashboardReport(String empId, Activity mActivity) {

        MutableLiveData<ScheduleDashboard> scheduleLiveData = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getScheduleWiseDashboard(empId).enqueue(new Callback<Map<String, List<ScheduleDashboard>>>() {

            @Override
            public void onResponse(Call<Map<String, List<ScheduleDashboard>>> call, Response<Map<String, List<ScheduleDashboard>>> response) {
                // Conditions are evaluated left to right, so each get() runs only on a non-null
                // result; for a body whose "data" is an empty list, isEmpty stops the check before
                // get(0) would throw.
                if (response.body() != null && response.body().get("data") != null && !response.body().get("data").isEmpty()
                        && response.body().get("data").get(0) != null) {
                    Log.e("response", response.body().toString());
                    scheduleLiveData.setValue(response.body().get("data").get(0));
                }
                // setValue notifies active observers synchronously, so they run before the dialog
                // closes.
                progressDoalog.dismiss();
            }

            @Override
            public void onFailure(Call<Map<String, List<ScheduleDashboard>>> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("error", "wrong");
            }
        });

        return scheduleLiveData;
    }

    /**
     * Same pattern as the dashboard loader, for the sales status report: only the first
     * SalesStatus in "data" is published, and any failure leaves the LiveData without a value.
     */
    public MutableLiveData<SalesStatus> getSalesStatusData(String empId, Activity mActivity) {

        MutableLiveData<SalesStatus> salesStatusLiveData = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getSalesStatusReport(empId).enqueue(new Callback<Map<String, List<SalesStatus>>>() {

            @Override
            public void onResponse(Call<Map<String, List<SalesStatus>>> call, Response<Map<String, List<SalesStatus>>> response) {
                if (response.body() != null && response.body().get("data") != null && !response.body().get("data").isEmpty()
                        && response.body().get("data").get(0) != null) {
                    Log.e("response", response.body().toString());
                    salesStatusLiveData.setValue(response.body().get("data").get(0));
                }
                progressDoalog.dismiss();
            }

            @Override
            public void onFailure(Call<Map<String, List<SalesStatus>>> call, Throwable t) {
                progressDoalog.dismiss();
                Log.e("error", "wrong");
            }
        });

        return salesStatusLiveData;
    }

    /**
     * Publishes the whole "data" list for the outlet. Only the body is checked, so observers can
     * receive null when the key is absent, or an empty list.
     */
    public MutableLiveData<List<OutletWiseReport>> getOutletWiseSalesReport(String outletId, Activity mActivity) {

        MutableLiveData<List<OutletWiseReport>> outletWiseData = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getOutletWiseReport(outletId).enqueue(new Callback<Map<String, List<OutletWiseReport>>>() {
            @Override
            public void onResponse(Call<Map<String, List<OutletWiseReport>>> call, Response<Map<String, List<OutletWiseReport>>> response) {

                if (response.body() != null) {
                    outletWiseData.setValue(response.body().get("data"));
                }
                progressDoalog.dismiss();

            }

            @Override
            public void onFailure(Call<Map<String, List<OutletWiseReport>>> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });

        return outletWiseData;
    }


    /**
     * Here the response is a bare list, not a map with a "data" key. The whole list is published
     * only when it is non-empty and its first entry has a route name. A list whose first entry
     * lacks a route name is dropped entirely, even if later entries have one.
     */
    public MutableLiveData<List<Mdractivity>> getMdrActivityReport(String date, String mdrId, Activity mActivity) {

        MutableLiveData<List<Mdractivity>> outletWiseData = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getMdrActivity(date, mdrId).enqueue(new Callback<List<Mdractivity>>() {
            @Override
            public void onResponse(Call<List<Mdractivity>> call, Response<List<Mdractivity>> response) {

                if (response.body() != null && !response.body().isEmpty() && response.body().get(0).getRouteName() != null) {
                    outletWiseData.setValue(response.body());
                }
                progressDoalog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Mdractivity>> call, Throwable t) {
                progressDoalog.dismiss();

            }
        });

        return outletWiseData;
    }


    /**
     * Requests an OTP for the given phone number and publishes the raw string body. A value is set
     * only for a non-null body, so errors leave observers without a callback.
     */
    public MutableLiveData<String> getOtpResponse(String dbId, String roleId, String empId, String phoneNo, Activity mActivity){

        MutableLiveData<String> otpResponse = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getOtpResponse(dbId, roleId, empId, phoneNo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.body() != null) {
                    otpResponse.setValue(response.body());
                }
                progressDoalog.dismiss();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDoalog.dismiss();

            }
        });

        return otpResponse;
    }

    /**
     * Sends the OTP the user entered for checking and publishes the server's string reply
     * unchanged; the observer decides what the reply means.
     */
    public MutableLiveData<String> receOtpNumber(String dbId, String givenOtp, String empId, Activity mActivity) {

        MutableLiveData<String> otpResponse = new MutableLiveData<>();

        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setCancelable(false);
        progressDoalog.setMax(100);
        progressDoalog.setTitle("লোড হচ্ছে..");
        progressDoalog.setMessage("অনুগ্রহ করে ডাটা না আসা পর্যন্ত অপেক্ষা করুন..");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.receiveOtp(dbId, givenOtp, empId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.body() != null) {
                    otpResponse.setValue(response.body());

                }
                progressDoalog.dismiss();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDoalog.dismiss();

            }
        });

        return otpResponse;

    }

    /**
     * Loads submitted orders for empId. The dialog is dismissed before the body is checked, and a
     * value is set only for a successful response with a body.
     */
    public MutableLiveData<List<SubmittedOrder>> getSubmittedOrders(String empId, Activity mActivity) {

        MutableLiveData submittedOrderList = new MutableLiveData<List<SubmittedOrder>>();

        ProgressDialog dialog = new ProgressDialog(mActivity);
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.setTitle("লোড হচ্ছে..");
        dialog.setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09b2\u0997 \u0987\u09a8 \u09a8\u09be \u09b9\u0993\u09df\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8..");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getSubmittedOrders(empId).enqueue(new Callback<List<SubmittedOrder>>() {
            @Override
            public void onResponse(Call<List<SubmittedOrder>> call, Response<List<SubmittedOrder>> response) {
                dialog.dismiss();
                // isSuccessful() accepts status codes 200 to 299; any other status leaves the
                // LiveData unset, the same as a network failure.
                if (response.isSuccessful() && response.body() != null) {
                    // setValue runs active observers synchronously, so an exception thrown by an
                    // observer is caught and logged here instead of escaping the callback.
                    try {
                        submittedOrderList.setValue(response.body());

                    } catch (Exception e) {
                        Log.e("error", e.toString());

                    }
                }
            }

            @Override
            public void onFailure(Call<List<SubmittedOrder>> call, Throwable t) {
                dialog.dismiss();


            }
        });

        return submittedOrderList;
    }

    /**
     * Loads the lines of one submitted order, identified by empId and poId. It uses the same
     * success rule and exception handling as getSubmittedOrders.
     */
    public MutableLiveData<List<SubmittedOrderLine>> getSubmittedOrderLines(String empId, String poId, Activity mActivity) {

        MutableLiveData submittedOrderList = new MutableLiveData<List<SubmittedOrderLine>>();

        ProgressDialog dialog = new ProgressDialog(mActivity);
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.setTitle("লোড হচ্ছে..");
        dialog.setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09b2\u0997 \u0987\u09a8 \u09a8\u09be \u09b9\u0993\u09df\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8..");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        ApiInterface apiInterface = ApiClient.getApiClient();
        apiInterface.getSubmittedOrderLines(empId, poId).enqueue(new Callback<List<SubmittedOrderLine>>() {
            @Override
            public void onResponse(Call<List<SubmittedOrderLine>> call, Response<List<SubmittedOrderLine>> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        submittedOrderList.setValue(response.body());

                    } catch (Exception e) {
                        Log.e("error", e.toString());

                    }
                }
            }

            @Override
            public void onFailure(Call<List<SubmittedOrderLine>> call, Throwable t) {
                dialog.dismiss();


            }
        });

        return submittedOrderList;
    }

}
