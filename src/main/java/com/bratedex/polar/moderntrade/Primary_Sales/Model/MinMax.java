/*
 * Holds three strings, range, max and min. They are set once by the constructor and have no
 * setters.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Model;

public class MinMax {
    private String range, max, min;

    public String getRange() {
        return range;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    /**
     * Note that the argument order is range, then max, then min.
     */
    public MinMax(String range, String max, String min) {
        this.range = range;
        this.max = max;
        this.min = min;
    }
}
