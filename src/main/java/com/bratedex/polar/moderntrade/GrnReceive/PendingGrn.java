package com.bratedex.polar.moderntrade.GrnReceive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the pending-GRN reply {"data": [{"total_pending_grn": n}]}; data is null when the
 * key is absent.
 */
public class PendingGrn {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Static so Gson can create it without an outer instance.
     */
    public static class Datum {
        @SerializedName("total_pending_grn")
        @Expose
        private Integer totalPendingGrn;

        public Integer getTotalPendingGrn() {
            return totalPendingGrn;
        }
    }
}
