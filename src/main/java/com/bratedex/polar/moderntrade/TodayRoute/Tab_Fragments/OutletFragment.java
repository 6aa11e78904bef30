/*
 * Shows the current outlet's header from the party JSON in EmployeeDetails and a table of its past
 * sales orders from the sales history provider. Each table row opens a dialog listing that order's
 * lines. Those lines are loaded into the shared salesHistories list just before the dialog's
 * adapter is built. Details reads the route table for the session's outlet code, fills the header
 * views and writes the outlet details back into EmployeeDetails.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.SalesOrderListAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Models.SalesHistory;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OutletFragment extends Fragment {
    private static final String TAG = "OutletFragment";

    private TextView Name, Code, Address, OwnerName, OwnerPhone, Due;
    /**
     * The same list backs every dialog; getSaleOrderHistoryLine clears it before loading, so lines
     * from an earlier order do not carry over.
     */
    private ArrayList<SalesHistory> salesHistories;
    /**
     * Set only by Details, from the route row's lat and lon columns.
     */
    private String lati, Loni;
    private Context mCtx;

    private ContentResolver resolver;
    private UserSessionManager session;

    private EmployeeDetails ED;
    private TableLayout tblSalesOrderHistory;

    public OutletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outlet, container, false);

        initViews(view);
        initVariable();
        genreteSalesOrderHistoryTable();

        return view;
    }

    private void initViews(View v) {
        Name = (TextView) v.findViewById(R.id.NameID);
        Code = (TextView) v.findViewById(R.id.Outletcode);
        Address = (TextView) v.findViewById(R.id.Address);
        OwnerName = (TextView) v.findViewById(R.id.OwnerName);
        OwnerPhone = (TextView) v.findViewById(R.id.OwnerPhone);
        tblSalesOrderHistory = (TableLayout) v.findViewById(R.id.tblSalesOrderHistory);

        Due = (TextView) v.findViewById(R.id.Due);
    }

    private void initVariable() {
        session = new UserSessionManager(getActivity());
        ED = new EmployeeDetails(getActivity());
        mCtx = getContext();

        resolver = requireActivity().getContentResolver();

        salesHistories = new ArrayList<SalesHistory>();

        // The header fields come from the party JSON kept in EmployeeDetails; owner phone and due
        // are not set here.
        Gson gson = new Gson();
        String json = ED.getPartyData();
        Party party = gson.fromJson(json, Party.class);

        Name.setText(party.getName());
        Code.setText(party.getCode());
        Address.setText(party.getAddress());
        OwnerName.setText(party.getOwnerName());
    }

    /**
     * The lines are loaded first, so the adapter receives the filled list when the dialog is
     * shown.
     */
    private void viewVisitHistory(String so_id) {
        LayoutInflater factory = LayoutInflater.from(mCtx);
        final View view = factory.inflate(R.layout.layout_sales_order_history, null);
        AlertDialog.Builder altBuilder = new AlertDialog.Builder(mCtx);
        altBuilder.setView(view);
        ListView listView = (ListView) view.findViewById(R.id.lv_order_list);

        getSaleOrderHistoryLine(so_id);

        SalesOrderListAdapter adapter = new SalesOrderListAdapter(mCtx, 0, salesHistories);
        listView.setAdapter(adapter);

        AlertDialog dialog = altBuilder.create();
        dialog.show();
    }

    private void Details() {
        String[] projection = {
                "outlet_name",
                "outlet_code",
                "address",
                "owner_name",
                "owner_phone_no",
                "outlet_due",
                "outlet_grb",
                "outlet_crate",
                "lat",
                "lon",
                "route_id",
                "mkt_id",
                "outlet_vesicular",
                "outlet_id"
        };

        // Matches the outlet code held in UserSessionManager; if several rows match, the views and
        // EmployeeDetails end up with the last one.
        String selection = "outlet_code" + " = '" + session.get_outlet_code() + "'";

        Cursor cursor = resolver.query(DataContract.RouteEntry.CONTENT_URI, projection, selection, null, null);

        if (cursor.moveToFirst()) {
            do {
                String OName = cursor.getString(0);
                String OCode = cursor.getString(1);
                String OAddr = cursor.getString(2);
                String OwnerName = cursor.getString(3);
                String OwnerPhone = cursor.getString(4);
                String Due = cursor.getString(5);
                String Grb = cursor.getString(6);
                String Ctr = cursor.getString(7);
                lati = cursor.getString(8);
                Loni = cursor.getString(9);
                String RoutID = cursor.getString(10);
                String MktID = cursor.getString(11);
                String VS_Flag = cursor.getString(12);
                String OutletID = cursor.getString(13);


                Name.setText(OName);
                Code.setText(OCode);
                Address.setText(OAddr);
                this.OwnerName.setText(OwnerName);
                this.OwnerPhone.setText(OwnerPhone);
                this.Due.setText(Due);

                // When EmployeeDetails already holds the vesicular flag "0", that value overrides
                // the route row's flag.
                if (ED.getOUTLET_VISICULAR().equals("0"))
                    VS_Flag = "0";

                ED.outletDetails(OutletID, OName, Due, OCode, RoutID, MktID, VS_Flag);

            } while (cursor.moveToNext());

            cursor.close();
        }

    }


    private void genreteSalesOrderHistoryTable() {
        ContentResolver resolver = requireActivity().getContentResolver();
        String[] projection = {
                "so_id",
                "order_date",
                "total_pcs",
                "total_case",
                "total_ordered",
                "column_id"
        };
        // Adds one table row per sales history record for the outlet id held in EmployeeDetails.
        Cursor cursor = resolver.query(DataContract.SalesHistoryEntry.CONTENT_URI, projection, "outlet_id" + "= '" + ED.getOUTLET_ID() + "'", null, null);
        if (cursor.moveToFirst()) {
            do {

                String orderDate = cursor.getString(1);
                String totalPcs = cursor.getString(2);
                String totalCase = cursor.getString(3);
                String totalOrdered = cursor.getString(4);
                // The id passed to the dialog is column 0 (so_id).
                // getSaleOrderHistoryLine matches it against so_id in the line table.
                String so_id = cursor.getString(0);

                TableRow tableRow = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.sales_order_history_table_row, null);
                TextView orderDateTv = tableRow.findViewById(R.id.orderDateTv);
                TextView ctnTv = tableRow.findViewById(R.id.ctnTv);
                TextView pcsTv = tableRow.findViewById(R.id.pcsTv);
                TextView totalvalueTv = tableRow.findViewById(R.id.totalvalue);

                // Cases are truncated by the int cast, while pieces are rounded to the nearest
                // whole: "3.7" cases shows 3 and "12.5" pieces shows 13.
                int ctn = (int) Double.parseDouble(totalCase);

                orderDateTv.setText(orderDate);
                ctnTv.setText(ctn + "");
                pcsTv.setText(Math.round(Double.parseDouble(totalPcs)) + "");
                totalvalueTv.setText(AppUtility.format(Double.parseDouble(totalOrdered)) + "");
                // Each row's listener captures its own so_id, so a click opens that order's lines.
                tableRow.setOnClickListener(v -> {
                    viewVisitHistory(so_id);
                });

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                );

                tblSalesOrderHistory.addView(tableRow, params);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void getSaleOrderHistoryLine(String so_id) {
        if (salesHistories.size() > 0) {
            salesHistories.clear();
        }
        String[] projection = {
                "so_id",
                "sku_name",
                "total_ordered_ctn",
                "total_ordered_pcs",
                "total_delivered_ctn",
                "total_delivered_pcs",
                "total_delivered_value",
                "sku_order_type_id",
        };
        // Copies each line row, column by column in projection order, into a SalesHistory.
        Cursor cursor = resolver.query(DataContract.SalesHistoryLineEntry.CONTENT_URI, projection, "so_id" + "= '" + so_id + "'", null, null);
        if (cursor.moveToFirst()) {
            do {
                String salesOrderId = cursor.getString(0);
                String skuName = cursor.getString(1);
                String totalOrderedCtn = cursor.getString(2);
                String totalOrderedPcs = cursor.getString(3);
                String totalDeliveredCtn = cursor.getString(4);
                String totalDeliveredPcs = cursor.getString(5);
                String totalDeliveredValue = cursor.getString(6);
                String skuOrderTypeId = cursor.getString(7);


                salesHistories.add(new SalesHistory(salesOrderId, skuName, totalOrderedCtn, totalOrderedPcs, totalDeliveredCtn, totalDeliveredPcs, totalDeliveredValue, skuOrderTypeId));

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

}
