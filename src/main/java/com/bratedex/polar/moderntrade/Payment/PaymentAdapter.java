/*
 * Binds each Payment to an item_payment row, showing date, name, type and the sum of the cash and
 * cheque amounts. The caller's list is kept as given, so getItemCount and onBindViewHolder see its
 * current contents.
 */
package com.bratedex.polar.moderntrade.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

import java.math.BigDecimal;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    private final Context context;
    private final List<Payment> paymentList;

    public PaymentAdapter(Context context, List<Payment> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Payment payment = paymentList.get(i);

        // Appending "" makes a null field show as the text "null".
        viewHolder.dateTv.setText(payment.getDate() + "");
        viewHolder.dbNameTv.setText(payment.getDbName() + "");
        viewHolder.typeTv.setText(payment.getType() + "");

        // Both amounts are numeric text and a missing amount counts as zero. For example, cash "1500"
        // and cheque "0" display 1500, and cash "12.5" with no cheque displays 12.5.
        BigDecimal amount = parseAmount(payment.getCashAmount()).add(parseAmount(payment.getChequeAmount()));
        // stripTrailingZeros alone turns 1500 into 1.5E+3; toPlainString prints it as 1500 without
        // an exponent.
        viewHolder.amountTv.setText(amount.stripTrailingZeros().toPlainString());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return paymentList == null ? 0 : paymentList.size();
    }

    /**
     * Null or blank text counts as zero and spaces are trimmed, so " 20 " parses as 20. Any other
     * non-numeric text makes the BigDecimal constructor throw NumberFormatException while the row
     * is being bound.
     */
    private static BigDecimal parseAmount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(text.trim());
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTv, dbNameTv, typeTv, amountTv, statusTv;
        public ImageView editIv;

        /**
         * Looks up the four views bound in onBindViewHolder once per inflated row, so rebinding
         * does not search the layout again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.dateTv);
            dbNameTv = itemView.findViewById(R.id.dbNameTv);
            typeTv = itemView.findViewById(R.id.typeTv);
            amountTv = itemView.findViewById(R.id.amountTv);

        }
    }
}
