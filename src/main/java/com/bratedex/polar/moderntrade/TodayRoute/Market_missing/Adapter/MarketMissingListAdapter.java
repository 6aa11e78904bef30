/*
 * Lists SKUs with their name and carton price, and highlights each row whose SKU id already
 * appears as a key in the market-missing store read through MarketMissingShared. getThecolumnIDs
 * reloads all stored entries on every call and is used twice: at bind time to choose the row
 * colour, and again at click time so the decision reflects the store as it is then. Tapping an
 * unmarked row opens MarketReturn_singleSku_Activity for that SKU; tapping a marked one only shows
 * a warning dialog.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissingShared;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketReturn_singleSku_Activity;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.List;

public class MarketMissingListAdapter extends RecyclerView.Adapter<MarketMissingListAdapter.RouteViewHolder> {

    //this context we will use to inflate the layout
    private final Context mCtx;

    //we are storing all the products in a list
    private final List<SKU> skuList;
    /**
     * Overwritten with a fresh snapshot of the store on every getThecolumnIDs call; it carries
     * nothing from one call to the next.
     */
    private List<PrefData> mPrefDataList;

    //getting the context and product list with constructor

    public MarketMissingListAdapter(Context mCtx, List<SKU> skuList) {
        this.mCtx = mCtx;
        this.skuList = skuList;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku_items, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, final int position) {
        //getting the product of the specified position
        final SKU sk = skuList.get(position);
        //binding the data with the viewholder views

        holder.name.setText(sk.getSkuName() + "");
        holder.price.setText(sk.getPrice() + " / CTN");

        // The colour is set in both branches because row views are recycled; without the white
        // reset, a reused highlighted row would stay coloured for a SKU that is not stored.
        boolean value = getThecolumnIDs(sk.getId());
        Log.e("ColorCheck", "onBindViewHolder: " + value + sk.getId());

        if (value == true){
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        }else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.line.setOnClickListener(v -> {

            // Rechecked here rather than reusing the bind-time value, so an entry saved after the
            // row was drawn still blocks a second add.
            if (getThecolumnIDs(sk.getId()) == true){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                alertDialogBuilder.setMessage("Product already exists");
                alertDialogBuilder.setTitle("Warning !! ");

                alertDialogBuilder.setNeutralButton("OK", (dialogInterface, i) -> {

                });

                alertDialogBuilder.show();
            }else {
                Intent intent = new Intent(mCtx, MarketReturn_singleSku_Activity.class);
                // Needed because mCtx may not be an Activity context, and starting an activity
                // from any other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // updateType "1" and the SKU's id, price and name are the extras the opened
                // activity receives; the key spelling "pirceSku" must match whatever reads it.
                intent.putExtra("updateType", "1");
                intent.putExtra("unique", sk.getId());
                intent.putExtra("pirceSku", sk.getPrice());
                intent.putExtra("skuName", sk.getSkuName());
                mCtx.startActivity(intent);
            }

        });

    }

    //this method is giving the size of the list
    @Override
    public int getItemCount() {
        return skuList.size();
    }


    //the class is holding the list view
    static class RouteViewHolder extends RecyclerView.ViewHolder {
        public TextView name, price;
        public LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);
        }
    }

    /**
     * Returns true only when some stored entry's key equals key exactly. For example, key "15"
     * matches an entry keyed "15" but not one keyed "015", and an empty store gives false. An
     * entry whose key access throws is skipped by the empty catch, and the loop stops at the first
     * match.
     */
    public boolean getThecolumnIDs(String key){
        MarketMissingShared sharedPreferencesManager = new MarketMissingShared(mCtx);
        mPrefDataList = sharedPreferencesManager.getAllValues(mCtx);

        boolean check = false;

        int num0 = 0;

        for (int i = 0; i< mPrefDataList.size(); i++){
            PrefData pre = mPrefDataList.get(i);

            Log.e("prievalue", "getvaluesOfPrice: " + pre.key);

            try {
                String md = pre.key;
                if (md.equals(key)){
                    num0 = 1;
                    break;
                }
            }catch (Exception e){
            }

        }

        if (num0 == 1){
            check = true;
        }

        return check;

    }
}
