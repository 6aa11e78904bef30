package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds only static members, and its nested classes are static too, so none of them needs a
 * DataContract instance to be read.
 */
public class DataContract {

    public static final String CONTENT_AUTHORITY = "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static Uri getURI(String tableName) {
        return BASE_CONTENT_URI.buildUpon().appendPath(tableName).build();
    }

    //Table Name
    public static final String PATH_ROUTE_OUTLET = "route_outlet";
    /**
     * Each path string is used exactly as written, so segments differ in case style:
     * getURI(PATH_ROUTE_OUTLET) ends in /route_outlet while getURI(PATH_TODAYS_ROUTES) ends in
     * /TBL_TODAYS_ROUTES. A nested class that appends one of these also repeats the same text as a
     * separate TABLE_NAME literal, so renaming a table means editing both strings.
     */
    public static final String PATH_TODAYS_ROUTES = "TBL_TODAYS_ROUTES";
    /**
     * Read by SalesOrderEntry, while its line table uses PATH_SALES_ORDER_LINE; both tables
     * declare an so_id column.
     */
    public static final String PATH_SALES_ORDER = "TBLT_SALES_ORDER";
    /**
     * The _PRIMARY and _INVOICE variants add a suffix to the base sales order names and are
     * appended by SalesOrderPrimary, SalesOrderLinePrimary, invoiceReceivedOrder and
     * invoiceReceivedOrderLine respectively.
     */
    public static final String PATH_PRIMARY_SALES_ORDER = "TBLT_SALES_ORDER_PRIMARY";
    public static final String PATH_PRIMARY_SKU = "TBLT_PRIMARY_SKU";
    public static final String PATH_SALES_ORDER_LINE = "TBLT_SALES_ORDER_LINE";
    public static final String PATH_PRIMARY_SALES_ORDER_LINE = "TBLT_SALES_ORDER_LINE_PRIMARY";
    public static final String PATH_INVOICE_SALES_ORDER = "TBLT_SALES_ORDER_INVOICE";
    public static final String PATH_INVOICE_SALES_ORDER_LINE = "TBLT_SALES_ORDER_LINE_INVOICE";
    /**
     * These two names carry no PATH_ prefix but play the same role: tbldSalesOrderLastDay and
     * tbldSalesOrderLastDayLine append them to the base URI.
     */
    public static final String SALES_ORDER_LAST_DAY = "TBLT_SALES_ORDER_YESTERDAY";
    public static final String SALES_ORDER_LAST_DAY_LINE = "TBLT_SALES_ORDER_LINE_YESTERDAY";
    /**
     * Appended by tbld_exception. The class named ExceptionEntry does not use this path; it
     * appends PATH_NO_ORDER_REASON_DATA instead, so the two classes address different tables.
     */
    public static final String PATH_EXCEPTION = "TBLD_EXCEPTION";
    public static final String PATH_VERIFICATION = "TBLT_VERIFY_OUTLET";
    public static final String PATH_NEW_OUTLET = "TBLT_NEW_OUTLET";
    /**
     * Appended by DeliveryEntry; the _NEW suffix is part of the table name itself.
     */
    public static final String PATH_DELIVERY_MODULE = "TBLD_DELIVERY_MODULE_NEW";
    public static final String PATH_IMAGE_CAPTURE = "TBLT_IMAGE_CAPTURE";
    /**
     * Lowercase segment appended by tbldMessage, giving a URI ending in /tbld_msg.
     */
    public static final String PATH_MESSAGE_DATA = "tbld_msg";

    /**
     * Lowercase names appended by SkuEntry and SkuMouEntry; both tables carry sku_id, id, token
     * and sku_code columns.
     */
    public static final String PATH_TBLD_SKU_LIST = "tbl_sku";
    public static final String PATH_TBLD_SKU_MOU_LIST = "tbl_sku_mou";
    public static final String PATH_PROFILE_INFO = "TBLD_PROFILE";
    /**
     * A URI for a name like this one comes from getURI, e.g. getURI(PATH_TBLD_SKU_MAPPING) ends in
     * /tbld_sku_mapping_data.
     */
    public static final String PATH_TBLD_SKU_MAPPING = "tbld_sku_mapping_data";
    public static final String PATH_TBLD_DAMAGE = "TBLD_DAMAGE";
    public static final String PATH_VISIT_HISTORY = "tbld_route_history_data";
    public static final String PATH_PENDING_SKU = "tbld_outlet_pending_order_data";
    /**
     * The segment text is FOUCUS_SKU exactly, repeated by tbld_focus_sku.TABLE_NAME; a table name
     * typed by hand with other letters would address a different table.
     */
    public static final String PATH_TBL_FOCUS_SKU = "FOUCUS_SKU";
    /**
     * Appended by tbld_visicular_image.
     */
    public static final String PATH_VISICULAR_IMAGE = "TBLT_VISICULAR_IMAGE";


    /**
     * Header and line history tables, appended by SalesHistoryEntry and SalesHistoryLineEntry;
     * both declare an so_id column under the constant OUTLET_SO_ID.
     */
    public static final String PATH_SALES_HISTORY = "TBLD_SALES_HISTORY";
    public static final String PATH_SALES_HISTORY_LINE = "TBLD_SALES_LINE_HISTORY";
    /**
     * Serves as both path and table name for SubmitOutletVerifyEntry. Each SUBMIT_ name in this
     * class backs a table with an is_synced column.
     */
    public static final String SUBMIT_OUTLET_VERIFY = "SUBMIT_OUTLET_VERIFY";

    /**
     * Appended by TblOutletChannel, TblOutletCategory and ExceptionEntry in turn.
     */
    public static final String PATH_TBL_CHANNEL = "TBLD_CHANNEL";
    public static final String PATH_TBL_CATEGORY = "TBLD_OUTLET_CATEGORY";
    public static final String PATH_NO_ORDER_REASON_DATA = "TBLD_NO_ORDER_REASON_DATA";
    /**
     * The TBL_ names below serve as path strings even without a PATH_ prefix; Distributor and
     * OrderedItem append these two.
     */
    public static final String TBL_DISTRIBUTOR = "TBL_DISTRIBUTOR";
    public static final String TBL_ORDERED_ITEM = "TBL_ORDERED_ITEM";
    public static final String PATH_TBL_CURRENT_STOCK = "TBL_CURRENT_STOCK";
    /**
     * The _MT tables back NoOrderOutletEntry, PdfOutletEntry and FridgeTypeDataEntry.
     */
    public static final String PATH_NO_ORDER_OUTLET = "TBLD_NO_ORDER_OUTLET_DATA_MT";
    public static final String PATH_PDF_OUTLET_LIST = "TBLD_PDF_OUTLET_DATA_MT";
    public static final String TBL_FRIDGE_TYPE = "TBLD_FRIDGE_TYPE_DATA_MT";
    /**
     * Appended by TblPurchaseOrder and TblPurchaseOrderLine; both tables hold po_id and db_id
     * columns.
     */
    public static final String PATH_TBL_PURCHASE_ORDER = "TBLD_PURCHASE_ORDER";
    public static final String PATH_TBL_PURCHASE_ORDER_LINE = "TBLD_PURCHASE_ORDER_LINE";


    /**
     * Fridge table names; getURI(PATH_FRIDGE_AUDIT_DATA) ends in /tbld_fridge_audit_data, keeping
     * the lowercase segment as written while its neighbours stay uppercase.
     */
    public static final String PATH_FRIDGE_VERIFICATION = "TBL_FRIDGE_VERIFICATION";
    public static final String PATH_FRIDGE_VERIFICATION_SUBMIT = "TBL_FRIDGE_VERIFICATION_SUBMIT";

    public static final String PATH_FRIDGE_REQUISITION = "TBL_FRIDGE_REQUISITION";
    public static final String PATH_FRIDGE_AUDIT_DATA = "tbld_fridge_audit_data";
    public static final String PATH_FRIDGE_AUDIT_SUBMIT = "TBL_FRIDGE_AUDIT_SUBMIT";

    public static final String PATH_FRIDGE_INSTALLATION_DATA = "TBL_FRIDGE_INSTALLATION_DATA";
    public static final String PATH_FRIDGE_INSTALLATION_SUBMIT = "TBL_FRIDGE_INSTALLATION_SUBMIT";
    public static final String PATH_MDO_DEALER_DATA = "tbld_mdo_dealer_data";


    /**
     * Appended by Deposit and DbAmountAndDue; three column strings of the latter also appear in
     * Deposit.
     */
    public static final String TBL_DEPOSIT = "TBL_DEPOSIT";
    public static final String TBL_DB_AMOUNT_AND_DUE = "tbld_db_house_delivery_amount_due_data";

    /**
     * Each of these is appended by a nested class below: tbldSkuStockData, tbldMdrDBHouseByTm,
     * MtSkuData, InvoiceOrder and InvoiceOrderLine.
     */
    public static final String SKU_STOCK_DATA = "TBLD_SKU_STOCK_DATA";
    public static final String MDR_DBHOUSE_DATA_BY_TM = "TBL_MDR_DBHOUSE_DATA_BY_TM";
    public static final String PATH_TBLD_MT_SKU_DATA = "TBLD_MT_SKU_DATA";
    public static final String TBL_INVOICE_ORDER = "TBLD_INVOICE_RECEIVE_HEADER_DATA";
    public static final String TBL_INVOICE_ORDER_LINE = "TBLD_INVOICE_RECEIVE_LINE_DATA";
    /**
     * Path and table name of SubmitInvoiceCancel.
     */
    public static final String SUBMIT_INVOICE_CANCEL = "SUBMIT_INVOICE_CANCEL";

    /**
     * The GRN line and header tables share their column strings with the invoice receive tables
     * and with the GRN complete tables; SUBMIT_GRN_RECEIVE backs SubmitGrnReceive.
     */
    public static final String TBLD_GRN_LINE_DATA = "TBLD_GRN_LINE_DATA";
    public static final String TBLD_GRN_HEADER_DATA = "TBLD_GRN_HEADER_DATA";

    public static final String TBLD_GRN_COMPLETE_LINE_DATA = "TBLD_GRN_COMPLETE_LINE_DATA";
    public static final String TBLD_GRN_COMPLETE_HEADER_DATA = "TBLD_GRN_COMPLETE_HEADER_DATA";
    public static final String SUBMIT_GRN_RECEIVE = "SUBMIT_GRN_RECEIVE";
    /**
     * Appended by tblReason, OutletEntry, tbldPartyOutletData and tbldPartySkuData; the constant
     * TBLD_PARTY_SKU_DATA_TM holds a name that ends in _MT.
     */
    public static final String TBLD_REASON = "TBLD_MT_REASON_DATA";
    public static final String TBLD_MT_UNVERIFIED_OUTLET_DATA = "TBLD_MT_UNVERIFIED_OUTLET_DATA";
    public static final String TBLD_PARTY_OUTLET = "TBLD_MT_PARTY_OUTLET_DATA";
    public static final String TBLD_PARTY_SKU_DATA_TM = "TBLD_PARTY_SKU_DATA_MT";

    /**
     * Appended by tbldPaymentStatus, tblCommonQtySku and SubmitApprovalStatusTM.
     */
    public static final String TBLD_PAYMENT_STATUS = "tbld_payment_status_data_tm";
    public static final String TBLD_PRIMARY_QTY_SKU_DATA = "tbld_primary_common_sku_data";
    public static final String TBL_SUBMIT_APPROVAL_STATUS_TM = "TBL_SUBMIT_APPROVAL_STATUS_TM";


    /**
     * Appended by invoicePromotion.
     */
    public static final String INVOICE_PROMOTION_DETAILS = "tbld_invoice_promotion_details";


    /**
     * Inner class that defines the content of the Sales Order Pending SKU table
     */
    public static class PendingSkuEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PENDING_SKU).build();

        /**
         * Same text as PATH_PENDING_SKU, held as a second literal; changing only one makes
         * CONTENT_URI end in a segment that differs from the table name. Every nested class in
         * this contract pairs its TABLE_NAME with its path constant this way.
         */
        public static final String TABLE_NAME = "tbld_outlet_pending_order_data";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String RETAILER_ID = "retailer_id";
        public static final String RETAILER_NAME = "retailer_name";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_NAME = "sku_name";
        public static final String DATE = "date";
        /**
         * The pending amount is kept in three separate columns, pending_qty, pending_ctn and
         * pending_pcs; nothing in this contract derives one from the others.
         */
        public static final String PENDING_QTY = "pending_qty";
        public static final String PENDING_CTN = "pending_ctn";
        public static final String PENDING_PCS = "pending_pcs";
        public static final String TOTAL_PRICE = "total_price";
        /**
         * is_synced recurs across many tables below, under IS_SYNCED and also under the
         * identifiers IS_SYNC and IS_SCYNED; all of these constants hold the same column string.
         */
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Message table contract on the lowercase segment tbld_msg. Several identifiers differ from
     * their strings: SENDER_NAME holds msg_type_name, READ_STS holds read_flag, DATE_TIME_STAMP
     * holds time_stamp and USER holds from_user, so projections should use the constants rather
     * than guess from the identifier.
     */
    public static class tbldMessage implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MESSAGE_DATA).build();
        public static final String TABLE_NAME = "tbld_msg";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String DATE_TIME_STAMP = "time_stamp";
        public static final String SENDER_NAME ="msg_type_name";
        public static final   String READ_STS = "read_flag";
        public static final String SUBJECT ="subject";
        public static final String MESSAGE ="msg";
        public static final String USER = "from_user";
    }


    /**
     * Inner class that defines the content of the Sales Order table
     */
    public static class SalesOrderEntry implements BaseColumns {
        /**
         * CONTENT_URI ends in /TBLT_SALES_ORDER; the line table for this header is reached through
         * SalesOrderLineEntry.CONTENT_URI.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ORDER).build();

        public static final String TABLE_NAME = "TBLT_SALES_ORDER";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        /**
         * ORDER_DATE holds planned_order_date, the same string tbldSalesOrderLastDay declares as
         * PLANNED_ORDER_DATE, so both tables use one column name for this date.
         */
        public static final String ORDER_DATE = "planned_order_date";
        public static final String PO_NO = "po_no";
        public static final String OUTLET_ID = "outlet_id";
        /**
         * po_date is a column separate from planned_order_date, and po_no above is separate from
         * so_id.
         */
        public static final String PO_DATE = "po_date";
        public static final String SR_ID = "sr_id";
        public static final String PARTY_ID = "party_id";
        public static final String DB_ID = "db_id";
        public static final String SO_STATUS = "so_status";
        public static final String TOTAL_ORDER = "total_order";
        /**
         * A single image column per order row, distinct from the image tables reached through
         * ImageCaptureEntry and tbld_visicular_image.
         */
        public static final String IMAGE = "image";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Image capture table. Its COLUMN_ID holds id rather than the column_id used by nearly every
     * other class here, and BaseColumns adds _id, so this class names two id-like columns.
     */
    public static class ImageCaptureEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_IMAGE_CAPTURE).build();

        public static final String TABLE_NAME = "TBLT_IMAGE_CAPTURE";

        //Attributes
        public static final String COLUMN_ID = "id";
        public static final String IMAGE_NAME = "image_name";
        /**
         * image_name and image_path are separate columns.
         */
        public static final String IMAGE_PATH = "image_path";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Inner class that defines the content of the Sales Order Line table
     */
    public static class SalesOrderLineEntry implements BaseColumns {
        /**
         * Line table whose so_id column has the same name as the so_id column of SalesOrderEntry's
         * table.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_ORDER_LINE).build();

        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * so_line_id and so_id are separate columns here, alongside column_id and the inherited
         * _id.
         */
        public static final String SO_LINE_ID = "so_line_id";
        public static final String SO_ID = "so_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_ORDER_TYPE = "sku_order_type_id";
        /**
         * unit_sale_price, total_billed_amount, total_sell and total_discount_amount are four
         * independent columns; this contract keeps no formula tying them together. The identifier
         * TOTAL_BILL_AMMOUNT holds total_billed_amount.
         */
        public static final String UNIT_SELL_PRICE = "unit_sale_price";
        public static final String PROMOTION_ID = "promotion_id";
        public static final String QUANTITY_ORDERED = "quantity_ordered";
        public static final String TOTAL_BILL_AMMOUNT = "total_billed_amount";
        /**
         * Ordered, delivered and confirmed quantities are three separate columns, so writing one
         * leaves the other two as they were.
         */
        public static final String QUANTITY_DELIVERED = "quantity_delivered";
        public static final String QUANTITY_CONFIRMED = "quantity_confirmed";
        public static final String TOTAL_SALE_PRICE = "total_sell";
        public static final String TOTAL_DISCOUNT_AMOUNT = "total_discount_amount";
        public static final String IS_SYNCED = "is_synced";
        /**
         * valid_line_item is a column of this line table only among the sales order classes.
         */
        public static final String VALID_LINE_ITEM = "valid_line_item";

    }


    /**
     * Inner class that defines the content of the Sales Order table
     */
    public static class SalesOrderPrimary implements BaseColumns {
        /**
         * Despite the header comment, this class appends PATH_PRIMARY_SALES_ORDER, so its URI ends
         * in /TBLT_SALES_ORDER_PRIMARY rather than the base sales order segment.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SALES_ORDER).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_PRIMARY";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * po_id is the column this header shares by name with SalesOrderLinePrimary.
         */
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        /**
         * EMP_ID holds dist_emp_id, the same string tbld_exception declares as DIST_EMP_ID, and
         * EMP_ROLE_ID holds emp_role.
         */
        public static final String EMP_ID = "dist_emp_id";
        public static final String EMP_ROLE_ID = "emp_role";
        public static final String ORDER_DATE = "order_date";
        /**
         * Quantity totals are three columns, total_quantity, total_delivered and total_confirmed,
         * next to total_order.
         */
        public static final String TOTAL_QUANTITY = "total_quantity";
        public static final String TOTAL_DELIVERED = "total_delivered";
        public static final String TOTAL_ORDER = "total_order";
        /**
         * The identifier DISCOUNT holds manual_discount.
         */
        public static final String DISCOUNT = "manual_discount";
        public static final String TOTAL_CONFIRMED = "total_confirmed";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Inner class that defines the content of the Sales Order Line table
     */
    public static class SalesOrderLinePrimary implements BaseColumns {
        /**
         * Line table for SalesOrderPrimary, ending its URI in /TBLT_SALES_ORDER_LINE_PRIMARY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SALES_ORDER_LINE).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE_PRIMARY";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String PO_ID = "po_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_ORDER_TYPE_ID = "sku_order_type_id";
        /**
         * The constant is spelled PRUCHASE_PRICE and holds purchase_price; code must refer to it
         * by that identifier.
         */
        public static final String PRUCHASE_PRICE = "purchase_price";
        /**
         * subtotal is its own column; no value is derived from purchase_price and quantity_order
         * in this contract.
         */
        public static final String SUB_TOTAL = "subtotal";
        public static final String PROMO_ID = "promo_id";
        /**
         * quantity_order here, whereas SalesOrderLineEntry uses quantity_ordered for its ordered
         * quantity.
         */
        public static final String QUANTITY_ORDER = "quantity_order";
        public static final String QUANTITY_DELIVERED = "quantity_delivered";
        public static final String QUANTITY_CONFIRMED = "quantity_confirmed";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Inner class that defines the content of the invoice received order table
     */
    public static class invoiceReceivedOrder implements BaseColumns {
        /**
         * Invoice received header, ending its URI in /TBLT_SALES_ORDER_INVOICE.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_INVOICE_SALES_ORDER).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_INVOICE";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * order_id, emp_id and reason_id are plain columns here; order_id also names a column in
         * SubmitInvoiceCancel and SubmitGrnReceive.
         */
        public static final String ORDER_ID = "order_id";
        public static final String EMP_ID = "emp_id";
        public static final String REASON_ID = "reason_id";
        /**
         * po_receipt_no and vat_challan_no each have a matching image column below.
         */
        public static final String PO_RECEIPT_NO = "po_receipt_no";
        public static final String VAT_CHALLAN_NO = "vat_challan_no";
        public static final String TOTAL_BILL = "total_bill";
        public static final String PAYMENT_AMOUNT = "payment_amount";
        /**
         * Five image columns, po_img, vat_challan_img, challan_receipt_img, payment_img and
         * fridge_img, one per document, each a separate column string.
         */
        public static final String PO_IMG = "po_img";
        public static final String VAT_CHALLAN_IMG = "vat_challan_img";
        public static final String CHALLAN_RECEIPT_IMG = "challan_receipt_img";
        public static final String PAYMENT_IMG = "payment_img";
        public static final String FRIDGE_IMG = "fridge_img";
        /**
         * SalesOrderLine is the one camel-case column string in this class; the others are
         * lowercase with underscores.
         */
        public static final String SALES_ORDER_LINE = "SalesOrderLine";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Inner class that defines the content of the invoice received order line table
     */
    public static class invoiceReceivedOrderLine implements BaseColumns {
        /**
         * Line table for the invoice received header, ending its URI in
         * /TBLT_SALES_ORDER_LINE_INVOICE.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_INVOICE_SALES_ORDER_LINE).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE_INVOICE";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        public static final String SKU_ID = "sku_id";
        /**
         * qty, ctn and pcs are three separate quantity columns; amount holds the line value
         * alongside them.
         */
        public static final String QTY = "qty";
        public static final String CTN = "ctn";
        public static final String PCS = "pcs";
        public static final String AMOUNT = "amount";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Invoice receive header table. GrnOrderEntry declares the same constants with the same
     * strings plus DELIVERY_DATE, and GrnCompleteOrderEntry adds GRN_DATE and GRN_NUMBER on top of
     * that.
     */
    public static class InvoiceOrder implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_INVOICE_ORDER).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_INVOICE_RECEIVE_HEADER_DATA";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * DB_ID and DB_HOUSE_ID further down both hold db_id, so either constant selects the same
         * single column.
         */
        public static final String DB_ID = "db_id";
        /**
         * DB_NAME holds dbhouse_name, the same string ProfileEntry.DB_HOUSE and
         * tbldPaymentStatus.DB_NAME hold.
         */
        public static final String DB_NAME = "dbhouse_name";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String PO_NO = "po_no";
        public static final String IS_SYNCED = "is_synced";
        public static final String PARTY_ID = "party_id";
        public static final String PARTY_NAME = "party_name";
        public static final String OUTLET_ID = "outlet_id";
        /**
         * so_id and order_id are separate columns of this header; the line table's ORDER_ID
         * constant holds so_id, not order_id.
         */
        public static final String SO_ID = "so_id";
        public static final String PO_DATE = "po_date";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_DATE = "order_date";
        public static final String DB_HOUSE_ID = "db_id";
        /**
         * Column string is total_order_amoun, exactly as written, and the same text appears in
         * GrnOrderEntry and GrnCompleteOrderEntry; a name typed by hand with another ending
         * addresses a different column.
         */
        public static final String ORDER_AMOUNT = "total_order_amoun";
        public static final String CHALLAN_NO = "challan_code";
        public static final String ORDER_STATUS = "order_status";
        /**
         * PAYMENT_TYPE_ID holds payment_type, whereas tbldPaymentStatus and Deposit hold
         * payment_type_id under the same identifier.
         */
        public static final String PAYMENT_TYPE_ID = "payment_type";
        public static final String DISCOUNT_VALUE = "discount_value";
    }


    /**
     * Invoice receive lines. Its column strings match GrnOrderLineEntry and
     * GrnCompleteLineOrderEntry one for one.
     */
    public static class InvoiceOrderLine implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_INVOICE_ORDER_LINE).build();
        public static final String TABLE_NAME = "TBLD_INVOICE_RECEIVE_LINE_DATA";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_ID = "sku_id";
        /**
         * ORDER_ID here holds so_id while InvoiceOrder.ORDER_ID holds order_id; the same
         * identifier names different columns in header and line, so match header to line by the
         * strings, not the identifiers.
         */
        public static final String ORDER_ID = "so_id";
        /**
         * sku_order_ctn and sku_order_pcs are separate ordered quantity columns; order_amount
         * holds the line value.
         */
        public static final String ORDERED_CTN= "sku_order_ctn";
        public static final String ORDERED_PCS= "sku_order_pcs";
        public static final String SKU_ORDER_TYPE= "sku_order_type_id";
        public static final String IS_SYNCED= "is_synced";
        public static final String ORDER_AMOUNT= "order_amount";
        public static final String PROMO_ID= "promo_id";
        public static final String ORDER_STATUS= "order_status";
        /**
         * UNIT_PRICE holds sku_price, and SKU_SL holds sku_sl, the same string MtSkuData.SKU_SL
         * holds.
         */
        public static final String UNIT_PRICE= "sku_price";
        public static final String SKU_SL= "sku_sl";

    }


    /**
     * Inner class that defines the content of the Grn Order table
     */
    public static class GrnOrderEntry implements BaseColumns {
        /**
         * GRN header table. Every column constant of InvoiceOrder appears here with the same
         * string, plus DELIVERY_DATE.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_GRN_HEADER_DATA).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_GRN_HEADER_DATA";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * As in InvoiceOrder, DB_ID and DB_HOUSE_ID both hold db_id.
         */
        public static final String DB_ID = "db_id";
        public static final String DB_NAME = "dbhouse_name";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String PO_NO = "po_no";
        public static final String IS_SYNCED = "is_synced";
        public static final String PARTY_ID = "party_id";
        public static final String PARTY_NAME = "party_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String SO_ID = "so_id";
        public static final String PO_DATE = "po_date";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_DATE = "order_date";
        public static final String DB_HOUSE_ID = "db_id";
        /**
         * Same total_order_amoun string as InvoiceOrder.ORDER_AMOUNT.
         */
        public static final String ORDER_AMOUNT = "total_order_amoun";
        public static final String CHALLAN_NO = "challan_code";
        public static final String ORDER_STATUS = "order_status";
        public static final String PAYMENT_TYPE_ID = "payment_type";
        public static final String DISCOUNT_VALUE = "discount_value";
        /**
         * delivery_date is the one column this header adds to the invoice receive set.
         */
        public static final String DELIVERY_DATE = "delivery_date";
    }

    /**
     * Inner class that defines the content of the Grn Order Line table
     */
    public static class GrnOrderLineEntry implements BaseColumns {
        /**
         * GRN lines; ORDER_ID holds so_id as in InvoiceOrderLine, while the GRN header's ORDER_ID
         * holds order_id.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_GRN_LINE_DATA).build();

        public static final String TABLE_NAME = "TBLD_GRN_LINE_DATA";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_ID = "sku_id";
        public static final String ORDER_ID = "so_id";
        public static final String ORDERED_CTN= "sku_order_ctn";
        public static final String ORDERED_PCS= "sku_order_pcs";
        public static final String SKU_ORDER_TYPE= "sku_order_type_id";
        public static final String IS_SYNCED= "is_synced";
        public static final String ORDER_AMOUNT= "order_amount";
        public static final String PROMO_ID= "promo_id";
        public static final String ORDER_STATUS= "order_status";
        public static final String UNIT_PRICE= "sku_price";
        public static final String SKU_SL= "sku_sl";

    }


    /**
     * Path and table are both SUBMIT_INVOICE_CANCEL. ORDER_ID here holds order_id, matching
     * InvoiceOrder.ORDER_ID rather than the so_id held by InvoiceOrderLine.ORDER_ID.
     */
    public static class SubmitInvoiceCancel implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SUBMIT_INVOICE_CANCEL).build();
        public static final String TABLE_NAME = "SUBMIT_INVOICE_CANCEL";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ORDER_ID = "order_id";
        /**
         * status is a plain column; nothing here restricts its values.
         */
        public static final String STATUS = "status";
        public static final String EMP_ID = "emp_id";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Submission table for GRN receipt, with path and table both SUBMIT_GRN_RECEIVE.
     */
    public static class SubmitGrnReceive implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SUBMIT_GRN_RECEIVE).build();
        public static final String TABLE_NAME = "SUBMIT_GRN_RECEIVE";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String EMP_ID = "emp_id";
        public static final String ORDER_ID = "order_id";
        /**
         * po_rcb_no is a column string distinct from po_no and po_receipt_no used elsewhere.
         */
        public static final String PO_RCB_NO = "po_rcb_no";
        /**
         * grn_amount, grn_number and grn_date are separate columns; grn_number and grn_date also
         * appear in GrnCompleteOrderEntry with the same strings.
         */
        public static final String GRN_AMOUNT = "grn_amount";
        public static final String GRN_NUMBER = "grn_number";
        /**
         * grn_img is the image column for this submission.
         */
        public static final String GRN_IMG = "grn_img";
        public static final String GRN_DATE = "grn_date";
        public static final String IS_SYNCED = "is_synced";
        /**
         * ORDER_AMOUNT here holds order_amount, whereas the GRN header classes hold
         * total_order_amoun under the same identifier.
         */
        public static final String ORDER_AMOUNT = "order_amount";
        public static final String ORDER_STATUS = "order_status";

    }


    /**
     * Inner class that defines the content of the Grn Complete Order table
     */
    public static class GrnCompleteOrderEntry implements BaseColumns {
        /**
         * GRN complete header. It repeats every GrnOrderEntry constant with the same strings and
         * adds GRN_DATE and GRN_NUMBER.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_GRN_COMPLETE_HEADER_DATA).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_GRN_COMPLETE_HEADER_DATA";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String DB_ID = "db_id";
        public static final String DB_NAME = "dbhouse_name";
        public static final String OUTLET_NAME = "outlet_name";
        public static final String PO_NO = "po_no";
        public static final String IS_SYNCED = "is_synced";
        public static final String PARTY_ID = "party_id";
        public static final String PARTY_NAME = "party_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String SO_ID = "so_id";
        public static final String PO_DATE = "po_date";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_DATE = "order_date";
        /**
         * DB_HOUSE_ID again holds db_id, the same string as DB_ID above.
         */
        public static final String DB_HOUSE_ID = "db_id";
        public static final String ORDER_AMOUNT = "total_order_amoun";
        public static final String CHALLAN_NO = "challan_code";
        public static final String ORDER_STATUS = "order_status";
        public static final String PAYMENT_TYPE_ID = "payment_type";
        public static final String DISCOUNT_VALUE = "discount_value";
        public static final String DELIVERY_DATE = "delivery_date";
        /**
         * grn_date and grn_number use the same strings as SubmitGrnReceive.GRN_DATE and
         * GRN_NUMBER.
         */
        public static final String GRN_DATE = "grn_date";
        public static final String GRN_NUMBER = "grn_number";
    }

    /**
     * Inner class that defines the content of the Grn Complete Order Line table
     */
    public static class GrnCompleteLineOrderEntry implements BaseColumns {
        /**
         * GRN complete lines, with column strings equal to those of InvoiceOrderLine and
         * GrnOrderLineEntry; ORDER_ID holds so_id.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_GRN_COMPLETE_LINE_DATA).build();

        public static final String TABLE_NAME = "TBLD_GRN_COMPLETE_LINE_DATA";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_ID = "sku_id";
        public static final String ORDER_ID = "so_id";
        public static final String ORDERED_CTN= "sku_order_ctn";
        public static final String ORDERED_PCS= "sku_order_pcs";
        public static final String SKU_ORDER_TYPE= "sku_order_type_id";
        public static final String IS_SYNCED= "is_synced";
        public static final String ORDER_AMOUNT= "order_amount";
        public static final String PROMO_ID= "promo_id";
        public static final String ORDER_STATUS= "order_status";
        public static final String UNIT_PRICE= "sku_price";
        public static final String SKU_SL= "sku_sl";
    }

    /**
     * Inner class that defines the content of the tbl_primary_sku table
     */
    public static class tbl_primary_sku implements BaseColumns {
        /**
         * Appends PATH_PRIMARY_SKU, giving a URI ending in /TBLT_PRIMARY_SKU.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRIMARY_SKU).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_PRIMARY_SKU";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * sku_id and sku_code are separate columns, both also present in SkuEntry and SkuMouEntry.
         */
        public static final String SKU_ID = "sku_id";
        public static final String SKU_CODE = "sku_code";
        /**
         * UNIT_PRICE holds db_lifting_price, not the unit_price string MtSkuData and OrderedItem
         * use.
         */
        public static final String UNIT_PRICE = "db_lifting_price";
    }


    /**
     * Inner class that defines the content of the Sales Order table
     */
    public static class tbldSalesOrderLastDay implements BaseColumns {
        /**
         * Appends SALES_ORDER_LAST_DAY, giving a URI ending in /TBLT_SALES_ORDER_YESTERDAY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SALES_ORDER_LAST_DAY).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_SALES_ORDER_YESTERDAY";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        /**
         * route_id and market_id are columns of this header that the current SalesOrderEntry table
         * does not declare.
         */
        public static final String ROUTE_ID = "route_id";
        public static final String MARKET_ID = "market_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String PLANNED_ORDER_DATE = "planned_order_date";
        public static final String SO_STATUS = "so_status";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * Inner class that defines the content of the Sales Order Line table
     */
    public static class tbldSalesOrderLastDayLine implements BaseColumns {
        /**
         * Appends SALES_ORDER_LAST_DAY_LINE, giving a URI ending in
         * /TBLT_SALES_ORDER_LINE_YESTERDAY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SALES_ORDER_LAST_DAY_LINE).build();

        public static final String TABLE_NAME = "TBLT_SALES_ORDER_LINE_YESTERDAY";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SO_ID = "so_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_ORDER_TYPE_ID = "sku_order_type_id";
        /**
         * unit_sale_price and total_billed_amount use the same strings as SalesOrderLineEntry, so
         * code reading either line table can share these names.
         */
        public static final String UNIT_SALE_PRICE = "unit_sale_price";
        public static final String QUANTITY_ORDERED = "quantity_ordered";
        public static final String TOTAL_BILLED_AMOUNT = "total_billed_amount";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Inner class that defines the content of the Exception table
     */
    public static class tbld_exception implements BaseColumns {
        /**
         * Appends PATH_EXCEPTION, ending its URI in /TBLD_EXCEPTION; ExceptionEntry addresses a
         * different table.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_EXCEPTION).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_EXCEPTION";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String IMAGE = "image";
        public static final String DB_ID = "db_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String REMARK = "remarks";
        /**
         * distance_flag and distance are two columns; this contract does not tie the flag to the
         * distance value.
         */
        public static final String DISTANCE_FLAG = "distance_flag";
        /**
         * IS_SYNC holds is_synced, the same string other classes declare as IS_SYNCED.
         */
        public static final String IS_SYNC = "is_synced";
        public static final String DISTANCE = "distance";
        public static final String ROUTE_ID = "route_id";
        /**
         * ROUTE_P_ID holds route_plan_instance_id.
         */
        public static final String ROUTE_P_ID = "route_plan_instance_id";
        public static final String DIST_EMP_ID = "dist_emp_id";
        public static final String VISIT_STATUS_ID = "visit_status_id";
        /**
         * The identifier VIST_EXCEPTION_ID holds visit_exception_reason_id; visit_status_id is a
         * separate column.
         */
        public static final String VIST_EXCEPTION_ID = "visit_exception_reason_id";
        /**
         * Planned and actual visit dates and the start and end times are four separate columns.
         */
        public static final String PLANNED_VISIT_DATE = "planned_visit_date";
        public static final String ACTUAL_VISIT_DATE = "actual_visit_date";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String ROUTE_CLASS_ID = "route_class_id";
    }


    /**
     * Inner class that defines the content of the outlet verification table
     */
    public static class SubmitOutletVerifyEntry implements BaseColumns {
        /**
         * Table and path are both SUBMIT_OUTLET_VERIFY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SUBMIT_OUTLET_VERIFY).build();

        public static final String TABLE_NAME = "SUBMIT_OUTLET_VERIFY";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String EMP_ID = "emp_id";
        /**
         * FRIDGE_TYPE_ID holds fridge_type_id, the same string OutletEntry.FRIDGE_TYPE_ID holds;
         * fridge_size and fridge_code sit beside it.
         */
        public static final String FRIDGE_TYPE_ID = "fridge_type_id";
        public static final String FRIDGE_SIZE = "fridge_size";
        public static final String FRIDGE_CODE = "fridge_code";
        public static final String VERIFY_DATE = "verify_date";
        public static final String OUTLET_IMAGE = "outlet_image";
        /**
         * is_synced and is_verified are separate columns.
         */
        public static final String IS_SYNCED = "is_synced";
        public static final String IS_VERIFIED = "is_verified";
        /**
         * lat and lon are separate columns, the same strings RouteEntry and tbldPartyOutletData
         * use.
         */
        public static final String LAT = "lat";
        public static final String LON = "lon";

    }


    /**
     * Appends PATH_VISICULAR_IMAGE, ending its URI in /TBLT_VISICULAR_IMAGE.
     */
    public static class tbld_visicular_image implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_VISICULAR_IMAGE).build();

        //Table Name
        public static final String TABLE_NAME = "TBLT_VISICULAR_IMAGE";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String ROUTE_ID = "route_id";
        public static final String MARKET_ID = "market_id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String DATE = "date";
        /**
         * COOLER holds Cooler with a capital C, unlike the lowercase strings around it.
         */
        public static final String COOLER = "Cooler";
        public static final String STICKER_AVAILABILITY = "sticker_available";
        public static final String SR_ID = "sr_id";
        public static final String DB_ID = "db_id";
        /**
         * sr_id, db_id and so_id are plain columns here, each also present in SalesOrderEntry's
         * table.
         */
        public static final String SO_ID = "so_id";
        /**
         * IS_SYNC holds is_synced, as in tbld_exception.
         */
        public static final String IS_SYNC = "is_synced";
        public static final String PURITY = "purity";
        public static final String CHARGING = "charging";
        public static final String MERCHANDISING_STATUS = "merchandising_status";
        public static final String IMAGE = "image";
    }


    /**
     * Table name and segment are both FOUCUS_SKU.
     */
    public static class tbld_focus_sku implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_FOCUS_SKU).build();


        //Table Name
        public static final String TABLE_NAME = "FOUCUS_SKU";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * sku_id and id are separate columns beside column_id and the inherited _id.
         */
        public static final String SKU_ID = "sku_id";
        public static final String ID = "id";
    }


    /**
     * Inner class that defines the content of the Sku data table
     */
    public static class MtSkuData implements BaseColumns {
        /**
         * SKU data table ending its URI in /TBLD_MT_SKU_DATA.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_MT_SKU_DATA).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_MT_SKU_DATA";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_CODE = "sku_code";
        /**
         * tp_price, unit_price and mrp_price are three separate price columns; tp_price and
         * unit_price also appear in tbldPartySkuData with the same strings.
         */
        public static final String TP_PRICE = "tp_price";
        public static final String UNIT_PRICE = "unit_price";
        public static final String MRP_PRICE = "mrp_price";
        public static final String IMAGE = "image";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_SL = "sku_sl";
        /**
         * sku_ctn_size is a column string distinct from the ctn_size used by OrderedItem and
         * tblCommonQtySku.
         */
        public static final String SKU_CTN_SIZE = "sku_ctn_size";
        /**
         * sku_barcode and sku_article_code are separate columns; sku_article_code also appears in
         * tbldPartySkuData.
         */
        public static final String SKU_BARCODE = "sku_barcode";
        public static final String SKU_ARTICLE_CODE = "sku_article_code";

    }


    /**
     * Inner class that defines the content of the Profile data table
     */
    public static class ProfileEntry implements BaseColumns {
        /**
         * Profile table ending its URI in /TBLD_PROFILE.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PROFILE_INFO).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_PROFILE";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * emp_id and user_id are separate columns beside column_id.
         */
        public static final String EMP_ID = "emp_id";
        public static final String NAME = "name";
        public static final String USER_ID = "user_id";
        public static final String DESIGNATION = "designation";
        public static final String DBHOUSE_CODE = "dbhouse_code";
        /**
         * ADDRESS holds address_name, not the address string used by several outlet tables.
         */
        public static final String ADDRESS = "address_name";
        public static final String EMAIL = "email";
        public static final String CONTACT_NO = "contact_no";
        public static final String IMAGE = "image";
        /**
         * DB_HOUSE holds dbhouse_name, the same string InvoiceOrder.DB_NAME holds; dbhouse_code
         * above is separate.
         */
        public static final String DB_HOUSE = "dbhouse_name";
        /**
         * DB_TIN holds tin_no and DB_MOBILE holds db_mobile.
         */
        public static final String DB_TIN = "tin_no";
        public static final String DB_MOBILE = "db_mobile";

    }


    /**
     * Inner class that defines the content of the visit history table
     */
    public static class VisitHistoryEntry implements BaseColumns {
        /**
         * Visit history table on the lowercase segment tbld_route_history_data.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_VISIT_HISTORY).build();

        public static final String TABLE_NAME = "tbld_route_history_data";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ROUTE_ID = "route_id";
        public static final String DATE = "date";
        public static final String IS_SYNCED = "is_synced";
        /**
         * visited_retailer and not_visited_retailer are separate columns; this contract does not
         * sum them.
         */
        public static final String VISITED_RETAILER = "visited_retailer";
        public static final String NOT_VISITED_RETAILER = "not_visited_retailer";
        /**
         * Ordered totals are held three ways, total_order_qty, total_order_ctn and
         * total_order_pcs, each its own column.
         */
        public static final String ORDER_QUANTITY = "total_order_qty";
        public static final String ORDER_QUANTITY_CTN = "total_order_ctn";
        public static final String ORDER_QUANTITY_PCS = "total_order_pcs";
        /**
         * delivered_amount and order_amount are separate value columns.
         */
        public static final String DELIVERED_AMOUNT = "delivered_amount";
        public static final String ORDER_AMOUNT = "order_amount";

    }


    /**
     * Inner class that defines the content of the sku list table
     */
    public static class SkuEntry implements BaseColumns {
        /**
         * SKU list table on the lowercase segment tbl_sku.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_SKU_LIST).build();


        //Table Name
        public static final String TABLE_NAME = "tbl_sku";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * sku_id, id and parent_id are three separate columns, plus column_id and the inherited
         * _id.
         */
        public static final String SKU_ID = "sku_id";
        public static final String ID = "id";
        public static final String PARENT_ID = "parent_id";
        public static final String SKU_NAME = "sku_name";
        public static final String SL_NO = "sl_no";
        public static final String TOKEN = "token";
        public static final String SKU_CODE = "sku_code";
        /**
         * SKU_CONTAINER holds sku_container_type_code.
         */
        public static final String SKU_CONTAINER = "sku_container_type_code";
        public static final String SKU_VOLUME = "sku_volume";
        /**
         * sku_default_mou, sku_default_price and default_qty are separate default columns.
         */
        public static final String SKU_DEFAULT_MOU = "sku_default_mou";
        public static final String SKU_DEFAULT_PRICE = "sku_default_price";
        public static final String DEFAULT_QUANTITY = "default_qty";
        /**
         * The identifier SKU_LSPC holds sku_lpc, and SKU_IMAGE holds image.
         */
        public static final String SKU_LSPC = "sku_lpc";
        public static final String SKU_IMAGE = "image";

    }


    /**
     * Inner class that defines the content of the sku mou table
     */
    public static class SkuMouEntry implements BaseColumns {
        /**
         * SKU mou table on the lowercase segment tbl_sku_mou.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_SKU_MOU_LIST).build();


        //Table Name
        public static final String TABLE_NAME = "tbl_sku_mou";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_ID = "sku_id";
        public static final String ID = "id";
        public static final String TOKEN = "token";
        /**
         * SKU_SL_NO holds sl_no, the same string SkuEntry.SL_NO holds.
         */
        public static final String SKU_SL_NO = "sl_no";
        public static final String SKU_CODE = "sku_code";
        /**
         * mou_id and mou_name are separate columns; qty and price sit beside them.
         */
        public static final String SKU_MOU_ID = "mou_id";
        public static final String SKU_MOU_NAME= "mou_name";
        public static final String SKU_NAME = "sku_name";
        public static final String SKU_QTY = "qty";
        public static final String SKU_PRICE = "price";
        /**
         * SKU_PALLET holds sku_palate as written.
         */
        public static final String SKU_PALLET = "sku_palate";
    }


    /**
     * Inner class that defines the content of the Today Route table
     */
    public static class TodayRouteEntry implements BaseColumns {
        /**
         * Appends PATH_ROUTE_OUTLET, so its URI ends in /route_outlet, not in the
         * TBL_TODAYS_ROUTES segment that RouteEntry uses.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_ROUTE_OUTLET).build();

        public static final String TABLE_NAME = "route_outlet";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * ROUTE_ID holds outlet_route_id, not the route_id string of RouteEntry.
         */
        public static final String ROUTE_ID = "outlet_route_id";
        public static final String OUTLET_NAME = "outlet_name";
        /**
         * OUTLET_NAME_BN holds outlet_name_bangla; RouteEntry and DeliveryEntry use other strings
         * under the same identifier.
         */
        public static final String OUTLET_NAME_BN = "outlet_name_bangla";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String IS_LOC_VERIFIED = "is_location_verified";
        public static final String LOC_VERIFIED_DATE = "loc_verified_date";
        public static final String VESICULAR = "vesicular";
        /**
         * The identifier Reasons holds NumberOfReasons, a camel-case column string.
         */
        public static final String Reasons = "NumberOfReasons";
        public static final String OUTLET_CATEGORY_ID = "outlet_category_id";
        /**
         * OUTLET_CATEGORY_NAME and CATEGORY_NAME both hold outlet_category_name, and
         * OUTLET_CATEGORY_ID and OUTLET_CATEGORY further down both hold outlet_category_id, so
         * each pair selects a single column.
         */
        public static final String OUTLET_CATEGORY_NAME = "outlet_category_name";
        public static final String CATEGORY_NAME = "outlet_category_name";
        public static final String GRADE_NAME = "grade_name";
        public static final String GRADE = "grade_id";
        /**
         * amount_ctn, amount_pcs and todaysDate use the same strings as RouteEntry.AMO_CTN,
         * AMO_PCS and DATE.
         */
        public static final String AMO_CTN = "amount_ctn";
        public static final String AMO_PCS = "amount_pcs";
        public static final String DATE = "todaysDate";
        public static final String CHANNEL_ID = "channel_id";
        public static final String SEQUENCE_NO = "sequence_no";
        public static final String MARKET_CODE = "market_code";
        /**
         * DB_ID holds dbh_id, unlike the db_id string most other classes hold under that
         * identifier.
         */
        public static final String DB_ID = "dbh_id";
        public static final String ROUTE_NAME = "route";
        public static final String PDF_STATUS = "pdf_status";
        public static final String OUTLET_CATEGORY = "outlet_category_id";
        /**
         * NUM_OR holds number_of_ordered, as RouteEntry.NUM_OR does.
         */
        public static final String NUM_OR = "number_of_ordered";

    }

    /**
     * Inner class that defines the content of the Today Route table
     */
    public static class RouteEntry implements BaseColumns {
        /**
         * Appends PATH_TODAYS_ROUTES, giving a URI ending in /TBL_TODAYS_ROUTES.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TODAYS_ROUTES).build();

        //Table Name
        public static final String TABLE_NAME = "TBL_TODAYS_ROUTES";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String OUTLET_ID = "outlet_id";
        public static final String ROUTE_ID = "route_id";
        public static final String OUTLET_NAME = "outlet_name";
        /**
         * OUTLET_NAME_BN holds outlet_name_b here, a different column string from
         * TodayRouteEntry's outlet_name_bangla.
         */
        public static final String OUTLET_NAME_BN = "outlet_name_b";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String ADDRESS = "address";
        /**
         * IS_VERIFIED holds is_location_verified, the same string TodayRouteEntry.IS_LOC_VERIFIED
         * holds, while the verified date columns differ: location_verified_date here,
         * loc_verified_date there.
         */
        public static final String IS_VERIFIED = "is_location_verified";
        public static final String LOCATION_VERIFIED_DATE = "location_verified_date";
        public static final String OUTLET_VESICULAR = "outlet_vesicular";
        /**
         * outlet_due, outlet_crate and outlet_grb are separate columns.
         */
        public static final String OUTLET_DUE = "outlet_due";
        public static final String OUTLET_CRATE = "outlet_crate";
        public static final String OUTLET_GRB= "outlet_grb";
        /**
         * CATEGORY_NAME matches the outlet_category_name string of TblOutletCategory, whereas
         * CHANNEL_NAME and GRADE_NAME here hold outlet_-prefixed strings not used by those lookup
         * tables.
         */
        public static final String CATEGORY_NAME = "outlet_category_name";
        public static final String CHANNEL_NAME = "outlet_channel_name";
        public static final String GRADE_NAME = "outlet_grade_name";
        public static final String AMO_CTN = "amount_ctn";
        public static final String AMO_PCS = "amount_pcs";
        public static final String DATE = "todaysDate";
        /**
         * MKT_ID holds mkt_id.
         */
        public static final String MKT_ID = "mkt_id";
        public static final String PDF_STATUS = "pdf_status";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_PHONE_NO = "owner_phone_no";
        public static final String NUM_OR = "number_of_ordered";
    }

    /**
     * Inner class that defines the content of the distributor
     */
    public static class Distributor implements BaseColumns {
        /**
         * Distributor table ending its URI in /TBL_DISTRIBUTOR.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_DISTRIBUTOR).build();

        public static final String TABLE_NAME = "TBL_DISTRIBUTOR";
        //Attributes
        public static final String ID = "id";
        /**
         * COLUMN_ID is declared after ID here; order has no effect, and both are separate columns
         * along with the inherited _id.
         */
        public static final String COLUMN_ID = "column_id";
        public static final String NAME = "name";
        public static final String ADDRESS = "address";
        public static final String IS_SYNCED = "is_synced";

    }

    /**
     * Inner class that defines the content of the ordered item table
     */
    public static class OrderedItem implements BaseColumns {
        /**
         * Ordered item table ending its URI in /TBL_ORDERED_ITEM.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_ORDERED_ITEM).build();

        public static final String TABLE_NAME = "TBL_ORDERED_ITEM";
        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String DISCOUNT = "discount";
        public static final String SKU_ID = "sku_id";
        public static final String UNIT_PRICE = "unit_price";
        /**
         * ctn_size is the same string tblCommonQtySku.SKU_QTY holds; ordered_ctn and ordered_pcs
         * are separate quantity columns.
         */
        public static final String CTN_SIZE = "ctn_size";
        public static final String ORDERED_CTN = "ordered_ctn";
        public static final String ORDERED_PCS = "ordered_pcs";
        /**
         * total_price and in_total_price are two separate columns; this contract defines no
         * relation between them or to discount and unit_price.
         */
        public static final String TOTAL_PRICE = "total_price";
        public static final String IN_TOTAL_PRICE = "in_total_price";
        public static final String SKU_NAME = "sku_name";
        /**
         * promotion_id and is_promotion_applied are separate columns, so a promotion id can be
         * stored apart from the applied flag.
         */
        public static final String PROMOTION_ID = "promotion_id";
        public static final String IS_PROMOTION_APPLIED = "is_promotion_applied";
        public static final String IS_SYNCED = "is_synced";

    }


    /**
     * Inner class that defines the content of the Sales History table
     */
    public static class SalesHistoryEntry implements BaseColumns {
        /**
         * Sales history header ending its URI in /TBLD_SALES_HISTORY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_HISTORY).build();

        public static final String TABLE_NAME = "TBLD_SALES_HISTORY";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String OUTLET_ID = "outlet_id";
        /**
         * OUTLET_SO_ID holds so_id, the same string SalesHistoryLineEntry.OUTLET_SO_ID holds.
         */
        public static final String OUTLET_SO_ID = "so_id";
        /**
         * total_ordered, total_deliver_sku, total_order_sku, total_case, total_pcs and
         * total_bought are each their own column.
         */
        public static final String TOTAL_ORDER = "total_ordered";
        public static final String TOTAL_DEL_SKU = "total_deliver_sku";
        public static final String TOTAL_ORDER_SKU = "total_order_sku";
        public static final String TOTAL_CASE = "total_case";
        public static final String TOTAL_PCS = "total_pcs";
        public static final String TOTAL_BOUGHT = "total_bought";
        public static final String ORDER_DATE = "order_date";

    }


    /**
     * Inner class that defines the content of the Sales History Line table
     */
    public static class SalesHistoryLineEntry implements BaseColumns {
        /**
         * Sales history lines ending their URI in /TBLD_SALES_LINE_HISTORY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SALES_HISTORY_LINE).build();

        public static final String TABLE_NAME = "TBLD_SALES_LINE_HISTORY";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_SO_ID = "so_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_ORDER_TYPE_ID = "sku_order_type_id";
        /**
         * Ordered and delivered quantities are kept as separate ctn and pcs columns, and
         * TOTAL_DELIVERED_AMOUNT holds total_delivered_value.
         */
        public static final String TOTAL_ORDER_CTN = "total_ordered_ctn";
        public static final String TOTAL_ORDER_PCS = "total_ordered_pcs";
        public static final String TOTAL_DELIVERED_CTN = "total_delivered_ctn";
        public static final String TOTAL_DELIVERED_PCS = "total_delivered_pcs";
        public static final String TOTAL_DELIVERED_AMOUNT = "total_delivered_value";
        public static final String SKU_NAME = "sku_name";

    }


    /**
     * Inner class that defines the content of the outlet category table
     */
    public static class TblOutletCategory implements BaseColumns {
        /**
         * Outlet category lookup ending its URI in /TBLD_OUTLET_CATEGORY.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CATEGORY).build();


        //Table Name
        public static final String TABLE_NAME = "TBLD_OUTLET_CATEGORY";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * CATEGORY_ID and CATEGORY_NAME hold outlet_category_id and outlet_category_name, the same
         * strings TodayRouteEntry uses for its outlet category columns.
         */
        public static final String CATEGORY_ID = "outlet_category_id";
        public static final String CATEGORY_NAME = "outlet_category_name";
        public static final String CODE = "outlet_category_code";
    }


    /**
     * Inner class that defines the content of the outlet channel table
     */
    public static class TblOutletChannel implements BaseColumns {
        /**
         * Channel lookup ending its URI in /TBLD_CHANNEL.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CHANNEL).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_CHANNEL";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String CODE = "code";
        public static final String ID = "id";
        /**
         * channel_id and id are separate columns, and CHANNEL_NAME holds the bare string name.
         */
        public static final String CHANNEL_ID = "channel_id";
        public static final String CHANNEL_NAME = "name";
    }


    /**
     * Inner class that defines the content of the no order reason table
     */
    public static class ExceptionEntry implements BaseColumns {
        /**
         * Appends PATH_NO_ORDER_REASON_DATA despite its class name, so its URI ends in
         * /TBLD_NO_ORDER_REASON_DATA.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_NO_ORDER_REASON_DATA).build();

        //TableName
        public static final String TABLE_NAME = "TBLD_NO_ORDER_REASON_DATA";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * E_NAME, E_CODE and E_ID hold exception_name, exception_code and exception_id.
         */
        public static final String E_NAME = "exception_name";
        public static final String E_CODE = "exception_code";
        public static final String E_ID = "exception_id";
    }


    /**
     * Inner class that defines the content of the Damage table
     */
    public static class DamageEntry implements BaseColumns {
        /**
         * Damage lookup ending its URI in /TBLD_DAMAGE.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBLD_DAMAGE).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_DAMAGE";

        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * D_NAME, D_CODE and D_ID hold damage_criteria_name, damage_criteria_code and
         * damage_criteria_id.
         */
        public static final String D_NAME = "damage_criteria_name";
        public static final String D_CODE = "damage_criteria_code";
        public static final String D_ID = "damage_criteria_id";
    }


    /**
     * Inner class that defines the content of the Delivery table
     */
    public static class DeliveryEntry implements BaseColumns {
        /**
         * Delivery table ending its URI in /TBLD_DELIVERY_MODULE_NEW.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DELIVERY_MODULE).build();

        public static final String TABLE_NAME = "TBLD_DELIVERY_MODULE_NEW";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * ROUTE_DATE holds route_activity_date.
         */
        public static final String ROUTE_DATE = "route_activity_date";
        public static final String OUTLET_ID = "outlet_id";
        public static final String ROUTE_ID = "route_id";
        public static final String OUTLET_NAME = "outlet_name";
        /**
         * OUTLET_NAME_BN holds outlet_bangla_name, a third string for this identifier besides
         * those in TodayRouteEntry and RouteEntry.
         */
        public static final String OUTLET_NAME_BN = "outlet_bangla_name";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_ADDRESS = "outlet_address";
        public static final String ROUTE_NAME = "route_name";
        public static final String OUTLET_CATEGORY_ID = "outlet_category_id";
        /**
         * sub_route_name and sub_route_id are separate from route_name and route_id.
         */
        public static final String SUB_ROUTE_NAME = "sub_route_name";
        public static final String SUB_ROUTE_ID = "sub_route_id";

    }

    /**
     * Path and table are both TBL_SUBMIT_APPROVAL_STATUS_TM.
     */
    public static class SubmitApprovalStatusTM implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_SUBMIT_APPROVAL_STATUS_TM).build();
        public static final String TABLE_NAME = "TBL_SUBMIT_APPROVAL_STATUS_TM";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * role_id and emp_id are separate columns; role_id also appears in Deposit.
         */
        public static final String ROLE_ID = "role_id";
        public static final String EMP_ID = "emp_id";
        public static final String IS_SYNCED = "is_synced";
        public static final String STATUS = "status";
    }

    /**
     * Appends TBLD_PRIMARY_QTY_SKU_DATA, giving a URI ending in /tbld_primary_common_sku_data.
     */
    public static class tblCommonQtySku implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_PRIMARY_QTY_SKU_DATA).build();
        public static final String TABLE_NAME = "tbld_primary_common_sku_data";
        //Columns
        public static final String COLUMN_ID = "column_id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_NAME = "sku_name";
        /**
         * SKU_QTY holds ctn_size, the same string OrderedItem.CTN_SIZE holds.
         */
        public static final String SKU_QTY = "ctn_size";

    }

    /**
     * Reason lookup ending its URI in /TBLD_MT_REASON_DATA.
     */
    public static class tblReason implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_REASON).build();

        public static final String TABLE_NAME = "TBLD_MT_REASON_DATA";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * REASON_NAME holds the bare string name.
         */
        public static final String REASON_NAME = "name";
    }

    /**
     * Payment status table on the lowercase segment tbld_payment_status_data_tm.
     */
    public static class tbldPaymentStatus implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_PAYMENT_STATUS).build();

        public static final String TABLE_NAME = "tbld_payment_status_data_tm";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * payment_type_id, payment_date, cash_amount and check_amount use the same strings as the
         * matching Deposit constants.
         */
        public static final String PAYMENT_TYPE_ID = "payment_type_id";
        public static final String DB_NAME = "dbhouse_name";
        public static final String PAYMENT_DATE = "payment_date";
        public static final String CASH_AMOUNT = "cash_amount";
        public static final String CHECK_AMOUNT = "check_amount";

    }

    /**
     * Appends TBL_DB_AMOUNT_AND_DUE, giving a URI ending in
     * /tbld_db_house_delivery_amount_due_data.
     */
    public static class DbAmountAndDue implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_DB_AMOUNT_AND_DUE).build();

        public static final String TABLE_NAME = "tbld_db_house_delivery_amount_due_data";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * delivery_amount, payment_amount and previous_due use the same strings as Deposit's
         * constants of the same names.
         */
        public static final String DELIVERY_AMOUNT = "delivery_amount";
        public static final String PAYMENT_AMOUNT = "payment_amount";
        public static final String PREVIOUS_DUE = "previous_due";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Deposit table ending its URI in /TBL_DEPOSIT.
     */
    public static class Deposit implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_DEPOSIT).build();

        public static final String TABLE_NAME = "TBL_DEPOSIT";
        //Columns
        public static final String COLUMN_ID = "column_id";
        /**
         * payment_id, emp_id, role_id and db_id are plain columns; nothing here links payment_id
         * to another table.
         */
        public static final String PAYMENT_ID = "payment_id";
        public static final String EMP_ID = "emp_id";
        public static final String ROLE_ID = "role_id";
        public static final String DB_ID = "db_id";
        public static final String PAYMENT_TYPE_ID = "payment_type_id";
        public static final String PAYMENT_DATE = "payment_date";
        /**
         * payment_amount, cash_amount and check_amount are three separate columns; this contract
         * stores no sum between them.
         */
        public static final String PAYMENT_AMOUNT = "payment_amount";
        public static final String CASH_AMOUNT = "cash_amount";
        public static final String CHECK_AMOUNT = "check_amount";
        /**
         * check_number, check_date, check_image and bank_name are separate columns for cheque
         * details.
         */
        public static final String CHECK_NUMBER = "check_number";
        public static final String CHECK_DATE = "check_date";
        public static final String CHECK_IMAGE = "check_image";
        public static final String BANK_NAME = "bank_name";
        /**
         * delivery_amount, due_amount, previous_due and advance_amount are each their own column;
         * no value is computed from the others here.
         */
        public static final String DELIVERY_AMOUNT = "delivery_amount";
        public static final String DUE_AMOUNT = "due_amount";
        public static final String PREVIOUS_DUE = "previous_due";
        public static final String ADVANCE_AMOUNT = "advance_amount";
        public static final String IS_SYNCED = "is_synced";
    }



    /**
     * Inner class that defines the content of the party sku table
     */
    public static class tbldPartySkuData implements BaseColumns {
        /**
         * Appends TBLD_PARTY_SKU_DATA_TM, giving a URI ending in /TBLD_PARTY_SKU_DATA_MT. This
         * class declares no COLUMN_ID.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_PARTY_SKU_DATA_TM).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_PARTY_SKU_DATA_MT";

        //Attributes
        public static final String SKU_ID = "sku_id";
        public static final String SKU_ARTICLE_CODE = "sku_article_code";
        /**
         * OUTLET_ID holds column_id, the string other classes hold under COLUMN_ID.
         */
        public static final String OUTLET_ID = "column_id";
        public static final String PARTY_ID = "party_id";
        /**
         * tp_price and unit_price match MtSkuData's strings, and vat_price is declared only here
         * among the SKU tables.
         */
        public static final String TP_PRICE = "tp_price";
        public static final String VAT_PRICE = "vat_price";
        public static final String UNIT_PRICE = "unit_price";
    }

    /**
     * Inner class that defines the content of the party outlet table
     */
    public static class tbldPartyOutletData implements BaseColumns {
        /**
         * Party outlet table ending its URI in /TBLD_MT_PARTY_OUTLET_DATA; like tbldPartySkuData
         * it declares no COLUMN_ID.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_PARTY_OUTLET).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_MT_PARTY_OUTLET_DATA";

        //Attributes
        public static final String PARTY_ID = "party_id";
        public static final String PARTY_NAME = "party_name";
        /**
         * OUTLET_CODE and OUTLET_NAME hold code and name, the same strings OutletEntry uses.
         */
        public static final String OUTLET_CODE = "code";
        public static final String OUTLET_NAME = "name";
        /**
         * OUTLET_ID holds column_id.
         */
        public static final String OUTLET_ID = "column_id";
        public static final String SPA_ID = "spa_id";
        /**
         * FRIDGE_TYPE_ID holds fridge_tye_id, while OutletEntry.FRIDGE_TYPE_ID holds
         * fridge_type_id; read each table through its own class's constant.
         */
        public static final String FRIDGE_TYPE_ID = "fridge_tye_id";
        public static final String FRIDGE_TYPE = "fridge_type";
        /**
         * category_1 and category_2 are separate columns, with the same strings as OutletEntry.
         */
        public static final String CATEGORY1 = "category_1";
        public static final String CATEGORY2 = "category_2";
        public static final String LAT = "lat";
        public static final String LON = "lon";
        public static final String ADDRESS = "address";
        public static final String OWNER_NAME = "owner_name";
        /**
         * is_verified, order_status and is_synced are separate status columns.
         */
        public static final String IS_VERIFIED = "is_verified";
        public static final String ORDER_STATUS = "order_status";
        public static final String IS_SYNCED = "is_synced";
    }




    /**
     * Inner class that defines the content of the unverified outlet table
     */
    public static class OutletEntry implements BaseColumns {
        /**
         * Appends TBLD_MT_UNVERIFIED_OUTLET_DATA, giving a URI ending in
         * /TBLD_MT_UNVERIFIED_OUTLET_DATA.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBLD_MT_UNVERIFIED_OUTLET_DATA).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_MT_UNVERIFIED_OUTLET_DATA";


        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String OUTLET_NAME = "name";
        public static final String SPA_ID = "spa_id";
        /**
         * FRIDGE_TYPE_ID holds fridge_type_id, as in SubmitOutletVerifyEntry.
         */
        public static final String FRIDGE_TYPE_ID = "fridge_type_id";
        public static final String FRIDGE_TYPE = "fridge_type";
        public static final String CATEGORY_1 = "category_1";
        public static final String CATEGORY_2 = "category_2";
        public static final String PARTY_NAME = "party_name";
        public static final String OUTLET_CODE = "code";
        /**
         * OUTLET_OWNER holds outlet_owner, whereas PdfOutletEntry and NoOrderOutletEntry hold
         * owner_name under that identifier.
         */
        public static final String OUTLET_OWNER = "outlet_owner";
        public static final String OUTLET_ADDRESS = "address";
        /**
         * is_verified and is_synced are separate columns.
         */
        public static final String IS_VERIFIED = "is_verified";
        public static final String IS_SYNCED = "is_synced";

    }



    /**
     * Appends MDR_DBHOUSE_DATA_BY_TM, giving a URI ending in /TBL_MDR_DBHOUSE_DATA_BY_TM.
     */
    public static class tbldMdrDBHouseByTm implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(MDR_DBHOUSE_DATA_BY_TM).build();

        //Table Name
        public static final String TABLE_NAME = "TBL_MDR_DBHOUSE_DATA_BY_TM";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        /**
         * DB_HOUSE_ID holds dbhouse_id, unlike the db_id string held by the same identifier in
         * InvoiceOrder and the GRN headers.
         */
        public static final String DB_HOUSE_ID = "dbhouse_id";
        public static final String DB_HOUSE_NAME = "dbhouse_name";
        public static final String MDR_ID = "mdr_id";
        public static final String MDR_NAME = "mdr_name";
        public static final String OUTLET_ID = "outlet_id";
        public static final String OUTLET_CODE = "outlet_code";
        public static final String OUTLET_NAME = "outlet_name";
        /**
         * WH_MANAGER_CONTACT_NO holds wh_manager_contruct_no and the secondary one holds
         * wh_manager_secondary_contract, each exactly as written.
         */
        public static final String WH_MANAGER_CONTACT_NO = "wh_manager_contruct_no";
        public static final String WH_MANAGER_CONTACT_NO_SECONDARY = "wh_manager_secondary_contract";
    }

    /**
     * Current stock table ending its URI in /TBL_CURRENT_STOCK.
     */
    public static class TblCurrentStock implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_CURRENT_STOCK).build();

        //Table Name
        public static final String TABLE_NAME = "TBL_CURRENT_STOCK";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_NAME = "sku_name";
        /**
         * units_available, ctn and pcs are three separate columns; tbldSkuStockData uses
         * units_available_ctn and units_available_pcs for the same identifiers.
         */
        public static final String UNIT_AVAILABLE = "units_available";
        public static final String CTN = "ctn";
        public static final String PCS = "pcs";
    }


    /**
     * Purchase order header ending its URI in /TBLD_PURCHASE_ORDER.
     */
    public static class TblPurchaseOrder implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_PURCHASE_ORDER).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_PURCHASE_ORDER";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        /**
         * challan_no here, whereas InvoiceOrder.CHALLAN_NO holds challan_code.
         */
        public static final String CHALLAN_NO = "challan_no";
        public static final String ORDER_DATE = "order_date";
        public static final String TOTAL_QUANTITY = "total_quantity";
        public static final String TOTAL_DELIVERED = "total_delivered";
        public static final String STATUS = "status";
        /**
         * The identifier IS_SCYNED holds is_synced.
         */
        public static final String IS_SCYNED = "is_synced";
    }


    /**
     * Purchase order lines ending their URI in /TBLD_PURCHASE_ORDER_LINE.
     */
    public static class TblPurchaseOrderLine implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TBL_PURCHASE_ORDER_LINE).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_PURCHASE_ORDER_LINE";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String PO_ID = "po_id";
        public static final String DB_ID = "db_id";
        public static final String SKU_ID = "sku_id";
        /**
         * quantity_order and quantity_received are separate columns; comments holds free text per
         * line.
         */
        public static final String QUANTITY_ORDER = "quantity_order";
        public static final String QUANTITY_RECEIVED = "quantity_received";
        public static final String COMMENTS = "comments";
        public static final String STATUS = "status";
        /**
         * IS_SCYNED holds is_synced, as in TblPurchaseOrder.
         */
        public static final String IS_SCYNED = "is_synced";
    }




    /**
     * Outlet list table ending its URI in /TBLD_PDF_OUTLET_DATA_MT; it declares the same column
     * strings as NoOrderOutletEntry, in a different order.
     */
    public static class PdfOutletEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PDF_OUTLET_LIST).build();

        public static final String TABLE_NAME = "TBLD_PDF_OUTLET_DATA_MT";
        /**
         * Unlike most classes, COLUMN_ID follows TABLE_NAME directly with no separating comment;
         * it still holds column_id.
         */
        public static final String COLUMN_ID = "column_id";
        public static final String SPA_ID = "spa_id";
        public static final String OUTLET_NAME = "name";
        public static final String OUTLET_CODE = "code";
        public static final String OUTLET_ADDRESS = "address";
        public static final String CATEGORY_1 = "category_1";
        public static final String CATEGORY_2 = "category_2";
        /**
         * owner_mobile is declared here and in NoOrderOutletEntry, but not in OutletEntry.
         */
        public static final String OWNER_MOBILE = "owner_mobile";
        public static final String PARTY_NAME = "party_name";
        public static final String OUTLET_OWNER = "owner_name";
        public static final String FRIDGE_TYPE = "fridge_type";
        public static final String IS_SYNCED = "is_synced";
    }

    /**
     * Fridge type table ending its URI in /TBLD_FRIDGE_TYPE_DATA_MT.
     */
    public static class FridgeTypeDataEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TBL_FRIDGE_TYPE).build();

        public static final String TABLE_NAME = "TBLD_FRIDGE_TYPE_DATA_MT";
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        /**
         * GRADE_NAME holds name and GRADE_ID holds outlet_grade_id, alongside separate id and code
         * columns.
         */
        public static final String GRADE_NAME = "name";
        public static final String GRADE_ID = "outlet_grade_id";
        public static final String CODE = "code";
    }


    /**
     * No-order outlet table ending its URI in /TBLD_NO_ORDER_OUTLET_DATA_MT, with the same column
     * strings as PdfOutletEntry.
     */
    public static class NoOrderOutletEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_NO_ORDER_OUTLET).build();

        public static final String TABLE_NAME = "TBLD_NO_ORDER_OUTLET_DATA_MT";
        public static final String COLUMN_ID = "column_id";
        public static final String SPA_ID = "spa_id";
        public static final String OUTLET_NAME = "name";
        public static final String OUTLET_CODE = "code";
        public static final String OUTLET_ADDRESS = "address";
        public static final String CATEGORY_1 = "category_1";
        public static final String CATEGORY_2 = "category_2";
        /**
         * party_name and owner_mobile appear here in the reverse order from PdfOutletEntry; order
         * of declaration has no effect on the strings.
         */
        public static final String PARTY_NAME = "party_name";
        public static final String OWNER_MOBILE = "owner_mobile";
        public static final String OUTLET_OWNER = "owner_name";
        public static final String FRIDGE_TYPE = "fridge_type";
        public static final String IS_SYNCED = "is_synced";
    }


    /**
     * SKU stock table ending its URI in /TBLD_SKU_STOCK_DATA.
     */
    public static class tbldSkuStockData implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(SKU_STOCK_DATA).build();

        //Table Name
        public static final String TABLE_NAME = "TBLD_SKU_STOCK_DATA";

        //Attributes
        public static final String COLUMN_ID = "column_id";
        public static final String ID = "id";
        public static final String UNIT_AVAILABLE = "units_available";
        /**
         * CTN holds units_available_ctn and PCS holds units_available_pcs, unlike TblCurrentStock
         * where the same identifiers hold ctn and pcs.
         */
        public static final String CTN = "units_available_ctn";
        public static final String PCS = "units_available_pcs";

    }


    /**
     * Promotion detail table on the lowercase segment tbld_invoice_promotion_details.
     */
    public static class invoicePromotion implements BaseColumns{

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(INVOICE_PROMOTION_DETAILS).build();
        public static final String TABLE_NAME = "tbld_invoice_promotion_details";
        public static final String COLUMN_ID = "column_id";
        /**
         * promo_type_id and promo_id are separate columns, and offer_type is a third, distinct
         * from both.
         */
        public static final String PROMO_TYPE_ID = "promo_type_id";
        public static final String RETAILER_ID = "retailer_id";
        public static final String PROMO_ID = "promo_id";
        public static final String DB_ID = "db_id";
        public static final String OFFER_TYPE = "offer_type";
        /**
         * free_sku_id and free_sku_qty are separate columns for the free item.
         */
        public static final String FREE_SKU_ID = "free_sku_id";
        public static final String FREE_SKU_QTY = "free_sku_qty";
        /**
         * discount_percentage and discount are separate columns, and condition_amount is a third;
         * this contract keeps no rule linking them.
         */
        public static final String DISCOUNT_PERCENT = "discount_percentage";
        public static final String DISCOUNT = "discount";
        public static final String CONDITION_AMOUNT = "condition_amount";
    }


}
