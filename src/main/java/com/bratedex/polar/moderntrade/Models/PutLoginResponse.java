/*
 * Carries a single column_id string with a getter and setter.
 */
package com.bratedex.polar.moderntrade.Models;

public class PutLoginResponse {
    private String column_id;

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

}
