/*
 * Exposes four report queries to the UI layer by passing each call on to one ApiResponse. Each
 * getter forwards its ids, date and Activity unchanged and returns whatever MutableLiveData
 * ApiResponse hands back. No state is kept here beyond that ApiResponse.
 */
package com.bratedex.polar.moderntrade.Report.ViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.polar.moderntrade.Models.ScheduleDashboard;
import com.bratedex.polar.moderntrade.Report.Model.Mdractivity;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseReport;
import com.bratedex.polar.moderntrade.Report.Model.SalesStatus;
import com.bratedex.polar.moderntrade.network.ApiResponse;

import java.util.List;

public class ReportViewModel extends AndroidViewModel {

    private static final String TAG = "ReportViewModel";
    private ApiResponse response;

    public ReportViewModel(Application application) {
        super(application);
        // Built once per ViewModel from the Application, so every getter shares the same
        // ApiResponse instance.
        response = new ApiResponse(application);
    }


    public MutableLiveData<ScheduleDashboard> getScheduleDashboardData(String empId, Activity mActivity) {
        return response.scheduleWiseDashboardReport(empId, mActivity);
    }


    public MutableLiveData<SalesStatus> getSalesStatusData(String empId, Activity mActivity) {
        return response.getSalesStatusData(empId, mActivity);
    }

    public MutableLiveData<List<OutletWiseReport>> getOutletWiseSalesReport(String outletId, Activity mActivity) {
        return response.getOutletWiseSalesReport(outletId, mActivity);
    }

    public MutableLiveData<List<Mdractivity>> getMdrActivityData(String date, String mdrId, Activity mActivity) {
        return response.getMdrActivityReport(date, mdrId, mActivity);
    }


}
