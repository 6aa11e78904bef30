package com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissing_Listporducts;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists items with a thumbnail and name. Tapping a row opens the product list for that item's
 * column id.
 */
public class MarketReturnListAdapter extends RecyclerView.Adapter<MarketReturnListAdapter.RouteViewHolder> {

    //this context we will use to inflate the layout
    private final Context mCtx;

    //we are storing all the products in a list
    private final List<SingleSku> singleSkuList;

    //getting the context and product list with constructor

    public MarketReturnListAdapter(Context mCtx, List<SingleSku> singleSkuList) {
        this.mCtx = mCtx;
        this.singleSkuList = singleSkuList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, final int position) {

        //getting the product of the specified position
        final SingleSku skum = singleSkuList.get(position);
        //binding the data with the viewholder views

        final String imagePath = ApiUrls.BASE_URL;
        // getImage() holds a path relative to a fixed server base, and the full URL is the base
        // followed by that path.
        String path = imagePath + skum.getImage();

        Log.e("urls", "onBindViewHolder: "+path);

        // Picasso needs resize() before centerCrop(). The image fills a 50x50 square with the
        // longer side cropped, and the logo shows while loading or on failure.
        Picasso.get().load(path).placeholder(R.drawable.polar_logo).resize(50, 50).centerCrop().into(holder.image);

        holder.name.setText(skum.getElementName());

        holder.line.setOnClickListener(v -> {

            Intent intent = new Intent(mCtx, MarketMissing_Listporducts.class);
            // mCtx may not be an Activity context, so FLAG_ACTIVITY_NEW_TASK is needed to start
            // from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", skum.getColumnId());
            mCtx.startActivity(intent);

        });

    }

    //this method is giving the size of the list
    @Override
    public int getItemCount() {
        return singleSkuList.size();
    }


    //the class is holding the list view
    static class RouteViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;
        public LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.titleName);
            image = itemView.findViewById(R.id.image);
            line = itemView.findViewById(R.id.line);
        }
    }
}
