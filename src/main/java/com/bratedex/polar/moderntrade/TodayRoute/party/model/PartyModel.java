/*
 * Reads outlet rows from the app's local SQLite database and turns each result row into a Party
 * object. The database handle is opened once in the constructor and shared by every query method,
 * and all of them only read. Methods without an argument return one row per party for a
 * party-level list. Methods taking a party id return one row per outlet of that party, and some
 * join the sales order table to carry an order status. getPartyName works only in memory, matching
 * the parties list against a set of ids; both start empty in the constructor.
 */
package com.bratedex.polar.moderntrade.TodayRoute.party.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;

import java.util.ArrayList;
import java.util.HashSet;

public class PartyModel {
    /**
     * In-memory list that getPartyName scans; the query methods build and return their own lists
     * and never add to it.
     */
    ArrayList<Party> parties;
    /**
     * Party ids that getPartyName looks up in parties; because it is a set, an id added twice is
     * still matched only once.
     */
    HashSet<Integer> hashsetForUniqueOutlet;
    ContentResolver contentResolver;
    private DBHandler mOpenHelper;
    Context mContext;
    SQLiteDatabase db;
    public PartyModel(ContentResolver resolver, Context context){
        contentResolver = resolver;
        mContext = context;
        hashsetForUniqueOutlet = new HashSet<Integer>();
        mOpenHelper = new DBHandler(mContext);
        // One writable handle is kept for the object's lifetime and reused by every query below,
        // so no method opens the database itself.
        db = mOpenHelper.getWritableDatabase();
        parties = new ArrayList<Party>();


    }

    /**
     * Party-level list covering every party in the outlet table.
     */
    public ArrayList<Party> getPartyOutletName(){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // WHERE 1 lets every row through, and GROUP BY party_id folds all outlets of a party into
        // one row. The non-grouped columns (column_id, name, address, code, fridge_type) then come
        // from one of that party's outlets, so those fields describe a single outlet, not the
        // party as a whole.
        String query = " SELECT party_id,party_name,column_id,name,address,code, fridge_type FROM  TBLD_MT_PARTY_OUTLET_DATA WHERE 1 GROUP BY party_id";


        Cursor c = db.rawQuery(query,null);
        // moveToFirst returns false on an empty result, so the loop is skipped and an empty list
        // is returned, never null.
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                // Cursor indexes follow the SELECT list order, 0 for party_id through 6 for
                // fridge_type; reordering the query's columns means changing these indexes too.
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                // No visibility column is selected, so every Party built here starts with status
                // 0.
                myModel.setVisibilityStatus(0);
                myModel.setFridgeType(c.getString(6));
                Log.e("party_",""+myModel.getPartyId());
                partyArrayList.add(myModel);

            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }


    public ArrayList<Party> getPdfOutletList(){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Same shape as the unfiltered party list, but only outlets with fridge_tye_id = 1 count,
        // so a party appears only if at least one of its outlets matches.
        String query = " SELECT party_id,party_name,column_id,name,address,code, fridge_type FROM  TBLD_MT_PARTY_OUTLET_DATA WHERE fridge_tye_id = 1 GROUP BY party_id";


        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setFridgeType(c.getString(6));
                partyArrayList.add(myModel);

            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    public ArrayList<Party> getNoOrderOutletList(){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Reads the separate no-order outlet table with no filter, still one row per party.
        String query = " SELECT party_id,party_name,column_id,name,address,code, fridge_type FROM  TBLD_NO_ORDER_OUTLET_DATA_MT GROUP BY party_id";


        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setFridgeType(c.getString(6));

                partyArrayList.add(myModel);
            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    public ArrayList<Party> getUnverifiedOutletList(){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Keeps only outlets with is_verified = 0, so a party is listed once if any of its outlets
        // is unverified.
        String query = " SELECT party_id,party_name,column_id,name,address,code, fridge_type FROM  TBLD_MT_PARTY_OUTLET_DATA WHERE is_verified = 0 GROUP BY party_id";


        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setFridgeType(c.getString(6));

                partyArrayList.add(myModel);
            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    /**
     * Outlet-level list for one party, with each outlet's order status taken from the sales order
     * table.
     */
    public ArrayList<Party> getOutletName(int myPartyId){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // The int id is concatenated into the SQL, so it can carry only digits and a sign. The
        // LEFT JOIN keeps outlets with no sales order, giving them a NULL so_status. GROUP BY
        // column_id collapses an outlet with several orders back to one row; for example, outlet 7
        // with two orders still yields one Party, whose status comes from one of those orders.
        String query = " SELECT tnodm.party_id, tnodm.party_name, tnodm.column_id, tnodm.name, tnodm.address, tnodm.code, so_status, tnodm.owner_name, tnodm.fridge_tye_id, tnodm.fridge_type, tnodm.lat, tnodm.lon FROM TBLD_MT_PARTY_OUTLET_DATA AS tnodm  LEFT JOIN TBLT_SALES_ORDER AS tso ON tso.outlet_id = tnodm.column_id WHERE tnodm.party_id ='"+myPartyId+"' GROUP BY tnodm.column_id";
        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                // Index 6 is so_status and is handled below, so owner_name and the later columns
                // start at index 7.
                myModel.setOwnerName(c.getString(7));
                myModel.setFridgeTypeId(c.getString(8));
                myModel.setFridgeType(c.getString(9));
                myModel.setLat(c.getString(10));
                myModel.setLon(c.getString(11));
                // NULL here means the LEFT JOIN found no order for this outlet, so "0" is stored
                // as the status instead of null.
                if (c.getString(6) == null){
                    myModel.setOrderStatus("0");
                }else {
                    myModel.setOrderStatus(c.getString(6));
                }


                partyArrayList.add(myModel);
                Log.e("outlet_name",""+myModel.getName());
            } while (c.moveToNext());
        }
        c.close();

        return partyArrayList;

    }

    public ArrayList<Party> getNoOrderOutletName(int myPartyId){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Reads the no-order table without a join, so the indexes shift: owner_name is 6 and
        // fridge_type is 7. Fridge type id, coordinates and order status stay unset.
        String query = " SELECT tnodm.party_id, tnodm.party_name, tnodm.column_id, tnodm.name, tnodm.address, tnodm.code, tnodm.owner_name, tnodm.fridge_type FROM TBLD_NO_ORDER_OUTLET_DATA_MT AS tnodm  WHERE tnodm.party_id ='"+myPartyId+"' GROUP BY tnodm.column_id";
        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setOwnerName(c.getString(6));
                myModel.setFridgeType(c.getString(7));

                partyArrayList.add(myModel);
            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    public ArrayList<Party> getPdfOutletName(int myPartyId){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Same query as getOutletName plus the condition fridge_tye_id = '1', so the column
        // indexes and the null-to-"0" status rule below match that method.
        String query = " SELECT tnodm.party_id, tnodm.party_name, tnodm.column_id, tnodm.name, tnodm.address, tnodm.code, so_status, tnodm.owner_name, tnodm.fridge_tye_id, tnodm.fridge_type, tnodm.lat, tnodm.lon FROM TBLD_MT_PARTY_OUTLET_DATA AS tnodm  LEFT JOIN TBLT_SALES_ORDER AS tso ON tso.outlet_id = tnodm.column_id WHERE tnodm.party_id ='"+myPartyId+"' AND tnodm.fridge_tye_id = '1' GROUP BY tnodm.column_id";
        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setOwnerName(c.getString(7));
                myModel.setFridgeTypeId(c.getString(8));
                myModel.setFridgeType(c.getString(9));
                myModel.setLat(c.getString(10));
                myModel.setLon(c.getString(11));
                if (c.getString(6) == null){
                    myModel.setOrderStatus("0");
                }else {
                    myModel.setOrderStatus(c.getString(6));
                }


                partyArrayList.add(myModel);
                Log.e("outlet_name",""+myModel.getName());
            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    public ArrayList<Party> getUnverifiedOutletName(int myPartyId){
        ArrayList<Party> partyArrayList = new ArrayList<>();

        // Same join and grouping as getOutletName, limited to outlets with is_verified = '0', with
        // is_verified added as a thirteenth column.
        String query = " SELECT tnodm.party_id, tnodm.party_name, tnodm.column_id, tnodm.name, tnodm.address, tnodm.code, so_status, tnodm.owner_name, tnodm.fridge_tye_id, tnodm.fridge_type, tnodm.lat, tnodm.lon, tnodm.is_verified FROM TBLD_MT_PARTY_OUTLET_DATA AS tnodm  LEFT JOIN TBLT_SALES_ORDER AS tso ON tso.outlet_id = tnodm.column_id WHERE tnodm.party_id ='"+myPartyId+"' AND tnodm.is_verified = '0' GROUP BY tnodm.column_id";
        Cursor c = db.rawQuery(query,null);
        if (c.moveToFirst()) {
            do {

                Party myModel = new Party();
                myModel.setPartyId(c.getInt(0));
                myModel.setPartyName(c.getString(1));
                myModel.setColumnId(c.getInt(2));
                myModel.setName(c.getString(3));
                myModel.setAddress(c.getString(4));
                myModel.setCode(c.getString(5));
                myModel.setVisibilityStatus(0);
                myModel.setOwnerName(c.getString(7));
                myModel.setFridgeTypeId(c.getString(8));
                myModel.setFridgeType(c.getString(9));
                myModel.setLat(c.getString(10));
                myModel.setLon(c.getString(11));
                // Index 12 is is_verified, the column that only this query selects.
                myModel.setIsVerified(c.getInt(12));
                if (c.getString(6) == null){
                    myModel.setOrderStatus("0");
                }else {
                    myModel.setOrderStatus(c.getString(6));
                }


                partyArrayList.add(myModel);
                Log.e("outlet_name",""+myModel.getName());
            } while (c.moveToNext());
        }
        c.close();
        return partyArrayList;

    }

    /**
     * For each id in hashsetForUniqueOutlet, adds every Party in parties with that party id. The
     * result follows the set's iteration order, not the list's, and an id matching two Party
     * objects adds both. The cost is set size times list size, and if either collection is empty
     * the result is empty.
     */
    public ArrayList<Party> getPartyName(){
        ArrayList<Party> partyArrayList = new ArrayList<>();
        for (int myOutlet_id:hashsetForUniqueOutlet){

           for (Party myPartyModel : parties){
                if (myOutlet_id == myPartyModel.getPartyId()){
                    partyArrayList.add(myPartyModel);
                }

            }


        }
        return partyArrayList;

    }
}
