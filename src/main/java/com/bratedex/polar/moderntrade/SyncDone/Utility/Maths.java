package com.bratedex.polar.moderntrade.SyncDone.Utility;

import java.util.Locale;

/**
 * Number helpers: unique ids for new rows, price text and integer checks.
 */
public class Maths {

    private static long lastNumber;

    /**
     * The current time in milliseconds as text, moved on by one when an earlier call already gave
     * that number, so no two calls in this process give the same id.
     */
    public static synchronized String getUniqueNumber() {
        lastNumber = Math.max(System.currentTimeMillis(), lastNumber + 1);
        return String.valueOf(lastNumber);
    }

    /**
     * The price with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    public static boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
