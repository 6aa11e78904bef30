/*
 * Drives a popup window for recording the receipt of one purchase-order line. onCreate runs its
 * steps in a fixed order. initVariable reads the intent extras, sizes the window and fetches the
 * SKU's case size; initView inflates the layout; initListener wires the buttons; setViews
 * pre-fills the four inputs. setViews needs both the extras from initVariable and the fields from
 * initView, so it has to run last. On OK the entered cases and pieces become pieces and are added
 * to the short and damage counts. Only a total equal to orderQty is saved to the provider before
 * the popup closes.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

/**
 * Popup for entering received cases, received pieces, damage and short quantities for one SKU. It
 * writes them to the line of that sku_id in the purchase order given as the "po_id" extra.
 */
public class GoodspopActivity extends AppCompatActivity {
    Context mContext;
    EditText etCase,etPcs,etDamage,etShort,comments,ed;
    Button okay,cancel;
    String orderQty,status,comment;
    String recPcs;
    String ex,skuId;
    /**
     * Used once to look up caseSize, which setViews and the OK handler then share.
     */
    SkuModelOrder skuModel;
    int pos;
    int caseSize;
    int showCase,showPcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVariable();
        initView();
        initListener();
        initFunctionality();
        setViews();
    }

    private void initVariable() {

        skuModel= new SkuModelOrder();
        mContext=getApplicationContext();
        // ex holds the case quantity that setViews parses as an integer.
        ex=getIntent().getExtras().getString("caseQty");

        // The extras pcsQty, comment and status must be present, since isEmpty is called on each;
        // an empty value falls back to "0".
        if(getIntent().getExtras().getString("pcsQty").isEmpty()){
            recPcs=String.valueOf("0");
        }else{
            recPcs=getIntent().getExtras().getString("pcsQty");
        }
        skuId=getIntent().getExtras().getString("sku");

        if(getIntent().getExtras().getString("comment").isEmpty()){
            comment=String.valueOf("0");
        }else{
            comment=getIntent().getExtras().getString("comment");
        }
        if(!getIntent().getExtras().getString("status").isEmpty()){
            status=getIntent().getExtras().getString("status");
        }else{
            status=String.valueOf("0");
        }
        // orderQty is the piece total that the OK handler requires the entries to add up to.
        orderQty=getIntent().getExtras().getString("orderQty");

        Log.e("sssss", "onCreate: "+getIntent().getExtras().getString("qty")+getIntent().getExtras().getString( "sku"));



        // Sizes the window to 80% of the screen width and half its height, so the activity appears
        // as a popup.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        getWindow().setLayout((int)(width*0.8), (int)(height*0.5));

        // caseSize converts entered cases into pieces in the OK handler.
        caseSize=Integer.parseInt(skuModel.getCaseSize(mContext,skuId));

    }

    private void initView() {
        setContentView(R.layout.activity_goodspop);
        etCase=findViewById(R.id.tv_case);
        etPcs=findViewById(R.id.tv_pcs);
        etDamage=findViewById(R.id.et_damage);
        etShort=findViewById(R.id.et_short);
        okay=findViewById(R.id.okay);
        cancel=findViewById(R.id.cancel);




    }

    private void initListener() {
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank case or piece fields count as zero.
                int qtyCase=Integer.parseInt(etCase.getText().toString().isEmpty()?"0":etCase.getText().toString());
                int qtypcs=Integer.parseInt(etPcs.getText().toString().isEmpty()?"0":etPcs.getText().toString());

                // Example with caseSize 12: 2 cases and 5 pcs give 2*12+5 = 29 pieces.
                int finalQty=(qtyCase*caseSize)+qtypcs;

                String short_Pcs;
                if(etShort.getText().toString().isEmpty()){
                    short_Pcs=String.valueOf("0");
                }else{
                    short_Pcs=etShort.getText().toString();
                }
                String damage_Pcs;
                if(etDamage.getText().toString().isEmpty()){
                    damage_Pcs=String.valueOf("0");
                }else{
                    damage_Pcs=etDamage.getText().toString();
                }
                 // Continuing the example with 6 short and 5 damaged: 6+29+5 = 40, so an orderQty
                 // of 40 passes and any other value is refused.
                 int totalQty=Integer.parseInt(short_Pcs)+finalQty+Integer.parseInt(damage_Pcs);
                if(totalQty==Integer.parseInt(orderQty)){
                    Log.e("ssss", "onClick: "+totalQty);
                    // Short pieces are stored in the status column and damaged pieces in the
                    // comments column. Each update hits this order's line with this sku_id.
                    updatepurchalineStatus(""+short_Pcs,getIntent().getExtras().getString( "sku"));
                    updatepurchaline(String.valueOf(finalQty),getIntent().getExtras().getString( "sku"));
                    updatepurchalineComments(damage_Pcs,getIntent().getExtras().getString( "sku"));
                    // The popup closes only after all three columns have been written.
                    finish();
                }else{
                    // On a mismatch nothing is written and the popup stays open for correction.
                    Toast.makeText(mContext, "Total quantity is need to equal of "+orderQty +" pcs", Toast.LENGTH_SHORT).show();
                }


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves without writing anything.
                onBackPressed();
            }
        });
    }

    private void initFunctionality() {

    }

    private void setViews() {

        // ex must hold integer text, or parseInt throws here.
        int orderQTY=Integer.parseInt(ex);

        if(caseSize<=orderQTY){
             showCase=orderQTY/caseSize;
             showPcs=orderQTY%caseSize;
        }else{
             showCase=orderQTY;
             showPcs=0;
        }
        // Each input starts with the value passed in through the extras; pieces, damage and short
        // use "0" where their extra was empty.
        etCase.setText(String.valueOf(ex).toString());
        etPcs.setText(String.valueOf(recPcs).toString());
        etDamage.setText(String.valueOf(comment).toString());
        etShort.setText(String.valueOf(status).toString());
    }

    /**
     * Sets quantity_received on the line of this purchase order matching the sku_id.
     */
    public void updatepurchaline(String p,String id) {
        ContentResolver cr = getContentResolver();


        ContentValues contentValues = new ContentValues();

        contentValues.put("quantity_received", p);

        Log.e("ssss", "updatepurchaline: "+id);
        String selection = "po_id = ? AND sku_id = ?";

        // Both the po_id extra and the SKU id must match, so a row with the same SKU in another
        // purchase order is left untouched.
        cr.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, contentValues, selection, new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(id)});
    }
    /**
     * Sets the status column, which the OK handler uses for the short quantity, on the same
     * purchase-order line.
     */
    public void updatepurchalineStatus(String p,String id) {
        ContentResolver cr = getContentResolver();

        ContentValues contentValues = new ContentValues();

        contentValues.put("status", p);

        Log.e("ssss", "updatepurchaline: "+id);
        String selection = "po_id = ? AND sku_id = ?";

        cr.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, contentValues, selection, new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(id)});
    }
    /**
     * Sets the comments column, which carries the damaged quantity, on the same line.
     */
    public void updatepurchalineComments(String p,String id) {
        ContentResolver cr = getContentResolver();

        ContentValues contentValues = new ContentValues();

        contentValues.put("comments", p);

        Log.e("ssss", "updatepurchaline: "+id);
        String selection = "po_id = ? AND sku_id = ?";

        cr.update(DataContract.TblPurchaseOrderLine.CONTENT_URI, contentValues, selection, new String[]{getIntent().getExtras().getString("po_id"), String.valueOf(id)});
    }
}
