/*
 * Fills one stock row per Sku in an ArrayAdapter-backed list, showing its serial, name, cartons
 * and pieces.
 */
package com.bratedex.polar.moderntrade.Delivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.Models.Sku;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class StockAdapter extends ArrayAdapter<Sku> {

    private final Context mCTx;


    public StockAdapter(Context context, int resource, List<Sku> objects) {
        super(context, resource, objects);
        mCTx = context;


    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_stock only when no recycled row is offered; a reused row keeps its views
        // and just gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCTx).inflate(
                    R.layout.item_stock, parent, false);
        }

        Sku brand = getItem(position);

        TextView skuSl, skuName, ctn, pcs;

        skuSl = convertView.findViewById(R.id.skuSl);
        skuName = (TextView) convertView.findViewById(R.id.text);
        ctn = (TextView) convertView.findViewById(R.id.ctn);
        pcs = (TextView) convertView.findViewById(R.id.pcsTv);

        skuSl.setText(brand.getSkuSl() + "");

        skuName.setText(brand.getSkuName());
        // Cartons and pieces arrive as text and are shown as whole numbers: "2.6" rounds to 3 and
        // "2.4" to 2, while text that is not a number makes parseDouble throw.
        ctn.setText(Math.round(Double.parseDouble(brand.getCtn())) + "");
        pcs.setText(Math.round(Double.parseDouble(brand.getPcs())) + "");


        return convertView;
    }


}
