package com.bratedex.polar.moderntrade.Report.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the PDF outlet sales reply {"data": [...]}, one Datum per outlet; data is null
 * when the key is absent.
 */
public class PdfSalesReport {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Static so Gson can create it without an outer instance. The boxed numbers are null when
     * missing, and unboxing them then throws.
     */
    public static class Datum {
        @SerializedName("outlet_name")
        @Expose
        private String outletName;
        @SerializedName("total_sales_ctn")
        @Expose
        private Double totalSalesCtn;
        @SerializedName("total_sales_pcs")
        @Expose
        private Double totalSalesPcs;
        @SerializedName("total_sales_value")
        @Expose
        private Double totalSalesValue;

        public String getOutletName() {
            return outletName;
        }

        public Double getTotalSalesCtn() {
            return totalSalesCtn;
        }

        public Double getTotalSalesPcs() {
            return totalSalesPcs;
        }

        public Double getTotalSalesValue() {
            return totalSalesValue;
        }
    }
}
