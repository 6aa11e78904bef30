/*
 * Static checks for the outlet form: each validator trims one field's text and, when it is empty
 * or malformed, puts an error string from resources on the wrapping TextInputLayout, moves focus
 * to the field and returns false. Otherwise it clears that layout's error and returns true.
 * requestFocus is the shared helper that also forces the soft keyboard visible. MyTextWatcher is
 * attached to a single view and reruns the matching validator after every edit, picked by that
 * view's id, so errors appear and disappear while the user types.
 */
package com.bratedex.polar.moderntrade.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bratedex.polar.moderntrade.R;
import com.google.android.material.textfield.TextInputLayout;

public class FormValidate {

    /**
     *
     * "Outlet Name"
     */

    public static boolean validateOutletName(final Activity mActivity, Context mContext, EditText etOutletName,
                                         TextInputLayout inputLayoutOutletName) {
        // Trimming makes a field holding only spaces count as empty. On success,
        // setErrorEnabled(false) hides the error and also removes the space the layout reserved
        // for it.
        if (etOutletName.getText().toString().trim().isEmpty()) {
            inputLayoutOutletName.setError(mContext.getString(R.string.error_outlet_name));
            requestFocus(mActivity,etOutletName);
            return false;
        } else {
            inputLayoutOutletName.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Outlet Name bangla"
     */

    public static boolean validateOutletNameBN(final Activity mActivity, Context mContext, EditText etOutletName,
                                         TextInputLayout inputLayoutOutletName) {
        // Same check as validateOutletName; only the error string resource differs.
        if (etOutletName.getText().toString().trim().isEmpty()) {
            inputLayoutOutletName.setError(mContext.getString(R.string.error_outlet_name_bn));
            requestFocus(mActivity,etOutletName);
            return false;
        } else {
            inputLayoutOutletName.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Outlet address"
     */

    public static boolean validateAddress(final Activity mActivity, Context mContext, EditText etOutletAddress,
                                          TextInputLayout inputLayoutAddress) {
        if (etOutletAddress.getText().toString().trim().isEmpty()) {
            inputLayoutAddress.setError(mContext.getString(R.string.error_outlet_address));
            requestFocus(mActivity, etOutletAddress);
            return false;
        } else {
            inputLayoutAddress.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Outlet Home address"
     */

    public static boolean validateHomeAddress(final Activity mActivity,Context mContext, EditText etHomeAddress,
                                              TextInputLayout inputLayoutAddress) {
        if (etHomeAddress.getText().toString().trim().isEmpty()) {
            inputLayoutAddress.setError(mContext.getString(R.string.error_home_address));
            requestFocus(mActivity,etHomeAddress);
            return false;
        } else {
            inputLayoutAddress.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Owner Name"
     */
    public static boolean validateOwnerName(final Activity mActivity,Context mContext, EditText etOwnerName,
                                            TextInputLayout inputLayouOwnerName) {
        if (etOwnerName.getText().toString().trim().isEmpty()) {
            inputLayouOwnerName.setError(mContext.getString(R.string.error_outlet_owner_name));
            requestFocus(mActivity, etOwnerName);
            return false;
        } else {
            inputLayouOwnerName.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * "Owner Contact"
     */

    public static boolean validateOwnerPhone(final Activity mActivity,Context mContext, EditText etOwnerPhone,
                                             TextInputLayout inputLayoutPhone) {
        // Fails when the trimmed text is empty or the raw text is not exactly 11 characters. The
        // length is counted before trimming, so a 10-digit number fails and an 11-digit number
        // passes.
        if (etOwnerPhone.getText().toString().trim().isEmpty()
                || !(etOwnerPhone.getText().length() == 11)) {
            inputLayoutPhone.setError(mContext.getString(R.string.error_outlet_owner_contact));
            requestFocus(mActivity,etOwnerPhone);
            return false;
        } else {
            inputLayoutPhone.setErrorEnabled(false);
        }
        return true;
    }

    /**
     *
     * Location
     */

    public static boolean validateLocation(final Activity mActivity,TextView tvLocation) {
        // A TextView has no error layout here, so failure shows a short fixed toast on the
        // activity instead. Empty text means no location has been written into the view yet.
        if (tvLocation.getText().toString().trim().isEmpty()) {
            Toast.makeText(mActivity, "প্রথমে আপনার লোকেশন নিন...", Toast.LENGTH_SHORT).show();
            requestFocus(mActivity, tvLocation);
            return false;
        }
        return true;
    }

    /**
     *
     * Image
     */

    public static boolean validateImage(final Activity mActivity,Context mContext, String imagePath,
                                        TextInputLayout inputLayoutImage) {
        // Checks a path string rather than a view, so no focus is moved on failure. imagePath must
        // not be null, because trim() is called on it directly.
        if (imagePath.trim().isEmpty()) {
            inputLayoutImage.setError(mContext.getString(R.string.error_image));
            return false;
        } else {
            inputLayoutImage.setErrorEnabled(false);
        }
        return true;
    }




    /**
     * The keyboard is set always visible only when the view actually took focus; a view that
     * cannot take focus leaves the window mode unchanged.
     */
    public static void requestFocus(final Activity mActivity, View view) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * One instance is created per watched view. The layout arguments are kept so afterTextChanged
     * can hand the right one to the validator.
     */
    public static class MyTextWatcher implements TextWatcher {

        /**
         * Its id selects the validator, and it is cast to EditText for every handled id, so it
         * must be an EditText when it carries one of those ids.
         */
        private View view;
        private Context mContext;
        private Activity mActivity;
        private TextInputLayout inputLayoutName;
        private TextInputLayout inputLayoutAddress;
        private TextInputLayout inputLayoutHomeAddress;
        private TextInputLayout inputLayoutPhone;
        private TextInputLayout inputLayoutOwnerName;


        public MyTextWatcher(View view, Context mContext, Activity mActivity,
                             TextInputLayout inputLayoutName,
                             TextInputLayout inputLayoutAddress,
                             TextInputLayout inputLayoutHomeAddress,
                             TextInputLayout inputLayoutOwnerName,
                             TextInputLayout inputLayoutPhone
                            ) {
            this.view = view;
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.inputLayoutName = inputLayoutName;
            this.inputLayoutAddress = inputLayoutAddress;
            this.inputLayoutPhone = inputLayoutPhone;
            this.inputLayoutHomeAddress = inputLayoutHomeAddress;
            this.inputLayoutOwnerName = inputLayoutOwnerName;

        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Runs after each edit. The validator's boolean is ignored; only the error and focus side
         * effects matter here. Ids not listed in the switch cause no check.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.outlet1:
                    validateOutletName(mActivity,mContext,(EditText)view,inputLayoutName);
                    break;
                case R.id.addres1:
                    validateAddress(mActivity,mContext,(EditText) view, inputLayoutAddress);
                    break;
                case R.id.et_outlet_home_address:
                    validateHomeAddress(mActivity,mContext,(EditText)view,inputLayoutHomeAddress);
                    break;
                case R.id.ownerName1:
                    validateOwnerName(mActivity,mContext,(EditText)view, inputLayoutOwnerName);
                    break;

            }
        }
    }
}
