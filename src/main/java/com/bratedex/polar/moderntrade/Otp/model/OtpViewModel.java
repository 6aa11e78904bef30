/*
 * Forwards OTP resend and verification requests to a single ApiResponse built from the
 * application, and returns its MutableLiveData<String> for the activity to observe.
 */
package com.bratedex.polar.moderntrade.Otp.model;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.polar.moderntrade.network.ApiResponse;

public class OtpViewModel extends AndroidViewModel {

    /**
     * Created once per ViewModel, so the screen's requests share it across configuration changes.
     */
    ApiResponse response;

    public OtpViewModel( Application application ) {
        super( application );
        response = new ApiResponse( application );
    }

    public MutableLiveData<String> getOtpResponse( String dbId, String roleId, String empId, String phoneNo, Activity mActivity ) {
        return response.getOtpResponse( dbId, roleId, empId, phoneNo, mActivity );
    }

    public MutableLiveData<String> receiveOtpNumber( String dbId, String givenOtp, String empId, Activity mActivity ) {
        return response.receOtpNumber( dbId, givenOtp, empId, mActivity );
    }
    


}
