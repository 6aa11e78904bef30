package com.bratedex.polar.moderntrade.Delivery.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.utils.TaggedSpinnerAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each DeliveryItems by its name, tagged on the row as TaggedSpinnerAdapter does.
 */
public class CustomSpinnerAdapterDelivery extends TaggedSpinnerAdapter<DeliveryItems> {

    public CustomSpinnerAdapterDelivery(@NonNull Context context, int resource, @NonNull List<DeliveryItems> objects) {
        // Rows always inflate custom_spinner_list_item.
        super(context, objects);
    }

    @Override
    protected String label(DeliveryItems item) {
        return item.getName();
    }
}
