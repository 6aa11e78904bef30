/*
 * Gson mapping for a route visit history response. The top-level object holds a
 * "tbld_route_history_data" object, whose "data" array becomes a list of Datum rows. Each row
 * covers a route and date: visited and not-visited retailer counts, order and delivered amounts,
 * and order quantities. The nested classes are static, so Gson can create them without an
 * enclosing instance. Every field carries @Expose, so none are dropped when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitHistory {

    /**
     * Stays null if the key is missing from the JSON, so callers must check it before calling
     * getData.
     */
    @SerializedName("tbld_route_history_data")
    @Expose
    private TbldRouteHistoryData tbldRouteHistoryData;

    public TbldRouteHistoryData getTbldRouteHistoryData() {
        return tbldRouteHistoryData;
    }

    public void setTbldRouteHistoryData(TbldRouteHistoryData tbldRouteHistoryData) {
        this.tbldRouteHistoryData = tbldRouteHistoryData;
    }


    public static class TbldRouteHistoryData {

        @SerializedName("data")
        @Expose
        private List<Datum> data = null;

        public List<Datum> getData() {
            return data;
        }

        public void setData(List<Datum> data) {
            this.data = data;
        }

        public static class Datum {

            @SerializedName("column_id")
            @Expose
            private String columnId;
            @SerializedName("route_id")
            @Expose
            private String routeId;
            @SerializedName("date")
            @Expose
            private String date;
            @SerializedName("visited_retailer")
            @Expose
            private int visitedRetailer;
            @SerializedName("not_visited_retailer")
            @Expose
            private int notVisitedRetailer;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON value: by default a
             * Double for a number, a String for a string, or null. Callers have to check the
             * runtime type before converting it.
             */
            @SerializedName("total_order_qty")
            @Expose
            private Object totalOrderQty;
            /**
             * A missing amount reads as 0.0, which cannot be told apart from a real zero amount.
             */
            @SerializedName("order_amount")
            @Expose
            private double orderAmount;
            @SerializedName("delivered_amount")
            @Expose
            private double deliveredAmount;
            /**
             * total_order_ctn and total_order_pcs are also typed as Object, like total_order_qty,
             * and need the same runtime type checks.
             */
            @SerializedName("total_order_ctn")
            @Expose
            private Object totalOrderCtn;
            @SerializedName("total_order_pcs")
            @Expose
            private Object totalOrderPcs;

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getVisitedRetailer() {
                return visitedRetailer;
            }

            public void setVisitedRetailer(int visitedRetailer) {
                this.visitedRetailer = visitedRetailer;
            }

            public int getNotVisitedRetailer() {
                return notVisitedRetailer;
            }

            public void setNotVisitedRetailer(int notVisitedRetailer) {
                this.notVisitedRetailer = notVisitedRetailer;
            }

            public Object getTotalOrderQty() {
                return totalOrderQty;
            }

            public void setTotalOrderQty(Object totalOrderQty) {
                this.totalOrderQty = totalOrderQty;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getDeliveredAmount() {
                return deliveredAmount;
            }

            public void setDeliveredAmount(double deliveredAmount) {
                this.deliveredAmount = deliveredAmount;
            }

            public Object getTotalOrderCtn() {
                return totalOrderCtn;
            }

            public void setTotalOrderCtn(Object totalOrderCtn) {
                this.totalOrderCtn = totalOrderCtn;
            }

            public Object getTotalOrderPcs() {
                return totalOrderPcs;
            }

            public void setTotalOrderPcs(Object totalOrderPcs) {
                this.totalOrderPcs = totalOrderPcs;
            }

        }
    }
}
