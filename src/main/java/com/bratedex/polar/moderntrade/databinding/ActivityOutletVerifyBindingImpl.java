/*
 * Finds the widgets of the outlet verify layout in one pass and hands them to
 * ActivityOutletVerifyBinding. The id table assigns slots 1 to 31, mapBindings fills a 32-slot
 * array from the root, and the private constructor casts each slot; slot 0 is the LinearLayout
 * root. With no variables or observed fields, rebinding is tracked by one dirty-flag long that
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests, each under the instance
 * lock.
 */
package com.bratedex.polar.moderntrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;

public class ActivityOutletVerifyBindingImpl extends ActivityOutletVerifyBinding {

    /**
     * Null because no included layouts need binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by resource id and valued by bindings-array slot; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.partyNameTv, 4);
        sViewsWithIds.put(R.id.outletNameTv, 5);
        sViewsWithIds.put(R.id.outletAddressTv, 6);
        sViewsWithIds.put(R.id.ownerNameTv, 7);
        sViewsWithIds.put(R.id.outletCodeTv, 8);
        sViewsWithIds.put(R.id.outletCategoryTv, 9);
        sViewsWithIds.put(R.id.fridgeTypeSp, 10);
        sViewsWithIds.put(R.id.fridgeSizeEt, 11);
        sViewsWithIds.put(R.id.fridgeCodeLl2, 12);
        sViewsWithIds.put(R.id.fridgeCodeEt2, 13);
        sViewsWithIds.put(R.id.fridgeCodeLl1, 14);
        sViewsWithIds.put(R.id.fridgeCodeEt1, 15);
        sViewsWithIds.put(R.id.categoryText, 16);
        // Snake-case ids such as sp_outlet_category still map to a slot, and the parent receives
        // that view as spOutletCategory through bindings[17].
        sViewsWithIds.put(R.id.sp_outlet_category, 17);
        sViewsWithIds.put(R.id.channelText, 18);
        sViewsWithIds.put(R.id.outletChannel, 19);
        sViewsWithIds.put(R.id.visiText, 20);
        sViewsWithIds.put(R.id.visicular, 21);
        sViewsWithIds.put(R.id.latTv, 22);
        sViewsWithIds.put(R.id.lonTv, 23);
        sViewsWithIds.put(R.id.locationBtn, 24);
        sViewsWithIds.put(R.id.visico, 25);
        sViewsWithIds.put(R.id.vesicularIv, 26);
        sViewsWithIds.put(R.id.pickVesicularImageBtn, 27);
        // Slot 28 is cast to CustomTextInputLayout in the constructor, so this id must be on an
        // element of that class.
        sViewsWithIds.put(R.id.til_outlet_image, 28);
        sViewsWithIds.put(R.id.outletIv, 29);
        sViewsWithIds.put(R.id.pickOutletImageBtn, 30);
        sViewsWithIds.put(R.id.saveBtn, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOutletVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot in sViewsWithIds, which is 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityOutletVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the parent's parameters, not slot order: the second argument,
        // categoryText, is bindings[16], and saveBtn is bindings[31].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[31]
            , (android.widget.Spinner) bindings[17]
            , (com.bratedex.polar.moderntrade.utils.CustomTextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[21]
            );
        // The root element here is a LinearLayout; a different root type in the layout would make
        // this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind acts on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all bindings and replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * No fields are observed, so changes never require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all that executing does, since the layout has no binding expressions.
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
