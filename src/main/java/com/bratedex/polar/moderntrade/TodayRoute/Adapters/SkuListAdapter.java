/*
 * Shows a list of SKU entries as rows, each with a server image and a name. Tapping a row opens
 * NewSkuListActivity for that entry.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.NewSkuListActivity;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SkuListAdapter extends RecyclerView.Adapter<SkuListAdapter.RouteViewHolder> {

    /**
     * Stored as passed in, not copied, so changes to the caller's list show up after a redraw.
     */
    private final List<SingleSku> SingleSkuList;
    private final Context mCtx;

    public SkuListAdapter(Context mCtx, List<SingleSku> SingleSkuList) {
        this.mCtx = mCtx;
        this.SingleSkuList = SingleSkuList;
    }

    @Override
    public SkuListAdapter.RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.route_list_sku, parent, false);
        return new SkuListAdapter.RouteViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SkuListAdapter.RouteViewHolder holder, final int position) {
        //getting the sku of the specified position

        final SingleSku singleROutelist = SingleSkuList.get(position);

        // The image field is a path relative to BASE_URL. An empty path leaves just the base URL,
        // which falls through to the error drawable.
        String urls = ApiUrls.BASE_URL + singleROutelist.getImage();
        Log.e("urls", "onBindViewHolder: " + urls);
        Log.e("image_name", "onBindViewHolder: " + singleROutelist.getImage());

        // The logo is shown while loading and on any load failure, and the bitmap is scaled to
        // 100x100.
        Picasso.get().load(urls)
                .placeholder(mCtx.getResources().getDrawable(R.drawable.polar_logo))
                .error(mCtx.getResources().getDrawable(R.drawable.polar_logo))
                .resize(100, 100).into(holder.image);
        //binding the data with the viewholder views

        holder.name.setText(singleROutelist.getElementName());
        // The click sends the entry's column id to the next screen under the extra key "id".
        holder.line.setOnClickListener(view -> {
            Intent intents = new Intent(mCtx, NewSkuListActivity.class);
            // A Context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK.
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.putExtra("id", singleROutelist.getColumnId());
            mCtx.startActivity(intents);

        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list throws here.
        return SingleSkuList.size();
    }


    /**
     * Caches the row's views so onBindViewHolder does not look them up on every bind.
     */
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
