/*
 * On any broadcast it is registered for, this receiver wipes the app's local state in three steps.
 * First it deletes the private files through MyApplication. Then it empties every table listed in
 * the create_table.xml asset and removes the "startFlag" preference. Finally it runs the shell
 * command "pm clear" on its own package. Errors in the table step and the shell step are caught
 * and printed, so a missing asset or a failed command does not stop the receiver.
 */
package com.bratedex.polar.moderntrade.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PackageInstallBCR extends BroadcastReceiver {

    DBHandler mOpenHelper;

    public void onReceive(Context context, Intent pIntent) {
        // Must be assigned before deleteData runs, because deleteData opens the database through
        // this helper.
        mOpenHelper = new DBHandler(context);
        // Relies on MyApplication.onCreate having already stored the instance; otherwise
        // getInstance returns null.
        MyApplication.getInstance().clearApplicationData();
        deleteData(context);
        Toast.makeText(context, "Data 'Clear' Successfully", Toast.LENGTH_SHORT).show();

        try {
            String packageName = context.getPackageName();
            Runtime runtime = Runtime.getRuntime();
            // Runs the package manager's clear command for this app's own package. Failures
            // surface only as a caught exception.
            runtime.exec("pm clear " + packageName);
            Toast.makeText(context, "Data clear successfully " + packageName, Toast.LENGTH_LONG).show();
            Log.v("clear_data", "there is a broadcast");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteData(Context mContext) {
        int i;
        Node n;
        // Get the database and run the delete function
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStream inputStream = assetManager.open("create_table.xml");
            Document doc;
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db2 = dbf.newDocumentBuilder();
                doc = db2.parse(new InputSource(inputStream));
            } finally {
                // The stream is closed in finally, so it is released even when parsing throws.
                inputStream.close();
            }
            doc.getDocumentElement().normalize();
            NodeList nl = doc.getElementsByTagName("table");
            for(i=0; i<nl.getLength(); i++) {
                n=nl.item(i);
                if(n.getNodeType() == Node.ELEMENT_NODE){
                    Element e = (Element) n;
                    // Each <table> element names a table in its tablename attribute. Rows are
                    // deleted but the table stays, and tables not listed in the XML are left
                    // untouched.
                    db.execSQL(" DELETE FROM " + e.getAttribute("tablename").toString());
                }
            }
            // Runs only if every DELETE succeeded, because any exception jumps to the catch block
            // first.
            LpscPreference.removeString(mContext, "startFlag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
