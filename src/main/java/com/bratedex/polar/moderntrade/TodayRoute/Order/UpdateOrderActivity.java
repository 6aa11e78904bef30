/*
 * Edits the carton and piece quantities of one saved SKU order line and writes the result back to
 * shared preferences under the same key. onCreate must call initViews, initVariables and
 * getIntentData in that order: initVariables shows a view that initViews finds, and getIntentData
 * needs the view models and the preference list created by initVariables. The two text watchers
 * keep the amount field up to date as quantities change and record the latest carton and piece
 * counts in F_case and F_pcs. On add, the total in pieces is checked against the SKU stock, or
 * against the primary order quantity when editing an invoice, before savePrefValue overwrites the
 * stored entry.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.ViewModel.SkuViewModel;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class UpdateOrderActivity extends AppCompatActivity {

    private Button addBtn;
    private EditText ctnEt;
    private EditText pcsEt;
    private EditText amountEt;
    private final Context mContext =this;
    private List<PrefData> mPrefDataList;
    private PrefData prefData_,pendingPref;
    /**
     * F_case holds cartons already converted to pieces once a watcher has run, but the raw
     * "caseNo" extra before that; savePrefValue adds the two fields to get the total piece count.
     */
    private int F_case,F_pcs;
    private String unit;
    private String skuid;
    private com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel viewModel;
    private SkuViewModel skuViewModel;

    /**
     * Total stock in pieces, taken from the third "##" field of the stock string in getIntentData.
     */
    int skuStock=0;

    private LinearLayout llCtn,llStock;
    private TextView tvStockCase,tvStockPcs;
    private UserSessionManager sessionManager;
    private String skuSL;
    private SkuModelOrder skuModelOrder;

    /**
     * Pieces per carton for this SKU; every carton entry is multiplied by it to get pieces.
     */
    private int ctnSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_update_order );

        resizeThisActivity ();
        initViews ();
        initVariables ();
        getIntentData();
        // The watchers are attached only after getIntentData, so filling the fields from the
        // extras does not trigger them, and the first amount shown is the stored price.
        ctnEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty fields count as "0" so that parseInt does not fail while the user clears a
                // field.
                String ctn = ctnEt.getText().toString().trim().isEmpty() ? "0" : ctnEt.getText ().toString ().trim();
                String pcs = pcsEt.getText().toString().trim().isEmpty() ? "0" : pcsEt.getText ().toString ().trim();
                // Entries of eight or more characters are rejected before parsing, which keeps
                // parseInt within int range; the field is then reset to "0", which runs this
                // watcher again with a valid value.
                if (ctn.length() < 8) {
                    // Example with ctnSize 12, cartons "2" and pieces "5": Case = 24, T_pcs = 29,
                    // and the amount is the unit price times 29.
                    int Case = ctnSize * Integer.parseInt(ctn);
                    int pPcs = Integer.parseInt(pcs);
                    int T_pcs = Case + pPcs;
                    F_case = Case;
                    F_pcs = pPcs;

                    // Users with role code 2 are priced by the SKU's default price from the
                    // content provider, keyed by the preference key; every other role uses the
                    // "unit" extra.
                    if (sessionManager.getRoleCode () == 2) {
                        amountEt.setText ("" + AppUtility.format ( Double.parseDouble ( skuModelOrder.getPrice ( mContext, prefData_.key ) ) * T_pcs ));
                    } else {
                        amountEt.setText ("" + AppUtility.format ( Double.parseDouble ( unit ) * T_pcs ));
                    }
                } else {
                    Toast.makeText(mContext, "Order quantity not greater than 9", Toast.LENGTH_SHORT).show();
                    ctnEt.setText("0");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the carton watcher, but applies the length check to the piece field, so both
        // fields share the same calculation.
        pcsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ctn = ctnEt.getText().toString().trim().isEmpty() ? "0" : ctnEt.getText ().toString ().trim();
                String pcs = pcsEt.getText().toString().trim().isEmpty() ? "0" : pcsEt.getText ().toString ().trim();
                if (pcs.length() < 8) {
                    int Case = ctnSize * Integer.parseInt(ctn);
                    int pPcs = Integer.parseInt(pcs);
                    int T_pcs = Case + pPcs;
                    F_case = Case;
                    F_pcs = pPcs;

                    if (sessionManager.getRoleCode () == 2) {
                        amountEt.setText ("" + AppUtility.format ( Double.parseDouble ( skuModelOrder.getPrice ( mContext, prefData_.key ) ) * T_pcs ));
                    } else {
                        amountEt.setText ("" + AppUtility.format ( Double.parseDouble ( unit ) * T_pcs ));
                    }
                } else {
                    Toast.makeText(mContext, "Order quantity not greater than 9", Toast.LENGTH_SHORT).show();
                    pcsEt.setText("0");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addBtn.setOnClickListener ( v -> {
            // Empty fields are filled with "0" so that the zero-order test below compares against
            // "0"; these setText calls also fire the watchers, which refresh F_case and F_pcs.
            if(ctnEt.getText().toString().isEmpty()) ctnEt.setText("0");
            if(pcsEt.getText().toString().isEmpty()) pcsEt.setText("0");
            int ff=Integer.parseInt(ctnEt.getText().toString().isEmpty()?"0":ctnEt.getText().toString());//for calc pcs
            int ff1=Integer.parseInt(pcsEt.getText().toString().isEmpty()?"0":pcsEt.getText().toString());//for calc pcs
            int total_pcs= (ff*ctnSize)+ff1;//for calc total pcs
            // When editing an invoice, the stock check is skipped; calculateDataForInvoiceUpdate
            // instead compares the total with the primary order quantity.
            if (LpscPreference.getString(mContext,"FromInvoice","").equals("start")){
                calculateDataForInvoiceUpdate();
            }else {
                 // An order with both fields at "0" is refused with a toast, and nothing is saved.
                 if ((ctnEt.getText().toString().equals("0")) && (pcsEt.getText().toString().equals("0") )){
                        Toast.makeText(mContext, "অর্ডার শূন্য হতে পারে না.", Toast.LENGTH_SHORT).show();
                } else if (total_pcs<=skuStock){
                         // Saves and closes only when the requested pieces fit within skuStock;
                         // for example, 29 pieces against a stock of 30 passes.
                         savePrefValue ( 0,0,"No" );
                         finish();
                } else {
                         Toast.makeText(mContext, "Stock is not available.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    private void getIntentData() {
        String skuCSE=getIntent ().getExtras ().getString ("skuCSE");
        String skuPCS = getIntent ().getExtras ().getString ("skuPCS");
        String skuPrice = getIntent ().getExtras ().getString ("skuPrice");
         casess = getIntent ().getExtras ().getString ("caseNo");
         pcsss = getIntent ().getExtras ().getString ("pcsNo");
         skuid = getIntent ().getExtras ().getString ("skuID");
         unit = getIntent ().getExtras ().getString ("unit");
         skuSL = getIntent ().getExtras ().getString ("sl_no");

        // A carton size of 1 means cartons and pieces are the same, so the carton row is hidden
        // and only pieces are entered.
        ctnSize = Integer.parseInt ( skuViewModel.getCtnSize ( skuid ));
        if (ctnSize==1){
            llCtn.setVisibility ( View.GONE );
        } else {
            llCtn.setVisibility ( View.VISIBLE );
        }

        // Extras that are missing or not numeric give 0, so savePrefValue still has a total to
        // write.
        try {
            F_case=Integer.parseInt(casess);
        } catch (Exception e){
            F_case=0;
        }
        try {
            F_pcs=Integer.parseInt(pcsss);
        } catch (Exception e){
            F_pcs=0;
        }

        // If the lookup by "_id" fails, prefData_ stays null; the error is only logged, so later
        // uses of its key depend on this lookup succeeding.
        try{
            ctnEt.setText(skuCSE);
            pcsEt.setText(skuPCS);
            amountEt.setText(""+AppUtility.format ( Double.parseDouble ( skuPrice ) ));
            int _id= getIntent ().getExtras ().getInt ("_id");
            prefData_  = mPrefDataList.get( _id );
        } catch (Exception e){
            Log.e ( "check_promo","null pointer" );
        }

        // The stock string is split on "##" into cartons, loose pieces and total pieces, in that
        // order; only the total is used for the add check.
        String stock[]=skuViewModel.getSkuStock ( skuid ).split("##");
        skuStock=Integer.parseInt(stock[2]);
        tvStockCase.setText(stock[0]+" ctn");
        tvStockPcs.setText(stock[1]+" pcs");//stock[1] is pcs , stock[2] is total pcs ,stock[0] is only ctn
    }
    String casess;
    String pcsss;
    private void initVariables() {
        skuModelOrder =new SkuModelOrder();
        pendingPref = new PrefData();
        mPrefDataList = PrefUtil.getSequencingSku ( mContext );

        sessionManager = new UserSessionManager ( mContext ) ;
        viewModel= new ViewModelProvider (this).get(com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel.class);
        skuViewModel  = new ViewModelProvider (this).get(SkuViewModel.class);
        // Only users with role code 19 see the stock row.
        if (sessionManager.getRoleCode () == 19) {
            llStock.setVisibility ( View.VISIBLE );
        }
    }
    private void calculateDataForInvoiceUpdate(){
        // The invoice id is read from preferences, with "0" as the default when none has been
        // stored.
        String invoicePoId = LpscPreference.getString(mContext,"invoicePoId","0");
        int ff=ctnSize*Integer.parseInt(ctnEt.getText ().toString ().isEmpty ()?"0":ctnEt.getText ().toString ());//for calc pcs
        // Unlike the carton field, this field is parsed without an empty check; the add button has
        // already filled any empty field with "0" before calling this method.
        int ff1=Integer.parseInt(pcsEt.getText ().toString ());//for calc pcs
        int total_pcs= ff+ff1;//for calc total pcs
        int v = viewModel.getSkuQty(invoicePoId,skuid,mContext);
        // The edited total may equal, but not exceed, the quantity of this SKU on the primary
        // order.
        if (total_pcs<=v){
            savePrefValue ( 0,0,"No" );
            finish();
        } else {
            Toast.makeText(mContext, "Invoice order cannot be greater than primary order.", Toast.LENGTH_SHORT).show();
        }
    }
    private void initViews() {

        ctnEt=findViewById ( R.id.caseID );
        pcsEt=findViewById ( R.id.pcsID );
        amountEt=findViewById ( R.id.amountEt );
        addBtn=findViewById ( R.id.addBtn );
        llCtn=findViewById ( R.id.ll_ctn );

        tvStockCase=findViewById ( R.id.tv_case );
        tvStockPcs=findViewById ( R.id.tv_pcs );
        llStock=findViewById ( R.id.ll_stock );
    }

    private void resizeThisActivity() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        // The width is 80% of the screen, and the height wraps the content, unlike the
        // fixed-height options pop-up.
        getWindow().setLayout ((int) (width * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Every caller passes 0, 0 and "No" for Pre, Pro and promo, so those positions of the stored
     * string are fixed for this screen.
     */
    private void savePrefValue(int Pre, int Pro, String promo) {

        //to get previous order data
        int _id= getIntent ().getExtras ().getInt ("_id");
        final String orderName= getIntent ().getExtras ().getString ("skuName");
        PrefData prefData_  = mPrefDataList.get( _id );

        // This is the piece total from the last watcher run (or from the extras if no watcher has
        // run), not a fresh parse of the fields.
        int T_pcs = F_case+F_pcs;
        int Pidipo_pcs = 0;

        // The entry is 13 hyphen-separated fields: name, carton text, piece text, amount, total
        // pieces, a fixed 0, unit, SKU id, Pre, another 0, Pro, promo and serial number. Readers
        // of this preference depend on this order.
        final String Value = orderName + "-" + ctnEt.getText().toString() + "-" + pcsEt.getText().toString() +
                "-" + amountEt.getText().toString() + "-" + (T_pcs) +"-"+ Pidipo_pcs+"-"
                + unit + "-" + skuid + "-" + Pre+ "-"
                + 0 + "-" + Pro + "-" + promo + "-" +skuSL ;

        pendingPref.setValue( Value );

        // Writing under the existing entry's key replaces the old order line rather than adding a
        // new one.
        PrefUtil.saveString( mContext, prefData_.key, Value );

    }

    @Override
    public void onBackPressed() {
        // With false, Android moves the task to the background only when this activity is the root
        // of its task; otherwise the call has no effect and the screen stays open.
        super.moveTaskToBack ( false );
    }

}
