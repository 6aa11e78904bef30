/*
 * Finds every widget of the invoice receive layout in one pass and hands them to
 * ActivityInvoiceReceiveBinding as typed fields. The static table gives each view id a slot
 * number. The public constructor has mapBindings fill a 40-slot array from the root view, and the
 * private constructor casts each slot to the type the parent expects. The layout binds no
 * variables and observes no fields, so rebinding comes down to one dirty-flag long: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero, each under the instance lock.
 */
package com.bratedex.polar.moderntrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;

public class ActivityInvoiceReceiveBindingImpl extends ActivityInvoiceReceiveBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource id to slot index in the bindings array. Slot 0 is held for the root element,
     * so indices run from 1 to 39, and the 40 passed to mapBindings must stay one more than the
     * highest index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.codChallanNoLl, 4);
        sViewsWithIds.put(R.id.codChallanNoEt, 5);
        sViewsWithIds.put(R.id.challanNoLl, 6);
        sViewsWithIds.put(R.id.challanNoEt, 7);
        sViewsWithIds.put(R.id.poNoCodLl, 8);
        sViewsWithIds.put(R.id.poNoCodEt, 9);
        sViewsWithIds.put(R.id.poNoLl, 10);
        sViewsWithIds.put(R.id.poReceiptNoEt, 11);
        sViewsWithIds.put(R.id.paymentAmountLl, 12);
        sViewsWithIds.put(R.id.paymentAmountEt, 13);
        sViewsWithIds.put(R.id.challanReceiptIv, 14);
        sViewsWithIds.put(R.id.pickChallanReceiptBtn, 15);
        sViewsWithIds.put(R.id.poCopyIvCodLl, 16);
        sViewsWithIds.put(R.id.poCopyCodIv, 17);
        sViewsWithIds.put(R.id.pickPOCopyCodBtn, 18);
        sViewsWithIds.put(R.id.poCopyIvLl, 19);
        sViewsWithIds.put(R.id.poCopyIv, 20);
        sViewsWithIds.put(R.id.pickPOCopyBtn, 21);
        sViewsWithIds.put(R.id.vatChallanCopyLl, 22);
        sViewsWithIds.put(R.id.vatChallanCopyIv, 23);
        sViewsWithIds.put(R.id.pickVatChallanCopyBtn, 24);
        sViewsWithIds.put(R.id.vatChallanCopyIvCodLl, 25);
        sViewsWithIds.put(R.id.vatChallanCopyCodIv, 26);
        sViewsWithIds.put(R.id.pickVatChallanCopyCodBtn, 27);
        sViewsWithIds.put(R.id.fridgeImageCodLl, 28);
        sViewsWithIds.put(R.id.fridgeImageCodIv, 29);
        sViewsWithIds.put(R.id.pickFridgeImageCodBtn, 30);
        sViewsWithIds.put(R.id.fridgeImageLl, 31);
        sViewsWithIds.put(R.id.fridgeImageIv, 32);
        sViewsWithIds.put(R.id.pickFridgeImageBtn, 33);
        sViewsWithIds.put(R.id.paymentImageLl, 34);
        sViewsWithIds.put(R.id.paymentImageIv, 35);
        sViewsWithIds.put(R.id.pickpaymentImageBtn, 36);
        sViewsWithIds.put(R.id.buttonLl, 37);
        sViewsWithIds.put(R.id.downBackBtn, 38);
        sViewsWithIds.put(R.id.deliverBtn, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Delegates with this(...) because mapBindings must run in the argument list, before the
     * superclass constructor, to produce the views that constructor needs.
     */
    public ActivityInvoiceReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no fields are observed, matching onFieldChange. Arguments follow the parent's
        // parameter order, and each is read from the slot its id maps to: backBtn comes from
        // bindings[2] because R.id.backBtn maps to 2, and deliverBtn comes from bindings[39].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Slot 0 holds the root element, cast to RelativeLayout, so a different root element type
        // in the layout would throw ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root element's view tag once the mapping pass is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately. It
                // replaces the all-ones starting value, which the field initializer sets before
                // the constructor body runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no binding expressions in the layout, executing the bindings only marks them done by
     * clearing the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
