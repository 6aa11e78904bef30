package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.BankName;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

/**
 * Spinner adapter for bank names. Each row's text view carries its BankName as a tag, so a
 * listener can read the whole object back from the view.
 */
public class BankAdapter extends ArrayAdapter<BankName> {
    public BankAdapter(Context context, int resource, List<BankName> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        BankName bankname = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflate only when there is no recycled row. A recycled row already has sptextView
            // and only needs new text and a new tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView txt_companyName = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        txt_companyName.setText(bankname.getBank_name());
        // Return the completed view to render on screen
        txt_companyName.setTag(bankname);
        return convertView;
    }

    /**
     * Uses the same layout as getView, so the closed spinner and its open list show the bank name
     * the same way.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        BankName bankname = getItem(position);

        // If there is no view to reuse, create a new view by inflating the layout
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView txt_companyName = (TextView) convertView.findViewById(R.id.sptextView);
        // Populate the data into the template view using the data object
        txt_companyName.setText(bankname.getBank_name());
        // Return the completed view to render on screen
        txt_companyName.setTag(bankname);
        return convertView;
    }
}
