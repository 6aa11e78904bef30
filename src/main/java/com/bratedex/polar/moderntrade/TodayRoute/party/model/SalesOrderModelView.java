/*
 * Android ViewModel that hands a sales order submission to ApiResponse and returns the LiveData
 * that call gives back, so the screen can observe the result.
 */
package com.bratedex.polar.moderntrade.TodayRoute.party.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.polar.moderntrade.network.ApiResponse;

import java.util.Map;

import org.json.JSONArray;

public class SalesOrderModelView  extends AndroidViewModel {
    ApiResponse response;
    public SalesOrderModelView(@NonNull Application application) {
        super(application);
        response = new ApiResponse(application);

    }


    /**
     * Every argument is passed through unchanged and in the same order, so a new order field has
     * to be added to both signatures.
     */
    public MutableLiveData<Map<String, String>> postSalesOrder(String col, String partyId, String soStatus, String SoId , String outletId, String dbId, String srId, String date, String totalValue, String posNo, String posDate, JSONArray jsonArray, Activity activity){
       return response.submitSalesOrder( col,  partyId,  soStatus,  SoId ,  outletId,  dbId,  srId,  date,  totalValue,  posNo,  posDate,  jsonArray, activity);
    }
}
