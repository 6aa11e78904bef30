/*
 * Plain holder pairing a column id with a damage name; CustomSpinnerAdapter displays the name and
 * tags each row with the whole object, so the id stays reachable from a selection.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter;

public class NoOrderReason {

    String  Column_id;
    String DamageName;

    //  Constructor
    public NoOrderReason(String column_id, String damageName) {
        Column_id = column_id;
        DamageName = damageName;
    }

    public String getColumn_id() {
        return Column_id;
    }

    public void setColumn_id(String column_id) {
        Column_id = column_id;
    }

    public String getDamageName() {
        return DamageName;
    }

    public void setDamageName(String damageName) {
        DamageName = damageName;
    }
}
