/*
 * Lists outlet-wise report lines, one row per report, showing the order date, the formatted order
 * and delivery amounts, and a status text.
 */
package com.bratedex.polar.moderntrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.Model.OutletWiseReport;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class OutletWiseSalesReportAdapter extends RecyclerView.Adapter<OutletWiseSalesReportAdapter.PdfView> {
    private  Context context;
    private  List<OutletWiseReport> pdfReports;
    public OutletWiseSalesReportAdapter(Context context, List<OutletWiseReport> pdfReports) {
        this.context = context;
        this.pdfReports = pdfReports;
    }
    @NonNull
    @Override
    public PdfView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PdfView(LayoutInflater.from(context).inflate(R.layout.pdf_sales_report_item, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull PdfView holder, int position) {
            // Amounts arrive as strings. A null amount leaves its field empty, while a non-null
            // one must parse as a double or parseDouble throws NumberFormatException; for example
            // "1250.5" is parsed and passed to AppUtility.format.
            OutletWiseReport reports = pdfReports.get(position);
            holder.tvDate.setText(reports.getOrderDate());
            if(reports.getTotalOrderAmount() != null) {
                holder.tvOrderAmount.setText("" + AppUtility.format(Double.parseDouble(reports.getTotalOrderAmount())));
            } else {
                // Clearing the text here matters because holders are reused; without it a recycled
                // row would keep the previous report's amount.
                holder.tvOrderAmount.setText("");
            }
            if (reports.getTotalDeliverAmount() != null) {
                holder.tvDeliveryAmount.setText("" + AppUtility.format(Double.parseDouble(reports.getTotalDeliverAmount())));
            } else {
                holder.tvDeliveryAmount.setText("");
            }
            holder.tvStatus.setText(reports.getStatusColumn());
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows rather than failing.
        return pdfReports == null ? 0 : pdfReports.size();
    }
    /**
     * Caches the four text views of pdf_sales_report_item so that each bind only sets text.
     */
    public static class PdfView extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvOrderAmount;
        TextView tvDeliveryAmount;
        TextView tvStatus;

        public PdfView(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvOrderAmount = itemView.findViewById(R.id.tv_order_amount);
            tvDeliveryAmount = itemView.findViewById(R.id.tv_deliver_amounts);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
