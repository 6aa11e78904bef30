/*
 * Lists saved order lines held as PrefData pairs, where the key is an SKU id and the value is a
 * "-"-joined string of fields. For each row it looks up two case sizes for the SKU and splits the
 * item count into whole groups and a remainder. The row shows the name, those counts and a third
 * field. Tapping the icon opens UpdateNDdeleteActivity with the split fields as extras.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.UpdateNDdeleteActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mCTx;
    String[] parts;
    String[] parts2;
    String ids;
    int ttlGodAmount = 0;
    DBHandler mOpenHelper;
    SQLiteDatabase db;
    private LayoutInflater mLayoutInflater;
    private List<PrefData> mPrefDataList;
    SkuModelOrder skuModel;

    public OrderRecyclerAdapter(Context ctx, List<PrefData> mPrefData){
        this.mCTx = ctx;
        this.mLayoutInflater = LayoutInflater.from(ctx);
        this.mPrefDataList = mPrefData;
        mOpenHelper = new DBHandler(ctx);
        db = mOpenHelper.getWritableDatabase();

        skuModel = new SkuModelOrder();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_prefs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {

            ViewHolder mHolder = (ViewHolder) holder;


            PrefData getData = mPrefDataList.get(position);

            String s = getData.getValue();
            // ids is a field overwritten on every bind; this call uses only its local copy,
            // godnID.
            ids = getData.key;

            String CC ="";
            // Reset on every bind because the catch below hides the icon and holders are reused.
            mHolder.imag.setVisibility(View.VISIBLE);
            String godnID = ids;
            // Expects text in the form "a-b", where a is caseSize and b is CaseSizePcs. This split
            // sits outside the try, so a result without "-" throws out of onBindViewHolder instead
            // of blanking the row.
            String pcsCase = skuModel.getgodCaseSize(mCTx,godnID);
            String[] caseSizeParts = pcsCase.split("-");
            String caseSize = caseSizeParts[0];
            String CaseSizePcs = caseSizeParts[1];

            try {

                // Value fields by index: 0 name (or "true"), 1 the count split below and sent as
                // sku_case, 2 shown in Pcs and sent as sku_price, 3 unit price, 4 check flag.
                parts = s.split("-");

                // A first field of "true" only logs, so the row keeps whatever text the reused
                // holder already had.
                if (parts[0].equals("true")){
                    Log.e("Error1", "onBindViewHolder: " );
                }else {
                    // Worked example: count 25 and CaseSizePcs 12 give CS = 25 / 12 = 2 and CC =
                    // 25 % 12 = 1. With a positive CaseSizePcs, CS is at least 1 here, so the
                    // remainder branch is the one taken.
                    if (Integer.parseInt(parts[1]) >= Integer.parseInt(CaseSizePcs)){
                        int CS = (Integer.parseInt(parts[1]) / Integer.parseInt(CaseSizePcs));

                        if (CS > 0){
                            CC = String.valueOf(Integer.parseInt(parts[1]) % Integer.parseInt(CaseSizePcs));
                        }else {
                            CC = String.valueOf(Integer.parseInt(parts[1]) / Integer.parseInt(caseSize));
                        }

                        mHolder.Name.setText(parts[0]);
                        mHolder.tvPalate.setText(""+CS);
                        mHolder.Case.setText(""+CC);
                        mHolder.Pcs.setText(parts[2]);
                    }else {
                        // A count below CaseSizePcs shows 0 whole groups and the raw count in
                        // Case.
                        Log.e("Error2", "onBindViewHolder: " );
                        mHolder.Name.setText(parts[0]);
                        mHolder.tvPalate.setText(""+"0");
                        mHolder.Case.setText(parts[1]);
                        mHolder.Pcs.setText(parts[2]);
                    }

                }

            }catch (Exception e){
                // Non-numeric fields, missing parts and a CaseSizePcs of 0 (ArithmeticException)
                // all end here; the row is blanked and the edit icon hidden.
                Log.e("Error", "onBindViewHolder: ", e);
                mHolder.Name.setText("");
                mHolder.tvPalate.setText("");
                mHolder.Case.setText("");
                mHolder.Pcs.setText("");
                mHolder.imag.setVisibility(View.GONE);

            }

            mHolder.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and the list is read again at
                    // the moment of the tap.
                    PrefData cPrefData = mPrefDataList.get(position);

                    String s2 = cPrefData.getValue();

                     // Needs at least five "-" parts; fewer throw ArrayIndexOutOfBoundsException
                     // on tap, and nothing here catches it.
                     parts2 = s2.split("-");

                    Intent intent = new Intent(mCTx, UpdateNDdeleteActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mCTx is not an Activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sku_id",cPrefData.key);
                    intent.putExtra("sku_name",parts2[0]);
                    intent.putExtra("sku_price",parts2[2]);
                    intent.putExtra("sku_case",parts2[1]);
                    intent.putExtra("sku_unit_price",parts2[3]);
                    intent.putExtra("check_palate_case",parts2[4]);
                    mCTx.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mPrefDataList != null){
            return mPrefDataList.size();
        }else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView Name,tvPalate,Case,Pcs,Price;
        ImageView imag;

        public ViewHolder(View itemView) {
            super(itemView);

            Name = (TextView)itemView.findViewById(R.id.id1);
            tvPalate = (TextView)itemView.findViewById(R.id.tv_palate);
            Case = (TextView)itemView.findViewById(R.id.id2);
            Pcs = (TextView)itemView.findViewById(R.id.id3);
            imag = (ImageView) itemView.findViewById(R.id.up);



        }
    }
}
