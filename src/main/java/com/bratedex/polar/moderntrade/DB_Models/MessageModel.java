/*
 * Reads and updates the local message table. getMessages loads every message into Message objects
 * with a raw query, ordered by ascending read_flag; getMessage collects only rows whose read_flag
 * is 1 as column_id and read_flag name/value pairs; updateMessageSts then sets read_flag to 2 for
 * one column id, which drops that row from the next getMessage result.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bratedex.polar.moderntrade.Messages.Message;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MessageModel {
    ContentResolver contentResolver;
    DBHandler mOpenHelper;
    Context mContext;

    public MessageModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        this.mContext = mContext;
    }

    public ArrayList<Message> getMessages() {
        // A new DBHandler is opened on each call and kept in mOpenHelper, then closed before
        // returning, so between calls the field holds a closed helper.
        SQLiteDatabase db = (mOpenHelper = new DBHandler(mContext)).getWritableDatabase();
        ArrayList<Message> messageArrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                "column_id" + "," +
                "time_stamp" + "," +
                "msg_type_name" + "," +
                "from_user" + "," +
                "msg" + "," +
                "subject" + "," +
                "read_flag" +
                " FROM " + "tbld_msg" + " WHERE 1 ORDER BY " + "read_flag" + " ASC";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String columnId = cursor.getString(0);
                String timestamp = cursor.getString(1);
                String msgType = cursor.getString(2);
                String fromUser = cursor.getString(3);
                String msg = cursor.getString(4);
                String subject = cursor.getString(5);
                // All seven columns are read as strings, in the projection's order, and passed to
                // Message in that same order.
                String readFlag = cursor.getString(6);
                messageArrayList.add(new Message(columnId, timestamp, msgType, fromUser, msg, subject, readFlag));
            } while (cursor.moveToNext());
        }
        cursor.close();
        mOpenHelper.close();
        return messageArrayList;
    }

    /**
     * Each inner list holds two pairs, column_id then read_flag; with no matching rows the outer
     * list is empty.
     */
    public ArrayList<ArrayList<NameValuePair>> getMessage() {
        ArrayList<ArrayList<NameValuePair>> arrayList = new ArrayList<>();
        String[] data_projection = {
                "column_id",
                "read_flag"
        };
        // Despite its name this string is the selection, not a sort order; the query passes no
        // sort.
        String order = "read_flag='1'";
        Cursor cursor = contentResolver.query(DataContract.tbldMessage.CONTENT_URI, data_projection, order, null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> wifi_array = new ArrayList<>();
                String assetID = cursor.getString(0);
                String assetSts = cursor.getString(1);
                wifi_array.add(new BasicNameValuePair("column_id", assetID));
                wifi_array.add(new BasicNameValuePair("read_flag", assetSts));
                arrayList.add(wifi_array);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    public void updateMessageSts(String columnId) {
        // The literal fail is skipped so no row is updated for it; a null columnId throws
        // NullPointerException here.
        if (!columnId.equals("fail")) {
            Log.e("server_columnId", columnId);
            ContentValues values = new ContentValues();
            values.put("read_flag", 2);
            contentResolver.update(DataContract.tbldMessage.CONTENT_URI, values, "column_id=?",
                    new String[]{columnId});
        }
    }
}
