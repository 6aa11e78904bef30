package com.bratedex.polar.moderntrade.AssetManager;

import android.content.Context;

import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the sync service lists kept in the assets. A role downloads the services of
 * sync_master_data.xml (data every role reads) and of its own down list; every role uploads the
 * services of sync_data_up_csr.xml. The table names of the local database come from
 * create_table.xml.
 */
public class SyncAsset {

    private static final String MASTER_DATA_FILE = "sync_master_data.xml";
    private static final String DATA_UP_FILE = "sync_data_up_csr.xml";

    /**
     * The down list of a role: 8 TM, 16 and 20 CSR (invoice receive), 19 MDR (modern trade). Other
     * roles have none.
     */
    private static String dataDownFile(int role) {
        switch (role) {
            case 8:
                return "sync_data_down_tm.xml";
            case 16:
            case 20:
                return "sync_data_down_csr.xml";
            case 19:
                return "sync_data_down_mdr.xml";
            default:
                return null;
        }
    }

    public static List<DataSync> getSyncDownUrls(Context context, int role) {
        List<DataSync> dataSyncs = new ArrayList<>();
        if (dataDownFile(role) != null) {
            dataSyncs.addAll(readServices(context, MASTER_DATA_FILE, false));
            dataSyncs.addAll(readServices(context, dataDownFile(role), false));
        }
        return dataSyncs;
    }

    public static List<DataSync> getSyncUpUrls(Context context, int role) {
        return readServices(context, DATA_UP_FILE, true);
    }

    public static List<String> getSyncUpTableNames(Context context, int role) {
        return tableNames(getSyncUpUrls(context, role));
    }

    public static List<String> getSyncDownTableNames(Context context, int role) {
        return tableNames(getSyncDownUrls(context, role));
    }

    /**
     * Every table of the local database, as named by the tablename attributes of create_table.xml.
     */
    public static List<String> getAllTableNames(Context context) {
        List<String> tables = new ArrayList<>();
        NodeList nodeList = readElements(context, "create_table.xml", "table");
        for (int i = 0; nodeList != null && i < nodeList.getLength(); i++) {
            tables.add(((Element) nodeList.item(i)).getAttribute("tablename"));
        }
        return tables;
    }

    private static List<String> tableNames(List<DataSync> dataSyncs) {
        List<String> tables = new ArrayList<>();
        for (DataSync dataSync : dataSyncs) {
            tables.add(dataSync.getTableName());
        }
        return tables;
    }

    /**
     * The services of one list, each element of the form
     * {@code <services url http_method table_name unique_column update_column where_condition service/>}.
     */
    private static List<DataSync> readServices(Context context, String file, boolean up) {
        List<DataSync> dataSyncs = new ArrayList<>();
        NodeList nodeList = readElements(context, file, "services");
        for (int i = 0; nodeList != null && i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            DataSync dataSync;
            if (up) {
                dataSync = new DataSync(element.getAttribute("url"), element.getAttribute("http_method"),
                        element.getAttribute("table_name"), element.getAttribute("unique_column"), element.getAttribute("update_column"));
            } else {
                dataSync = new DataSync(element.getAttribute("url"), element.getAttribute("http_method"),
                        element.getAttribute("unique_column"), element.getAttribute("where_condition"));
                dataSync.setTableName(element.getAttribute("table_name"));
            }
            dataSync.setServiceName(element.getAttribute("service"));
            dataSyncs.add(dataSync);
        }
        return dataSyncs;
    }

    /**
     * The elements with the given tag in an asset XML file, or null when the file cannot be read.
     */
    private static NodeList readElements(Context context, String file, String tag) {
        try (InputStream inputXML = context.getAssets().open(file)) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(inputXML));
            return doc.getElementsByTagName(tag);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
