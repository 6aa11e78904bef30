/*
 * Shows SingleSku items as brand rows, each with a title and a thumbnail that Picasso fetches from
 * a URL built from the server base and the item's image path. A recycled convertView is reused
 * when given; otherwise the row layout is inflated.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PrimaryBrandAdapter extends ArrayAdapter<SingleSku> {
    public PrimaryBrandAdapter(Context context, int resource, List<SingleSku> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.brandtitems, null);
        }
        SingleSku m = (SingleSku) getItem(position);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.imageIcon);
        // getImage is appended to BASE_URL as is, so it must be a path relative to that base; for
        // example, "img/a.png" becomes BASE_URL + "img/a.png".
        String imgUrl = ApiUrls.BASE_URL+m.getImage();
        // Picasso scales the image to 50x50 pixels and center-crops it to fill without distortion,
        // and into() replaces any earlier request for the reused ImageView.
        Picasso.get().load(imgUrl)
                .resize(50, 50).centerCrop().into(iconView);
        title.setText(m.getElementName());


        return convertView;
    }
}
