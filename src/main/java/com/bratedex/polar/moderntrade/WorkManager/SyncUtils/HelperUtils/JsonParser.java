package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    private static final String TAG ="JsonParser";

    /**
     * @param result data from the server which need to checked
     * @return return null if JSON not valid, an empty list if it holds a status,
     * otherwise arrayList of String that applicable table for json
     * */
    public static ArrayList<String> ifValidJsonGetTable(String result) {
        ArrayList<String> items = new ArrayList<>();
        try {
            JSONObject table = new JSONObject(result);

            // A response carrying a status key is a server message, not table data, so it is only
            // logged and an empty list is returned.
            if (!table.has("status")) {
                // Each key of the object names one table. An empty object gives an empty list,
                // because the loop never runs.
                for (int index = 0; index < table.length(); index++) {
                    items.add(table.names().getString(index));
                }
            } else {
                Log.e("RequestedResult", result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            items = null;
        }
        return items;
    }


     /**
      * Expects {table: {data: [rows]}} and maps each row's column_id to its values. Every row is
      * tagged is_synced = 0. A later row with the same column_id replaces the earlier one. A parse
      * error keeps the rows read so far, and a null result gives an empty map.
      */
     public static HashMap<String, ContentValues> getColIdAndValues(String result, String table ) {
         HashMap<String, ContentValues> dataValues = new HashMap<>();
         if(result != null) {
             try {
                 JSONArray colIds;
                 // Removes U+FEFF through U+FFFF, which includes the byte-order mark, before
                 // parsing.
                 JSONObject tblData = new JSONObject(result.replaceAll("[\\uFEFF-\\uFFFF]", ""));
                 colIds = tblData.getJSONObject(table).getJSONArray("data");
                 JSONObject data;
                 Iterator<String> iter;
                 ContentValues contentValues;
                 Log.v(TAG, "Data Row Length : " + colIds.length());
                 for (int index = 0; index < colIds.length(); index++) {
                     data = colIds.getJSONObject(index);
                     iter = data.keys();
                     // A row without column_id throws and ends the parse for all remaining rows.
                     String alternate = colIds.getJSONObject(index).getString("column_id");
                     contentValues = new ContentValues();
                     while (iter.hasNext()) {
                         String key = iter.next();
                         contentValues.put(key, data.getString(key));
                         contentValues.put("is_synced", "0");
                     }

                     dataValues.put(alternate, contentValues);
                 }
             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }else{
             Log.e(TAG, "Couldn't get any data from the url");
         }
         return dataValues;
     }


    /**
     * @param result must be a value that its expected
     *  to be column_id in the json array from the server.
     *
     * @return return null if this data is not a valid json
     * or if the json is valid return the column_id value*/
    public static String ifValidJSONGetColumnId(String result) {
        String string;
        try {
            JSONObject data = new JSONObject(result.replaceAll("[\\uFEFF-\\uFFFF]", ""));
            // A valid object without column_id also throws, so it returns null just like invalid
            // JSON.
            string = data.getString("column_id");
        } catch (JSONException e) {
            Log.e(TAG, "not Valid JSON: " + result + e.getLocalizedMessage());
            string = null;
        }
        return string;
    }

    /**
     * Returns image_name, or null. On failure the raw response is first stored through
     * setApiIssue.
     */
    public static String ifValidJSONGetImageName(String result, Context context) {
        String string;
        try {
            JSONObject data = new JSONObject(result.replaceAll("[\\uFEFF-\\uFFFF]", ""));
            string = data.getString("image_name");
        } catch (JSONException e) {
            Log.e(TAG, "not Valid JSON: " + result);
            new UserSessionManager(context).setApiIssue(result);
            string = null;
        }
        return string;
    }

}
