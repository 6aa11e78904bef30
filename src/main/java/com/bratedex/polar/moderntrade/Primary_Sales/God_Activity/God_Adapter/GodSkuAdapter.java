/*
 * Lists SKUs for building an order, showing each name with its unit price read from
 * TBLT_PRIMARY_SKU in the local SQLite database. A row whose id is already a key in
 * PrimarySalesShared is tinted green. Tapping such a row shows an "already exists" warning, while
 * tapping any other row opens GodSkuActivity with the id, price and name. The stored keys are
 * reloaded on each check, so both the tint and the tap decision reflect the store at the moment
 * they run. The constructor opens the database writable and the adapter keeps it for its whole
 * lifetime.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.God_Adapter;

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

public class GodSkuAdapter extends RecyclerView.Adapter<GodSkuAdapter.RouteViewHolder> {


    private Context mCtx;
    private List<SKU> routetList;
    SQLiteDatabase db;
    DBHandler mOpenHelper;
    /**
     * Refilled by every getThecolumnIDs call.
     */
    private List<PrefData> mPrefDataList;

    public GodSkuAdapter(Context mCtx, List<SKU> routeLists) {
        this.mCtx = mCtx;
        this.routetList = routeLists;
        mOpenHelper = new DBHandler(mCtx);
        db = mOpenHelper.getWritableDatabase();
    }


    @Override
    public GodSkuAdapter.RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        Log.e("adapter", "onCreate: " + routetList.size());

        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied against the RecyclerView.
        View view = inflater.inflate(R.layout.route_list_sku_items_new, null);
        return new GodSkuAdapter.RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GodSkuAdapter.RouteViewHolder holder, int position) {
        SKU product = routetList.get(position);
        holder.name.setText(product.getSkuName());
        holder.price.setText(getPrice(product.getSkuId()) + " / PCS");

        // highlight SKUs that are already in the order
        if (getThecolumnIDs(product.getId())) {
            holder.line.setBackgroundColor(Color.parseColor("#7CFC00"));

        } else {
            holder.line.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking again here catches entries added or removed after the row was bound.
                if (getThecolumnIDs(product.getId())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    builder.setMessage("Product already exists");
                    builder.setTitle("Warning !! ");

                    // The OK button only dismisses the dialog.
                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                } else {
                    // Only SKUs not yet stored open GodSkuActivity. The price extra here is looked
                    // up with getSkuId().
                    Intent intent = new Intent(mCtx, GodSkuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The row id passed as "unique" is the same value that is tested against the
                    // stored keys.
                    intent.putExtra("unique", product.getId());
                    intent.putExtra("pirceSku", getPrice(product.getSkuId()));
                    intent.putExtra("skuName", product.getSkuName());
                    mCtx.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return routetList.size();
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {

        TextView name, price;

        LinearLayout line;

        public RouteViewHolder(View itemView) {
            super(itemView);
            Log.e("adapter", "onCreate: " + routetList.size());
            line = itemView.findViewById(R.id.line);
            name = itemView.findViewById(R.id.titleName);
            price = itemView.findViewById(R.id.price);

        }
    }

    /**
     * Returns the unit price for a SKU id, or an empty string when the id is null or no row
     * matches. If several rows match, the loop keeps the last row's price.
     */
    public String getPrice(String bind) {
        String query = "select unit_price from TBLT_PRIMARY_SKU where sku_id = ?";
        Log.e("Queryss", "Outlet: " + query);
        if (bind == null) {
            return "";
        }
        // The id is bound as a query argument rather than joined into the SQL text.
        Cursor cursor = db.rawQuery(query, new String[]{bind});
        String plantId = "";
        if (cursor.moveToFirst()) {
            do {
                plantId = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return plantId;

    }

    /**
     * Loads every stored PrefData and reports whether any key equals idsCheck, stopping at the
     * first match. An empty store gives false.
     */
    public boolean getThecolumnIDs(String idsCheck) {
        boolean itExits = false;
        PrimarySalesShared prf=new PrimarySalesShared(mCtx);
        mPrefDataList = prf.getAllValues(mCtx);
        for (int i = 0; i < mPrefDataList.size(); i++) {

            PrefData mPrefData = mPrefDataList.get(i);
            Log.e("prievalue", "getvaluesOfPrice: " + mPrefData.key);
            if (mPrefData.key.toString().equals(idsCheck)) {
                itExits = true;
                break;
            }
        }
        return itExits;

    }


}
