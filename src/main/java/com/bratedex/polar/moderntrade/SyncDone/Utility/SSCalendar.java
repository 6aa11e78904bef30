package com.bratedex.polar.moderntrade.SyncDone.Utility;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of the device clock as the app stores and sends them: date "yyyy-MM-dd",
 * time stamp "yyyy-MM-dd HH:mm:ss", 24-hour time "HH:mm:ss", always with Latin digits.
 */
public class SSCalendar {

    /**
     * Receives the date picked in pickDate, as yyyy-MM-dd.
     */
    public interface DateCallback {
        void setDate(String date);
    }

    public static String getCurrentDate() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getCurrentTimeStamp() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getCurrentHourMinSec() {
        return format("HH:mm:ss", new Date());
    }

    /**
     * Yesterday's date.
     */
    public static String getPreviousDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /**
     * Shows a date picker opened on today and gives the picked date to the callback.
     */
    public static void pickDate(Context context, DateCallback callback) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                callback.setDate(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
