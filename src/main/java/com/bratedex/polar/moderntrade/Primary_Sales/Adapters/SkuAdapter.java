/*
 * Shows a list of SKU rows, each with its name, a unit price read from the local TBLT_PRIMARY_SKU
 * table and an image loaded with Picasso. A row is tinted green when its id is already a key in
 * the PrimarySalesShared preferences, which hold the items of the current order. Tapping a tinted
 * row only shows a warning dialog. Tapping any other row starts SingleSkuActivity with the row's
 * id, name, price and case/palate flag as extras. The same preference lookup runs on every bind
 * and again on every tap, so both the tint and the tap check follow the stored entries at that
 * moment.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.Primary_Sales.SingleSkuActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.RouteViewHolder> {

    private Context mCtx;
    private List<SKU> routetList;
    DBHandler mOpenHelper;
    SQLiteDatabase db;
    private List<PrefData> mPrefDataList;

    /**
     * The database is opened once here and kept for the adapter's lifetime; every getPrice call
     * reuses this handle.
     */
    public SkuAdapter(Context mCtx, List<SKU> routetList) {
        this.mCtx = mCtx;
        this.routetList = routetList;
        mOpenHelper = new DBHandler(mCtx);
        db = mOpenHelper.getWritableDatabase();
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("adapter", "onCreate: " + routetList.size());
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_sku_items_new, null);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, final int position) {
        final SKU product = routetList.get(position);
        holder.name.setText(product.getSkuName());

        // The price is looked up by getSkuId, while the order check below uses getId; when no
        // price row exists the text becomes just " / PCS".
        holder.price.setText(getPrice(product.getSkuId()) + " / PCS");

        String prod = product.getSkuImage();
        String urlsns = ApiUrls.BASE_URL + "images/brand/" + prod;

        Log.e("urls", "onBindViewHolder: " + urlsns);

        Log.e("image_name", "onBindViewHolder: " + product.getSkuImage());


        // Each image is resized to 80 by 80 pixels before display.
        Picasso.get().load(urlsns).resize(80,80).into(holder.ivImage);

        // highlight products that are already in the order
        if(getThecolumnIDs(product.getId())){
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));
        }else {
            // The white reset is needed because holders are recycled; without it a reused row
            // would keep the green of an earlier item.
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is run again at tap time instead of reusing the bind result, so an
                // entry stored after this row was bound still blocks it.
                if(getThecolumnIDs(product.getId())){
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(v.getRootView().getContext());
                    builder1.setMessage("Product already exists");
                    builder1.setTitle("Warning !! ");
                    builder1.setNeutralButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder1.show();
                }else {
                    Intent intent = new Intent(mCtx,SingleSkuActivity.class);
                    // NEW_TASK lets the start succeed when mCtx is not an Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // "unique" and "skuId" both carry getId, while "pirceSku" is looked up by
                    // getSkuId.
                    intent.putExtra("unique", product.getId());
                    intent.putExtra("pirceSku", getPrice(product.getSkuId()));
                    intent.putExtra("skuName", product.getSkuName());
                    intent.putExtra("skuId", product.getId());
                    intent.putExtra("checkCasePalate", product.getCheckSkuOrPalate());
                    mCtx.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }

    /**
     * Returns the unit_price of the last matching row, or "" when no row has this sku_id.
     */
    public String getPrice(String sku_name) {

        String price = "";

        String Outlet = "select unit_price from TBLT_PRIMARY_SKU where sku_id = ?";

        Log.e("Queryss", "Outlet: " + Outlet);

        Cursor c1 = db.rawQuery(Outlet, new String[]{String.valueOf(sku_name)});
        if (c1.moveToFirst()) {
            do {
                price = c1.getString(0);
            } while (c1.moveToNext());
        }
        c1.close();

        return price;
    }

    /**
     * Reloads every stored preference entry into mPrefDataList and reports whether any key equals
     * skuId exactly; an empty store gives false.
     */
    public boolean getThecolumnIDs(String skuId){

        boolean found = false;

        PrimarySalesShared ps = new PrimarySalesShared(mCtx);
        mPrefDataList = ps.getAllValues(mCtx);
        for (int i = 0 ; i < mPrefDataList.size();i++ ) {
            PrefData dt = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: " + dt.key);

            if(dt.key.toString().equals(skuId)){
                found = true;
                break;
            }

        }

        return found;
    }

    /**
     * Holds the four views of one row, looked up once for each inflated row.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView price;
        ImageView ivImage;
        LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + routetList.size());

            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);
            ivImage = itemView.findViewById(R.id.iv_sku);

        }
    }
}
