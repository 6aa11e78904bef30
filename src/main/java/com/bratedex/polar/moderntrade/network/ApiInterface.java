/*
 * Declares the Retrofit endpoints the app calls, each as a POST whose path is resolved against the
 * base URL of whatever Retrofit instance builds the proxy. Every method except sendNotification is
 * form-encoded, and its field names come from the statically imported ApiKeys constants, so
 * changing a constant's value changes the wire key for each method that uses it. Each method only
 * builds a Call; nothing goes over the network until the caller runs execute or enqueue. The
 * declared return type decides how the converter must decode the response.
 */
package com.bratedex.polar.moderntrade.network;

import com.bratedex.polar.moderntrade.GrnReceive.PendingGrn;
import com.bratedex.polar.moderntrade.Models.LoginResponse;
import com.bratedex.polar.moderntrade.Models.PutLoginResponse;
import com.bratedex.polar.moderntrade.Models.ScheduleDashboard;
import com.bratedex.polar.moderntrade.Models.TargetDetails;
import com.bratedex.polar.moderntrade.Primary_Sales.Model.NotificationSend;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrder;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrderLine;
import com.bratedex.polar.moderntrade.Primary_Sales.Transporter.TransporterResponse;
import com.bratedex.polar.moderntrade.Report.LoginLogoutDetail;
import com.bratedex.polar.moderntrade.Report.Model.Mdractivity;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseReport;
import com.bratedex.polar.moderntrade.Report.Model.PdfSalesReport;
import com.bratedex.polar.moderntrade.Report.Model.SalesStatus;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import static com.bratedex.polar.moderntrade.network.ApiKeys.*;

public interface ApiInterface {

    /**
     * Login and logout use bare .php paths with no TEST_TBL prefix, so they resolve directly under
     * the base URL.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<List<LoginResponse>> login(
            @Field(USERNAME) String userName,
            @Field(PASSWORD) String password
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/sendOtpFromTmCsr")
    Call<String> getOtpResponse(
            @Field(DB_ID) String dbId,
            @Field(ROLE_ID) String roleId,
            @Field(EMP_ID) String empId,
            @Field(PHONE_NO) String phoneNo);

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/validateOtp")
    Call<String> receiveOtp(
            @Field(DB_ID) String dbId,
            @Field(GIVEN_OTP) String givenOtp,
            @Field(EMP_ID) String empId
    );

    /**
     * The date goes under the literal key "date", not the DATE constant, which would send
     * date_time; the employee id is sent as mdr_id.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getMdrActivityData")
    Call<List<Mdractivity>> getMdrActivity(
            @Field("date") String date,
            @Field(MDR_ID) String empId
    );

    /**
     * The parameter named ROLE_ID is sent under the emp_role_id key, not role_id.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getEmpLoginAndLogoutReport")
    Call<LoginLogoutDetail> getLoginLogoutData(
            @Field(EMP_ID) String empId,
            @Field(EMP_ROLE_ID) String ROLE_ID
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getOutletWiseReportData")
    Call<Map<String, List<OutletWiseReport>>> getOutletWiseReport(
            @Field(OUTLET_ID) String outletId
    );

    /**
     * Although the parameter is called empRoleId, its value goes out under the emp_id key.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Modern_Trade/getMdrWisePendingGrnData")
    Call<PendingGrn> getPendingGrn(
            @Field(EMP_ID) String empRoleId
    );

    /**
     * This path has no TEST_TBL prefix, unlike the other Delivery_Information calls; lat and lon
     * travel as strings, so callers format the coordinates themselves.
     */
    @FormUrlEncoded
    @POST("mobile_api/api/Delivery_Information/insertLiveTrackingData")
    Call<String> sendLocation(
            @Field(EMP_ID) String empId,
            @Field(ROLE_CODE) String roleCode,
            @Field(LAT) String lat,
            @Field(LON) String lon
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getTodaysRouteDetailsData")
    Call<Map<String, List<ScheduleDashboard>>> getScheduleWiseDashboard(
            @Field(EMP_ID) String empId
    );

    /**
     * This is the only method without form encoding: the converter serializes NotificationSend as
     * the request body, and each call supplies the authorization key and content type as headers.
     */
    @POST("send")
    Call<String> sendNotification(
            @Header("Authorization") String apiKey,
            @Header("Content-Type") String contentType,
            @Body NotificationSend notificationSend
    );

    /**
     * The server sees the key names, not the parameter names: customerId is sent under column_id,
     * date under date_time and time under curr_time.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Login/putLoginInfo")
    Call<PutLoginResponse> putLoginInfo(
            @Field(COLUMN_ID) String customerId,
            @Field(EMP_ID) String empId,
            @Field(EMP_ROLE) String empRole,
            @Field(DATE) String date,
            @Field(CURRENT_TIME) String time,
            @Field(LAT) String lat,
            @Field(LON) String lon,
            @Field(APK_VERSION) String apkVersion,
            @Field(TYPE) String type,
            @Field(SPEC_DETAILS) String specDetails,
            @Field(DEVICE_DETAILS) String deviceDetail
    );

    /**
     * loginInfoId is sent as emp_id and the date as date; the coordinates use the same lat and lon
     * keys as sendLocation.
     */
    @FormUrlEncoded
    @POST("logout.php")
    Call<String> postLogoutTime(
            @Field(EMP_ID) String loginInfoId,
            @Field(LOGOUT_TIME) String logoutTime,
            @Field(LOGOUT_DATE) String date,
            @Field(LAT) String cursorLat,
            @Field(LON) String cursorLon
    );

    /**
     * Both purchase-order edit calls post only the db id and decode an untyped three-level
     * structure of maps and lists, so callers must read fields by key.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/tblt_purchase_order_edit.php")
    Call<Map<String, Map<String, List<Map<String, Object>>>>> getPurchOrderEdit(
            @Field(DB_ID) String dbId);

    @FormUrlEncoded
    @POST("TEST_TBL/tblt_purchase_order_edit_line.php")
    Call<Map<String, Map<String, List<Map<String, Object>>>>> getPurchOrderEditLine(
            @Field(DB_ID) String dbId
    );

    /**
     * getTargetDetails is overloaded: this one-argument form hits the Modern_Trade target report.
     * The two-argument form adds route_id and hits the Delivery_Information route-wise endpoint,
     * and both decode into TargetDetails.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Modern_Trade/getMdrWiseTargetReportData")
    Call<TargetDetails> getTargetDetails(
            @Field(EMP_ID) String empId
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getRouteWiseTargetDetailsData")
    Call<TargetDetails> getTargetDetails(
            @Field(EMP_ID) String empId,
            @Field(ROUTE_ID) String routeId
    );

    /**
     * This has the same endpoint name as the one-argument getTargetDetails but sits under
     * Delivery_Information, and it decodes as a map of SalesStatus lists.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getMdrWiseTargetReportData")
    Call<Map<String, List<SalesStatus>>> getSalesStatusReport(
            @Field(EMP_ID) String empId
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Modern_Trade/getPdfOutletSalesData")
    Call<PdfSalesReport> getPdfSalesReport(
            @Field(EMP_ID) String empId,
            @Field(DB_ID) String dbId,
            @Field(START_DATE) String startDate,
            @Field(END_DATE) String endDate
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryOrderForChangeDBO")
    Call<List<SubmittedOrder>> getSubmittedOrders(
            @Field(EMP_ID) String empId
    );

    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryOrderLineForChangeDBO")
    Call<List<SubmittedOrderLine>> getSubmittedOrderLines(
            @Field(EMP_ID) String empId,
            @Field(PO_ID) String orderId
    );

    /**
     * Declared as Call<Object>, so the response arrives in whatever generic form the converter
     * produces and the caller must inspect its shape.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/sync_sku_new_with_b-undle_price_TBLD_NEW.php")
    Call<Object> getSkuListByDb(
            @Field(EMP_ID) String empId,
            @Field(DB_ID) String dbId
    );

    /**
     * Retrofit converts non-String field values with toString, so the JSONArray of order lines is
     * sent as its JSON text under SalesOrderLine; a null argument makes Retrofit omit that field.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Modern_Trade/insertSalesOrderMT")
    Call<Map<String, String>> postSalesOrder(
            @Field(DB_ID) String dbId,
            @Field(PARTY_ID) String partyId,
            @Field(COLUMN_ID) String columnId,
            @Field(SO_ID) String soId,
            @Field(OUTLET_ID) String outletId,
            @Field(ORDER_DATE) String orderDate,
            @Field(SR_ID) String srId,
            @Field(SO_STATUS) String soStatus,
            @Field(TOTAL_ORDER) String totalOrder,
            @Field(PO_NO) String poNo,
            @Field(PO_DATE) String poDate,
            @Field(SALES_ORDER_LINE) JSONArray salesOrderLine
    );

    /**
     * All totals are strings, so callers format the numbers themselves; the order lines are
     * serialized the same way as in postSalesOrder.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Corporate_Sales_order/primarySalesOrder")
    Call<Map<String, String>> postPurchOrder(
            @Field(DB_ID) String dbId,
            @Field(PO_ID) String poId,
            @Field(SO_ID) String soId,
            @Field(DIST_EMP_ID) String distEmpId,
            @Field(ORDER_DATE) String orderDate,
            @Field(DELIVERY_DATE) String deliveryDate,
            @Field(PO_STATUS) String orderStatus,
            @Field(TOTAL_ORDER) String totalOrder,
            @Field(TOTAL_DELIVERED) String totalDelivered,
            @Field(TOTAL_CONFIRMED) String totalConfirmed,
            @Field(TOTAL_QUANTITY) String totalQuantity,
            @Field(DEPOT_ID) String depotInfoId,
            @Field(SALES_ORDER_LINE) JSONArray salesOrderLine
    );

    /**
     * Identifies the order by po_id and adds emp_role and manual_discount, but it sends no so_id,
     * delivery_date, po_status or depot_id.
     */
    @FormUrlEncoded
    @POST("TEST_TBL/mobile_api/api/Delivery_Information/updatePrimarySalesOrder")
    Call<Map<String, String>> updatePrimarySalesOrder(
            @Field(DB_ID) String dbId,
            @Field(DIST_EMP_ID) String distEmpId,
            @Field(EMP_ROLE) String empRole,
            @Field(PO_ID) String poId,
            @Field(ORDER_DATE) String orderDate,
            @Field(TOTAL_ORDER) String totalOrder,
            @Field(TOTAL_DELIVERED) String totalDelivered,
            @Field(TOTAL_CONFIRMED) String totalConfirmed,
            @Field(TOTAL_QUANTITY) String totalQuantity,
            @Field(MANUAL_DISCOUNT) String manualDiscount,
            @Field(SALES_ORDER_LINE) JSONArray salesOrderLine
    );

    //Get Transporter
    @POST("TEST_TBL/mobile_api/api/Corporate_Sales_order/getTransportermappingData")
    @FormUrlEncoded
    Call<TransporterResponse> getTransporter(@Field(DB_ID) String dbId);
}
