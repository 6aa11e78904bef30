/*
 * Reads and writes payment data through the app's ContentResolver and the provider URIs in
 * DataContract. Both readers run a query, copy each cursor row into a plain bean in column order,
 * close the cursor and return the list. Neither caches, so every call queries again. insertDeposit
 * flattens a Deposit plus the session's employee and role into one ContentValues row, and all
 * calls run synchronously on the caller's thread.
 */
package com.bratedex.polar.moderntrade.Payment;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

public class DepositViewModel extends AndroidViewModel {
    private final ContentResolver resolver;
    /**
     * Source of the emp_id and role_id written with every deposit.
     */
    private final UserSessionManager session;

    public DepositViewModel(@NonNull Application application) {
        super(application);
        resolver = application.getContentResolver();
        session = new UserSessionManager(application);
    }


    /**
     * Returns the rows whose column_id equals custId, so the given id is matched against that
     * column. An unknown id yields an empty list, and a null id is sent as the text "null" by
     * String.valueOf.
     */
    public List<DbAmountAndDue> getDeliverAmountAndDue(String custId) {
        List<DbAmountAndDue> deliveryDetailsList = new ArrayList<>();
        String[] projection = new String[]{"column_id", "delivery_amount", "previous_due", "payment_amount"};
        Cursor cursor = resolver.query(DataContract.DbAmountAndDue.CONTENT_URI,
                projection, "column_id=?",
                new String[]{String.valueOf(custId)},
                null);
        while (cursor.moveToNext()) {

            DbAmountAndDue deliveryDetails = new DbAmountAndDue();
            // The getString indexes follow the projection order: 0 id, 1 delivery, 2 previous due,
            // 3 payment.
            deliveryDetails.setDbId(cursor.getString(0));
            deliveryDetails.setDeliveryAmount(cursor.getString(1));
            deliveryDetails.setPreviousDue(cursor.getString(2));
            deliveryDetails.setPaymentAmount(cursor.getString(3));


            deliveryDetailsList.add(deliveryDetails);
        }
        cursor.close();

        return deliveryDetailsList;
    }

    /**
     * Reads every payment status row with no filter or sort order, so rows come back in whatever
     * order the provider returns; payment_type_id goes into the bean's type field as raw text.
     */
    public List<Payment> getPaymentStatus() {
        List<Payment> paymentList = new ArrayList<>();
        String[] projection = new String[]{"payment_date", "dbhouse_name",
                "payment_type_id", "cash_amount", "check_amount"};
        Cursor cursor = resolver.query(DataContract.tbldPaymentStatus.CONTENT_URI,
                projection, null,
                null,
                null);
        while (cursor.moveToNext()) {

            Payment payment = new Payment();
            payment.setDate(cursor.getString(0));
            payment.setDbName(cursor.getString(1));
            payment.setType(cursor.getString(2));
            payment.setCashAmount(cursor.getString(3));
            payment.setChequeAmount(cursor.getString(4));


            paymentList.add(payment);
        }
        cursor.close();

        return paymentList;
    }

    public void insertDeposit(Deposit deposit) {
        ContentValues contentValues = new ContentValues();

        // The current time in milliseconds, as text, becomes the row id.
        contentValues.put("column_id", System.currentTimeMillis() + "");
        // Each value is appended to "" so it is stored as text, and a null getter result becomes
        // the string "null" rather than a SQL NULL.
        contentValues.put("emp_id", session.getEmpId() + "");
        contentValues.put("role_id", session.getRoleCode() + "");
        contentValues.put("db_id", deposit.getDbId() + "");
        contentValues.put("payment_id", deposit.getPaymentId() + "");
        contentValues.put("payment_date", deposit.getPaymentDate() + "");
        contentValues.put("delivery_amount", deposit.getDeliveryAmount() + "");
        contentValues.put("payment_amount", deposit.getPaymentAmount() + "");
        contentValues.put("payment_type_id", deposit.getPaymentTypeId() + "");
        contentValues.put("cash_amount", deposit.getCashAmount() + "");
        contentValues.put("check_amount", deposit.getCheckAmount() + "");
        contentValues.put("check_number", deposit.getCheckNumber() + "");
        contentValues.put("bank_name", deposit.getBankName() + "");
        contentValues.put("check_date", deposit.getCheckDate() + "");
        contentValues.put("previous_due", deposit.getPreviousDue() + "");
        contentValues.put("due_amount", deposit.getDueAmount() + "");
        contentValues.put("advance_amount", deposit.getAdvanceAmount() + "");
        contentValues.put("check_image", deposit.getCheckImage() + "");
        // Each new deposit row starts with is_synced set to "0".
        contentValues.put("is_synced", "0");

        resolver.insert(DataContract.Deposit.CONTENT_URI, contentValues);
    }


}
