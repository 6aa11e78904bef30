/*
 * String constants naming one preferences store and two keys inside it, one of which holds a
 * printer name.
 */
package com.bratedex.polar.moderntrade.Print.preferencedata;

public class PrefKey {
    public static final String  APP_PREFERENCE      = "app_prefs";
    public static final String  PRINTER_NAME        = "printer_name";
    public static final String  OPENED              = "opened";
}
