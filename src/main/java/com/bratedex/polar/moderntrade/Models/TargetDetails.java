/*
 * Gson model of a target report: a list of Datum entries under the JSON key data. Each entry holds
 * sr_name, initial_target, pending_grn, achiv, achiv_per and remaining values.
 */
package com.bratedex.polar.moderntrade.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetDetails {

    /**
     * A missing data key leaves this list null rather than empty.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Datum is static, so Gson can build it without an outer TargetDetails instance.
     */
    public static class Datum {
        @SerializedName("sr_name")

        @Expose
        private String srName;
        /**
         * Boxed Integer and Double let an absent key stay null; unboxing such a null into an int
         * or double throws.
         */
        @SerializedName("initial_target")
        @Expose
        private Integer initialTarget;
        /**
         * The order of the annotations has no effect; the field still maps to pending_grn.
         */
        @Expose
        @SerializedName("pending_grn")
        private Integer pendingGrn;

        public Integer getPendingGrn() {
            return pendingGrn;
        }

        public void setPendingGrn(Integer pendingGrn) {
            this.pendingGrn = pendingGrn;
        }

        @SerializedName("achiv")
        @Expose
        private Double achiv;
        @SerializedName("achiv_per")
        @Expose
        private Double achivPer;
        @SerializedName("remaining")
        @Expose
        private Double remaining;

        public String getSrName() {
            return srName;
        }

        public void setSrName(String srName) {
            this.srName = srName;
        }

        public Integer getInitialTarget() {
            return initialTarget;
        }

        public void setInitialTarget(Integer initialTarget) {
            this.initialTarget = initialTarget;
        }

        public Double getAchiv() {
            return achiv;
        }

        public void setAchiv(Double achiv) {
            this.achiv = achiv;
        }

        public Double getAchivPer() {
            return achivPer;
        }

        public void setAchivPer(Double achivPer) {
            this.achivPer = achivPer;
        }

        public Double getRemaining() {
            return remaining;
        }

        public void setRemaining(Double remaining) {
            this.remaining = remaining;
        }

    }
}
