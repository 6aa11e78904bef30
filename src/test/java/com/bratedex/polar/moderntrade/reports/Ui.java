package com.bratedex.polar.moderntrade.reports;

import static com.bratedex.polar.moderntrade.TestHost.layout;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** What the report and delivery tests read off the screens and the device, and send to the server. */
final class Ui {

    private Ui() {
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** The texts of the views, joined by "|". */
    static String texts(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() == 0 ? "" : "|").append(text(activity, id));
        return out.toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Each child row from index first on, as the texts of its shown TextViews joined by "|". */
    static List<String> rows(ViewGroup list, int first) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = first; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (text.isEmpty()) continue;
                if (out.length() > 0) out.append('|');
                out.append(text);
            }
        return out.toString();
    }

    /** Picks the date (yyyy-MM-dd) in the date picker on screen, as the user would. */
    static void pickDate(String date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue("no date picker", picker != null && picker.isShowing());
        LocalDate day = LocalDate.parse(date);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
    }

    static SQLiteDatabase db() {
        return new DBHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** A form POST to the server stand-in, as another device would send it; returns the reply. */
    static String post(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(CompanyServer.URL_PROPERTY) + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
