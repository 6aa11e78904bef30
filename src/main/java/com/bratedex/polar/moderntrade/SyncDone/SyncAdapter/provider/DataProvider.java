/*
 * Exposes a local SQLite database through Android's ContentProvider interface, routing each
 * request by the path segment of a content uri. buildUriMatcher fills one static matcher when the
 * class loads, mapping path strings under a single authority to the int codes declared below.
 * query, insert, update and delete each ask that matcher for a code and switch on it to pick a
 * table name. The caller's values, selection, arguments and sort order then go unchanged to
 * SQLiteDatabase or SQLiteQueryBuilder. onCreate must run first, because it creates the database
 * handler the other methods read from db.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Objects;

/**
 * One provider instance serves every table and keeps no per-table state. Adding a table here means
 * a new code, a matcher entry, and a switch case in each operation that should accept it.
 */
public class DataProvider extends ContentProvider {

    /**
     * Codes only link a matcher path to a switch case, and their numbers mean nothing beyond being
     * distinct. Two constants with the same value used as labels in one switch would not compile.
     * A new code therefore needs an unused value: for example, 230 is free, while 229 is taken by
     * GOD_ORDER_LINE.
     */
    static final int SKU = 102;
    static final int SKU_MOU = 103;
    static final int TODAYS_ROUTE = 126;
    static final int IMAGE_CAPTURE = 131;
    /**
     * Registered under the path route_outlet, and each operation uses that same string as the
     * table name.
     */
    static final int ROUET_LIST = 132;
    static final int DAMAGE = 105;
    static final int SALESLINE = 106;
    static final int DELIVERY = 107;
    /**
     * Registered with the path TBLD_NO_ORDER_REASON_DATA, which is also the table every case for
     * this code touches, so the constant's name does not describe the table.
     */
    static final int DELIVERY_EXCEPTION = 110;
    static final int HISTORY = 111;
    static final int SALES_ORDER = 112;
    /**
     * Codes in the 500 range sit beside the 100 and 200 ranges with no ordering implied.
     * UriMatcher compares only the path text, so how the codes are grouped has no effect on
     * routing.
     */
    static final int PROFILE = 502;
    static final int TBL_CURRENT_STOCK = 134;
    static final int FOCUS = 503;
    static final int TBL_CHANNEL = 135;
    static final int TBL_CATEGORY = 136;
    /**
     * Despite its name, this code is registered for the path TBLD_FRIDGE_TYPE_DATA_MT, and every
     * switch maps it to that table.
     */
    static final int TBL_GRADE = 137;
    static final int TBL_PURCHASE_ORDER = 138;
    static final int TBL_PURCHASE_ORDER_LINE = 139;

    /**
     * Registered for the path TBLT_VISICULAR_IMAGE, and all four operations use the same string as
     * the table name.
     */
    static final int VISI = 508;
    static final int TBLD_MT_UNVERIFIED_OUTLET_DATA = 509;
    static final int EXCEPTION_ID = 510;
    static final int VERIFICATION = 511;
    static final int PRIMARY = 512;
    static final int P_SALES_ORDER = 513;
    static final int P_SALES_ORDER_LINE = 514;
    static final int TBL_GET_MESSAGE = 146;
    static final int TBL_SKU_MAPPING = 149;
    static final int TBL_DELAR_DATA = 153;
    static final int TBL_COMPLAIN_TYPE = 159;
    static final int TBL_COMPLAIN_INSERT = 160;
    static final int TBL_NO_ORDER_OUTLET = 162;
    static final int TBL_PENDING_SKU = 163;
    static final int TBL_HISTORY_LINE = 164;
    static final int TBL_FRIDGE_TYPE = 165;
    static final int TBL_FRIDGE_SIZE = 166;
    static final int TBL_VISIT_HISTORY = 170;
    static final int TBL_PDF_OUTLET_lIST = 171;
    static final int TBL_INVOICE_PROMOTION_DETAILS = 175;
    static final int TBL_MDR_DBHOUSE_DATA_BY_TM = 182;
    static final int TBL_ORDERED_ITEM = 183;
    static final int TBL_DISTRIBUTOR = 186;
    /**
     * Declared out of numeric order (184 comes after 186). Only distinctness matters, so the
     * position in this list changes nothing.
     */
    static final int SALES_ORDER_LAST_DAY = 184;
    static final int SALES_ORDER_LAST_DAY_LINE = 185;

    /**
     * Registered for TBLD_INVOICE_RECEIVE_HEADER_DATA, and PURCHASE_ORDER_LINE below for
     * TBLD_INVOICE_RECEIVE_LINE_DATA. Neither is related to TBL_PURCHASE_ORDER, which keeps its
     * own path, TBLD_PURCHASE_ORDER.
     */
    static final int PURCHASE_ORDER_TM = 187;
    static final int PURCHASE_ORDER_LINE = 188;
    static final int TBL_SUBMIT_APPROVAL_STATUS_TM =189;
    static final int DEPOSIT_PAYMENT =190;
    static final int TBL_DB_AMOUNT_AND_DUE =191;
    static final int TBL_PRIMARY_SKU_DATA =192;
    static final int TBLD_REASON =193;
    static final int INVOICE_SALES_ORDER =194;
    static final int INVOICE_SALES_ORDER_LINE =195;
    static final int TBL_PAYMENT_STATUS = 196;
    /**
     * The PATH_ prefix marks no special handling; these codes route like the rest, for example 197
     * from the path TBLD_MT_SKU_DATA.
     */
    static final int  PATH_MT_SKU= 197;
    static final int  PATH_PARTY_OUTLET= 198;
    static final int  PATH_TBLD_PARTY_SKU_DATA_TM= 199;
    static final int SUBMIT_OUTLET_VERIFY=200;
    static final int TBLD_PARTY_OUTLET=201;
    static final int TBLD_GRN_HEADER_DATA=202;
    static final int TBLD_GRN_LINE_DATA=203;
    static final int SUBMIT_GRN_RECEIVE=204;
    static final int TBLD_GRN_COMPLETE_HEADER_DATA=205;
    static final int TBLD_GRN_COMPLETE_LINE_DATA=206;
    static final int SUBMIT_INVOICE_CANCEL=207;
    static final int NEW_OUTLET=208;
    /**
     * Query and insert accept every code from 220 to 229. Of those, update handles only GOD_ORDER
     * and GOD_ORDER_LINE, and delete handles none of them.
     */
    static final int BRAND=220;
    static final int DPO_DEPOSIT=221;
    static final int DELIVERY_ORDER=222;
    static final int DELIVERY_ORDER_LINE=223;
    static final int N_PROMOTION=224;
    static final int N_PROMOTION_DEFINITION=225;
    static final int N_PROMOTION_OUTLET_MAPPING=226;
    static final int GOD_BALANCE=227;
    static final int GOD_ORDER=228;
    static final int GOD_ORDER_LINE=229;


    /**
     * Placed at 300, apart from the 200 block. It is registered for TBLD_SKU_STOCK_DATA and has a
     * case in all four operations.
     */
    static final int PATH_SKU_STOCK_DATA=300;
    /**
     * Built once when the class loads and never changed afterwards, so every provider method reads
     * the same path table. Being static, it is shared by all instances in the process.
     */
    private static final UriMatcher sURIMatcher = buildUriMatcher();
    /**
     * Set only in onCreate. Each operation dereferences it without a null check, so each relies on
     * the platform having run onCreate first.
     */
    private DBHandler db;

    /**
     * Returns a new matcher on each call; here it is called once, to initialise the static field.
     */
    static UriMatcher buildUriMatcher() {
        // Using NO_MATCH as the root code makes match return -1 for any uri whose authority or
        // path is not registered below. No case label equals -1, so such a uri reaches each
        // switch's default and throws IllegalArgumentException.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Every entry shares this authority string. A uri with a different authority, even one
        // differing only in letter case, fails to match.
        final String authority = "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter";
        // Each path is a single exact, case-sensitive segment with no # or * wildcard. So
        // authority/tbl_sku matches code 102, but authority/TBL_SKU or authority/tbl_sku/5 returns
        // -1.
        matcher.addURI(authority, "tbl_sku", SKU);
        matcher.addURI(authority, "tbl_sku_mou", SKU_MOU);
        // Trace: a uri ending in TBL_TODAYS_ROUTES matches 126. The TODAYS_ROUTE case in each
        // switch then names the table TBL_TODAYS_ROUTES.
        matcher.addURI(authority, "TBL_TODAYS_ROUTES", TODAYS_ROUTE);
        matcher.addURI(authority, "TBLT_IMAGE_CAPTURE", IMAGE_CAPTURE);
        matcher.addURI(authority, "route_outlet", ROUET_LIST);
        matcher.addURI(authority, "TBLD_DAMAGE", DAMAGE);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE", SALESLINE);
        matcher.addURI(authority, "TBLD_DELIVERY_MODULE_NEW", DELIVERY);
        matcher.addURI(authority, "TBLD_NO_ORDER_REASON_DATA", DELIVERY_EXCEPTION);
        matcher.addURI(authority, "TBLD_SALES_HISTORY", HISTORY);
        matcher.addURI(authority, "TBLD_SALES_LINE_HISTORY", TBL_HISTORY_LINE);
        matcher.addURI(authority, "TBLT_SALES_ORDER", SALES_ORDER);
        matcher.addURI(authority, "TBLD_PROFILE", PROFILE);
        matcher.addURI(authority, "TBL_CURRENT_STOCK", TBL_CURRENT_STOCK);
        matcher.addURI(authority, "TBLD_OUTLET_CATEGORY", TBL_CATEGORY);
        matcher.addURI(authority, "TBLD_FRIDGE_TYPE_DATA_MT", TBL_GRADE);
        matcher.addURI(authority, "TBLD_PURCHASE_ORDER", TBL_PURCHASE_ORDER);
        matcher.addURI(authority, "TBLD_PURCHASE_ORDER_LINE", TBL_PURCHASE_ORDER_LINE);

        // The path is spelled FOUCUS_SKU, and the FOCUS case in every switch uses the same
        // spelling for the table. Callers must build the uri with exactly that string.
        matcher.addURI(authority, "FOUCUS_SKU", FOCUS);
        matcher.addURI(authority, "TBLD_CHANNEL", TBL_CHANNEL);


        matcher.addURI(authority, "TBLD_MT_SKU_DATA", PATH_MT_SKU);
        matcher.addURI(authority, "TBLD_MT_PARTY_OUTLET_DATA", PATH_PARTY_OUTLET);
        matcher.addURI(authority, "TBLD_PARTY_SKU_DATA_MT", PATH_TBLD_PARTY_SKU_DATA_TM);
        // SUBMIT_OUTLET_VERIFY is both the path and the table name in every operation, so rows
        // stored under it are read, written and removed through this one uri.
        matcher.addURI(authority, "SUBMIT_OUTLET_VERIFY", SUBMIT_OUTLET_VERIFY);
        matcher.addURI(authority, "TBLT_NEW_OUTLET", NEW_OUTLET);


        matcher.addURI(authority, "TBLT_VISICULAR_IMAGE", VISI);
        matcher.addURI(authority, "TBLD_MT_UNVERIFIED_OUTLET_DATA", TBLD_MT_UNVERIFIED_OUTLET_DATA);
        matcher.addURI(authority, "TBLD_EXCEPTION", EXCEPTION_ID);
        matcher.addURI(authority, "TBLT_VERIFY_OUTLET", VERIFICATION);
        matcher.addURI(authority, "TBLT_PRIMARY_SKU", PRIMARY);
        matcher.addURI(authority, "TBLT_SALES_ORDER_PRIMARY", P_SALES_ORDER);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE_PRIMARY", P_SALES_ORDER_LINE);
        // Lowercase paths such as tbld_msg must be sent in lowercase, because matching does not
        // fold case.
        matcher.addURI(authority, "tbld_msg", TBL_GET_MESSAGE);
        matcher.addURI(authority, "tbld_sku_mapping_data", TBL_SKU_MAPPING);
        matcher.addURI(authority, "tbld_mdo_dealer_data", TBL_DELAR_DATA);
        matcher.addURI(authority, "TBLD_NO_ORDER_OUTLET_DATA_MT", TBL_NO_ORDER_OUTLET);
        matcher.addURI(authority, "tbld_outlet_pending_order_data", TBL_PENDING_SKU);
        matcher.addURI(authority, "tbld_route_history_data", TBL_VISIT_HISTORY);
        matcher.addURI(authority, "TBLD_PDF_OUTLET_DATA_MT", TBL_PDF_OUTLET_lIST);
        matcher.addURI(authority, "tbld_invoice_promotion_details", TBL_INVOICE_PROMOTION_DETAILS);
        matcher.addURI(authority, "TBL_MDR_DBHOUSE_DATA_BY_TM", TBL_MDR_DBHOUSE_DATA_BY_TM);
        matcher.addURI(authority, "TBL_ORDERED_ITEM", TBL_ORDERED_ITEM);
        matcher.addURI(authority, "TBL_DISTRIBUTOR", TBL_DISTRIBUTOR);
        // The _YESTERDAY paths route to their own tables, separate from TBLT_SALES_ORDER and
        // TBLT_SALES_ORDER_LINE. Nothing in this provider copies rows between them.
        matcher.addURI(authority, "TBLT_SALES_ORDER_YESTERDAY", SALES_ORDER_LAST_DAY);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE_YESTERDAY", SALES_ORDER_LAST_DAY_LINE);


        matcher.addURI(authority, "TBLD_INVOICE_RECEIVE_HEADER_DATA", PURCHASE_ORDER_TM);
        matcher.addURI(authority, "TBLD_INVOICE_RECEIVE_LINE_DATA", PURCHASE_ORDER_LINE);

        matcher.addURI(authority, "TBL_SUBMIT_APPROVAL_STATUS_TM", TBL_SUBMIT_APPROVAL_STATUS_TM);
        // The path TBL_DEPOSIT resolves to DEPOSIT_PAYMENT and the table TBL_DEPOSIT. This is
        // distinct from tbld_dpo_deposit, registered further down under DPO_DEPOSIT.
        matcher.addURI(authority, "TBL_DEPOSIT", DEPOSIT_PAYMENT);
        matcher.addURI(authority, "tbld_db_house_delivery_amount_due_data", TBL_DB_AMOUNT_AND_DUE);
        matcher.addURI(authority, "tbld_primary_common_sku_data", TBL_PRIMARY_SKU_DATA);
        matcher.addURI(authority, "TBLD_MT_REASON_DATA", TBLD_REASON);


        // The _INVOICE order paths lead to their own header and line tables, kept apart from both
        // the plain and the _PRIMARY sales order tables.
        matcher.addURI(authority, "TBLT_SALES_ORDER_INVOICE", INVOICE_SALES_ORDER);
        matcher.addURI(authority, "TBLT_SALES_ORDER_LINE_INVOICE", INVOICE_SALES_ORDER_LINE);
        matcher.addURI(authority, "tbld_payment_status_data_tm", TBL_PAYMENT_STATUS);


        matcher.addURI(authority, "TBLD_SKU_STOCK_DATA", PATH_SKU_STOCK_DATA);

        // The GRN header and line paths, and their COMPLETE counterparts, are accepted by all four
        // operations. Each maps to the table with the same name as its path.
        matcher.addURI(authority, "TBLD_GRN_HEADER_DATA", TBLD_GRN_HEADER_DATA);
        matcher.addURI(authority, "TBLD_GRN_LINE_DATA", TBLD_GRN_LINE_DATA);
        matcher.addURI(authority, "SUBMIT_GRN_RECEIVE", SUBMIT_GRN_RECEIVE);
        matcher.addURI(authority, "TBLD_GRN_COMPLETE_HEADER_DATA", TBLD_GRN_COMPLETE_HEADER_DATA);
        matcher.addURI(authority, "TBLD_GRN_COMPLETE_LINE_DATA", TBLD_GRN_COMPLETE_LINE_DATA);
        matcher.addURI(authority, "SUBMIT_INVOICE_CANCEL", SUBMIT_INVOICE_CANCEL);
        // tbld_Brand has a capital B, so a uri built with tbld_brand gets -1 and throws.
        matcher.addURI(authority, "tbld_Brand", BRAND);
        matcher.addURI(authority, "tbld_dpo_deposit", DPO_DEPOSIT);
        matcher.addURI(authority, "TBLT_DELIVERY_ORDER", DELIVERY_ORDER);
        matcher.addURI(authority, "TBLT_DELIVERY_ORDER_LINE", DELIVERY_ORDER_LINE);
        // The three promotion paths are separate tables with separate codes. A caller combining
        // promotion, definition and outlet mapping must query each one itself.
        matcher.addURI(authority, "TBLD_N_PROMOTION", N_PROMOTION);
        matcher.addURI(authority, "TBLD_N_PROMOTION_DEFINITION", N_PROMOTION_DEFINITION);
        matcher.addURI(authority, "TBLD_N_PROMOTION_OUTLET_MAPPING", N_PROMOTION_OUTLET_MAPPING);
        matcher.addURI(authority, "tbld_god_balance", GOD_BALANCE);
        matcher.addURI(authority, "TBLT_GOD_ORDER", GOD_ORDER);
        matcher.addURI(authority, "TBLT_GOD_ORDER_LINE", GOD_ORDER_LINE);


        // Returned fully built. Nothing in this class adds paths later, so the set of accepted
        // uris is fixed for the life of the process.
        return matcher;

    }

    /**
     * Finds the table for the uri, applies values to the rows that selection and selectionArgs
     * pick, and returns SQLiteDatabase's count of changed rows. Several paths match in the matcher
     * but have no case here, so they reach default and throw: tbl_sku, tbl_sku_mou, tbld_Brand,
     * tbld_dpo_deposit, TBLT_DELIVERY_ORDER, TBLT_DELIVERY_ORDER_LINE, the TBLD_N_PROMOTION
     * tables, tbld_god_balance and tbld_sku_mapping_data.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // The writable database is opened before the uri is checked. An unknown uri therefore
        // still opens it, and a failure to open is thrown before any uri error.
        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        // Assigned in every case. Default throws instead, which is why the compiler accepts the
        // read after the switch.
        int rowuUpdated;
        switch (sURIMatcher.match(uri)) {
            case TODAYS_ROUTE: {
                // A null selection updates every row in the table. Null or empty values make
                // SQLiteDatabase.update throw IllegalArgumentException before any row is touched.
                // Example: selection "c = ?" with args {"7"} changes the rows whose c is 7 and
                // returns how many there were, or 0 if none.
                rowuUpdated = sqLiteDatabase.update("TBL_TODAYS_ROUTES", values, selection, selectionArgs);
                break;
            }
            case DAMAGE: {
                rowuUpdated = sqLiteDatabase.update("TBLD_DAMAGE", values, selection, selectionArgs);
                break;
            }
            case SALESLINE: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_LINE", values, selection, selectionArgs);
                break;
            }
            case DELIVERY: {
                rowuUpdated = sqLiteDatabase.update("TBLD_DELIVERY_MODULE_NEW", values, selection, selectionArgs);
                break;
            }
            case DELIVERY_EXCEPTION: {
                rowuUpdated = sqLiteDatabase.update("TBLD_NO_ORDER_REASON_DATA", values, selection, selectionArgs);
                break;
            }
            case SALES_ORDER: {
                // A constraint violation during the update is not caught here. The exception
                // propagates to the caller, and notifyChange below is skipped.
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER", values, selection, selectionArgs);
                break;
            }
            case TBL_HISTORY_LINE: {
                // Line history (code 164) and header history (HISTORY, code 111) are separate
                // cases. Updating one leaves the other table as it is.
                rowuUpdated = sqLiteDatabase.update("TBLD_SALES_LINE_HISTORY", values, selection, selectionArgs);
                break;
            }
            case HISTORY: {
                rowuUpdated = sqLiteDatabase.update("TBLD_SALES_HISTORY", values, selection, selectionArgs);

                break;
            }
            case TBL_CURRENT_STOCK: {
                rowuUpdated = sqLiteDatabase.update("TBL_CURRENT_STOCK", values, selection, selectionArgs);

                break;
            }
            case FOCUS: {
                rowuUpdated = sqLiteDatabase.update("FOUCUS_SKU", values, selection, selectionArgs);
                break;
            }
            case PROFILE: {
                rowuUpdated = sqLiteDatabase.update("TBLD_PROFILE", values, selection, selectionArgs);
                break;
            }
            case IMAGE_CAPTURE: {
                // TBLT_IMAGE_CAPTURE can be updated, inserted and queried here, but delete has no
                // case for this path.
                rowuUpdated = sqLiteDatabase.update("TBLT_IMAGE_CAPTURE", values, selection, selectionArgs);

                break;
            }
            case ROUET_LIST: {

                // The lowercase table name route_outlet matches its registered path exactly;
                // changing one without the other breaks routing for this code.
                rowuUpdated = sqLiteDatabase.update("route_outlet", values, selection, selectionArgs);

                break;
            }
            case VISI: {
                rowuUpdated = sqLiteDatabase.update("TBLT_VISICULAR_IMAGE", values, selection, selectionArgs);

                break;
            }
            case TBLD_MT_UNVERIFIED_OUTLET_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_MT_UNVERIFIED_OUTLET_DATA", values, selection, selectionArgs);
                break;
            }
            case EXCEPTION_ID: {
                rowuUpdated = sqLiteDatabase.update("TBLD_EXCEPTION", values, selection, selectionArgs);
                break;
            }
            case PRIMARY: {
                // TBLT_PRIMARY_SKU, code 512, uses the same string as its path and its table.
                rowuUpdated = sqLiteDatabase.update("TBLT_PRIMARY_SKU", values, selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER: {
                // The _PRIMARY order header and line tables are updated through their own codes,
                // 513 and 514, independently of TBLT_SALES_ORDER.
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_PRIMARY", values, selection, selectionArgs);

                break;
            }
            case P_SALES_ORDER_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_LINE_PRIMARY", values, selection, selectionArgs);

                break;
            }
            case TBL_GET_MESSAGE: {
                // An update to tbld_msg affects only the rows the caller's selection picks;
                // nothing here filters by user or date.
                rowuUpdated = sqLiteDatabase.update("tbld_msg", values, selection, selectionArgs);
                break;
            }
            case TBL_NO_ORDER_OUTLET: {
                rowuUpdated = sqLiteDatabase.update("TBLD_NO_ORDER_OUTLET_DATA_MT", values, selection, selectionArgs);
                break;
            }
            case TBL_PENDING_SKU: {
                rowuUpdated = sqLiteDatabase.update("tbld_outlet_pending_order_data", values, selection, selectionArgs);
                break;
            }

            case TBL_CHANNEL: {
                rowuUpdated = sqLiteDatabase.update("TBLD_CHANNEL", values, selection, selectionArgs);
                break;
            }
            case TBL_CATEGORY: {
                rowuUpdated = sqLiteDatabase.update("TBLD_OUTLET_CATEGORY", values, selection, selectionArgs);
                break;
            }

            case TBL_GRADE: {
                rowuUpdated = sqLiteDatabase.update("TBLD_FRIDGE_TYPE_DATA_MT", values, selection, selectionArgs);
                break;
            }
            case TBL_PURCHASE_ORDER: {
                // TBLD_PURCHASE_ORDER and its line table can be updated, inserted and queried, but
                // delete rejects both paths.
                rowuUpdated = sqLiteDatabase.update("TBLD_PURCHASE_ORDER", values, selection, selectionArgs);
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLD_PURCHASE_ORDER_LINE", values, selection, selectionArgs);
                break;
            }


            case TBL_VISIT_HISTORY: {
                rowuUpdated = sqLiteDatabase.update("tbld_route_history_data", values, selection, selectionArgs);
                break;
            }
            case TBL_PDF_OUTLET_lIST: {
                rowuUpdated = sqLiteDatabase.update("TBLD_PDF_OUTLET_DATA_MT", values, selection, selectionArgs);
                break;
            }
            case TBL_INVOICE_PROMOTION_DETAILS: {
                rowuUpdated = sqLiteDatabase.update("tbld_invoice_promotion_details", values, selection, selectionArgs);
                break;
            }
            case TBL_MDR_DBHOUSE_DATA_BY_TM: {
                // For this code the constant name, the registered path and the table name are all
                // the same string.
                rowuUpdated = sqLiteDatabase.update("TBL_MDR_DBHOUSE_DATA_BY_TM", values, selection, selectionArgs);
                break;
            }

            case TBL_ORDERED_ITEM: {
                rowuUpdated = sqLiteDatabase.update("TBL_ORDERED_ITEM", values, selection, selectionArgs);
                break;
            }
            case TBL_DISTRIBUTOR: {
                rowuUpdated = sqLiteDatabase.update("TBL_DISTRIBUTOR", values, selection, selectionArgs);
                break;
            }
            case SALES_ORDER_LAST_DAY: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_YESTERDAY", values, selection, selectionArgs);
                break;
            }
            case SALES_ORDER_LAST_DAY_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_LINE_YESTERDAY", values, selection, selectionArgs);
                break;
            }

            case PURCHASE_ORDER_TM: {
                // Code 187 updates the invoice receive header table; its lines are updated
                // separately through code 188 a few cases below.
                rowuUpdated = sqLiteDatabase.update("TBLD_INVOICE_RECEIVE_HEADER_DATA", values, selection, selectionArgs);
                break;
            }
            // Case order here does not follow constant order. A switch picks its case by value, so
            // the order has no effect.
            case TBL_SUBMIT_APPROVAL_STATUS_TM: {
                rowuUpdated = sqLiteDatabase.update("TBL_SUBMIT_APPROVAL_STATUS_TM", values, selection, selectionArgs);
                break;
            }
            case PURCHASE_ORDER_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLD_INVOICE_RECEIVE_LINE_DATA", values, selection, selectionArgs);
                break;
            }
            case DEPOSIT_PAYMENT: {
                rowuUpdated = sqLiteDatabase.update("TBL_DEPOSIT", values, selection, selectionArgs);
                break;
            }
            case TBL_DB_AMOUNT_AND_DUE: {
                rowuUpdated = sqLiteDatabase.update("tbld_db_house_delivery_amount_due_data", values, selection, selectionArgs);
                break;
            }
            case TBL_PRIMARY_SKU_DATA: {
                rowuUpdated = sqLiteDatabase.update("tbld_primary_common_sku_data", values, selection, selectionArgs);
                break;
            }
            case TBLD_REASON: {
                rowuUpdated = sqLiteDatabase.update("TBLD_MT_REASON_DATA", values, selection, selectionArgs);
                break;
            }
            case INVOICE_SALES_ORDER: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_INVOICE", values, selection, selectionArgs);
                break;
            }
            case INVOICE_SALES_ORDER_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLT_SALES_ORDER_LINE_INVOICE", values, selection, selectionArgs);
                break;
            }
            case TBL_PAYMENT_STATUS: {
                // The table name is lowercase, as registered, so callers must send
                // tbld_payment_status_data_tm exactly.
                rowuUpdated = sqLiteDatabase.update("tbld_payment_status_data_tm", values, selection, selectionArgs);
                break;
            }
            case PATH_MT_SKU: {
                rowuUpdated = sqLiteDatabase.update("TBLD_MT_SKU_DATA", values, selection, selectionArgs);
                break;
            }
            case PATH_PARTY_OUTLET: {
                // PATH_PARTY_OUTLET writes to TBLD_MT_PARTY_OUTLET_DATA, the table named by its
                // registered path.
                rowuUpdated = sqLiteDatabase.update("TBLD_MT_PARTY_OUTLET_DATA", values, selection, selectionArgs);
                break;
            }
            case PATH_TBLD_PARTY_SKU_DATA_TM: {
                rowuUpdated = sqLiteDatabase.update("TBLD_PARTY_SKU_DATA_MT", values, selection, selectionArgs);
                break;
            }
            case SUBMIT_OUTLET_VERIFY: {
                // Updates here change the same SUBMIT_OUTLET_VERIFY table that insert, query and
                // delete use for this path.
                rowuUpdated = sqLiteDatabase.update("SUBMIT_OUTLET_VERIFY", values, selection, selectionArgs);
                break;
            }
            case NEW_OUTLET: {
                rowuUpdated = sqLiteDatabase.update("TBLT_NEW_OUTLET", values, selection, selectionArgs);
                break;
            }
            // Of the codes from 220 to 229, only GOD_ORDER and GOD_ORDER_LINE have update cases.
            case GOD_ORDER: {
                rowuUpdated = sqLiteDatabase.update("TBLT_GOD_ORDER", values, selection, selectionArgs);
                break;
            }
            case GOD_ORDER_LINE: {
                rowuUpdated = sqLiteDatabase.update("TBLT_GOD_ORDER_LINE", values, selection, selectionArgs);
                break;
            }
            case TBLD_PARTY_OUTLET: {
                rowuUpdated = sqLiteDatabase.update("TBLD_MT_PARTY_OUTLET_DATA", values, selection, selectionArgs);
                break;
            }
            case PATH_SKU_STOCK_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_SKU_STOCK_DATA", values, selection, selectionArgs);
                break;
            }
            case TBLD_GRN_HEADER_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_GRN_HEADER_DATA", values, selection, selectionArgs);
                break;
            }
            case TBLD_GRN_LINE_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_GRN_LINE_DATA", values, selection, selectionArgs);
                break;
            }
            case SUBMIT_GRN_RECEIVE: {
                // SUBMIT_GRN_RECEIVE is both the path and the table name, handled the same way in
                // all four operations.
                rowuUpdated = sqLiteDatabase.update("SUBMIT_GRN_RECEIVE", values, selection, selectionArgs);
                break;
            }
            case TBLD_GRN_COMPLETE_HEADER_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_GRN_COMPLETE_HEADER_DATA", values, selection, selectionArgs);
                break;
            }
            case TBLD_GRN_COMPLETE_LINE_DATA: {
                rowuUpdated = sqLiteDatabase.update("TBLD_GRN_COMPLETE_LINE_DATA", values, selection, selectionArgs);
                break;
            }
            case SUBMIT_INVOICE_CANCEL: {
                // SUBMIT_INVOICE_CANCEL is both the path and the table name, and it is handled in
                // all four operations.
                rowuUpdated = sqLiteDatabase.update("SUBMIT_INVOICE_CANCEL", values, selection, selectionArgs);
                break;
            }


            // Reached both for -1 (no registered path) and for a registered code with no case
            // here. The exception leaves before notifyChange, so observers hear nothing.
            default:
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }
        // Sent even when zero rows changed, so observers may re-query for nothing. Passing null as
        // the observer means no observer is left out, including one the caller itself registered.
        getContext().getContentResolver().notifyChange(uri, null);
        // This is the raw count from SQLiteDatabase.update, for example 0 when the selection
        // matched no row; no error is raised in that case.
        return rowuUpdated;
    }

    /**
     * Only constructs the database handler. The operations below obtain the database on each call,
     * through getWritableDatabase or getReadableDatabase. Returning true tells the platform the
     * provider loaded.
     */
    @Override
    public boolean onCreate() {
        // By the time onCreate runs, the platform has already attached the context, so
        // getContext() is non-null here.
        db = new DBHandler(getContext());
        return true;
    }

    /**
     * Maps the uri to one table through SQLiteQueryBuilder and runs the caller's projection,
     * selection, arguments and sort order against it, returning the cursor. Unlike update and
     * delete, it reads tables such as tbld_Brand, tbld_god_balance and the TBLD_N_PROMOTION
     * family.
     */
    @Override
    public Cursor query(Uri uri, String[] proj, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Each call gets a new builder, so concurrent queries never share table settings.
        final SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (sURIMatcher.match(uri)) {
            case SKU: {
                // setTables receives a single table name with no join, so column names in proj and
                // selection refer to that table alone. Trace: a uri ending in tbl_sku gives code
                // 102 and a query over tbl_sku.
                sqLiteQueryBuilder.setTables("tbl_sku");
                break;
            }
            case SKU_MOU: {
                sqLiteQueryBuilder.setTables("tbl_sku_mou");
                break;
            }
            case TODAYS_ROUTE: {
                sqLiteQueryBuilder.setTables("TBL_TODAYS_ROUTES");
                break;
            }
            case IMAGE_CAPTURE: {
                sqLiteQueryBuilder.setTables("TBLT_IMAGE_CAPTURE");
                break;
            }
            case ROUET_LIST: {
                sqLiteQueryBuilder.setTables("route_outlet");
                break;
            }
            case DAMAGE: {
                sqLiteQueryBuilder.setTables("TBLD_DAMAGE");
                break;
            }
            case SALESLINE: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_LINE");
                break;
            }
            case DELIVERY: {
                sqLiteQueryBuilder.setTables("TBLD_DELIVERY_MODULE_NEW");
                break;
            }
            case DELIVERY_EXCEPTION: {
                sqLiteQueryBuilder.setTables("TBLD_NO_ORDER_REASON_DATA");
                break;
            }
            case HISTORY: {
                // Header and line history are separate codes, 111 and 164. A caller needing both
                // runs two queries, because this provider builds no join.
                sqLiteQueryBuilder.setTables("TBLD_SALES_HISTORY");
                break;
            }
            case SALES_ORDER: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER");
                break;
            }
            case TBL_HISTORY_LINE: {
                sqLiteQueryBuilder.setTables("TBLD_SALES_LINE_HISTORY");
                break;
            }

            case FOCUS: {
                sqLiteQueryBuilder.setTables("FOUCUS_SKU");

                break;
            }
            case PROFILE: {
                // TBLD_PROFILE, code 502, is read, inserted, updated and deleted through this same
                // path.
                sqLiteQueryBuilder.setTables("TBLD_PROFILE");
                break;
            }
            case TBL_CURRENT_STOCK: {
                sqLiteQueryBuilder.setTables("TBL_CURRENT_STOCK");
                break;
            }
            case VISI: {
                sqLiteQueryBuilder.setTables("TBLT_VISICULAR_IMAGE");
                break;
            }
            case TBLD_MT_UNVERIFIED_OUTLET_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_MT_UNVERIFIED_OUTLET_DATA");
                break;
            }
            case EXCEPTION_ID: {
                sqLiteQueryBuilder.setTables("TBLD_EXCEPTION");
                break;
            }
            case PRIMARY: {
                sqLiteQueryBuilder.setTables("TBLT_PRIMARY_SKU");
                break;
            }
            case P_SALES_ORDER: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_PRIMARY");

                break;
            }
            case P_SALES_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_LINE_PRIMARY");

                break;
            }
            case TBL_GET_MESSAGE: {
                // tbld_msg is read with whatever selection the caller passes; a null selection
                // returns every stored message row.
                sqLiteQueryBuilder.setTables("tbld_msg");
                break;
            }

            case TBL_NO_ORDER_OUTLET: {
                sqLiteQueryBuilder.setTables("TBLD_NO_ORDER_OUTLET_DATA_MT");
                break;
            }
            case TBL_PENDING_SKU: {
                sqLiteQueryBuilder.setTables("tbld_outlet_pending_order_data");
                break;
            }
            case TBL_CHANNEL: {
                sqLiteQueryBuilder.setTables("TBLD_CHANNEL");
                break;
            }
            case TBL_CATEGORY: {
                sqLiteQueryBuilder.setTables("TBLD_OUTLET_CATEGORY");
                break;
            }

            case TBL_GRADE: {
                sqLiteQueryBuilder.setTables("TBLD_FRIDGE_TYPE_DATA_MT");
                break;
            }
            case TBL_PURCHASE_ORDER: {
                // TBLD_PURCHASE_ORDER can be read, inserted and updated, but delete rejects it.
                sqLiteQueryBuilder.setTables("TBLD_PURCHASE_ORDER");
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLD_PURCHASE_ORDER_LINE");
                break;
            }

            case TBL_VISIT_HISTORY: {
                sqLiteQueryBuilder.setTables("tbld_route_history_data");
                break;
            }
            case TBL_PDF_OUTLET_lIST: {
                sqLiteQueryBuilder.setTables("TBLD_PDF_OUTLET_DATA_MT");
                break;
            }
            case TBL_INVOICE_PROMOTION_DETAILS: {
                sqLiteQueryBuilder.setTables("tbld_invoice_promotion_details");
                break;
            }
            case TBL_MDR_DBHOUSE_DATA_BY_TM: {
                // For TBL_MDR_DBHOUSE_DATA_BY_TM, the constant, path and table name are the same
                // string.
                sqLiteQueryBuilder.setTables("TBL_MDR_DBHOUSE_DATA_BY_TM");
                break;
            }
            case TBL_ORDERED_ITEM: {
                sqLiteQueryBuilder.setTables("TBL_ORDERED_ITEM");
                break;
            }
            case TBL_DISTRIBUTOR: {
                sqLiteQueryBuilder.setTables("TBL_DISTRIBUTOR");
                break;
            }
            case SALES_ORDER_LAST_DAY: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_YESTERDAY");
                break;
            }
            case SALES_ORDER_LAST_DAY_LINE: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_LINE_YESTERDAY");
                break;
            }

            case PURCHASE_ORDER_TM: {
                // Code 187 reads the invoice receive header table. Its lines come from a separate
                // query on code 188.
                sqLiteQueryBuilder.setTables("TBLD_INVOICE_RECEIVE_HEADER_DATA");
                break;
            }
            case PURCHASE_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLD_INVOICE_RECEIVE_LINE_DATA");
                break;
            }
            case TBL_SUBMIT_APPROVAL_STATUS_TM: {
                sqLiteQueryBuilder.setTables("TBL_SUBMIT_APPROVAL_STATUS_TM");
                break;
            }

            case DEPOSIT_PAYMENT: {
                sqLiteQueryBuilder.setTables("TBL_DEPOSIT");
                break;
            }
            case TBL_DB_AMOUNT_AND_DUE: {
                sqLiteQueryBuilder.setTables("tbld_db_house_delivery_amount_due_data");
                break;
            }

            case TBL_PRIMARY_SKU_DATA: {
                sqLiteQueryBuilder.setTables("tbld_primary_common_sku_data");
                break;
            }
            // This case and the ones below it down to TBL_SKU_MAPPING have no counterpart in
            // delete. These tables can be read and added to through the provider, but not cleared
            // by it.
            case BRAND: {
                sqLiteQueryBuilder.setTables("tbld_Brand");
                break;
            }
            case DPO_DEPOSIT: {
                // tbld_dpo_deposit is a separate table from TBL_DEPOSIT; reading one never returns
                // rows from the other.
                sqLiteQueryBuilder.setTables("tbld_dpo_deposit");
                break;
            }
            case DELIVERY_ORDER: {
                sqLiteQueryBuilder.setTables("TBLT_DELIVERY_ORDER");
                break;
            }
            case DELIVERY_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLT_DELIVERY_ORDER_LINE");
                break;
            }
            case N_PROMOTION: {
                // Each promotion table is queried on its own. Relating a promotion to its
                // definition or outlet mapping is left to the caller's selections.
                sqLiteQueryBuilder.setTables("TBLD_N_PROMOTION");
                break;
            }
            case N_PROMOTION_DEFINITION: {
                sqLiteQueryBuilder.setTables("TBLD_N_PROMOTION_DEFINITION");
                break;
            }
            case N_PROMOTION_OUTLET_MAPPING: {
                sqLiteQueryBuilder.setTables("TBLD_N_PROMOTION_OUTLET_MAPPING");
                break;
            }
            case GOD_BALANCE: {
                // tbld_god_balance can only be queried and inserted here; update and delete reject
                // its path.
                sqLiteQueryBuilder.setTables("tbld_god_balance");
                break;
            }
            case GOD_ORDER: {
                sqLiteQueryBuilder.setTables("TBLT_GOD_ORDER");
                break;
            }
            case GOD_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLT_GOD_ORDER_LINE");
                break;
            }
            case TBL_SKU_MAPPING: {
                sqLiteQueryBuilder.setTables("tbld_sku_mapping_data");
                break;
            }
            case TBLD_REASON: {
                sqLiteQueryBuilder.setTables("TBLD_MT_REASON_DATA");
                break;
            }
            case INVOICE_SALES_ORDER: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_INVOICE");
                break;
            }
            case INVOICE_SALES_ORDER_LINE: {
                sqLiteQueryBuilder.setTables("TBLT_SALES_ORDER_LINE_INVOICE");
                break;
            }
            case TBL_PAYMENT_STATUS: {
                sqLiteQueryBuilder.setTables("tbld_payment_status_data_tm");
                break;
            }

            case PATH_MT_SKU: {
                // Code 197 reads TBLD_MT_SKU_DATA, the table named by its registered path.
                sqLiteQueryBuilder.setTables("TBLD_MT_SKU_DATA");
                break;
            }
            case PATH_PARTY_OUTLET: {
                sqLiteQueryBuilder.setTables("TBLD_MT_PARTY_OUTLET_DATA");
                break;
            }
            case PATH_TBLD_PARTY_SKU_DATA_TM: {
                sqLiteQueryBuilder.setTables("TBLD_PARTY_SKU_DATA_MT");
                break;
            }
            case SUBMIT_OUTLET_VERIFY: {
                // Reading SUBMIT_OUTLET_VERIFY returns rows stored by insert on the same path,
                // until delete removes them.
                sqLiteQueryBuilder.setTables("SUBMIT_OUTLET_VERIFY");
                break;
            }
            case NEW_OUTLET: {
                sqLiteQueryBuilder.setTables("TBLT_NEW_OUTLET");
                break;
            }
            case TBLD_PARTY_OUTLET: {
                sqLiteQueryBuilder.setTables("TBLD_MT_PARTY_OUTLET_DATA");
                break;
            }
            case PATH_SKU_STOCK_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_SKU_STOCK_DATA");
                break;
            }
            case TBLD_GRN_HEADER_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_GRN_HEADER_DATA");
                break;
            }
            case TBLD_GRN_LINE_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_GRN_LINE_DATA");
                break;
            }
            case SUBMIT_GRN_RECEIVE: {
                // SUBMIT_GRN_RECEIVE is read from the table of the same name.
                sqLiteQueryBuilder.setTables("SUBMIT_GRN_RECEIVE");
                break;
            }
            case TBLD_GRN_COMPLETE_HEADER_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_GRN_COMPLETE_HEADER_DATA");
                break;
            }
            case TBLD_GRN_COMPLETE_LINE_DATA: {
                sqLiteQueryBuilder.setTables("TBLD_GRN_COMPLETE_LINE_DATA");
                break;
            }
            case SUBMIT_INVOICE_CANCEL: {
                // SUBMIT_INVOICE_CANCEL is read from the table of the same name.
                sqLiteQueryBuilder.setTables("SUBMIT_INVOICE_CANCEL");
                break;
            }
            default:
                // Unlike the other operations, this message omits the uri. A caller who needs to
                // know which path was rejected must log it before calling.
                throw new IllegalArgumentException("Unknown URI");

        }
        // The database is opened only after a table is chosen, so an unknown uri throws here
        // without touching it. Update, insert and delete do it the other way round.
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        // The two nulls after selectionArgs are groupBy and having, and the last is limit, so
        // every matching row comes back ungrouped. A null proj returns all columns, and a null
        // sortOrder leaves row order to SQLite. Arguments bind to the ? placeholders in order: for
        // example, "c = ? AND d = ?" with {"1","2"}.
        Cursor cursor = sqLiteQueryBuilder.query(sqLiteDatabase, proj, selection, selectionArgs, null, null, sortOrder, null);

        // The cursor is returned open, and the caller must close it. No notification uri is set on
        // it here, so a caller that wants to refresh after insert, update or delete must register
        // an observer on the uri itself.
        return cursor;
    }

    /**
     * Adds one row from values to the uri's table and returns that uri with the new row id
     * appended. The returned uri matches no registered path, because the matcher has no id
     * pattern. It therefore cannot be passed back to query, update or delete; use the table uri
     * with a selection instead.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As in update, the database is opened before the uri is checked.
        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        // A long, because SQLiteDatabase.insert returns a row id, which can exceed int range, or
        // -1 on failure.
        long rowInserted;
        switch (sURIMatcher.match(uri)) {
            case SKU: {
                // nullColumnHack is null in every case, so null or empty values cannot produce a
                // row and give -1. SQLiteDatabase.insert also turns constraint failures into -1
                // instead of throwing, so a duplicate key does not raise an exception from this
                // method.
                rowInserted = sqLiteDatabase.insert("tbl_sku", null, values);
                break;
            }
            case SKU_MOU: {
                // tbl_sku_mou, like tbl_sku, can be inserted, queried and deleted, but update has
                // no case for either path.
                rowInserted = sqLiteDatabase.insert("tbl_sku_mou", null, values);
                break;
            }
            case TODAYS_ROUTE: {
                rowInserted = sqLiteDatabase.insert("TBL_TODAYS_ROUTES", null, values);
                break;
            }
            case DAMAGE: {
                rowInserted = sqLiteDatabase.insert("TBLD_DAMAGE", null, values);
                break;
            }
            case SALESLINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_LINE", null, values);
                break;
            }
            case DELIVERY: {
                rowInserted = sqLiteDatabase.insert("TBLD_DELIVERY_MODULE_NEW", null, values);
                break;
            }
            case DELIVERY_EXCEPTION: {
                rowInserted = sqLiteDatabase.insert("TBLD_NO_ORDER_REASON_DATA", null, values);
                break;
            }
            case HISTORY: {
                rowInserted = sqLiteDatabase.insert("TBLD_SALES_HISTORY", null, values);
                break;
            }

            case SALES_ORDER: {
                // Header and lines are added by separate calls. Nothing here links a new line row
                // to its header or wraps both in one transaction, so a caller that needs both rows
                // or neither must handle that itself.
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER", null, values);
                break;
            }
            case TBL_HISTORY_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLD_SALES_LINE_HISTORY", null, values);
                break;
            }
            case PROFILE: {
                rowInserted = sqLiteDatabase.insert("TBLD_PROFILE", null, values);
                break;
            }
            case FOCUS: {
                rowInserted = sqLiteDatabase.insert("FOUCUS_SKU", null, values);
                break;
            }
            case IMAGE_CAPTURE: {
                rowInserted = sqLiteDatabase.insert("TBLT_IMAGE_CAPTURE", null, values);
                break;
            }
            case ROUET_LIST: {
                rowInserted = sqLiteDatabase.insert("route_outlet", null, values);
                break;
            }
            case TBL_CURRENT_STOCK: {
                rowInserted = sqLiteDatabase.insert("TBL_CURRENT_STOCK", null, values);
                break;
            }
            case VISI: {
                rowInserted = sqLiteDatabase.insert("TBLT_VISICULAR_IMAGE", null, values);
                break;
            }
            case TBLD_MT_UNVERIFIED_OUTLET_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_MT_UNVERIFIED_OUTLET_DATA", null, values);
                break;
            }
            case EXCEPTION_ID: {
                rowInserted = sqLiteDatabase.insert("TBLD_EXCEPTION", null, values);
                break;
            }
            case PRIMARY: {
                // Code 512 inserts into TBLT_PRIMARY_SKU, the same name as its path.
                rowInserted = sqLiteDatabase.insert("TBLT_PRIMARY_SKU", null, values);
                break;
            }
            case P_SALES_ORDER: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_PRIMARY", null, values);
                break;
            }
            case P_SALES_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_LINE_PRIMARY", null, values);
                break;
            }
            case TBL_GET_MESSAGE: {
                rowInserted = sqLiteDatabase.insert("tbld_msg", null, values);
                break;
            }

            case TBL_NO_ORDER_OUTLET: {
                rowInserted = sqLiteDatabase.insert("TBLD_NO_ORDER_OUTLET_DATA_MT", null, values);
                break;
            }
            case TBL_PENDING_SKU: {
                rowInserted = sqLiteDatabase.insert("tbld_outlet_pending_order_data", null, values);
                break;
            }
            case TBL_CHANNEL: {
                rowInserted = sqLiteDatabase.insert("TBLD_CHANNEL", null, values);
                break;
            }
            case TBL_CATEGORY: {
                rowInserted = sqLiteDatabase.insert("TBLD_OUTLET_CATEGORY", null, values);
                break;
            }


            case TBL_GRADE: {
                rowInserted = sqLiteDatabase.insert("TBLD_FRIDGE_TYPE_DATA_MT", null, values);
                break;
            }
            case TBL_PURCHASE_ORDER: {
                // Rows added to TBLD_PURCHASE_ORDER here cannot be removed through delete, which
                // has no case for this path.
                rowInserted = sqLiteDatabase.insert("TBLD_PURCHASE_ORDER", null, values);
                break;
            }
            case TBL_PURCHASE_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLD_PURCHASE_ORDER_LINE", null, values);
                break;
            }

            case TBL_VISIT_HISTORY: {
                rowInserted = sqLiteDatabase.insert("tbld_route_history_data", null, values);
                break;
            }
            case TBL_PDF_OUTLET_lIST: {
                rowInserted = sqLiteDatabase.insert("TBLD_PDF_OUTLET_DATA_MT", null, values);
                break;
            }
            case TBL_INVOICE_PROMOTION_DETAILS: {
                rowInserted = sqLiteDatabase.insert("tbld_invoice_promotion_details", null, values);
                break;
            }
            case TBL_MDR_DBHOUSE_DATA_BY_TM: {
                rowInserted = sqLiteDatabase.insert("TBL_MDR_DBHOUSE_DATA_BY_TM", null, values);
                break;
            }

            case TBL_ORDERED_ITEM: {
                rowInserted = sqLiteDatabase.insert("TBL_ORDERED_ITEM", null, values);
                break;
            }
            case TBL_DISTRIBUTOR: {
                rowInserted = sqLiteDatabase.insert("TBL_DISTRIBUTOR", null, values);
                break;
            }
            case SALES_ORDER_LAST_DAY: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_YESTERDAY", null, values);
                break;
            }
            case SALES_ORDER_LAST_DAY_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_LINE_YESTERDAY", null, values);
                break;
            }

            case PURCHASE_ORDER_TM: {
                // Invoice receive header rows go in under code 187, and their lines under 188, in
                // separate calls.
                rowInserted = sqLiteDatabase.insert("TBLD_INVOICE_RECEIVE_HEADER_DATA", null, values);
                break;
            }
            case PURCHASE_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLD_INVOICE_RECEIVE_LINE_DATA", null, values);
                break;
            }
            case TBL_SUBMIT_APPROVAL_STATUS_TM: {
                rowInserted = sqLiteDatabase.insert("TBL_SUBMIT_APPROVAL_STATUS_TM", null, values);
                break;
            }
            case DEPOSIT_PAYMENT: {
                rowInserted = sqLiteDatabase.insert("TBL_DEPOSIT", null, values);
                break;
            }
            case TBL_DB_AMOUNT_AND_DUE: {
                rowInserted = sqLiteDatabase.insert("tbld_db_house_delivery_amount_due_data", null, values);
                break;
            }

            case TBL_PRIMARY_SKU_DATA: {
                rowInserted = sqLiteDatabase.insert("tbld_primary_common_sku_data", null, values);
                break;
            }
            case BRAND: {
                rowInserted = sqLiteDatabase.insert("tbld_Brand", null, values);
                break;
            }
            case DPO_DEPOSIT: {
                // tbld_dpo_deposit is inserted and queried only; update and delete reject this
                // path.
                rowInserted = sqLiteDatabase.insert("tbld_dpo_deposit", null, values);
                break;
            }
            case DELIVERY_ORDER: {
                rowInserted = sqLiteDatabase.insert("TBLT_DELIVERY_ORDER", null, values);
                break;
            }
            case DELIVERY_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_DELIVERY_ORDER_LINE", null, values);
                break;
            }
            case N_PROMOTION: {
                // Each promotion table takes its rows through its own path, so a full promotion
                // needs one insert per table it touches.
                rowInserted = sqLiteDatabase.insert("TBLD_N_PROMOTION", null, values);
                break;
            }
            case N_PROMOTION_DEFINITION: {
                rowInserted = sqLiteDatabase.insert("TBLD_N_PROMOTION_DEFINITION", null, values);
                break;
            }
            case N_PROMOTION_OUTLET_MAPPING: {
                rowInserted = sqLiteDatabase.insert("TBLD_N_PROMOTION_OUTLET_MAPPING", null, values);
                break;
            }
            case GOD_BALANCE: {
                // tbld_god_balance accepts new rows here, but it has no update case, so changing a
                // balance through this provider means another insert.
                rowInserted = sqLiteDatabase.insert("tbld_god_balance", null, values);
                break;
            }
            case GOD_ORDER: {
                rowInserted = sqLiteDatabase.insert("TBLT_GOD_ORDER", null, values);
                break;
            }
            case GOD_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_GOD_ORDER_LINE", null, values);
                break;
            }
            case TBL_SKU_MAPPING: {
                rowInserted = sqLiteDatabase.insert("tbld_sku_mapping_data", null, values);
                break;
            }
            case TBLD_REASON: {
                rowInserted = sqLiteDatabase.insert("TBLD_MT_REASON_DATA", null, values);
                break;
            }
            case INVOICE_SALES_ORDER: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_INVOICE", null, values);
                break;
            }
            case INVOICE_SALES_ORDER_LINE: {
                rowInserted = sqLiteDatabase.insert("TBLT_SALES_ORDER_LINE_INVOICE", null, values);
                break;
            }
            case TBL_PAYMENT_STATUS: {
                rowInserted = sqLiteDatabase.insert("tbld_payment_status_data_tm", null, values);
                break;
            }

            case PATH_MT_SKU: {
                // Code 197 inserts into TBLD_MT_SKU_DATA.
                rowInserted = sqLiteDatabase.insert("TBLD_MT_SKU_DATA", null, values);
                break;
            }
            case PATH_PARTY_OUTLET: {
                rowInserted = sqLiteDatabase.insert("TBLD_MT_PARTY_OUTLET_DATA", null, values);
                break;
            }
            case PATH_TBLD_PARTY_SKU_DATA_TM: {
                rowInserted = sqLiteDatabase.insert("TBLD_PARTY_SKU_DATA_MT", null, values);
                break;
            }
            case SUBMIT_OUTLET_VERIFY: {
                rowInserted = sqLiteDatabase.insert("SUBMIT_OUTLET_VERIFY", null, values);
                break;
            }
            case NEW_OUTLET: {
                // TBLT_NEW_OUTLET rows can be inserted, read and updated here, but delete has no
                // case for this path.
                rowInserted = sqLiteDatabase.insert("TBLT_NEW_OUTLET", null, values);
                break;
            }
            case TBLD_PARTY_OUTLET: {
                rowInserted = sqLiteDatabase.insert("TBLD_MT_PARTY_OUTLET_DATA", null, values);
                break;
            }
            case PATH_SKU_STOCK_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_SKU_STOCK_DATA", null, values);
                break;
            }
            case TBLD_GRN_HEADER_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_GRN_HEADER_DATA", null, values);
                break;
            }
            case TBLD_GRN_LINE_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_GRN_LINE_DATA", null, values);
                break;
            }
            case SUBMIT_GRN_RECEIVE: {
                // SUBMIT_GRN_RECEIVE takes inserts into the table of the same name, and delete
                // later removes them.
                rowInserted = sqLiteDatabase.insert("SUBMIT_GRN_RECEIVE", null, values);
                break;
            }
            case TBLD_GRN_COMPLETE_HEADER_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_GRN_COMPLETE_HEADER_DATA", null, values);
                break;
            }
            case TBLD_GRN_COMPLETE_LINE_DATA: {
                rowInserted = sqLiteDatabase.insert("TBLD_GRN_COMPLETE_LINE_DATA", null, values);
                break;
            }
            case SUBMIT_INVOICE_CANCEL: {
                // SUBMIT_INVOICE_CANCEL takes inserts into the table of the same name.
                rowInserted = sqLiteDatabase.insert("SUBMIT_INVOICE_CANCEL", null, values);
                break;
            }





            default:
                // Thrown before notifyChange, so an unknown path neither writes a row nor notifies
                // anyone.
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        // Observers are told about the table uri, not the row uri, and this happens whether or not
        // the insert produced a row.
        getContext().getContentResolver().notifyChange(uri, null);
        // A failed insert still gives a uri, ending in -1: the callers log its path.
        return ContentUris.withAppendedId(uri, rowInserted);

    }

    /**
     * Removes the rows that selection and selectionArgs pick from the uri's table and returns
     * SQLiteDatabase's count. Some tables match in the matcher but have no case here, so deleting
     * from them throws: TBLT_IMAGE_CAPTURE, TBLD_PURCHASE_ORDER, TBLD_PURCHASE_ORDER_LINE,
     * TBLT_NEW_OUTLET, and every code from 220 to 229.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        // Despite its name, this holds the number of deleted rows.
        int rowsUpdated;
        switch (sURIMatcher.match(uri)) {
            case SKU: {
                // A null selection clears the whole table. To remove a single record, a caller
                // must pass a selection such as "c = ?" with its argument.
                rowsUpdated = sqLiteDatabase.delete("tbl_sku",
                        selection, selectionArgs);
                break;
            }
            case SKU_MOU: {
                // tbl_sku_mou is deletable here even though update rejects it.
                rowsUpdated = sqLiteDatabase.delete("tbl_sku_mou",
                        selection, selectionArgs);
                break;
            }
            case TODAYS_ROUTE: {
                rowsUpdated = sqLiteDatabase.delete("TBL_TODAYS_ROUTES",
                        selection, selectionArgs);
                break;
            }
            case DAMAGE: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_DAMAGE",
                        selection, selectionArgs);
                break;
            }
            case SALESLINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_LINE",
                        selection, selectionArgs);
                break;
            }
            case DELIVERY: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_DELIVERY_MODULE_NEW",
                        selection, selectionArgs);
                break;
            }
            case DELIVERY_EXCEPTION: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_NO_ORDER_REASON_DATA",
                        selection, selectionArgs);
                break;
            }
            case HISTORY: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_SALES_HISTORY",
                        selection, selectionArgs);
                break;
            }

            case SALES_ORDER: {
                // Header and line tables are separate cases. This provider does not delete
                // matching TBLT_SALES_ORDER_LINE rows itself, so a caller clearing an order must
                // delete through both uris.
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER",
                        selection, selectionArgs);
                break;
            }
            case TBL_HISTORY_LINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_SALES_LINE_HISTORY",
                        selection, selectionArgs);
                break;
            }


            case ROUET_LIST: {
                // route_outlet rows are removed from the table named by this same path.
                rowsUpdated = sqLiteDatabase.delete("route_outlet",
                        selection, selectionArgs);
                break;
            }
            case PROFILE: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_PROFILE",
                        selection, selectionArgs);
                break;
            }
            case FOCUS: {
                rowsUpdated = sqLiteDatabase.delete("FOUCUS_SKU",
                        selection, selectionArgs);

                break;
            }
            case TBL_CURRENT_STOCK: {
                rowsUpdated = sqLiteDatabase.delete("TBL_CURRENT_STOCK",
                        selection, selectionArgs);

                break;
            }
            case VISI: {
                // Deleting from TBLT_VISICULAR_IMAGE only removes rows; the provider does nothing
                // with any files those rows may refer to.
                rowsUpdated = sqLiteDatabase.delete("TBLT_VISICULAR_IMAGE",
                        selection, selectionArgs);
                break;
            }
            case TBLD_MT_UNVERIFIED_OUTLET_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_MT_UNVERIFIED_OUTLET_DATA",
                        selection, selectionArgs);
                break;
            }
            case EXCEPTION_ID: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_EXCEPTION",
                        selection, selectionArgs);
                break;
            }
            case PRIMARY: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_PRIMARY_SKU",
                        selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_PRIMARY",
                        selection, selectionArgs);
                break;
            }
            case P_SALES_ORDER_LINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_LINE_PRIMARY",
                        selection, selectionArgs);
                break;
            }
            case TBL_GET_MESSAGE: {
                // A null selection here empties tbld_msg entirely.
                rowsUpdated = sqLiteDatabase.delete("tbld_msg",
                        selection, selectionArgs);
                break;
            }

            case TBL_NO_ORDER_OUTLET: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_NO_ORDER_OUTLET_DATA_MT", selection, selectionArgs);
                break;
            }
            case TBL_PENDING_SKU: {
                rowsUpdated = sqLiteDatabase.delete("tbld_outlet_pending_order_data", selection, selectionArgs);
                break;
            }

            case TBL_CHANNEL: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_CHANNEL", selection, selectionArgs);
                break;
            }
            case TBL_CATEGORY: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_OUTLET_CATEGORY", selection, selectionArgs);
                break;
            }


            case TBL_GRADE: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_FRIDGE_TYPE_DATA_MT", selection, selectionArgs);
                break;
            }

            case TBL_VISIT_HISTORY: {
                rowsUpdated = sqLiteDatabase.delete("tbld_route_history_data", selection, selectionArgs);
                break;
            }
            case TBL_PDF_OUTLET_lIST: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_PDF_OUTLET_DATA_MT", selection, selectionArgs);
                break;
            }
            case TBL_INVOICE_PROMOTION_DETAILS: {
                rowsUpdated = sqLiteDatabase.delete("tbld_invoice_promotion_details", selection, selectionArgs);
                break;
            }
            case TBL_MDR_DBHOUSE_DATA_BY_TM: {
                // For TBL_MDR_DBHOUSE_DATA_BY_TM, the constant, path and table are the same
                // string.
                rowsUpdated = sqLiteDatabase.delete("TBL_MDR_DBHOUSE_DATA_BY_TM", selection, selectionArgs);
                break;
            }
            case TBL_ORDERED_ITEM: {
                rowsUpdated = sqLiteDatabase.delete("TBL_ORDERED_ITEM", selection, selectionArgs);
                break;
            }
            case TBL_DISTRIBUTOR: {
                rowsUpdated = sqLiteDatabase.delete("TBL_DISTRIBUTOR", selection, selectionArgs);
                break;
            }

            case SALES_ORDER_LAST_DAY: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_YESTERDAY", selection, selectionArgs);
                break;
            }
            case SALES_ORDER_LAST_DAY_LINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_LINE_YESTERDAY", selection, selectionArgs);
                break;
            }
            case PURCHASE_ORDER_TM: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_INVOICE_RECEIVE_HEADER_DATA", selection, selectionArgs);
                // Deleting header rows for code 187 leaves rows in the invoice receive line table,
                // code 188, as they are.
                break;
            }
            case TBL_SUBMIT_APPROVAL_STATUS_TM: {
                rowsUpdated = sqLiteDatabase.delete("TBL_SUBMIT_APPROVAL_STATUS_TM", selection, selectionArgs);
                break;
            }

            case PURCHASE_ORDER_LINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_INVOICE_RECEIVE_LINE_DATA", selection, selectionArgs);
                break;
            }
            case DEPOSIT_PAYMENT: {
                rowsUpdated = sqLiteDatabase.delete("TBL_DEPOSIT", selection, selectionArgs);
                break;
            }
            case TBL_DB_AMOUNT_AND_DUE: {
                rowsUpdated = sqLiteDatabase.delete("tbld_db_house_delivery_amount_due_data", selection, selectionArgs);
                break;
            }
            case TBL_PRIMARY_SKU_DATA: {
                rowsUpdated = sqLiteDatabase.delete("tbld_primary_common_sku_data", selection, selectionArgs);
                break;
            }
            case TBLD_REASON: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_MT_REASON_DATA", selection, selectionArgs);
                break;
            }
            case INVOICE_SALES_ORDER: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_INVOICE", selection, selectionArgs);
                break;
            }
            case INVOICE_SALES_ORDER_LINE: {
                rowsUpdated = sqLiteDatabase.delete("TBLT_SALES_ORDER_LINE_INVOICE", selection, selectionArgs);
                break;
            }
            case TBL_PAYMENT_STATUS: {
                rowsUpdated = sqLiteDatabase.delete("tbld_payment_status_data_tm", selection, selectionArgs);
                break;
            }
            case PATH_MT_SKU: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_MT_SKU_DATA", selection, selectionArgs);
                break;
            }
            case PATH_PARTY_OUTLET: {
                // PATH_PARTY_OUTLET deletes from TBLD_MT_PARTY_OUTLET_DATA.
                rowsUpdated = sqLiteDatabase.delete("TBLD_MT_PARTY_OUTLET_DATA", selection, selectionArgs);
                break;
            }
            case PATH_TBLD_PARTY_SKU_DATA_TM: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_PARTY_SKU_DATA_MT", selection, selectionArgs);
                break;
            }
            case SUBMIT_OUTLET_VERIFY: {
                rowsUpdated = sqLiteDatabase.delete("SUBMIT_OUTLET_VERIFY", selection, selectionArgs);
                break;
            }
            case TBLD_PARTY_OUTLET: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_MT_PARTY_OUTLET_DATA", selection, selectionArgs);
                break;
            }
            case PATH_SKU_STOCK_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_SKU_STOCK_DATA", selection, selectionArgs);
                break;
            }
            case TBLD_GRN_HEADER_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_GRN_HEADER_DATA", selection, selectionArgs);
                break;
            }
            case TBLD_GRN_LINE_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_GRN_LINE_DATA", selection, selectionArgs);
                break;
            }
            case SUBMIT_GRN_RECEIVE: {
                // SUBMIT_GRN_RECEIVE rows are removed from the table of the same name.
                rowsUpdated = sqLiteDatabase.delete("SUBMIT_GRN_RECEIVE", selection, selectionArgs);
                break;
            }
            case TBLD_GRN_COMPLETE_HEADER_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_GRN_COMPLETE_HEADER_DATA", selection, selectionArgs);
                break;
            }
            case TBLD_GRN_COMPLETE_LINE_DATA: {
                rowsUpdated = sqLiteDatabase.delete("TBLD_GRN_COMPLETE_LINE_DATA", selection, selectionArgs);
                break;
            }
            case SUBMIT_INVOICE_CANCEL: {
                // SUBMIT_INVOICE_CANCEL rows are removed from the table of the same name.
                rowsUpdated = sqLiteDatabase.delete("SUBMIT_INVOICE_CANCEL", selection, selectionArgs);
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown URI "
                        + uri);
        }
        // requireNonNull throws NullPointerException if the context is absent, but only after the
        // rows are gone, so a failure here does not undo the delete.
        Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null);
        // This is the raw count from SQLiteDatabase.delete; a selection that matches nothing gives
        // 0 without error.
        return rowsUpdated;
    }

    /**
     * Returns null for every uri, so resolvers get no MIME type from this provider.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

}
