/*
 * Lists today's routes by grouping the local route_outlet table by route. Each group becomes a
 * Route with its outlet count, market code and route id, and RouteAdapter shows the list. onCreate
 * must create the list and the database helper before RouteNumber fills the list, and the adapter
 * is attached after the list is filled.
 */
package com.bratedex.polar.moderntrade.TodayRoute;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.RouteAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.Route;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class TodayRouteListActivity extends AppCompatActivity {

    private static final String TAG = "TodayRouteListActivity";
    private ImageView backBtn;

    private RecyclerView routeListRv;
    private List<Route> routeList;
    private EmployeeDetails employeeDetails;
    private DBHandler mOpenHelper;
    /**
     * Holds the route name of the last group read by RouteNumber.
     */
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_route_list);

        initVariables();
        initViews();
        initFunctionality();
        // Runs after RouteNumber, so the adapter receives an already filled list and needs no
        // change notification.
        populateRecyclerView();
        initListener();
    }


    private void populateRecyclerView() {
        RouteAdapter adapter = new RouteAdapter(this, routeList );
        routeListRv.setAdapter(adapter);
    }

    private void initVariables() {
        employeeDetails = new EmployeeDetails(getApplicationContext() );
        routeList = new ArrayList<>();

        mOpenHelper = new DBHandler(getApplicationContext() );
    }

    private void initViews() {
        routeListRv = findViewById(R.id.routeListLv);
        backBtn = findViewById(R.id.backBtn);
    }

    private void initListener() {

        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    private void initFunctionality() {
        RouteNumber();

    }

    /**
     * Builds one entry per distinct route with its row count. market_code and outlet_route_id are
     * bare columns in the GROUP BY, so SQLite takes them from one row of each group. For three
     * outlets on route A and two on route B, the list gets A with 3 and B with 2.
     */
    public void RouteNumber()
    {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // The condition "where 1" is always true, so every row is grouped.
        Cursor cursor = db.rawQuery(" SELECT route,count(route) as outletno,market_code, outlet_route_id  from route_outlet  where 1 "
                + " group by route ", null);


        if (cursor.moveToFirst()) {
            do {
                word = cursor.getString(0);
                String count = cursor.getString(1);
                String marketCode = cursor.getString(2);
                String routeId = cursor.getString(3);

                Log.e(TAG, "onCreate: " + word + "-" + count);
                routeList.add(new Route( word,Integer.parseInt(count),marketCode,routeId) );
                // This runs for every row, so the stored value ends up as the market code of the
                // last group read.
                employeeDetails.setmarket_Code(marketCode);

                Log.e(TAG, "onCreate: " + routeList.size());

            } while (cursor.moveToNext());
        }

        cursor.close();

    }

}
