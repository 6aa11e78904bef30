/*
 * Gson model for one order notification. It maps the JSON keys date, order_palate, order_case,
 * pickup_location, destination, id and shipment_id onto Java fields. The field names differ from
 * the keys, so @SerializedName is what links them. pickup_location and destination arrive as
 * arrays, which become lists of Depo and Db_house objects. The constructor sets every field, and
 * the getters and setters expose each one.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationMessage {
     private String message ;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("order_palate")
    @Expose
    private String orderPalate;
    @SerializedName("order_case")
    @Expose
    private String orderCase;
    /**
     * The JSON key pickup_location fills the depos list.
     */
    @SerializedName("pickup_location")
    @Expose
    private List<Depo> depos;
    /**
     * The JSON key destination fills the db_houses list.
     */
    @SerializedName("destination")
    @Expose
    private List<Db_house> db_houses;
    /**
     * The JSON key "id" is stored as emp_id, and "shipment_id" just below is stored as order_id.
     */
    @SerializedName("id")
    @Expose
    private String emp_id;
    @SerializedName("shipment_id")
    @Expose
    private String order_id;



    public NotificationMessage(String message, String date, String orderPalate, String orderCase, List<Depo> depos, List<Db_house> db_houses, String emp_id, String order_id) {
        this.message = message;
        this.date = date;
        this.orderPalate = orderPalate;
        this.orderCase = orderCase;
        this.depos = depos;
        this.db_houses = db_houses;
        this.emp_id = emp_id;
        this.order_id = order_id;

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The getOrder_date pair reads and writes the date field, which is serialized under the key
     * "date".
     */
    public String getOrder_date() {
        return date;
    }

    public void setOrder_date(String order_date) {
        this.date = order_date;
    }

    public String getOrderPalate() {
        return orderPalate;
    }

    public void setOrderPalate(String orderPalate) {
        this.orderPalate = orderPalate;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;

    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public List<Depo> getDepos() {
        return depos;
    }

    public void setDepos(List<Depo> depos) {
        this.depos = depos;
    }

    public List<Db_house> getDb_houses() {
        return db_houses;
    }

    public void setDb_houses(List<Db_house> db_houses) {
        this.db_houses = db_houses;
    }


    public String getOrderCase() {
        return orderCase;
    }

    public void setOrderCase(String orderCase) {
        this.orderCase = orderCase;
    }
}
