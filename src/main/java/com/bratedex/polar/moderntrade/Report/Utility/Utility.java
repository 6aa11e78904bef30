/*
 * Groups two unrelated static helpers: one wraps a '-'-separated preference value into fixed-width
 * lines, and a pair stores and reads one string in a private SharedPreferences file.
 */
package com.bratedex.polar.moderntrade.Report.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.List;

public class Utility {

    private static final String MY_PREFS_NAME ="macAddress";
    private static final String MAC = "macAddress";

    /**
     * Takes field y of entry i's value split on '-' and inserts a newline after index
     * words_per_line, 2*words_per_line and so on, unless that is the last character. With
     * words_per_line 3, "ABCDEFGH" becomes "ABCD\nEFG\nH", so the count is of characters and the
     * first line gets one extra.
     */
    public static String Split(List<PrefData> prefData,int words_per_line,int i,int y){
        String[] parts = prefData.get(i).getValue().split("-");
        StringBuilder stringBuilder = new StringBuilder();

        int intervals = 1; // number of the next line break
        for (int j=0; j < parts[y].length(); j++){

            stringBuilder.append(parts[y].charAt(j));
            if( j==words_per_line * intervals && j!= parts[y].length()-1){
                stringBuilder.append("\n"); // break after every words_per_line characters
                intervals++;
            }
        }
        return stringBuilder.toString();
    }

    public static void setMacAddress(Context activity, String macAddress){
        SharedPreferences.Editor editor = activity.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(MAC,macAddress);
        editor.apply();
        editor.commit();
    }

    public static String getMacAddress(Context context){

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        String state = "";
        // Returns the empty string both when the key is absent and when it is stored empty.
        if(!prefs.getString(MAC,"").equals("")) {
            state = prefs.getString(MAC, "");
        }
        return state;
    }
}
