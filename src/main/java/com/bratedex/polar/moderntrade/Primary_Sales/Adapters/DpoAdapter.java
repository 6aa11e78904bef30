/*
 * Shows each DPO entry as a grid cell with its name and amount, reading the entries from the list
 * handed to the constructor. The constructor also stores that same list in itemlist, so getView
 * reads from the list that ArrayAdapter counts over.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.DpoAmount;
import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;

public class DpoAdapter extends ArrayAdapter
{
    ArrayList itemlist = new ArrayList();

    public DpoAdapter(Context context, int textViewResourceId, ArrayList objects)
    {
        super(context, textViewResourceId, objects);

        // Storing the same reference means ArrayAdapter's getCount and itemlist.get(position) work
        // on one list.
        itemlist = objects;

    }

    @Override
    public int getCount() {

        return super.getCount();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        View v;
        LayoutInflater vi;
        String name="",amount="";

        vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = vi.inflate(R.layout.grid_dpo, null);

        // Each item is cast to DpoAmount, so the list must hold only DpoAmount objects or this
        // throws ClassCastException.
        DpoAmount dpoAmount = (DpoAmount) itemlist.get(position);
        name = dpoAmount.getDpoName();
        amount = dpoAmount.getAmount();

        TextView tvname = (TextView)v.findViewById(R.id.tv_dpo_name);
        TextView tvAmount = (TextView)v.findViewById(R.id.tv_dpo_amount);

        tvname.setText(name);
        tvAmount.setText(amount);

        return v;
    }
}
