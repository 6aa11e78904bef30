/*
 * Holds the form-field names that ApiInterface sends. Each value is the exact key the server
 * receives, so case matters and a constant's name can differ from its value.
 */
package com.bratedex.polar.moderntrade.network;

public class ApiKeys {

    public static final String USERNAME = "user";
    public static final String PASSWORD = "password";
    public static final String DB_ID = "db_id";
    public static final String MDR_ID = "mdr_id";
    public static final String OUTLET_ID = "outlet_id";
    public static final String EMP_ROLE_ID = "emp_role_id";
    public static final String EMP_ID = "emp_id";
    public static final String ROLE_CODE = "role_code";
    public static final String ROLE_ID = "role_id";
    public static final String PHONE_NO = "phone_no";
    /**
     * Mixed case on the wire: the key is givenOtp, unlike the snake_case keys around it.
     */
    public static final String GIVEN_OTP = "givenOtp";
    /**
     * DATE sends date_time, while LOGOUT_DATE further down sends plain date; picking the wrong
     * constant changes which field the server reads.
     */
    public static final String DATE = "date_time";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String SKU_ID = "sku_id";
    public static final String SKU_NAME = "sku_name";
    public static final String PO_ID = "po_id";
    public static final String SO_ID = "so_id";
    public static final String DIST_EMP_ID = "dist_emp_id";
    public static final String ORDER_DATE = "order_date";
    public static final String PO_DATE = "po_date";
    public static final String PO_NO = "po_no";
    public static final String DELIVERY_DATE = "delivery_date";
    public static final String PO_STATUS = "po_status";
    public static final String SO_STATUS = "so_status";
    public static final String TOTAL_ORDER = "total_order";
    public static final String TOTAL_DELIVERED = "total_delivered";
    public static final String TOTAL_CONFIRMED = "total_confirmed";
    public static final String TOTAL_QUANTITY = "total_quantity";
    public static final String DEPOT_ID = "depot_id";
    public static final String EMP_ROLE = "emp_role";
    /**
     * Shared by putLoginInfo, which puts a customer id here, and by postSalesOrder, which puts a
     * column id here.
     */
    public static final String COLUMN_ID = "column_id";
    public static final String SR_ID = "sr_id";
    public static final String TYPE = "type";
    public static final String SPEC_DETAILS = "spec_details";
    public static final String DEVICE_DETAILS = "device_detail";
    /**
     * putLoginInfo sends this alongside date_time, so the login date and the time of day travel as
     * separate fields.
     */
    public static final String CURRENT_TIME = "curr_time";
    public static final String APK_VERSION = "apk_version";
    public static final String LOGOUT_TIME = "logout_time";
    /**
     * Same wire name as the literal "date" that getMdrActivity uses.
     */
    public static final String LOGOUT_DATE = "date";
    public static final String PARTY_ID = "party_id";
    public static final String ORDER_AMOUNT = "order_amount";
    public static final String END_DATE = "end_date";
    public static final String START_DATE = "start_date";
    public static final String MANUAL_DISCOUNT = "manual_discount";
    public static final String ROUTE_ID = "route_id";
    /**
     * Capitalized key for the JSON order-line arrays in postSalesOrder, postPurchOrder and
     * updatePrimarySalesOrder.
     */
    public static final String SALES_ORDER_LINE = "SalesOrderLine";
}
