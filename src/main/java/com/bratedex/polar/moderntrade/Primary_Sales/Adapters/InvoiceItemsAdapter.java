/*
 * Binds ordered items to rows showing the SKU name, carton count, piece count and formatted
 * amount, parsing the string fields held by OrderItem. For role code 8 from UserSessionManager,
 * each row hides its free quantity and edit controls. A private helper builds a bottom sheet order
 * form with clear, cancel and add buttons, where add only checks that a carton or piece value was
 * entered.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderItem;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class InvoiceItemsAdapter extends RecyclerView.Adapter<InvoiceItemsAdapter.ViewHolder> {
    private final Context context;
    private final List<OrderItem> orderItems;
    private UserSessionManager sessionManager;

    public InvoiceItemsAdapter(final Context context, final List<OrderItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
        // The session manager is created once, so each bind can read the role code without
        // building it again.
        sessionManager = new UserSessionManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_ordered, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderItem orderItem = this.orderItems.get(position);
        holder.skuNameTv.setText(orderItem.getSkuName() + "");
        // A null carton string becomes 0.0; a non-numeric string makes parseDouble throw
        // NumberFormatException.
        final double ctn = (orderItem.getOrderedCtn() == null) ? 0.0 :
                Double.parseDouble(orderItem.getOrderedCtn());
        // The cast drops the fraction, so "2.0" shows 2 and "3.9" shows 3.
        holder.ctnTv.setText(((int) ctn) + "");
        // Pieces are shown as returned, with no numeric parsing.
        holder.pcsTv.setText(orderItem.getOrderedPcs() + "");
        // A missing amount formats as zero; otherwise the parsed value goes through
        // AppUtility.format for display.
        final double newOrderAmount = (orderItem.getOrderAmount() != null) ? Double.parseDouble(orderItem.getOrderAmount()) : 0.0;
        holder.priceTv.setText("" + AppUtility.format(newOrderAmount));
        // For role code 8 the row shows no free quantity and no edit icon; other role codes leave
        // the visibility of these views unchanged here.
        if (sessionManager.getRoleCode() == 8) {
            holder.freeQtyTv.setVisibility(View.GONE);
            holder.editIv.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates layout_order with no parent and uses it as the content of a BottomSheetDialog, then
     * looks up the three input fields and three buttons inside that view.
     */
    private void openOrderLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        EditText ctnEt = (EditText) view.findViewById(R.id.ctnEt);
        EditText pcsEt = (EditText) view.findViewById(R.id.pcsEt);
        EditText amountEt = (EditText) view.findViewById(R.id.amountEt);
        Button clearBtn = (Button) view.findViewById(R.id.clearBtn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        Button addBtn = (Button) view.findViewById(R.id.addBtn);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties all three inputs, including the amount field that the add check
                // does not read.
                ctnEt.setText("");
                pcsEt.setText("");
                amountEt.setText("");
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without reading any input.
                dialog.dismiss();
            }
        });
        // These watchers have empty bodies, so typing triggers no recalculation.
        ctnEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pcsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ctn = ctnEt.getText().toString().trim();
                String pcs = pcsEt.getText().toString().trim();
                // The add action requires at least one of carton or piece. If both are blank after
                // trimming, it shows a toast and returns: "  " for cartons with "" for pieces
                // fails, while "1" with "" passes.
                if (TextUtils.isEmpty(ctn) && TextUtils.isEmpty(pcs)) {
                    Toast.makeText(context, "CTN or PCS", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return this.orderItems == null ? 0 : this.orderItems.size();
    }

    /**
     * Holds the six row views, looked up once per inflated row, so binding only sets text and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView skuNameTv;
        public TextView ctnTv;
        public TextView pcsTv;
        public TextView priceTv;
        public TextView freeQtyTv;
        public ImageView editIv;

        public ViewHolder(final View v) {
            super(v);
            this.skuNameTv = (TextView) v.findViewById(R.id.skuNameTv);
            this.ctnTv = (TextView) v.findViewById(R.id.ctnTv);
            this.pcsTv = (TextView) v.findViewById(R.id.pcsTv);
            this.priceTv = (TextView) v.findViewById(R.id.priceTv);
            this.freeQtyTv = (TextView) v.findViewById(R.id.freeQtyTv);
            this.editIv = (ImageView) v.findViewById(R.id.editIv);
        }
    }
}
