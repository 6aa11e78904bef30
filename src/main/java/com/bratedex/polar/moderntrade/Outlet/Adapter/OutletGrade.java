package com.bratedex.polar.moderntrade.Outlet.Adapter;

/**
 * Holds one fridge type (outlet grade): id, code and name, in that constructor order;
 * CustomSpinnerForGrade shows the name.
 */
public class OutletGrade {
    String grade_id;
    String grade_code;
    String grade_name;

    public OutletGrade(String grade_id, String grade_code, String grade_name) {
        this.grade_id = grade_id;
        this.grade_code = grade_code;
        this.grade_name = grade_name;
    }

    public String getGradeId() {
        return grade_id;
    }

    public String getGradeName() {
        return grade_name;
    }
}
