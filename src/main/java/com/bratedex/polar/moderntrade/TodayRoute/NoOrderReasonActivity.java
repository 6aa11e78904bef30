/*
 * Shows a dialog-sized form where the user picks a no-order reason from the stored exception list
 * and adds a comment, then records an exception and returns to the outlet list. onCreate sizes the
 * window, reads every exception row's name and id through the content resolver into the spinner,
 * and keeps the chosen reason in selectedDealer through the spinner listener. The add button
 * updates no-order reasons through SalesModel, stages the reason and comment, inserts the
 * exception under a number from Maths.getUniqueNumber, then opens TodayOutletListActivity and
 * finishes this screen.
 */
package com.bratedex.polar.moderntrade.TodayRoute;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.DB_Models.ExceptionModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.CustomSpinnerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.NoOrderReason;
import com.bratedex.polar.moderntrade.TodayRoute.Models.SalesModel;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;

import java.util.ArrayList;
import java.util.List;

public class NoOrderReasonActivity extends AppCompatActivity {

    Spinner sp;
    /**
     * The reason last picked in the spinner; it stays null until the listener reads a selection.
     */
    NoOrderReason selectedDealer;
    List<NoOrderReason> routetList;
    ContentResolver resolver;
    SalesModel salesmodel;
    EditText ed;
    Button btn;
    EmployeeDetails ED;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_order_reason);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The window takes 80% of the screen width and 40% of its height; on a 1080 by 1920
        // display it becomes 864 by 768 pixels.
        getWindow().setLayout((int)(width*.8),(int)(height*.4));

        ED = new EmployeeDetails(this.getApplicationContext());

        salesmodel =new SalesModel(getApplicationContext().getContentResolver(),this.getApplicationContext());

        sp= (Spinner) findViewById(R.id.reasonSp);
        ed= (EditText) findViewById(R.id.commentEt);
        btn= (Button) findViewById(R.id.addBtn);

        routetList= new ArrayList<NoOrderReason>();

        resolver=getContentResolver();


        // Column order matters: index 0 is read as the reason name and index 1 as its id below.
        String[] projection={"exception_name","column_id"};

            Cursor cur= resolver.query(DataContract.ExceptionEntry.CONTENT_URI,projection,null,null,null);

        String id,name;

        // With an empty exception table the spinner has no items, so no selection is made and
        // selectedDealer stays null.
        if(cur.moveToFirst()){
            do{

                id=cur.getString(1);
                name=cur.getString(0);
                Log.e("skuBRand","onCreate: "+name+id);

                routetList.add(new NoOrderReason(id,name));

            }

            while(cur.moveToNext());

        }
        cur.close();


        CustomSpinnerAdapter adp = new CustomSpinnerAdapter(NoOrderReasonActivity.this, android.R.layout.simple_spinner_item,routetList);
        sp.setAdapter(adp);

        try{
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try{
                        // The reason comes from the tag on the selected row's sptextView, not from
                        // routetList by position; if that lookup throws, the error is printed and
                        // the earlier selection is kept.
                        selectedDealer = (NoOrderReason) view.findViewById(R.id.sptextView).getTag();


                    }
                    catch (Exception r){
                        r.printStackTrace();
                    }

                    Log.e("DamaageNames", "onItemSelected: "+selectedDealer.getDamageName()+selectedDealer.getColumn_id());


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
        catch (Exception ea){
            ea.printStackTrace();
        }


        // This is the same view as btn, both found by R.id.addBtn.
        Button button= (Button) findViewById(R.id.addBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-order reasons are updated before the exception is staged and inserted
                // below.
                salesmodel.UpdateNoOrderReasons(getApplicationContext());
                // The reason and comment are staged in ExceptionSession for insertException, as
                // the no-order tab does. With no reasons downloaded none is selected, and the
                // reason id is "0" as on that tab.
                ExceptionSession exp = new ExceptionSession(getApplicationContext());
                exp.setEXP_ID(selectedDealer == null ? "0" : selectedDealer.getColumn_id());
                exp.setCOMMENTS(ed.getText().toString());
                new ExceptionModel(resolver, getApplicationContext()).insertException(Maths.getUniqueNumber());
                Intent i =new Intent(getApplicationContext(), TodayOutletListActivity.class);
                // Starting the list and then finishing removes this form from the back stack, so
                // going back from the list doesn't reopen it.
                startActivity(i);
                finish();
            }
        });


    }







}
