/*
 * Lists the SKUs stored in PrimarySalesShared as the current order, one row per PrefData entry.
 * Each row shows the SKU name and its piece total split into cases and loose pieces. Each stored
 * value is split into name, total pieces and SKU id, and the id is used to look up the case size
 * through SkuModelOrder. Tapping a row's image reads that entry again, computes the same split and
 * opens GodUpdateDelete with the id, name, case and piece counts as extras, so edits and deletes
 * happen there.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.God_Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.GodUpdateDelete;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class GodOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mCTx;
    String[] parts, parts2;
    String ids;
    private LayoutInflater mLayoutInflater;

    private List<PrefData> mPrefDataList;
    /**
     * Scratch values that every bind or click overwrites; they carry nothing from one row to the
     * next.
     */
    int showCase, showPcs;
    int onClickCase, onClickPcs;
    SkuModelOrder skuModel;

    public GodOrderAdapter(Context context, List<PrefData> mPrefDataList) {
        mCTx = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mPrefDataList = mPrefDataList;
        skuModel = new SkuModelOrder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_god_sku, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {

            ViewHolder holder1 = (ViewHolder) holder;
            PrefData mPrefData = mPrefDataList.get(position);

            // value format: name-totalPcs-skuId
            String value = mPrefData.getValue();
            // Only the last two "-" separate the fields, so parts[0] is the whole name even when the
            // name itself has "-". parts[2] must be the SKU id for the case-size lookup.
            String[] parts = splitValue(value);
            Log.e("Error2",  "onBindViewHolder: " );
            holder1.Name.setText(parts[0]);
            int casesize = Integer.parseInt(skuModel.getCaseSize(mCTx, parts[2]));

            int pcs = Integer.parseInt(parts[1]);
            // Example: 29 pieces with a case size of 12 show 2 cases and 5 pieces.
            if (casesize <= pcs) {
                showCase = pcs / casesize;
                showPcs = pcs % casesize;
                holder1.Pcs.setText(String.valueOf(showPcs));
                holder1.Case.setText(String.valueOf(showCase));
            } else {
                showCase = pcs;
                showPcs = 0;
                holder1.Pcs.setText(String.valueOf(showCase));
                holder1.Case.setText(showPcs+"");
            }



            holder1.imag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is fetched again at click time, using the position captured when
                    // the row was bound.
                    PrefData mPrefDatas = mPrefDataList.get(position);
                    String values = mPrefDatas.getValue();
                    String[] partss = splitValue(values);
                    int casesize = Integer.parseInt(skuModel.getCaseSize(mCTx, partss[2]));
                    int pcs = Integer.parseInt(partss[1]);
                    if (casesize <= pcs) {
                        onClickCase = pcs / casesize;
                        onClickPcs = pcs % casesize;
                    } else {
                        onClickCase = 0;
                        onClickPcs = pcs;
                    }
                    Intent intent = new Intent(mCTx, GodUpdateDelete.class);
                    // The new-task flag lets the activity start from mCtx even when that is not an
                    // Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sku_id", partss[2]);
                    intent.putExtra("sku_name", partss[0]);
                    intent.putExtra("sku_case", ""+onClickCase);
                    intent.putExtra("sku_pcs", ""+onClickPcs);
                    mCTx.startActivity(intent);
                }
            });
        }
    }

    /**
     * Example: "Milk-Pack-29-S1" puts last at the final dash and mid at the dash before it, giving
     * "Milk-Pack", "29" and "S1". A value with fewer than two dashes would make substring throw.
     */
    private static String[] splitValue(String value) {
        // The last two "-" separate totalPcs and skuId; everything before them is the name.
        int last = value.lastIndexOf('-');
        int mid = value.lastIndexOf('-', last - 1);
        return new String[]{value.substring(0, mid), value.substring(mid + 1, last), value.substring(last + 1)};
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        }
        return 0;
    }

    /**
     * Holds the row's name, piece and case text views and the image that opens the editor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Name, Pcs, Case, Price;
        ImageView imag;

        public ViewHolder(View itemView) {
            super(itemView);

            Name = itemView.findViewById(R.id.id1);
            Pcs = itemView.findViewById(R.id.tv_pcs);
            Case = itemView.findViewById(R.id.tv_case);
            imag = itemView.findViewById(R.id.up);

        }
    }

}
