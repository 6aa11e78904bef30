/*
 * Shows the outlets of a route as cards, colours each card by today's order state, and opens
 * OutletTabContainerActivity for the tapped outlet. Binding checks state in a fixed order: a
 * submitted sales order for today, then an exception logged for today, then the no-order provider
 * and the outlet's own nostaus flag. The adapter owns a database that is opened in the
 * constructor, reopened on attach and closed on detach; isOrdered and isException query it
 * directly. A name filter swaps filteredDataList, the list that binding and the item count read,
 * between the full list and matching subsets.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.RouteOutlet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> implements Filterable {

    private static final String TAG = "RouteListAdapter";
    private final List<RouteOutlet> routeList;
    private final Context mCtx;
    /**
     * Closed in onDetachedFromRecyclerView. onAttachedToRecyclerView reopens db through it, so a
     * reattached adapter can still query.
     */
    private DBHandler mOpenHelper;
    SQLiteDatabase db;
    /**
     * Starts as the same list as routeList and is replaced on each filter result; bind positions
     * index into it, not into routeList.
     */
    private List<RouteOutlet> filteredDataList;


    public RouteListAdapter(Context mCtx, List<RouteOutlet> routeList) {
        this.mCtx = mCtx;
        this.routeList = routeList;
        filteredDataList = routeList;

        mOpenHelper = new DBHandler(mCtx);
        db = mOpenHelper.getWritableDatabase();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.route_list_items, parent, false );

        return new RouteViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        RouteOutlet routeOutlet = filteredDataList.get(position);

        Log.d( TAG, "Route: " + new Gson().toJson(routeOutlet));

        // The branches are exclusive and ordered, so an outlet with both a submitted order and an
        // exception today shows the ordered colour.
        if (isOrdered(routeOutlet.getColumnId())) {

            holder.cvClick.setBackgroundColor(mCtx.getResources().getColor(R.color.color_ordered));
            holder.AddressID.setText("");

        } else if(isException(routeOutlet.getColumnId())) {
                holder.cvClick.setBackgroundColor(mCtx.getResources().getColor(R.color.color_no_ordered));
                holder.AddressID.setText("");

        } else if(isNoOrder(mCtx,routeOutlet.getOutletCode()) || Integer.parseInt(routeOutlet.getNostaus()) == 1) {
            holder.cvClick.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.AddressID.setText("");
            Log.d(TAG, "gradeId: " + routeOutlet.getGradeId());

        } else {
            holder.cvClick.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.AddressID.setText("No Order Yet ");
        }

        // Grade "1" shows an icon in place of the grade name, and other grades show the name. Both
        // views are set each time because holders are reused.
        if((routeOutlet.getGradeId()).equals("1")){
            holder.ivFridge.setBackgroundResource( R.drawable.pdf_icon );
            holder.ivFridge.setVisibility(View.VISIBLE);
            holder.tvFridge.setVisibility(View.GONE);
        } else {
            holder.ivFridge.setVisibility(View.GONE);
            holder.tvFridge.setVisibility(View.VISIBLE);
            holder.tvFridge.setText(routeOutlet.getGradeName());
            Log.d(TAG, "gradeName: " + routeOutlet.getGradeName());
        }

        // Any promo retail id other than "0" marks the outlet with the promo card colour.
        if(!routeOutlet.getPromoRetailId().equals("0")) {
            holder.cvPromo.setCardBackgroundColor(Color.parseColor("#7CFC00"));
        } else {
            holder.cvPromo.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.tvCategory.setText("Category: "+routeOutlet.getOutletCategoryName());

        holder.RouteTitle.setText( routeOutlet.getRouteName() );

        // Passes the outlet's column id as retailer_id, along with its code, name, grade and
        // category, so the next screen can load the outlet.
        holder.click.setOnClickListener(v -> {
                    Intent intent = new Intent(mCtx, OutletTabContainerActivity.class );
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("PAGE_FROM","TodayRouteList");
                    intent.putExtra("retailer_id", routeOutlet.getColumnId() );
                    intent.putExtra("outlet_code", routeOutlet.getOutletCode());
                    intent.putExtra("outlet_name", routeOutlet.getRouteName());
                    intent.putExtra("gradeId", routeOutlet.getGradeId());
                    intent.putExtra("categoryId", routeOutlet.getOutletCategoryId());
                    mCtx.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens the database if an earlier detach closed it, so the queries made while binding
        // have an open connection.
        if (db == null || !db.isOpen()) {
            db = mOpenHelper.getWritableDatabase();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closing the helper closes the database it opened, so any bind after this needs a new
        // attach first.
        mOpenHelper.close();
    }


     static class RouteViewHolder extends RecyclerView.ViewHolder {

        public TextView RouteTitle;
        public CardView cvClick;
        public TextView AddressID;
        public LinearLayout click;
        public ImageView ivFridge;
        public TextView tvFridge, tvCategory;
        public CardView cvPromo;


        public RouteViewHolder(@NonNull View itemView) {
            super( itemView );

            RouteTitle = itemView.findViewById(R.id.RouteID );
            AddressID=itemView.findViewById(R.id.AddressID);
            click=itemView.findViewById(R.id.clickBD);
            ivFridge=itemView.findViewById(R.id.iv_fridge);
            tvFridge=itemView.findViewById(R.id.tv_name);
            tvCategory=itemView.findViewById(R.id.tv_category);
            cvClick=itemView.findViewById(R.id.cv_clickBD);
            cvPromo=itemView.findViewById(R.id.cv_promo);
        }
    }

    @Override
    public Filter getFilter() {
        // Matches route names as case-insensitive substrings, and an empty constraint returns the
        // full list. For the key "mar", "Market Road" matches and "Central" does not.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key = constraint.toString();
                List<RouteOutlet> result;
                if (key.isEmpty()) {
                    result = routeList;
                } else {
                    ArrayList<RouteOutlet> lstFiltered = new ArrayList<>();
                    for (RouteOutlet row : routeList) {
                        if (row.getRouteName().toLowerCase().contains(key.toLowerCase())) {
                            lstFiltered.add(row);
                        }
                    }
                    result = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Swapping the list and notifying a full change redraws every row for the new
                // result.
                filteredDataList = (ArrayList<RouteOutlet>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns false once the no-order provider has any row whose code matches, and true when it
     * has none.
     */
    public Boolean isNoOrder(Context contex, String code) {
        ContentResolver resolver = contex.getContentResolver();

        String columns[] = {"name"};
        String where= "code" + " = ?";
        String[] whereArgs = {String.valueOf(code)};
        Cursor cursor = resolver.query(DataContract.NoOrderOutletEntry.CONTENT_URI, columns, where, whereArgs, null);

        Boolean isNoOrder = true;

            if (cursor.moveToFirst()) {
                do {
            cursor.getString(0);
                isNoOrder = false;
        } while (cursor.moveToNext());
            }

        cursor.close();

        return isNoOrder;
    }

    /**
     * True only if TBLT_SALES_ORDER has a row for this outlet with so_status '2' and a planned
     * order date equal to SSCalendar.getCurrentDate().
     */
    private boolean isOrdered(String retailerId) {

        boolean isOrdered = false;

        String Query = " SELECT outlet_id FROM TBLT_SALES_ORDER WHERE outlet_id = ? AND so_status ='2' AND planned_order_date = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(retailerId), String.valueOf(SSCalendar.getCurrentDate())});
        Log.e("Query", "SkuReport: " + Query);
        if (cursor.moveToFirst()) {
            do {
                isOrdered = true;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isOrdered;
    }

     /**
      * True only if TBLD_EXCEPTION has a row for this outlet planned for the current date from
      * SSCalendar.
      */
     private boolean isException(String retailerId) {

        boolean isException = false;

        String Query = " SELECT outlet_id FROM TBLD_EXCEPTION WHERE outlet_id = ? AND planned_visit_date = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(retailerId), String.valueOf(SSCalendar.getCurrentDate())});
        Log.e("Query", "SkuReport: " + Query);
        if (cursor.moveToFirst()) {
            do {
                isException = true;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isException;
    }


}
