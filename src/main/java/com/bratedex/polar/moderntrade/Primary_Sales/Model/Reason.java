package com.bratedex.polar.moderntrade.Primary_Sales.Model;

/**
 * A reason from tblReason: its name and id, in that constructor order.
 */
public class Reason {

    private final String name;
    private final String id;

    public Reason(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
