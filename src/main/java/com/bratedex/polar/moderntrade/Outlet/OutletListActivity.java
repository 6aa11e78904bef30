/*
 * Lists the outlets on today's route and opens NewOutletActivityNew from the floating button.
 * onCreate finds the views and creates the backing list. It then fills the list from the
 * today-route table in one pass and hands it to OutletListAdapter.
 */
package com.bratedex.polar.moderntrade.Outlet;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletListAdapter;
import com.bratedex.polar.moderntrade.Outlet.Model.OutletDetails;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class OutletListActivity extends AppCompatActivity {

    private RecyclerView outletListRv;
    private ImageView backBtn;
    private List<OutletDetails> outletList;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_outlet );

        initViews();
        // initVariables must come before outlet because outlet appends to outletList. The list is
        // loaded only here, so it is not read again when the user returns to this screen.
        initVariables();
        outlet();

        backBtn.setOnClickListener( view -> onBackPressed() );

        FloatingActionButton addOutlet = findViewById( R.id.addOutlet );
        addOutlet.setOnClickListener( view -> startActivity( new Intent( getApplicationContext(), NewOutletActivityNew.class ) ) );

    }


    private void initVariables() {
        outletList = new ArrayList<>();
    }

    private void initViews() {
        backBtn = findViewById( R.id.backBtn );
        outletListRv = findViewById( R.id.routeListLv );
    }



    public void outlet() {
        ContentResolver resolver = getContentResolver();
        String[] column = new String[]{
                "outlet_name",
                "outlet_code"};

        // Rows are filtered by comparing todaysDate with the string from
        // SSCalendar.getCurrentDate(), so only rows stored in that same format match. The date is
        // written into the selection text, not passed as an argument.
        Cursor cursor = resolver.query( DataContract.TodayRouteEntry.CONTENT_URI,
                column, "todaysDate= '" + SSCalendar.getCurrentDate() + "'", null, null );

        if (cursor.moveToFirst()) {
            do {
                String outletName = cursor.getString( 0 );
                String outletCode = cursor.getString( 1 );
                outletList.add( new OutletDetails( outletName, outletCode ) );

            }
            while (cursor.moveToNext());
        }
        cursor.close();

        // A new adapter over the whole list is attached after the cursor is closed; an empty
        // result gives an empty list.
        OutletListAdapter adapter = new OutletListAdapter( this, outletList );
        outletListRv.setAdapter( adapter );
    }


}
