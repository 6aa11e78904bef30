package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.net;

import android.content.ContentValues;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses json data received from the server.
 **/
public class JsonParser {

    /**
     * This method checks whether the data that received is a vailid json or not. If vailid json, it simply
     * add them into a ArrayList. This ArrayList then be returned.
     **/
    public static ArrayList<String> ifValidJSONGetTable(String data) {

        String table;
        String testJson = null;
        ArrayList<String> tables = new ArrayList<String>();

        testJson = data.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");

        try {
            JSONObject jsonObj = new JSONObject(testJson);
            if (!jsonObj.has("status")) {
                for (int i = 0; i < jsonObj.length(); i++) {
                    table = jsonObj.names().getString(i);
                    tables.add(table);
                }
            } else {
                Log.e("RequestedResult", testJson);
            }
        } catch (JSONException err) {
            tables = null;
            Log.e("Not Valid JSON :", testJson);
        }
        return tables;
    }

    /**
     * This method takes json string and get the image name from it
     **/
    public static String ifValidJSONGetImageName(String data) {

        String testJson;
        String imageName = null;

        try {
            testJson = data;
            JSONObject jsonObj = new JSONObject(testJson);
            imageName = jsonObj.getString("image_name");
        } catch (JSONException e) {
            Log.e("Not Vailid JSON", data);
        }

        return imageName;
    }

    public static String ifValidJSONGetColumnId(String data) {

        String testJson;
        String column_id = null;

        testJson = data.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");

        try {
            JSONObject jsonObj = new JSONObject(testJson);
            column_id = jsonObj.getString("column_id");
        } catch (JSONException err) {

            Log.e("Not Vailid JSON", testJson);

        }

        return column_id;
    }

    public static String ifValidJSONGetColumnIds(String data) {

        String testJson;
        String column_id = null;

        testJson = data.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");
        try {
            JSONObject jsonObj = new JSONObject(testJson);
            column_id = jsonObj.getString("column_id");
            Log.e("s", "ifValidJSONGetColumnIds: ss");
        } catch (JSONException err) {
            Log.e("Not Vailid JSON", testJson);
        }
        return column_id;
    }

    public static String ifValidJSONGetfileName(String data) {

        String testJson;
        String fileName = null;

        testJson = data.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");
        try {
            JSONObject jsonObj = new JSONObject(testJson);
            fileName = jsonObj.getString("fileName");
        } catch (JSONException err) {
            Log.e("not Vailid JSON", testJson);
        }

        return fileName;
    }

    /**
     * This methods takes data which is in json string format and table name as a string it'll return a HashMap which
     * contains Column Id as key and ContentValues as values.
     **/
    public static HashMap<String, ContentValues> getColIdAndValues(String dataStr, String tableName) {

        HashMap<String, ContentValues> mapData = new HashMap<>();
        String testJson = dataStr.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");
        if (testJson != null) {
            try {

                JSONObject jsonObj = new JSONObject(testJson);

                JSONObject mainNode = jsonObj.getJSONObject(tableName);

                JSONArray dataJsonArr = mainNode.getJSONArray("data");
                Log.e("Data Row Length : ", " : " + dataJsonArr.length());

                for (int i = 0; i < dataJsonArr.length(); i++) {
                    JSONObject c = dataJsonArr.getJSONObject(i);

                    Iterator<String> keys = c.keys();
                    String colId = dataJsonArr.getJSONObject(i).getString("column_id");
                    ContentValues values = new ContentValues();
                    String key;

                    while (keys.hasNext()) {
                        key = keys.next();
                        values.put(key, c.getString(key).toString());
                    }

                    mapData.put(colId, values);
                }
            } catch (JSONException e) {
                Log.e("json", "getColIdAndValues: ");
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return mapData;
    }

    /**
     * This methods takes data which is in json string format and table name as a string it'll return a HashMap which
     * contains the token as key and a DataObject holding Column Id and ContentValues as value.
     **/
    public static HashMap<String, DataObject> getTokenAndValues(String dataStr, String tableName) {

        HashMap<String, DataObject> mapData = new HashMap<>();
        String testJson = dataStr.replaceAll("[\\x{FEFF}-\\x{FFFF}]", "");
        if (testJson != null) {
            try {

                JSONObject jsonObj = new JSONObject(testJson);
                String action = jsonObj.getJSONObject(tableName).getString("action");
                Log.e("Json Obtain Actio : ", action);
                JSONArray dataJsonArr = jsonObj.getJSONObject(tableName).getJSONArray("data");
                Log.v("Data Row Length : ", " : " + dataJsonArr.length());

                for (int i = 0; i < dataJsonArr.length(); i++) {
                    JSONObject c = dataJsonArr.getJSONObject(i);

                    Iterator<String> keys = c.keys();
                    String colId = dataJsonArr.getJSONObject(i).getString("column_id");
                    String token = dataJsonArr.getJSONObject(i).getString("token");
                    ContentValues values = new ContentValues();
                    String key;

                    while (keys.hasNext()) {
                        key = keys.next();
                        values.put(key, c.getString(key).toString());
                    }
                    DataObject dataObject = new DataObject(colId, values);
                    mapData.put(token, dataObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return mapData;
    }


}
