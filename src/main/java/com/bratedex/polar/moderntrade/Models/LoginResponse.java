/*
 * Gson model of a login reply: employee name, user id, territory, date and greeting as strings,
 * plus three fields typed Object. Each field is bound to the JSON key in its SerializedName, so
 * the Java names can change but the keys must match the incoming JSON.
 */
package com.bratedex.polar.moderntrade.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * dbhouse, distEmpId and distRoleId are typed Object, so Gson fills them with whatever JSON
     * shape arrives. That may be a Double for a number, a String or a map, so callers must check
     * the type before casting.
     */
    @SerializedName("dbhouse")
    @Expose
    private Object dbhouse;
    @SerializedName("dist_emp_id")
    @Expose
    private Object distEmpId;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("terr_name")
    @Expose
    private String terrName;
    @SerializedName("dist_role_id")
    @Expose
    private Object distRoleId;
    /**
     * The date arrives as plain text; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("greetingsMSG")
    @Expose
    private String greetingsMSG;

    public Object getDbhouse() {
        return dbhouse;
    }

    public void setDbhouse(Object dbhouse) {
        this.dbhouse = dbhouse;
    }

    public Object getDistEmpId() {
        return distEmpId;
    }

    public void setDistEmpId(Object distEmpId) {
        this.distEmpId = distEmpId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTerrName() {
        return terrName;
    }

    public void setTerrName(String terrName) {
        this.terrName = terrName;
    }

    public Object getDistRoleId() {
        return distRoleId;
    }

    public void setDistRoleId(Object distRoleId) {
        this.distRoleId = distRoleId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGreetingsMSG() {
        return greetingsMSG;
    }

    public void setGreetingsMSG(String greetingsMSG) {
        this.greetingsMSG = greetingsMSG;
    }

}
