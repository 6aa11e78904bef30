/*
 * Static checks for the payment form: each validator compares one widget's value against its
 * "nothing chosen" marker. On a match it shows a resource error on the wrapping TextInputLayout,
 * moves focus there with the soft keyboard forced visible, and returns false. Otherwise it clears
 * the error and returns true. MyTextWatcher binds to one view and, after each text change, reruns
 * the validator chosen by that view's id, casting the view to the widget type that validator
 * expects.
 */
package com.bratedex.polar.moderntrade.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.R;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentValidation {

    /**
     *
     * "Date"
     */

    public static boolean validateDate(final Activity mActivity,Context mContext, TextView etDate,
                                           TextInputLayout inputLayoutDate) {
        // The date view holds the literal placeholder "YYYY/MM/DD" until a date is picked, so an
        // exact match means no date has been chosen. The comparison is case-sensitive and does not
        // trim.
        if (etDate.getText().toString().equals("YYYY/MM/DD")) {
                inputLayoutDate.setError(mContext.getString(R.string.error_date));
            requestFocus(mActivity,etDate);
            return false;
        } else {
            inputLayoutDate.setErrorEnabled(false);
        }
        return true;
    }
    /**
     *
     * "Payment Type"
     */

    public static boolean validateType(final Activity mActivity, Context mContext, Spinner spinPaymentType,
                                                    TextInputLayout inputLayoutPaymentType) {
        // equals(0) autoboxes to Integer 0, so this fails only when the adapter's selected object
        // is an Integer equal to zero. A String "0" would not match.
        if (spinPaymentType.getSelectedItem().equals(0)) {
            inputLayoutPaymentType.setError(mContext.getString(R.string.error_payment_type));
            requestFocus(mActivity,spinPaymentType);
            return false;
        } else {
            inputLayoutPaymentType.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Payment Amount"
     */

    public static boolean validatePaymentAmount(final Activity mActivity, Context mContext, EditText etPaymentAmount,
                                             TextInputLayout inputLayoutPaymentAmount) {
        // Trimmed emptiness is the only check; the text is not parsed as a number here.
        if (etPaymentAmount.getText().toString().trim().isEmpty()) {
            inputLayoutPaymentAmount.setError(mContext.getString(R.string.error_payment_amount));
            requestFocus(mActivity,etPaymentAmount);
            return false;
        } else {
            inputLayoutPaymentAmount.setErrorEnabled(false);
        }
        return true;
    }
    /**
     *
     * "Bank Name"
     */

    public static boolean validateBankName(final Activity mActivity,Context mContext, Spinner spinBankName,
                                          TextInputLayout inputLayouBankName) {
        // Unlike validateType, this compares with the String "0", so the adapter items must be
        // Strings for the check to match.
        if (spinBankName.getSelectedItem().equals("0")) {
            inputLayouBankName.setError(mContext.getString(R.string.error_bank_name));
            requestFocus(mActivity, spinBankName);
            return false;
        } else {
            inputLayouBankName.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * The keyboard is set always visible only when the view took focus.
     */
    public static void requestFocus(final Activity mActivity, View view) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public static class MyTextWatcher implements TextWatcher {

        private View view;
        private Context mContext;
        private Activity mActivity;
        private TextInputLayout inputLayoutDate;
        private TextInputLayout inputLayoutPaymentType;
        private TextInputLayout inputLayoutPaymentAmout;
        private TextInputLayout inputLayoutBankName;

        public MyTextWatcher(View view, Context mContext, Activity mActivity,
                             TextInputLayout inputLayoutDate,
                             TextInputLayout inputLayoutPaymentType,
                             TextInputLayout inputLayoutPaymentAmout,
                             TextInputLayout inputLayoutBankName
                            ) {
            this.view = view;
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.inputLayoutDate = inputLayoutDate;
            this.inputLayoutPaymentType = inputLayoutPaymentType;
            this.inputLayoutPaymentAmout = inputLayoutPaymentAmout;
            this.inputLayoutBankName = inputLayoutBankName;

        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * The ids map to different widget types: the date to TextView, the type and bank to
         * Spinner, and the amount to EditText. The cast must agree with the view actually
         * registered under each id.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.dt_payment_date:
                    validateDate(mActivity,mContext,(TextView)view,inputLayoutDate);
                    break;
                case R.id.payment_type:
                    validateType(mActivity,mContext,(Spinner) view, inputLayoutPaymentType);
                    break;
                case R.id.payment_amount:
                    validatePaymentAmount(mActivity,mContext,(EditText)view, inputLayoutPaymentAmout);
                    break;
                case R.id.bank_name:
                    validateBankName(mActivity,mContext,(Spinner)view, inputLayoutBankName);
                    break;

            }
        }
    }
}
