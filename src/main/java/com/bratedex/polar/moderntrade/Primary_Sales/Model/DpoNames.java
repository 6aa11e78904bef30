/*
 * Mutable pair of an int id and a dpoName string. The constructor sets both, and the setters can
 * change them later.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Model;

public class DpoNames {
    private int id;
    private String dpoName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDpoName() {
        return dpoName;
    }

    public void setDpoName(String dpoName) {
        this.dpoName = dpoName;
    }

    public DpoNames(int id, String dpoName) {
        this.id = id;
        this.dpoName = dpoName;
    }
}
