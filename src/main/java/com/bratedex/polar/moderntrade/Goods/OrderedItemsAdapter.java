/*
 * Shows each SKU of an ordered-items list in a RecyclerView row with its name, ordered cartons,
 * ordered pieces, free quantity and price. Tapping a row's edit icon builds a new bottom-sheet
 * dialog with carton, piece and amount inputs and with clear, cancel and add buttons. Clear
 * empties all three inputs and cancel dismisses the dialog. Add refuses to go on when both the
 * carton and piece fields are blank.
 */
package com.bratedex.polar.moderntrade.Goods;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class OrderedItemsAdapter extends RecyclerView.Adapter<OrderedItemsAdapter.ViewHolder> {

    /**
     * The list is held by reference, and getItemCount treats a null list as empty.
     */
    private final List<SKU> skuList;
    /**
     * Used to inflate rows and the dialog layout, and as the dialog's context.
     */
    private final Context context;

    public OrderedItemsAdapter(Context context, List<SKU> skuList) {
        this.context = context;
        this.skuList = skuList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ordered, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SKU sku = skuList.get(position);

        // Appending an empty string turns each value into text; an unset value shows as "null".
        holder.skuNameTv.setText(sku.getSkuName() + "");
        holder.ctnTv.setText(sku.getOrderedCtn() + "");
        holder.pcsTv.setText(sku.getOrderedPcs() + "");
        holder.freeQtyTv.setText(sku.getFreeQty() + "");
        holder.priceTv.setText(sku.getPrice() + "");

        // Set on every bind, replacing the listener left from the row's earlier position; each tap
        // opens a fresh dialog.
        holder.editIv.setOnClickListener(v -> {
            openOrderLayout();
        });
    }

    private void openOrderLayout() {
        // No parent is given because the view goes into the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();

        EditText ctnEt = view.findViewById(R.id.ctnEt);
        EditText pcsEt = view.findViewById(R.id.pcsEt);
        EditText amountEt = view.findViewById(R.id.amountEt);
        Button clearBtn = view.findViewById(R.id.clearBtn);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button addBtn = view.findViewById(R.id.addBtn);

        // Clears the inputs but keeps the dialog open.
        clearBtn.setOnClickListener(v -> {
            ctnEt.setText("");
            pcsEt.setText("");
            amountEt.setText("");
        });

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        // Both watchers read the two trimmed fields on every change to either one, checking pieces
        // before cartons.
        ctnEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ctnStr = ctnEt.getText().toString().trim();
                String pcsStr = pcsEt.getText().toString().trim();

                if (!TextUtils.isEmpty(pcsStr)) {

                } else if (!TextUtils.isEmpty(ctnStr)) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pcsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ctnStr = ctnEt.getText().toString().trim();
                String pcsStr = pcsEt.getText().toString().trim();

                if (!TextUtils.isEmpty(pcsStr)) {

                } else if (!TextUtils.isEmpty(ctnStr)) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addBtn.setOnClickListener(v -> {
            String ctnStr = ctnEt.getText().toString().trim();
            String pcsStr = pcsEt.getText().toString().trim();
            String amountStr = amountEt.getText().toString().trim();

            // At least one of cartons or pieces is required; the amount field is not checked.
            if (TextUtils.isEmpty(ctnStr) && TextUtils.isEmpty(pcsStr)) {
                Toast.makeText(context, "" + "CTN or PCS", Toast.LENGTH_LONG).show();
            }

        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list.
        return skuList == null ? 0 : skuList.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView skuNameTv, ctnTv, pcsTv, priceTv, freeQtyTv;
        public ImageView editIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            skuNameTv = itemView.findViewById(R.id.skuNameTv);
            ctnTv = itemView.findViewById(R.id.ctnTv);
            pcsTv = itemView.findViewById(R.id.pcsTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            freeQtyTv = itemView.findViewById(R.id.freeQtyTv);
            editIv = itemView.findViewById(R.id.editIv);
        }
    }
}
