/*
 * Binds each entry of a sales report list to one row showing the outlet name, carton and piece
 * totals, and total sales value. Rows are inflated from item_pdf_sales_report and filled by
 * position from the list passed to the constructor.
 */
package com.bratedex.polar.moderntrade.Report.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.Model.PdfSalesReport;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class PdfSalesReportAdapter extends RecyclerView.Adapter<PdfSalesReportAdapter.ViewHolder> {

    private final Context context;

    private final List<PdfSalesReport.Datum> reportList;

    public PdfSalesReportAdapter(Context context, List<PdfSalesReport.Datum> list) {
        this.context = context;
        this.reportList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pdf_sales_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PdfSalesReport.Datum datum = reportList.get(position);

        // Concatenating with an empty string shows a null name as the text "null" rather than
        // throwing.
        holder.outletNameTv.setText("" + datum.getOutletName());
        // Totals are rounded to the nearest whole number with halves going up, so 12.5 shows as 13
        // and 12.4 as 12.
        holder.ctnTv.setText("" + Math.round(datum.getTotalSalesCtn()));
        holder.pcsTv.setText("" + Math.round(datum.getTotalSalesPcs()));
        // The value goes through AppUtility.format and is not rounded like the two counts.
        holder.priceTv.setText("" + AppUtility.format(datum.getTotalSalesValue()));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return reportList == null ? 0 : reportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView outletNameTv, ctnTv, pcsTv, priceTv;

        public ViewHolder(View itemView) {
            super(itemView);

            outletNameTv = itemView.findViewById(R.id.outletNameTv);
            ctnTv = itemView.findViewById(R.id.ctnTv);
            pcsTv = itemView.findViewById(R.id.pcsTv);
            priceTv = itemView.findViewById(R.id.priceTv);

        }
    }
}
