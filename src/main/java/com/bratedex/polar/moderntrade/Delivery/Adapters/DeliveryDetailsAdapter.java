/*
 * Lists the SKU lines of one delivery order and lets each line be edited. onBindViewHolder shows a
 * DeliveryDetails line's SKU name, pieces, cartons, total and unit price. Its edit icon starts
 * DeliveryEditActivity with the line's values plus the outlet id given to the constructor, which
 * is the same for all rows.
 */
package com.bratedex.polar.moderntrade.Delivery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.DeliveryEditActivity;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryDetails;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class DeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCTx;
    private final List<DeliveryDetails> mPrefDataList;
    private final LayoutInflater mLayoutInflater;
    /**
     * Shared by every row and only forwarded to the edit screen.
     */
    private final String outletId;

    public DeliveryDetailsAdapter(Context context, List<DeliveryDetails> list, String outletId) {
        mCTx = context;
        mLayoutInflater = LayoutInflater.from(context);
        mPrefDataList = list;
        this.outletId = outletId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_delivery_details, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // onCreateViewHolder only ever returns this ViewHolder, so the check always passes here;
        // it matters only if other view types are added.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;

            final DeliveryDetails mdateValue = mPrefDataList.get(position);

            holder.skuname.setText(mdateValue.getSkuName());
            holder.Pcs.setText(mdateValue.getPcs());
            holder.Ctn.setText(mdateValue.getCtn());
            holder.Amount.setText(mdateValue.getTotalvalue());
            // The Status view shows the unit price, which getDeliveryDetailss fills from the SKU's
            // default price.
            holder.Status.setText(mdateValue.getUnitperValue());

            holder.edit.setOnClickListener(view -> {
                Intent intent = new Intent(mCTx, DeliveryEditActivity.class);
                // Lets the launch work from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("SKU_ID", mdateValue.getSkuID());
                intent.putExtra("CTN", mdateValue.getCtn());
                intent.putExtra("PIECE", mdateValue.getPcs());
                intent.putExtra("TOTAL", mdateValue.getTotalvalue());
                // As filled by DeliveryModelsDB, ctnsize holds the line's raw quantity_ordered and
                // id holds the tbl_sku_mou column_id, so CTN_SIZE and ID carry those values.
                intent.putExtra("CTN_SIZE", mdateValue.getCtnsize());
                intent.putExtra("SO_ID", mdateValue.getSo_id());
                intent.putExtra("ID", mdateValue.getId());
                intent.putExtra("UNIT", mdateValue.getUnitperValue());
                intent.putExtra("OUTLET_ID", outletId);

                mCTx.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        } else return 0;
    }

    /**
     * The edit field is the ImageView with resource id outletcode.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView skuname;
        public TextView Pcs;
        public TextView Ctn;
        public TextView Amount, Status;
        public ImageView edit;

        public ViewHolder(View view) {
            super(view);

            skuname = (TextView) view.findViewById(R.id.outletName);
            Pcs = (TextView) view.findViewById(R.id.delpcsID);
            Ctn = (TextView) view.findViewById(R.id.delctnID);
            Amount = (TextView) view.findViewById(R.id.amount);
            Status = (TextView) view.findViewById(R.id.status);
            edit = (ImageView) view.findViewById(R.id.outletcode);
        }
    }
}
