package com.bratedex.polar.moderntrade;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratedex.polar.moderntrade.databinding.ActivityInvoiceReceiveBindingImpl;
import com.bratedex.polar.moderntrade.databinding.ActivityOutletVerifyBindingImpl;

import java.util.HashMap;

/**
 * The app module's binding mapper, as the data-binding processor would generate it for the two
 * layouts with checked-in bindings: activity_invoice_receive and activity_outlet_verify. A layout's
 * root must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYINVOICERECEIVE = 1;
    private static final int LAYOUT_ACTIVITYOUTLETVERIFY = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_receive, LAYOUT_ACTIVITYINVOICERECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outlet_verify, LAYOUT_ACTIVITYOUTLETVERIFY);
        LAYOUT_TAGS.put("layout/activity_invoice_receive_0", R.layout.activity_invoice_receive);
        LAYOUT_TAGS.put("layout/activity_outlet_verify_0", R.layout.activity_outlet_verify);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYINVOICERECEIVE:
                    if ("layout/activity_invoice_receive_0".equals(tag)) {
                        return new ActivityInvoiceReceiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invoice_receive is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYOUTLETVERIFY:
                    if ("layout/activity_outlet_verify_0".equals(tag)) {
                        return new ActivityOutletVerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_outlet_verify is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Only merge-rooted layouts bind several root views; neither layout is one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The layouts declare no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
