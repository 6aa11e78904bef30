package com.bratedex.polar.moderntrade.Outlet.Adapter;

/**
 * Holds one outlet category's id, name and code; CustomSpinnerForOutlet shows the name.
 */
public class OutletCategory {
    String category_id;
    String category_name;
    String category_code;

    public OutletCategory(String category_id, String category_name, String category_code) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_code = category_code;
    }

    public String getCategoryName() {
        return category_name;
    }

    public String getCategoryCode() {
        return category_code;
    }
}
