/*
 * Shows a small pop-up offering to update or delete one saved SKU order line, identified by the
 * "_id" extra, which is used as an index into the list returned by PrefUtil.getSequencingSku.
 * Update forwards every order extra it received to UpdateOrderActivity and closes itself. Delete
 * removes that line's preference key, drops it from the local list and closes the pop-up. While
 * the "FromInvoice" preference equals "start", only the update choice is offered.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;

import java.util.List;

public class UpdateDeleteOptionsActivity extends AppCompatActivity {

    /**
     * Loaded fresh from preferences on each launch, so index "_id" must match the order in which
     * the calling screen listed the same entries.
     */
    private List<PrefData> mPrefDataList;
    private PrefAdapter mPrefAdapter;

    private Button updateBtn, deleteBtn;

    private Context mContext;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_up__del );

        resizeThisActivity();//pop up design
        initViews();
        initVariables ();

        // Copies each extra one to one under the same key, so UpdateOrderActivity reads exactly
        // what the list screen sent here, "_id" included, which it uses to find the same
        // preference entry.
        updateBtn.setOnClickListener(v -> {
            //for update data pass ur previous data to UpdateOrderActivity
            String skuName=getIntent ().getExtras ().getString ("skuName");
            String skuCse=getIntent ().getExtras ().getString ("skuCSE");
            String skuPcs=getIntent ().getExtras ().getString ("skuPCS");
            String skuPrice=getIntent ().getExtras ().getString ("skuPrice");
            String caseNo=getIntent ().getExtras ().getString ("caseNo");
            String pcsNo=getIntent ().getExtras ().getString ("pcsNo");
            String unit=getIntent ().getExtras ().getString ("unit");
            String skuId=getIntent ().getExtras ().getString ("skuID");
            int _id= getIntent ().getExtras ().getInt ("_id");
            int promotionSkuPosition= getIntent ().getExtras ().getInt ("promotionSkuPosition");
            Intent intent = new Intent( getApplicationContext(), UpdateOrderActivity.class );
            intent.putExtra( "_id", _id);
            intent.putExtra("skuName", skuName);
            intent.putExtra("skuCSE", skuCse);
            intent.putExtra("skuPCS", skuPcs);
            intent.putExtra("skuPrice", skuPrice);
            intent.putExtra("caseNo", caseNo);
            intent.putExtra("pcsNo", pcsNo);
            intent.putExtra("unit", unit);
            intent.putExtra("skuID", skuId);
            intent.putExtra("sl_no", getIntent ().getExtras ().getString ("sl_no"));
            intent.putExtra( "promotionSkuPosition", promotionSkuPosition);
            startActivity ( intent );
            // Finishing here means that when the update screen closes, the user returns past this
            // pop-up to the screen that opened it.
            finish ();
        });

        deleteBtn.setOnClickListener(v -> {
            // The id is a list position rather than a database key, so it is read again at click
            // time and used for both the lookup and the removal below.
            final int _id= getIntent ().getExtras ().getInt ("_id");
            final PrefData prefData_ = mPrefDataList.get( _id );

            // The preference entry is removed first, using the key held by the list item, because
            // the item is taken out of the list on the next line.
            PrefUtil.removeString( mContext, prefData_.key );
            mPrefDataList.remove( _id );
            mPrefAdapter.notifyDataSetChanged();
            // This activity keeps the default back behaviour, so this call closes the pop-up.
            onBackPressed();
        });

        //for invoice deletion button
        if(LpscPreference.getString(mContext,"FromInvoice","").equals("start")){
            deleteBtn.setVisibility(View.GONE);
        }
    }

    private void initVariables() {
        // Must be set before the listeners run, because they pass mContext to the preference
        // helpers.
        mContext=this;
        mPrefDataList = PrefUtil.getSequencingSku ( this );
        mPrefAdapter = new PrefAdapter(getApplicationContext (), mPrefDataList);
    }

    private void resizeThisActivity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Sizes the window to 80% of the screen width and 10% of its height; for example, a
        // 1080×2400 display gives 864×240 pixels.
        getWindow().setLayout((int) (width * .8), (int) (height * .1));
    }

    private void initViews() {
        updateBtn = findViewById( R.id.updateBtn );
        deleteBtn = findViewById( R.id.deleteBtn );
    }
}
