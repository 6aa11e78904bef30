/*
 * Holds the server base address and the endpoint paths for API requests. BASE_URL comes from the
 * system property polar.server.url when it is set, otherwise from a built-in default. IMAGE_UP_URL
 * is the one absolute URL, built by concatenation; every other constant is a path relative to the
 * base.
 */
package com.bratedex.polar.moderntrade.network;

public class ApiUrls {

    /**
     * Read once when the class initializes, so setting the property later changes neither this
     * value nor IMAGE_UP_URL. The paths below have no leading slash and follow on from the
     * trailing slash here.
     */
    public static final String BASE_URL = System.getProperty("polar.server.url", "http://203.0.113.10:10799/");

    /**
     * Some entries name .php scripts directly, while others are mobile_api routes with no
     * extension.
     */
    public static final String LOGIN_ENDPOINT = "login.php";
    public static final String SKU_STOCK = "TEST_TBL/mobile_api/api/Modern_Trade/getDBHouseInventoryData";
    public static final String LOGPUT_ENDPOINT = "logout.php";
    public static final String NOTIFICATION = "send";
    public static final String GET_SKU = "TEST_TBL/sync_sku_new_with_b-undle_price_TBLD_NEW.php";

    public static final String SEND_OTP_NUMBER = "TEST_TBL/mobile_api/api/Delivery_Information/sendOtpFromTmCsr";
    public static final String RECEIVE_OTP_NUMBER = "TEST_TBL/mobile_api/api/Delivery_Information/validateOtp";
    public static final String SCHEDULE_WISE_DASHBOARD_REPORT = "TEST_TBL/mobile_api/api/Delivery_Information/getTodaysRouteDetailsData";
    public static final String SALES_STATUS_REPORT = "TEST_TBL/mobile_api/api/Delivery_Information/getMdrWiseTargetReportData";
    public static final String OUTLET_WISE_SALES_REPORT = "TEST_TBL/mobile_api/api/Delivery_Information/getOutletWiseReportData";

    public static final String PUT_LOGIN_INFO = "TEST_TBL/mobile_api/api/Login/putLoginInfo";

    public static final String GET_PDF_SALES_REPORT = "TEST_TBL/mobile_api/api/Modern_Trade/getPdfOutletSalesData";
    public static final String GET_TARGET_DETAILS = "TEST_TBL/mobile_api/api/Modern_Trade/getMdrWiseTargetReportData";
    public static final String GET_MDR_ACTIVITY_REPORT = "TEST_TBL/mobile_api/api/Delivery_Information/getMdrActivityData";

    public static final String GET_ROUTE_WISE_TARGET_DETAILS = "TEST_TBL/mobile_api/api/Delivery_Information/getRouteWiseTargetDetailsData";
    public static final String LOGIN_LOGOUT = "TEST_TBL/mobile_api/api/Delivery_Information/getEmpLoginAndLogoutReport";

    /**
     * Fixed at class initialization from whatever BASE_URL resolved to at that moment.
     */
    public static final String IMAGE_UP_URL = BASE_URL + "TEST_TBL/mobile_api/api/Image_up/upImage";
    public static final String PRIMARY_ORDER_DATA = "TEST_TBL/mobile_api/api/Delivery_Information/getPurchaseOrderData";
    public static final String PRIMARY_ORDER_DATA_LINE = "TEST_TBL/mobile_api/api/Delivery_Information/getPurchaseOrderLineData";
    public static final String PURCHASE_ORDER_EDIT = "TEST_TBL/tblt_purchase_order_edit.php";
    public static final String PURCHASE_ORDER_EDIT_LINE = "TEST_TBL/tblt_purchase_order_edit_line.php";
    public static final String POST_EDITTED_PURCH_ORDER = "TEST_TBL/mobile_api/api/Corporate_Sales_order/primarySalesOrderEdit";
    public static final String POST_PURCH_ORDER = "TEST_TBL/mobile_api/api/Corporate_Sales_order/primarySalesOrder";
    public static final String POST_SALES_ORDER = "TEST_TBL/mobile_api/api/Modern_Trade/insertSalesOrderMT";
    public static final String GET_SKU1 = "TEST_TBL/mobile_api/api/Delivery_Information/getYesterdaySalesOrderLineData";
    /**
     * Unlike the neighbouring paths, this one has no TEST_TBL prefix, so it resolves to a
     * different directory under the base.
     */
    public static final String POST_LOCATION = "mobile_api/api/Delivery_Information/insertLiveTrackingData";
    public static final String GET_PAYMENT_DETAILS = "TEST_TBL/mobile_api/api/Delivery_Information/getDealerDeliveryAmountAndDue";
    public static final String PENDING_GRN = "TEST_TBL/mobile_api/api/Modern_Trade/getMdrWisePendingGrnData";
    public static final String GET_SUBMITTED_ORDER = "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryOrderForChangeDBO";
    public static final String GET_SUBMITTED_ORDER_LINE = "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryOrderLineForChangeDBO";

    public static final String TRANSPORTER = "TEST_TBL/mobile_api/api/Corporate_Sales_order/getTransportermappingData";
    public static final String GET_PRIMARY_PRICE_BY_DB = "TEST_TBL/mobile_api/api/Sku/Sku";
    public static final String GET_PROMOTION_BY_DB = "TEST_TBL/mobile_api/api/Delivery_Information/getPrimaryInvoicePromotionDetails";
    public static final String UPDATE_PRIMARY_SALES_ORDER = "TEST_TBL/mobile_api/api/Delivery_Information/updatePrimarySalesOrder";


}
