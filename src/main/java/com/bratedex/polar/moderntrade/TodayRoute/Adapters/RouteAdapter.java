/*
 * Lists the day's routes with their outlet counts and lets the user either open a route's outlets
 * or see its visit history. Tapping a row saves the route's market code and id to the "MyPref"
 * preferences and then starts TodayOutletListActivity. The history button queries the visit
 * history provider, fills visitHistoryList and shows it in a dialog through VisitHistoryAdapter.
 * MemoAndOrder separately counts today-route rows flagged as ordered.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Models.VisitHistory;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.Route;
import com.bratedex.polar.moderntrade.TodayRoute.TodayOutletListActivity;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {

    private static final String TAG = "RouteAdapter";
    /**
     * The preference handles are set only inside the row click handler and are replaced on each
     * later tap.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;

    private final List<Route> routeList;
    /**
     * Rebuilt by getVisitHistory on every history request and read right after by
     * viewVisitHistory, so it holds the rows of the last route asked for.
     */
    private List<VisitHistory.TbldRouteHistoryData.Datum> visitHistoryList;
    private final ContentResolver resolver;
    private final Context context;


    public RouteAdapter(Context mCtx, List<Route> routeList) {
        this.context = mCtx;
        this.routeList = routeList;
        resolver = mCtx.getContentResolver();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.route_list, parent, false );

        return new RouteViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        Route route = routeList.get( position );

        holder.RouteTitle.setText(route.getRoute() );
        holder.NumberOFRoute.setText(String.valueOf(route.getCount()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TodayOutletListActivity.class );
            pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE); // 0 - for private mode
            // The key route_nm receives the market code. commit writes synchronously, so both
            // values are stored before the next screen starts and reads them.
            editor = pref.edit();
            editor.putString("route_nm", route.getMarket_code());
            editor.putString("route_id", route.getRouteId());
            editor.commit();
            // NEW_TASK lets startActivity work when the adapter was given a non-Activity context.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK  );
            context.startActivity(intent);
        });

        holder.visitHistoryBtn.setOnClickListener(v -> {
            // The market code, not the route id, is the value the history lookup matches against
            // its route_id column.
            viewVisitHistory(route.getMarket_code());
        });

    }

    private void viewVisitHistory(String route_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_visit_history, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(view);
        ListView listView = view.findViewById(R.id.visitHistoryLv);

        // Must run before the adapter is built, since it replaces the visitHistoryList that the
        // adapter receives.
        getVisitHistory(route_id);

            VisitHistoryAdapter visitHistoryAdapter = new VisitHistoryAdapter(context, 0, visitHistoryList);
            listView.setAdapter(visitHistoryAdapter);


        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // The width is set after show because a dialog's window layout is applied when it is
        // shown; setting it earlier would be overridden.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Loads every visit history row whose route_id equals the given value into a fresh list.
     * Columns are read by position: 1 route id, 2 date, 3 and 4 visited and not-visited counts, 5
     * order quantity, 6 and 7 order and delivered amounts, 8 and 9 ordered cartons and pieces.
     */
    private void getVisitHistory(String route_id) {
        visitHistoryList = new ArrayList<>();
        String[] projection = {"*"};

        String selection = "route_id" + " = ?";
        String[] selectionArgs = {String.valueOf(route_id)};

        Cursor cursor = resolver.query( DataContract.VisitHistoryEntry.CONTENT_URI, projection, selection, selectionArgs, null );
        while (cursor.moveToNext()) {
            VisitHistory.TbldRouteHistoryData.Datum visitHistory = new VisitHistory.TbldRouteHistoryData.Datum();

            visitHistory.setRouteId(cursor.getString(1));
            visitHistory.setDate(cursor.getString(2));
            // Columns 3 and 4 are parsed without a null check, so they must hold integer text.
            visitHistory.setVisitedRetailer(Integer.parseInt(cursor.getString(3)));
            visitHistory.setNotVisitedRetailer(Integer.parseInt(cursor.getString(4)));
            visitHistory.setTotalOrderQty(cursor.getString(5));

            // Null amounts and counts become 0. Counts are parsed as doubles and truncated, so
            // "4.0" and "4.9" both store 4.
            double totalOrderCtn = null == (cursor.getString(8)) ? 0 : Double.parseDouble(cursor.getString(8));
            double totalOrderPcs = null == (cursor.getString(9)) ? 0 : Double.parseDouble(cursor.getString(9));
            visitHistory.setTotalOrderCtn((int) totalOrderCtn);
            visitHistory.setTotalOrderPcs((int) totalOrderPcs);

            double orderAmount = null == (cursor.getString(6)) ? 0 : Double.parseDouble(cursor.getString(6));
            double deliveredAmount = null == (cursor.getString(7)) ? 0 : Double.parseDouble(cursor.getString(7));
            visitHistory.setOrderAmount(orderAmount);
            visitHistory.setDeliveredAmount(deliveredAmount);

            visitHistoryList.add(visitHistory);
        }
        cursor.close();
    }

    /**
     * Counts today-route rows whose number_of_ordered is "1" or "2". For values "1", "0", "2" the
     * result is 2, and an empty table gives 0.
     */
    public int MemoAndOrder() {

        String[] projection = {"number_of_ordered"};

        Cursor cursor = resolver.query( DataContract.TodayRouteEntry.CONTENT_URI, projection, null, null, null );

        int count = 0;

        if (cursor.moveToFirst())
        {
            do
            {
                String is_order = cursor.getString(0);

                if (is_order.equals( "1" ) || is_order.equals( "2" )) {
                    count += 1;
                }
            }
            while (cursor.moveToNext());

        }

        cursor.close();

        return  count;
    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }


    static class RouteViewHolder extends RecyclerView.ViewHolder {

        public TextView RouteTitle;
        public TextView NumberOFRoute;
        public TextView visitHistoryBtn;

        public RouteViewHolder(@NonNull View itemView) {
            super( itemView );

            RouteTitle = itemView.findViewById(R.id.RouteID );
            NumberOFRoute = itemView.findViewById(R.id.RouteNo);
            visitHistoryBtn = itemView.findViewById(R.id.visitHistoryBtn);
        }
    }
}
