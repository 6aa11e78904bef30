/*
 * Binds each GoodsListviewModel to an item_goods row, showing its date, PO id, carton count and
 * piece count as plain text.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class GoodsListViewAdapter extends ArrayAdapter<GoodsListviewModel> {


    public GoodsListViewAdapter(Context context, int resource, List<GoodsListviewModel> modelList) {
        super(context, resource, modelList);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods, parent, false);
        }
        GoodsListviewModel user = getItem(position);

        TextView txt_date =convertView. findViewById(R.id.dateTv);
        TextView txt_invoiceno =convertView. findViewById(R.id.soIdTv);
        TextView txt_poid =convertView. findViewById(R.id.ctnTv);
        TextView txt_qty =convertView. findViewById(R.id.pcsTv);

        // Concatenating with an empty string turns any value into text, so a field that was never
        // set shows as "null".
        txt_date.setText(""+user.getDate());
        txt_invoiceno.setText(""+user.getPO_id());
        txt_poid.setText(""+user.getCtn());
        txt_qty.setText(""+user.getPcs());

        return convertView;
    }
}
