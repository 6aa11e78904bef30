/*
 * Lists SKUs in a RecyclerView, showing each name with its unit price looked up in the local
 * TBLT_PRIMARY_SKU table. Rows already added to the primary sales shared preferences are
 * highlighted. Tapping a row either warns that the product already exists or opens GodSkuActivity
 * with the SKU's id, price and name. One database handle is opened in the constructor and reused
 * by every price lookup. The preference list is reloaded on each membership check, so a row
 * reflects the stored state both when it is bound and when it is tapped.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.GodSkuActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.List;

public class GodAdapter extends RecyclerView.Adapter<GodAdapter.RouteViewHolder> {


    private final List<SKU> skuList;
    private final Context mCtx;
    private final SQLiteDatabase db;
    private List<PrefData> mPrefDataList;
    private final DBHandler mOpenHelper;


    public GodAdapter(Context mCtx, List<SKU> skuList) {
        this.mCtx = mCtx;
        this.skuList = skuList;

        mOpenHelper = new DBHandler(mCtx);
        // This one writable handle serves every getPrice query for as long as the adapter lives.
        db = mOpenHelper.getWritableDatabase();

    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view = layoutInflater.inflate(R.layout.route_list_sku_items_new, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        SKU sku = skuList.get(position);


        holder.name.setText(sku.getSkuName());
        // The price is keyed by getSkuId, while the membership check below is keyed by getId; an
        // unknown SKU shows " / PCS" with an empty price.
        holder.price.setText(getPrice(sku.getSkuId()) + " / PCS");


        // Green marks a SKU whose id is already a key in the stored preferences. The else branch
        // resets the colour because recycled holders keep the previous row's background.
        if (getThecolumnIDs(sku.getId())) {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        } else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.line.setOnClickListener(view -> {
            // The check runs again at tap time rather than reusing the bind result, since the
            // preferences may have changed after the row was bound.
            if (getThecolumnIDs(sku.getId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                builder.setMessage("Product already exists");
                builder.setTitle("Warning !! ");
                builder.setNeutralButton("OK", (dialog, which) -> {

                });
                builder.show();

            } else {
                Intent gk = new Intent(mCtx, GodSkuActivity.class);
                // This flag is needed because mCtx may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                gk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                gk.putExtra("unique", sku.getId());
                gk.putExtra("pirceSku", getPrice(sku.getSkuId()));
                gk.putExtra("skuName", sku.getSkuName());


                mCtx.startActivity(gk);
            }
        });

    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }

    static class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView price;
        TextView name;
        LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);


            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);


        }
    }

    public String getPrice(String sku) {

        String count = "";
        // A null id matches no row
        if (sku == null) {
            return count;
        }
        String selectQuery = "select unit_price from TBLT_PRIMARY_SKU where sku_id = ?";

        Log.e("Queryss", "Outlet: " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{sku});

        // If several rows share the sku_id, the loop leaves the last row's unit_price in count;
        // with no rows, "" is returned.
        if (cursor.moveToFirst()) {
            do {
                count = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    public boolean getThecolumnIDs(String ids) {
        boolean flag = false;

        // Every stored preference entry is read on each call, so each check scans all stored
        // values.
        mPrefDataList = new PrimarySalesShared(mCtx).getAllValues(mCtx);

        for (int i = 0; i < mPrefDataList.size(); i++) {
            if (mPrefDataList.get(i).key.equals(ids)) {
                flag = true;
                break;
            }
        }
        return flag == true;
    }
}
