/*
 * Lets the user browse outlets and pick a route for market insight. onCreate binds the spinners
 * first. initVariable then loads one entry per route from the local route_outlet table into
 * routeNames, and the route spinner shows these entries; a selection is echoed in a toast. The
 * outlet list is a fixed array of strings shown with a plain list adapter, and tapping any row
 * opens FragmentActivity.
 */
package com.bratedex.polar.moderntrade.MarketInsight;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.NoOrderReason;

import java.util.ArrayList;
import java.util.Arrays;

public class MarketInsightActivity extends AppCompatActivity {

    Context mContext;
    DBHandler mOpenHelper;
    ListView outlet;
    private Spinner spDealer, spRoute;
    /**
     * Filled by RouteNumber before the spinner adapter wraps it; the spinner position indexes
     * straight into this list.
     */
    ArrayList<NoOrderReason> routeNames = new ArrayList<NoOrderReason>();

    /**
     * Fixed outlet rows. Each string puts the outlet name and the market line on either side of a
     * newline, so simple_list_item_1 shows each row on two lines.
     */
    String[] ListElements = new String[]{

            "Sample Outlet A\nSample Market 0100000000",
            "Sample Outlet B\nSample Market 0100000000",
            "Sample Outlet C\nSample Market 0100000000",
            "Sample Outlet D\nSample Market 0100000000",
            "Sample Outlet E\nSample Market 0100000000",
            "Sample Outlet F\nSample Market 0100000000",
            "Sample Outlet G\nSample Market 0100000000",
            "Sample Outlet H\nSample Market 0100000000",

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_insight);

        ImageView backBtn = findViewById(R.id.backBtn);

        // initView must run before initVariable, because initVariable sets the adapter and
        // listener on spRoute.
        initView();
        initVariable();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        outlet = (ListView) findViewById(R.id.routeListLv);
        ArrayList<String> ListElementsArrayList = new ArrayList<String>(Arrays.asList(ListElements));


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MarketInsightActivity.this, android.R.layout.simple_list_item_1, ListElementsArrayList);


        outlet.setAdapter(adapter);

        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The position is not passed on: every row starts the same screen with no extras.
                Intent mIntent = new Intent(getApplicationContext(), FragmentActivity.class);

                startActivity(mIntent);
            }
        });
    }

    private void initVariable() {
        mContext = getApplicationContext();

        // Rows are appended to routeNames, so each call adds another copy of every route.
        RouteNumber();


        CustomSpinnerAdapter spinnerArrayAdapter =
                new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_item, routeNames);


        Log.e("ram_setu", "checking");
        spRoute.setAdapter(spinnerArrayAdapter);
        spRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the entry at the selected position and toasts the value its getDamageName
                // returns.
                String partySelection = (routeNames.get(i).getDamageName());
                Toast.makeText(mContext, "" + partySelection, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initView() {

        spDealer = (Spinner) findViewById(R.id.sp_outlet_category);
        spRoute = (Spinner) findViewById(R.id.sp_route);
    }

    /**
     * group by route keeps one row per distinct route, and where 1 matches every row. SQLite takes
     * column_id from any one row of each group. With an empty table moveToFirst fails, the loop is
     * skipped and routeNames stays empty. The cursor is closed after the loop in both cases.
     */
    public void RouteNumber() {


        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String query = " SELECT column_id, route "
                + " from route_outlet "
                + " where 1 "
                + " group by route ";


        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                routeNames.add(new NoOrderReason(cursor.getString(0), cursor.getString(1)));
            } while (cursor.moveToNext());

        }
        cursor.close();
    }
}
