/*
 * Shows a searchable list of parties, each of which expands in place to list its outlets. The
 * PAGE_FROM extra decides which party query, outlet query and title are used. onCreate binds the
 * views, reads the extra, builds the PartyModel and wires up search and back. onResume rebuilds
 * the party list and adapter every time the screen comes to the front, so the data is reloaded
 * after returning from another screen. Each branch registers a callback that fills the expanded
 * row's nested list with a new OutletAdapter, which receives the same pageFrom.
 */
package com.bratedex.polar.moderntrade.TodayRoute.party;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.party.adapter.OutletAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.party.adapter.PartyAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.PartyModel;

import java.util.ArrayList;

public class PartyAndOutletListActivity extends AppCompatActivity {
    private ImageView ivBack;
private RecyclerView rvPartyNames;
private PartyAdapter partyAdapter;
private SearchManager searchManager;
private  SearchView searchView;
private OutletAdapter outletAdapter;
/**
 * Holds the PAGE_FROM extra; it picks the branch in onResume and is passed on to every
 * OutletAdapter, where it also decides what a tap on an outlet does.
 */
private String pageFrom="";
private Context mContext;
private  Activity mActivity;
private PartyModel partyModel;
private TextView titleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_and_outlelt_list);
        // initView must run before initListener, because the listeners are attached to the
        // searchView and ivBack that it finds; partyModel is created here, before onResume uses
        // it.
        initView();
        getIntentData();
        initVariables();
        initListener();
    }

    private void getIntentData() {

        if(getIntent()!=null){
            pageFrom=getIntent().getStringExtra("PAGE_FROM");
        }
    }


    private void initListener() {
        // Both submitting a query and each keystroke filter the current partyAdapter. That adapter
        // is only assigned in onResume, which runs after onCreate, and the try block logs any
        // exception from filtering. Returning false leaves the SearchView's default handling in
        // place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try{
                    partyAdapter.getFilter().filter(query);
                }catch (Exception e){
                    Log.e("TAG", "Exception: "+e.getLocalizedMessage());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try{
                    partyAdapter.getFilter().filter(newText);
                }catch (Exception e){
                    Log.e("TAG", "Exception: "+e.getLocalizedMessage());
                }
                return false;
            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

    private void initView() {
        ivBack=findViewById(R.id.backBtn);
        rvPartyNames=findViewById(R.id.rv_party_names);
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) findViewById(R.id.sv_party_name);
        // Attaches this activity's searchable configuration from the system SearchManager to the
        // search view.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Lifts the default width cap, so the search view can take all the room its layout gives
        // it.
        searchView.setMaxWidth(Integer.MAX_VALUE);
    }

    private void initVariables(){
        // The application context is given to the adapters and PartyModel; mActivity is kept
        // separately so that OutletAdapter can build dialogs on an Activity.
        mContext=getApplicationContext();
        titleTv=findViewById(R.id.titleTv);
        mActivity=this;
        partyModel=new PartyModel(getContentResolver(),mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new list and a new adapter are built on every resume, so any filter applied to the
        // previous adapter is dropped.
        ArrayList<Party> partyList = new ArrayList<>();

        // For example, PAGE_FROM "NO_ORDER" lists parties from getNoOrderOutletList, sets the
        // title "NO Order Outlet List" and fills an expanded party with
        // getNoOrderOutletName(partyId).
        if(pageFrom.equals("PDF_OUTLET")){
            partyList.addAll(partyModel.getPdfOutletList());
            titleTv.setText("PDF Outlet List");
            partyAdapter = new PartyAdapter(mContext,mActivity,partyList);
            rvPartyNames.setAdapter(partyAdapter);
            // PartyAdapter calls this both when a party row is tapped and when an expanded row is
            // rebound. Each call builds a fresh OutletAdapter for that party; the outletAdapter
            // field keeps only the most recent one.
            partyAdapter.setSelectedParty((position, partyId, rvOutletList) -> {
                rvOutletList.setAdapter(outletAdapter = new OutletAdapter(mContext,partyModel.getPdfOutletName(partyId),mActivity,pageFrom));
            });
        }
        else if(pageFrom.equals("NO_ORDER")){
            partyList.addAll(partyModel.getNoOrderOutletList());
            titleTv.setText("NO Order Outlet List");
            partyAdapter = new PartyAdapter(mContext,mActivity,partyList);
            rvPartyNames.setAdapter(partyAdapter);
            partyAdapter.setSelectedParty((position, partyId, rvOutletList) -> {
                rvOutletList.setAdapter(outletAdapter = new OutletAdapter(mContext,partyModel.getNoOrderOutletName(partyId),mActivity,pageFrom));
            });
        }else if(pageFrom.equals("OUTLET_VERIFY")){
            partyList.addAll(partyModel.getUnverifiedOutletList());
            titleTv.setText("Unverified Outlet List");
            partyAdapter = new PartyAdapter(mContext,mActivity,partyList);
            rvPartyNames.setAdapter(partyAdapter);
            partyAdapter.setSelectedParty((position, partyId, rvOutletList) -> {
                rvOutletList.setAdapter(outletAdapter = new OutletAdapter(mContext,partyModel.getUnverifiedOutletName(partyId),mActivity,pageFrom));
            });

        }
        else {
            partyList.addAll(partyModel.getPartyOutletName());
            partyAdapter = new PartyAdapter(mContext,mActivity,partyList);
            rvPartyNames.setAdapter(partyAdapter);
            partyAdapter.setSelectedParty((position, partyId, rvOutletList) -> {
                rvOutletList.setAdapter(outletAdapter = new OutletAdapter(mContext,partyModel.getOutletName(partyId),mActivity,pageFrom));
            });
        }
    }
}
