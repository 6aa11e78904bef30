/*
 * Formats one dash-separated preference value into wrapped lines, and stores or reads a single
 * string in a private SharedPreferences file.
 */
package com.bratedex.polar.moderntrade.Delivery.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.List;

public class Utility {
    private static final String MY_PREFS_NAME = "macAddress";
    private static final String MAC = "macAddress";

    /**
     * Takes entry reqSt, splits its value on "-" and picks segment counter. It inserts a newline
     * after the characters at indices spcNumber, 2*spcNumber and so on, except after the last
     * character. For example, segment "ABCDEFG" with spcNumber 2 gives "ABC\nDE\nFG", so the first
     * line is one character longer than the rest. An index beyond the list or the segments throws.
     */
    public static String Split(List<PrefData> prefsList, int spcNumber,int reqSt,int counter) {
        String getValue = prefsList.get(reqSt).getValue();
        String[] split = getValue.split("-");

        String finalSplit = "";

        int positionCount = 1;

        StringBuilder builder = new StringBuilder();
        for (int A = 0; A < split[counter].length(); A++) {
            char c = split[counter].charAt(A);
            builder.append(c);
            if (A == spcNumber * positionCount)//position number count
            {
                if (!(A == split[counter].length() - 1))//check if it is not last
                {
                    builder.append("\n");
                    positionCount++;
                }
            }
        }
        finalSplit = builder.toString();
        return finalSplit;
    }


    public static void setMacAddress(Context context, String macAddress) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MAC, macAddress);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns the stored string, or "" when none was saved or the saved one is empty; both paths
     * return the same variable.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        SharedPreferences shdDirType = context.getSharedPreferences(MY_PREFS_NAME, context.MODE_PRIVATE);
        if (!shdDirType.getString(MAC, "").equals("")) {
            macAddress = shdDirType.getString(MAC, "");

            return macAddress;
        }
        return macAddress;
    }
}
