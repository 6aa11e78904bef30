/*
 * Holds an outlet name and a DB name, set through the two-argument constructor or the setters.
 */
package com.bratedex.polar.moderntrade.Print.model;

public class ShowTop {

    String outletName;
    String DBName;
    /**
     * Stores both arguments as given, without checks.
     */
    public ShowTop(String Outletname, String DBname){

        outletName = Outletname;
        DBName = DBname;
    }

    public ShowTop() {

    }


    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public static void generateTop() {

    }
}
