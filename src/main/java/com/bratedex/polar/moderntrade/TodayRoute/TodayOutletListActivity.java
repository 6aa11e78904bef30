/*
 * Shows today's outlets for the market saved in preferences and fills a dashboard of counts read
 * from the local SQLite database and content providers. onCreate runs a fixed chain: it binds
 * views, creates the database helper as a side effect of counting sales lines, loads the outlet
 * list and then fills the counters from it. The outlet list lives in routeList and is shown
 * through RouteListAdapter. The search view and the filter spinners change that list in place and
 * notify the adapter. Memo and NoORderReasons each append outlet ids to uniqueOutletIds, and
 * saveAllData turns that into a distinct count for the pending figure.
 */
package com.bratedex.polar.moderntrade.TodayRoute;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForChannel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.CustomSpinnerForGrade;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletChannel;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletGrade;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.RouteListAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.RouteOutlet;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TodayOutletListActivity extends AppCompatActivity {
    private final static String TAG = "TodayOutletListActivity";
    private double totalSkuValue = 0;
    private ImageView back, refreshBtn;
    /**
     * Filled by Memo and NoORderReasons, each of which appends on every call, so the same id can
     * appear many times. Readers go through a HashSet to count distinct outlets.
     */
    ArrayList<Integer> uniqueOutletIds = new ArrayList<Integer>();
    private Context mContext;
    private UserSessionManager session;
    private RecyclerView recyclerView;
    private RouteListAdapter adapter;
    private Spinner outletTypeSp, outletFilterSp;
    private OutletChannel selectedOutletChannel;
    private ContentResolver resolver;
    /**
     * Passed to RouteListAdapter in initViews and onResume. The filter code clears and refills
     * this same list, then calls notifyDataSetChanged, instead of assigning a new list.
     */
    private List<RouteOutlet> routeList;
    private List<OutletGrade> outletGradeList;
    private List<OutletChannel> outletChannelList;
    /**
     * outletName, outletcode, status and routeName are overwritten row by row in loadRoutesList
     * and verificatonAndCoolerWiseSearch. After a load they hold the values of the last row read.
     */
    private String routeId, routeName, status, marketId, outletName, outletcode;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Created in countTodaysSalesLines. Every raw query in this class uses it, so that method must
     * run before any of them.
     */
    private DBHandler mOpenHelper;
    /**
     * Shows routeList.size(), set in saveAllData. LPSD parses this text back as the scheduled-call
     * count.
     */
    private TextView ScheduleCall;
    private TextView total_pcs;
    private TextView total_ctn;
    private TextView memo;
    private TextView pending;
    private TextView NotOrdered;
    private TextView TLSD;
    private TextView StrikeRate;
    private TextView updateStrikeRate;
    private TextView SubRoute;
    private List<PrefData> noOfSkuList;
    private SearchManager searchManager;
    private SearchView searchView;
    private TextView txtTodaysTargetVol;
    private TextView txtTargetAchievementVol;
    private TextView achievePerTv;
    private TextView txtTargetRemainingVol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_outlet_list);
        // Order matters here. initFunctionalities creates mOpenHelper, which the later queries use
        // without creating their own. saveAllData needs routeList already loaded. LPSD
        // parses the count that saveAllData writes into ScheduleCall.
        initVariables();
        initViews();
        getTargetDetails();
        initListeners();
        initFunctionalities();
        loadRoutesList();
        saveAllData();
        getTTlSku();
        LPSD();
        showLpsc();

    }


    /**
     * marketId comes from the preference key route_nm and routeId from route_id. marketId filters
     * loadRoutesList, Memo, generate_case_pcs and the filtered search, while routeId is used only
     * by ttlVisitedData.
     */
    private void initVariables() {
        mContext = getApplicationContext();
        resolver = getContentResolver();
        routeList = new ArrayList<>();
        outletChannelList = new ArrayList<>();
        noOfSkuList = new ArrayList<>();
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();
        marketId = prefs.getString("route_nm", "");
        routeId = prefs.getString("route_id", "");
        Log.e("route_id",routeId);
    }

    /**
     * The adapter is built over routeList while it is still empty. Rows appear once loadRoutesList
     * fills the list and notifies the adapter.
     */
    private void initViews() {
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        session = new UserSessionManager(this);
        searchView = (SearchView) findViewById(R.id.outlet_search);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // An unbounded max width lets the search view stretch across the space the layout gives
        // it.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ScheduleCall = findViewById(R.id.txtTotalRetail);
        total_pcs = findViewById(R.id.txtCoverage);
        // total_ctn is bound to txtNotOrdered and later shows the summed order amount from
        // generate_case_pcs.
        total_ctn = findViewById(R.id.txtNotOrdered);
        memo = findViewById(R.id.txtVisitedRetail);
        pending = findViewById(R.id.txtPending);
        NotOrdered = findViewById(R.id.txtOrder);
        TLSD = findViewById(R.id.txtCPR);
        StrikeRate = findViewById(R.id.StrikeRteID);
        updateStrikeRate = findViewById(R.id.LPSCID);
        SubRoute = findViewById(R.id.subRoute);
        recyclerView = findViewById(R.id.routeListLv);
        adapter = new RouteListAdapter(getApplicationContext(), routeList);
        recyclerView.setAdapter(adapter);
        outletFilterSp = findViewById(R.id.outletFilterSp);
        outletTypeSp = findViewById(R.id.outletTypeSp);
        back = findViewById(R.id.backBtn);
        refreshBtn = findViewById(R.id.refreshBtn);


        txtTodaysTargetVol = findViewById(R.id.txtTodaysTargetVol);
        txtTargetAchievementVol = findViewById(R.id.txtTargetAchievementVol);
        achievePerTv = findViewById(R.id.achievePerTv);
        txtTargetRemainingVol = findViewById(R.id.txtTargetRemainingVol);

    }

    /**
     * Sets TLSD to the number of sales-order lines delivered today. Through countTodaysSalesLines
     * it also creates mOpenHelper, which is why onCreate calls it before the list and counters
     * load.
     */
    private void initFunctionalities() {
        TLSD.setText(String.valueOf(countTodaysSalesLines()));
    }

    /**
     * Shows a ratio of type-1 sales-order lines to outlets with orders today. The inner joins keep
     * only lines whose SKU exists, whose outlet is in TBL_TODAYS_ROUTES and whose SKU has a row in
     * tbl_sku_mou. Grouping by t2.id gives one row per line, and the loop counts those rows. The
     * case and piece columns are computed by the query but never read here. For example, 12 lines
     * over 4 ordered outlets gives 3.
     */
    private void showLpsc() {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String skuReport = " SELECT t3.sku_name,t8.outlet_name,t2.total_billed_amount,\n" +
                "                                                              ( sum(quantity_ordered )  / ctn_size ) as quantity_ordered_case,\n" +
                "                                                              ( sum(quantity_ordered )  % ctn_size ) as quantity_ordered_pcs\n" +
                "                                                               from TBLT_SALES_ORDER_LINE as t2\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   \n" +
                "                                                               inner join  tbl_sku as t3 on t2.sku_id = t3.sku_id\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tinner join TBLT_SALES_ORDER as t7 on t7.so_id=t2.so_id\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tinner join TBL_TODAYS_ROUTES as t8 on t8.outlet_id = t7.outlet_id\n" +
                "                                                               inner JOIN ( SELECT sku_id, max(qty) as ctn_size  FROM tbl_sku_mou group by sku_id)  as t5 on t2.sku_id = t5.sku_id\n" +
                "                                                               WHERE t2.sku_order_type_id=1 group by t2.id";
        String query = new StringBuilder("SkuReport: ").append(skuReport).toString();
        Cursor c = db.rawQuery(skuReport,null);
        Log.e("Query", query);
        double _cnt=0, strike_rate=0;

        if (c.moveToFirst()) {
            do {
                _cnt++;
            } while (c.moveToNext());
        }
        c.close();
        // Memo re-runs its query and, as a side effect, appends its outlet ids to uniqueOutletIds
        // again.
        double something=Double.valueOf(Memo());
        double ddd =  Double.valueOf(_cnt);
        // Both checks keep the rate at 0 when there are no lines or no ordered outlets, so the
        // division is never by zero.
        if(ddd !=0 && something !=0){
            strike_rate=_cnt/something;
        }
        updateStrikeRate.setText(AppUtility.format(strike_rate));

    }


    private void initListeners() {

        refreshBtn.setOnClickListener(v -> {
            getTargetDetails();
        });

        // Same steps as onBackPressed: stage a clear on the MyPref editor, then finish.
        back.setOnClickListener(v -> {
            editor.clear();
            finish();
        });

        // Both callbacks pass the text to the adapter's filter, so the list narrows as the user
        // types. Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
        });

        // Positions: 0 reloads all of today's outlets sorted by route name. 1 keeps only
        // location-verified outlets, ordered by verification date. 2 shows the grade spinner and
        // leaves the list empty until a grade is picked.
        outletFilterSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 1: {
                        outletTypeSp.setVisibility(View.GONE);
                        if (!routeList.isEmpty())
                            routeList.clear();
                        // The condition and the sort order are plain SQL fragments that are
                        // concatenated into the WHERE and ORDER BY clauses.
                        routeList.addAll(verificatonAndCoolerWiseSearch("is_location_verified" + " =1 ", "loc_verified_date" + " ASC "));
                        Log.e("ss", "onCreate: " + routeList.size());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 0: {
                        outletTypeSp.setVisibility(View.GONE);
                        if (!routeList.isEmpty())
                            routeList.clear();
                        // loadRoutesList only appends, so the clear above is what stops rows from
                        // being listed twice.
                        loadRoutesList();
                        alphabeticalSearch(routeList);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 2: {
                        outletTypeSp.setVisibility(View.VISIBLE);
                        // Rebuilds the grade list with a placeholder at index 0 and puts it on
                        // outletTypeSp before the listener below is attached.
                        loadVpo();
                        if (!routeList.isEmpty())
                            routeList.clear();
                        adapter.notifyDataSetChanged();
                        // A new listener replaces the previous one each time position 2 is chosen.
                        // Because the placeholder sits at index 0, spinner position i maps
                        // directly to outletGradeList.get(i).
                        outletTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if (i != 0) {
                                    if (!routeList.isEmpty())
                                        routeList.clear();
                                    // A null sort argument is concatenated as the text null, so
                                    // the query ends with ORDER BY null and the rows come back in
                                    // no set order.
                                    routeList.addAll(verificatonAndCoolerWiseSearch("grade_id = " + outletGradeList.get(i).getGradeId(), null));
                                } else {
                                    if (!routeList.isEmpty())
                                        routeList.clear();
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Sets the visit rate to the number of outlets with orders on today's route divided by the
     * scheduled count, as a percentage.
     */
    public void LPSD() {
        Double Memo = Double.parseDouble(String.valueOf(ttlVisitedData()));
        Double TTL_CALL = Double.parseDouble(ScheduleCall.getText().toString());
        // With zero scheduled calls the rate is shown as 0.
        Double ll = TTL_CALL == 0 ? 0.0 : Memo / TTL_CALL * 100;
        // For example, 6 visited of 24 scheduled gives 25.0 before formatting, shown with a
        // trailing percent sign.
        String ff = AppUtility.format(ll);
        StrikeRate.setText(ff + "%");
    }



    /**
     * Reads today's outlets for marketId from route_outlet. The left join to the promotion details
     * table lets retail_id be the retailer id when a promotion row exists, else '0'. Grouping by
     * column_id keeps one row per outlet even if it has several promotion rows. Rows are appended
     * to routeList without clearing it, and SubRoute shows the route of the last row read.
     */
    public void loadRoutesList() {

        String FACTORY_LIST = new StringBuilder().append("SELECT ro.column_id, ro.outlet_name, ro.outlet_code, ro.number_of_ordered, ro.route, ro.vesicular, ro.grade_id, ro.outlet_category_name, ro.grade_name,  CASE WHEN tipd.retailer_id IS NOT NULL\n" +
                " THEN tipd.retailer_id\n" +
                " ELSE '0'\n" +
                " END AS retail_id, ro.outlet_category_id FROM route_outlet AS ro LEFT JOIN tbld_invoice_promotion_details AS tipd ON ro.column_id = tipd.retailer_id  WHERE ro.todaysDate ='").append(SSCalendar.getCurrentDate()).append("' AND ro.market_code='").append(marketId).append("' group by ro.column_id").toString();

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(FACTORY_LIST, null);

        if (cursor.moveToFirst()) {
            do {
                String route_id = cursor.getString(0);
                outletName = cursor.getString(1);
                outletcode = cursor.getString(2);
                status = cursor.getString(3);
                routeName = cursor.getString(4);
                String vesicular = cursor.getString(5);
                String gradeId = cursor.getString(6);
                String outletCategoryName = cursor.getString(7);
                String gradeName = cursor.getString(8);
                String retailer_id = cursor.getString(9);
                String outletCategoryId = cursor.getString(10);
                // The CASE in the query makes column 9 never null, so it can be logged directly.
                Log.e("check_promo_retailer_id", cursor.getString(9));
                Log.e("promo_retail_id", route_id + " " + outletName);

                // Column 5 goes into the same argument slot that verificatonAndCoolerWiseSearch
                // uses, so both paths build RouteOutlet in the same way.
                routeList.add(new RouteOutlet(route_id, outletName, outletcode, status, vesicular, gradeId, routeName, outletCategoryName, gradeName, retailer_id, outletCategoryId));
            } while (cursor.moveToNext());
        }
        cursor.close();
        SubRoute.setText(routeName);
        adapter.notifyDataSetChanged();
        Log.e("ss", "onCreate: " + routeList.size());
    }

    /**
     * Reloads outletChannelList from the channel provider and puts it on outletTypeSp. loadVpo
     * sets an adapter on the same spinner, so the one that runs last decides what it shows.
     */
    public void loadChannel() {
        String[] projection = {"channel_id", "name", "code"};

        if (!outletChannelList.isEmpty())
            outletChannelList.clear();
        String channelId;
        String channelName;
        String channelCode;
        Cursor cursor = resolver.query(
                DataContract.TblOutletChannel.CONTENT_URI, projection, null, null, null
        );
        if (cursor.moveToFirst()) {
            do {
                channelId = cursor.getString(0);
                channelName = cursor.getString(1);
                channelCode = cursor.getString(2);
                outletChannelList.add(new OutletChannel(channelId, channelCode, channelName));
            } while (cursor.moveToNext());
        }
        cursor.close();
        CustomSpinnerForChannel channelSpinnerAdapter = new CustomSpinnerForChannel(getApplicationContext(), android.R.layout.simple_spinner_item, outletChannelList);
        outletTypeSp.setAdapter(channelSpinnerAdapter);
    }

    /**
     * Builds a fresh grade list on each call from the FridgeTypeDataEntry provider. Note that
     * OutletGrade takes its arguments as id, code and name, which differs from the projection
     * order.
     */
    private void loadVpo() {
        outletGradeList = new ArrayList<>();

        String[] pro = {"outlet_grade_id", "name", "code"};
        Cursor cursor = resolver.query(DataContract.FridgeTypeDataEntry.CONTENT_URI, pro, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String type = cursor.getString(1);
                String code = cursor.getString(2);
                outletGradeList.add(new OutletGrade(id, code, type));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The placeholder is added after loading so real grades start at index 1, matching the
        // listener that treats position 0 as no selection.
        outletGradeList.add(0, new OutletGrade("0", "0", "Select Type"));

        CustomSpinnerForGrade customSpinnerForGrade = new CustomSpinnerForGrade(getApplicationContext(), outletGradeList);
        outletTypeSp.setAdapter(customSpinnerForGrade);
    }


    /**
     * Sorts the given list in place by route name, compared after upper-casing so that letter case
     * does not decide the order. getRouteName must not return null, because toUpperCase is called
     * on it.
     */
    private void alphabeticalSearch(List<RouteOutlet> routeList) {
        Collections.sort(routeList, (item1, item2) -> {
            String str1 = item1.getRouteName().toUpperCase();
            String str2 = item2.getRouteName().toUpperCase();
            //sort ascending
            return str1.compareTo(str2);
        });
    }


    /**
     * Runs the same query as loadRoutesList with item added as an extra WHERE condition and by as
     * the ORDER BY clause, then returns a new list for the caller to add. Like loadRoutesList, it
     * overwrites the outletName, outletcode, status and routeName fields.
     */
    private List<RouteOutlet> verificatonAndCoolerWiseSearch(String item, String by) {
        ContentResolver resolver = getContentResolver();
        List<RouteOutlet> filterSearchList = new ArrayList<>();
        String routeId, columnId, outletCategoryName, outletCategoryId;

        String FACTORY_LIST = "SELECT ro.column_id, ro.outlet_name, ro.outlet_code, ro.number_of_ordered, ro.route, ro.vesicular, ro.grade_id, ro.outlet_category_name, ro.grade_name,  CASE WHEN tipd.retailer_id IS NOT NULL\n" +
                "  THEN tipd.retailer_id\n" +
                " ELSE '0'\n" +
                " END AS retail_id, ro.outlet_category_id FROM route_outlet AS ro LEFT JOIN tbld_invoice_promotion_details AS tipd ON ro.column_id = tipd.retailer_id " +
                " WHERE ro.todaysDate ='" + SSCalendar.getCurrentDate() + "' AND ro.market_code='" + marketId + "'" + " AND " + item + " group by ro.column_id ORDER BY " + by;

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(FACTORY_LIST, null);

        if (cursor.moveToFirst()) {
            do {
                columnId = cursor.getString(0);
                outletName = cursor.getString(1);
                outletcode = cursor.getString(2);
                status = cursor.getString(3);
                routeName = cursor.getString(4);
                // This assigns the local routeId, which shadows the field, so the preference route
                // id used by ttlVisitedData is left unchanged.
                routeId = cursor.getString(5);
                String gradeId = cursor.getString(6);
                outletCategoryName = cursor.getString(7);
                String gradeName = cursor.getString(8);
                String retailer_id = cursor.getString(9);
                outletCategoryId = cursor.getString(10);
                filterSearchList.add(new RouteOutlet(columnId, outletName, outletcode, status, routeId,
                        gradeId, routeName, outletCategoryName, gradeName, retailer_id, outletCategoryId));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return filterSearchList;
    }


    /**
     * Counts order lines, not orders, by stepping through each joined row. SQLite's current_date
     * is the UTC date as YYYY-MM-DD, compared as text with delivery_date.
     */
    private int countTodaysSalesLines() {
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String query = "SELECT t1.so_id FROM TBLT_SALES_ORDER_LINE AS t1 INNER JOIN TBLT_SALES_ORDER AS t2 ON t2.so_id = t1.so_id AND t2.delivery_date = current_date";
        Cursor cursor = db.rawQuery(query, null);
        int cnt = 0;

        if (cursor.moveToFirst()) {
            do {
                cnt++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cnt;
    }


    /**
     * Fills the pcs and amount views, the count of ordered outlets, the scheduled count, the
     * pending count and the exception count.
     */
    private void saveAllData() {

        generate_case_pcs();
        memo.setText("" + Memo());
        ScheduleCall.setText(String.valueOf(routeList.size()));
        // Besides returning counts, these calls append outlet ids to uniqueOutletIds, which the
        // set below dedupes.
        int visited = Memo();
        int total = NoORderReasons();
        int leftOutlet = routeList.size();


        HashSet<Integer> uniqueOutlatIdSet = new HashSet<Integer>(uniqueOutletIds);

        // For example, 20 listed outlets, 5 outlets with orders and 3 with exceptions, one of them
        // in both, gives 7 distinct ids and 13 pending.
        int notVisited = (leftOutlet - uniqueOutlatIdSet.size());
        pending.setText("" + notVisited);


        NotOrdered.setText("" + NoORderReasons());
    }

    /**
     * Counts the rows in the exception table whose outlet_id parses as an int, with no date or
     * market filter. Rows that do not parse are logged and left out of both the count and
     * uniqueOutletIds.
     */
    public int NoORderReasons() {
        String[] projection = {"outlet_id"};
        Cursor cursor = resolver.query(DataContract.tbld_exception.CONTENT_URI, projection, null, null, null);
        int wereOrdered = 0;
        if (cursor.moveToFirst()) {
            do {
                try {
                    uniqueOutletIds.add(Integer.parseInt(cursor.getString(0)));
                    wereOrdered++;
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return wereOrdered;
    }

    /**
     * Counts the distinct outlets that have sales orders planned for today in marketId. Ids that
     * do not parse as int are logged and skipped.
     */
    public int Memo() {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String customers = "SELECT outlet_id " +
                " FROM TBLT_SALES_ORDER " +
                " WHERE planned_order_date ='" + SSCalendar.getCurrentDate() + "' AND " +
                "market_id ='" + marketId + "'  group by outlet_id ";

        Cursor cursor = db.rawQuery(customers, null);
        int wereOrdered = 0;
        if (cursor.moveToFirst()) {
            do {
                try {
                    uniqueOutletIds.add(Integer.parseInt(cursor.getString(0)));
                    wereOrdered++;
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return wereOrdered;
    }

    public int ttlVisitedData() {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // This counts outlets with orders planned for today on the route.
        String ORDER = " SELECT outlet_id FROM TBLT_SALES_ORDER" +
                " WHERE route_id=? AND planned_order_date =? group by outlet_id";

        // The route id and date are bound as parameters, not concatenated into the SQL.
        Cursor cursor_orders = db.rawQuery(ORDER, new String[]{routeId, SSCalendar.getCurrentDate()});
        int main_Visited = 0;
        if (cursor_orders.moveToFirst()) {
            do {
                Log.e("outlet_names", cursor_orders.getString(0));
                main_Visited++;
            } while (cursor_orders.moveToNext());
        }
        cursor_orders.close();
        return main_Visited;
    }

    /**
     * Sums quantity and amount across today's qualifying orders for marketId. With no rows, the
     * two views keep their previous text. For example, one order of 10 pieces at 5 and one of 4
     * pieces at 2.5 give 14 pieces and 60.
     */
    private void generate_case_pcs() {
        String current_date = SSCalendar.getCurrentDate();
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Each result row is the amount and piece count of one order with so_status 2, counting
        // only type-1 lines. The loop adds these up.
        String ORDER = " SELECT SUM(tsol.quantity_ordered*tsol.unit_sale_price) as ttlAmount, SUM(tsol.quantity_ordered) as ttlQty FROM TBLT_SALES_ORDER_LINE " +
                " as tsol  INNER JOIN TBLT_SALES_ORDER as tso ON tso.so_id=tsol.so_id WHERE tso.planned_order_date" +
                " = '" + current_date + "' AND tso.market_id = '" + marketId + "'" + " AND tsol.sku_order_type_id=1 AND tso.so_status=2" +
                " group by tsol.so_id";
        Cursor cursor_orders = db.rawQuery(ORDER, null);
        if (cursor_orders.moveToFirst()) {
            int ttlQuantity = 0;
            double ttlAmount = 0;
            do {
                String strTtlAmount = "0";
                // The quantity is added before the amount is parsed, so a row whose amount is null
                // or cannot be parsed still counts its pieces.
                ttlQuantity += cursor_orders.getInt(1);
                try {
                    ttlAmount += Double.parseDouble(cursor_orders.getString(0));
                } catch (Exception ignored) {
                    strTtlAmount = "0";
                    // Parsing "0" adds nothing, so a failed amount parse leaves both totals as
                    // they were after the quantity step.
                    ttlQuantity += Integer.parseInt(strTtlAmount);
                }
            } while (cursor_orders.moveToNext());

            total_pcs.setText("" + ttlQuantity);
            total_ctn.setText("" + AppUtility.format(ttlAmount));

        }
        cursor_orders.close();
    }

    /**
     * Returns the number of non-null sku_id values in tbl_sku as a double. count always yields
     * exactly one row, so the branch is taken whenever the query runs.
     */
    private double getTTlSku() {
        SQLiteDatabase db2 = mOpenHelper.getWritableDatabase();
        String query = " SELECT count(sku_id) as ttl_sku from tbl_sku as ts ";
        Cursor cursor = db2.rawQuery(query, null);
        int ttl_product = 0;
        if (cursor.moveToFirst()) {
            ttl_product = cursor.getInt(0);
            cursor.close();
        }
        return Double.parseDouble("" + ttl_product);
    }

    /**
     * onResume also runs right after onCreate, so the counters are computed again, and
     * uniqueOutletIds grows each time. A new adapter is built over the same routeList. The default
     * preferences and the Market_Missing, Visicular_image and EmployeDetails files are cleared on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        saveAllData();
        adapter = new RouteListAdapter(getApplicationContext(), routeList);
        recyclerView.setAdapter(adapter);
        SharedPreferences prefPP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefPP.edit().clear().apply();
        SharedPreferences preferencesS = getSharedPreferences("Market_Missing", MODE_PRIVATE);
        preferencesS.edit().clear().apply();
        SharedPreferences preferencesS1 = getSharedPreferences("Visicular_image", MODE_PRIVATE);
        preferencesS1.edit().clear().apply();
        SharedPreferences preferencesSs = getSharedPreferences("EmployeDetails", MODE_PRIVATE);
        preferencesSs.edit().clear().apply();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        editor.clear();
        finish();
    }

    public void getTargetDetails(){
    }
}
