package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DBHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "POLAR_MODERN_TRADE_NEW.DB";
    private static final String TAG = "DBHandler";
    private final Context context;

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    public void createTable(SQLiteDatabase db) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("create_table.xml");
            InputSource source = new InputSource(inputStream);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(source);
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("table");

            int TOTAL_TABLE = 0;

            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) nNode;
                    String TABLE_NAME = eElement.getAttribute("tablename");
                    TOTAL_TABLE++;

                    String COLUMNS = "";
                    int col_count = eElement.getElementsByTagName("col_name").getLength();
                    for (int col_no = 0; col_no < col_count; col_no++) {
                        String col_name, col_var;
                        col_name = eElement.getElementsByTagName("col_name").item(col_no).getTextContent();
                        col_var = "";
                        NamedNodeMap col_attr = eElement.getElementsByTagName("col_name").item(col_no).getAttributes();
                        for (int i = 0; i < col_attr.getLength(); i++) {
                            col_var += col_attr.item(i).getNodeValue() + " ";
                        }
                        COLUMNS += col_name + " " + col_var + ", ";
                    }
                    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMNS.substring(0, COLUMNS.lastIndexOf(',') - 1) + ")";
                    db.execSQL(CREATE_TABLE);
                    Log.e(TAG, "CREATE_TABLE: " + TABLE_NAME);
                    Log.d(TAG, "CREATE_TABLE_QUERY: " + CREATE_TABLE);
                }
            }
            Log.e(TAG, "TOTAL_TABLE: " + TOTAL_TABLE);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to create tables", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
