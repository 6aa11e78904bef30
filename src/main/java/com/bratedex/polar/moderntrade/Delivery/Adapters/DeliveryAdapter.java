/*
 * Shows each delivery order summary as a card with a selection checkbox, a print button and a tap
 * target. onBindViewHolder copies a DeliveryOrderLine's id, outlet name, cartons, pieces and
 * amount into the row, and keeps the checkbox and the item's selected flag in step. It passes
 * print taps to the ItemClickListener given to setItemClick and opens SingleDeliveryActivity for a
 * tapped card. selectAll sets a flag that each later bind applies to its item.
 */
package com.bratedex.polar.moderntrade.Delivery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryOrderLine;
import com.bratedex.polar.moderntrade.Delivery.SingleDeliveryActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.listener.ItemClickListener;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    private static final String TAG = DeliveryAdapter.class.getSimpleName();
    private final Context mCTx;
    private final List<DeliveryOrderLine> mPrefDataList;
    private boolean isSelectedAll;
    /**
     * Called for print taps, so setItemClick has to run before any print button is pressed.
     */
    public ItemClickListener mListener;

    public DeliveryAdapter(Context context, List<DeliveryOrderLine> list) {
        mCTx = context;
        mPrefDataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCTx).inflate(R.layout.list_item_delivery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final DeliveryOrderLine mdateValue = mPrefDataList.get(position);
        // Holders are recycled, so the old listener must be detached first; otherwise setChecked
        // below would fire the listener left by the previous bind and write this row's state into
        // that earlier item.
        holder.chk.setOnCheckedChangeListener(null);

        // Once selectAll is called, every bound item is marked selected before the checkbox
        // shows the model flag.
        if (isSelectedAll) {
            mdateValue.setSelected(true);
        }

        holder.chk.setChecked(mdateValue.isSelected());

        // From here on, user toggles write straight into the model, so the selection survives
        // scrolling and rebinding.
        holder.chk.setOnCheckedChangeListener((buttonView, isChecked) -> mdateValue.setSelected(isChecked));

        holder.id.setText(mdateValue.getId());
        holder.Outlet.setText(mdateValue.getOutletName().trim());
        holder.Pcs.setText(mdateValue.getPiece());
        holder.Ctn.setText(mdateValue.getCtn());
        holder.Amount.setText(mdateValue.getAmount());
        holder.btn_printDelivery.setOnClickListener(v -> mListener.onItemClickListener(holder.btn_printDelivery, position));

        holder.lin.setOnClickListener(view -> {
            Intent intent = new Intent(mCTx, SingleDeliveryActivity.class);
            // Lets startActivity work even when mCTx is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("__Id", mdateValue.getId());
            intent.putExtra("D_outletcode", mdateValue.getOutletCode());
            intent.putExtra("OUTLET_ID", mdateValue.getOutletID());

            mCTx.startActivity(intent);
        });

        Log.e(TAG, "onBindViewHolder: " + mdateValue.getOutletName() + "  ->"
                + mdateValue.getId() + "  ->" + mdateValue.getOutletCode() + "  ->" + mdateValue.getAmount());

    }

    /**
     * notifyDataSetChanged rebinds the rows on screen so they pick up the flag at once; rows off
     * screen are marked when they are next bound.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        isSelectedAll = true;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (mPrefDataList != null) {
            return mPrefDataList.size();
        } else return 0;
    }


    /**
     * A null argument is ignored, leaving any earlier listener in place.
     */
    public void setItemClick(ItemClickListener listener) {
        if (listener != null)
            mListener = listener;
    }

    /**
     * Holds the row's views, looked up once per inflated row; id is the TextView with resource id
     * outletcode and shows the order id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView Outlet;
        public CheckBox chk;
        public Button btn_printDelivery;
        public CardView lin;
        public TextView id;
        public TextView Pcs;
        public TextView Ctn;
        public TextView Amount;
        public TextView Status;

        public ViewHolder(View view) {
            super(view);

            id = (TextView) view.findViewById(R.id.outletcode);
            Outlet = (TextView) view.findViewById(R.id.outletName);
            Pcs = (TextView) view.findViewById(R.id.delpcsID);
            Ctn = (TextView) view.findViewById(R.id.delctnID);
            Amount = (TextView) view.findViewById(R.id.amount);
            chk = (CheckBox) view.findViewById(R.id.rowCheckBox);
            lin = (CardView) view.findViewById(R.id.lines);
            btn_printDelivery = view.findViewById(R.id.printDelivery);
        }
    }
}
