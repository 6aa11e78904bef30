/*
 * Binds a list of SingleSku items to rows that show each item's name and a thumbnail. A row reuses
 * the recycled view when one is given and otherwise inflates brandtitems. The image is then loaded
 * from ApiUrls.BASE_URL joined with the item's image path.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.God_Adapter;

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

public class GodBrandAdapter extends ArrayAdapter<SingleSku> {
    public GodBrandAdapter(Context context, int resource, List<SingleSku> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.brandtitems, null);
        }

        SingleSku singleSku = getItem(position);

        TextView textViewName = convertView.findViewById(R.id.title);
        ImageView imageView = convertView.findViewById(R.id.imageIcon);
        String image = singleSku.getImage();
        String URL = ApiUrls.BASE_URL + image;
        int width = 50;
        int height = 50;
        // Picasso loads the image asynchronously and scales it to 50x50 pixels, cropping from the
        // center to fill the square.
        Picasso.get().load(URL).resize(width, height).centerCrop().into(imageView);

        textViewName.setText(singleSku.getElementName());

        return convertView;
    }
}
