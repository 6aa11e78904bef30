/*
 * Helpers for wrapping receipt text and for persisting a printer address in the "macAddress"
 * preferences file.
 */
package com.bratedex.polar.moderntrade.Print.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;

import java.util.List;

public class Utility {
    private static final String MY_PREFS_NAME = "macAddress";
    private static final String MAC = "macAddress";

    /**
     * Takes the pos2-th dash-separated piece of the pos1-th PrefData value and inserts a newline
     * after index split*k, with k counting up from 1. The first chunk therefore has split+1
     * characters and later chunks have split each, and no newline follows the last character. For
     * example, "abcdefgh" with split 3 gives "abcd\nefg\nh".
     */
    public static String Split(List<PrefData> prefDatas, int split, int pos1, int pos2) {

        String[] sprit = prefDatas.get(pos1).getValue().split("-");
        StringBuilder stringBuilder = new StringBuilder();
        int k = 1;
        for (int i=0; i<sprit[pos2].length(); i++){
            stringBuilder.append(sprit[pos2].charAt(i));
            if(i==split*k){
                if(i!=sprit[pos2].length()-1) {
                    stringBuilder.append("\n");
                    k++;
                }
            }
        }
        return stringBuilder.toString();
    }


    public static void setMacAddress(Context context, String macAddress){
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(MAC, macAddress);
        editor.apply();
        editor.commit();
    }


    public static String getMacAddress(Context context){
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Returns the saved address, or the empty string when none has been stored.
        if(!prefs.getString(MAC, "").equals("") ) {
            return prefs.getString(MAC, "");
        }else {
            return "";
        }

    }



}
