/*
 * Holds one submitted primary order header as Gson maps it from JSON. Each field is bound to its
 * JSON key by SerializedName and marked with Expose, so a Gson instance built to require Expose
 * also reads and writes it. The getters and setters only read and write those fields.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmittedOrder {

    @SerializedName("column_id")
    @Expose
    private Integer columnId;
    @SerializedName("challan_no")
    @Expose
    private Object challanNo;
    @SerializedName("po_id")
    @Expose
    private Long poId;
    @SerializedName("db_id")
    @Expose
    private Integer dbId;
    @SerializedName("dbhouse_name")
    @Expose
    private String dbhouseName;
    @SerializedName("dbhouse_code")
    @Expose
    private String dbhouseCode;
    @SerializedName("depot_name")
    @Expose
    private String depotName;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("total_order_amount")
    @Expose
    private double totalOrderAmount;
    @SerializedName("order_status")
    @Expose
    private Integer orderStatus;
    @SerializedName("discount_value")
    @Expose
    private double discountValue;




    public Integer getColumnId() {
        return columnId;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    public Object getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(Object challanNo) {
        this.challanNo = challanNo;
    }

    public Long getPoId() {
        return poId;
    }

    public void setPoId(Long poId) {
        this.poId = poId;
    }

    public Integer getDbId() {
        return dbId;
    }

    public void setDbId(Integer dbId) {
        this.dbId = dbId;
    }

    public String getDbhouseName() {
        return dbhouseName;
    }

    public void setDbhouseName(String dbhouseName) {
        this.dbhouseName = dbhouseName;
    }

    public String getDbhouseCode() {
        return dbhouseCode;
    }

    public void setDbhouseCode(String dbhouseCode) {
        this.dbhouseCode = dbhouseCode;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getTotalOrderAmount() {
        return totalOrderAmount;
    }

    /**
     * Takes an Integer and unboxes it into the double field; a null argument throws
     * NullPointerException, and fractional amounts cannot be set through it.
     */
    public void setTotalOrderAmount(Integer totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    /**
     * Same Integer-to-double widening as setTotalOrderAmount, so null throws on unboxing.
     */
    public void setDiscountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }
}
