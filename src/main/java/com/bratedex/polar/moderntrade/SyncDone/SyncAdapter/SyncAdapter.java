/*
 * Runs one Android sync pass that moves data between the device's content provider tables and a
 * remote HTTP API. onPerformSync builds a shared parameter list from the user session. By role
 * code, it uploads pending orders or invoices and downloads the tables listed in a role-specific
 * XML asset. Then, for every role, it uploads unsynced rows, downloads master data and uploads
 * pending images. The service lists come from XML assets parsed by dataDownServices,
 * dataUpServices and syncMasterServices; dataDownServices opens the file named in the dataDownFile
 * field, so that field must be set before it runs. Downloaded rows are inserted only when their
 * column id is not already stored locally, and uploaded items are marked synced only when the
 * server's reply yields an id or name.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject.ParserObject;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncModel.ImageSyncModel;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.net.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.listener.SyncPostExecuteListener;
import com.bratedex.polar.moderntrade.network.ApiUrls;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Two constructors serve forced and background syncs; only the forced one sets mCtx, listener and
 * pInfo, which onPerformSync later reads.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter
{

    /**
     * Log tag for most log calls; several blocks log under a table name or a fixed label instead.
     */
    public static final String TAG = "SyncAdapter";
    /**
     * Set only by the force-sync constructor; it stays null when the background constructor is
     * used.
     */
    SyncPostExecuteListener listener;
    /**
     * Both are set at the start of each onPerformSync; service holds the "service" extra that
     * decides which service groups run.
     */
    String applicationUrl, service;
    /**
     * Parameters sent with every download and master-data request; the field is reused across
     * syncs, so onPerformSync clears it before refilling.
     */
    List<NameValuePair> params_TBLD = new ArrayList<>();
    private static ProgressDialog progressDialog;
    /**
     * Asset name of the download service list; onPerformSync picks it by role and dataDownServices
     * reads it.
     */
    private String dataDownFile = "";
    private final ContentResolver mContentResolver;
    private UserSessionManager session;
    /**
     * Only the force-sync constructor assigns this, so it is null after the background
     * constructor.
     */
    private Context mCtx;
    /**
     * Package info used for the current_apk_version parameter; it stays null if the lookup fails
     * or the background constructor was used.
     */
    private PackageInfo pInfo = null;

    /**
     * Constructor for force sync
     *
     * @param context        application context
     * @param autoInitialize auto sync or not
     * @param listener       sync response listener
     */
    public SyncAdapter(Context context, boolean autoInitialize, SyncPostExecuteListener listener) {
        super(context, autoInitialize);
        mCtx = context;
        mContentResolver = context.getContentResolver();
        session = new UserSessionManager(getContext());
        this.listener = listener;
        // If the package is not found, the stack trace is printed and pInfo stays null, so the
        // version parameter falls back to the string "null".
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Constructor for background sync
     *
     * @param context
     * @param autoInitialize
     * @param allowParallelSyncs
     */
    public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        // Leaves mCtx, listener and pInfo unset, so syncs started through this constructor send
        // "null" as current_apk_version.
        super(context, autoInitialize, allowParallelSyncs);
        mContentResolver = context.getContentResolver();
        session = new UserSessionManager(getContext());

    }

    /**
     * This contains all instruction for server sync
     *
     * @param account    account of current user
     * @param extras     any optional params
     * @param authority  current authority domain
     * @param provider
     * @param syncResult
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.i(TAG, "Beginning network synchronization");
        // The "service" extra must be present: a missing value leaves this null, and the later
        // equalsIgnoreCase calls made on it would throw.
        service = extras.getString("service");
        Log.e("service_name", service);
        applicationUrl = ApiUrls.BASE_URL;
        Log.e(TAG, "checkPerformance: " + session.getUserId());
        Log.e(TAG, "onPerformSync: " + session.getEmpId());


        // The list is a field shared between passes, so it is emptied first; without this, each
        // sync would append another copy of every parameter.
        params_TBLD.clear();
        params_TBLD.add(new BasicNameValuePair("emp_id", String.valueOf(session.getEmpId())));
        params_TBLD.add(new BasicNameValuePair("db_id", session.getDbId()));
        params_TBLD.add(new BasicNameValuePair("Y-m-d", SSCalendar.getCurrentDate()));
        params_TBLD.add(new BasicNameValuePair("role_id", "" + session.getRoleCode()));
        // Sends the literal string "null" when pInfo or its version name is missing.
        params_TBLD.add(new BasicNameValuePair("current_apk_version", pInfo != null && pInfo.versionName != null ? pInfo.versionName : "null"));
        Log.d(TAG, "app_credential:" + params_TBLD.toString());

        // The role code picks the upload and download steps. Codes other than 8, 16 and 19 skip
        // the branch and go straight to the shared upload, master-data and image steps below.
        if (session.getRoleCode() == 8) {
            // Must be set before dataDownServices is called, because that method opens the asset
            // named here.
            dataDownFile = "sync_data_down_tm.xml";

            PrimarySalesOrderModel pso = new PrimarySalesOrderModel(mContentResolver, mCtx);

            // Each inner list is the request body for one pending sales order, posted as its own
            // request.
            List<ArrayList<NameValuePair>> data = pso.getSalesOrder();

            String apiPath = "Corporate_Sales_order/primarySalesOrder";

            String url = applicationUrl + "TEST_TBL/mobile_api/api/" + apiPath;

            Log.e("Primary Order up Url", url);
            // Orders are posted one at a time. An order is passed to updateSynced only when the
            // reply parses to a column id; a failed or unparsable reply leaves that order
            // unmarked.
            for (ArrayList<NameValuePair> nameValuePairs : data) {
                String serverResponse = new NetworkStream().getStream(url, 2, nameValuePairs);
                Log.e("data_put", serverResponse);
                Log.e(TAG, "onPerformSync: no");
                String columnId = JsonParser.ifValidJSONGetColumnIds(serverResponse);
                Log.e(TAG, "onPerformSync: " + columnId);
                if (columnId != null) {
                    pso.updateSynced(columnId);
                }
            }


            // An entry from the asset runs when the requested service is "down", "all" or "login",
            // or equals the entry's service attribute ignoring case. For example, service "x" runs
            // only entries whose service attribute is "X" or "x".
            for (DataSync dataSync : dataDownServices()) {
                if (this.service.equalsIgnoreCase("down") || this.service.equalsIgnoreCase("all") || this.service.equalsIgnoreCase("login") || this.service.equalsIgnoreCase(dataSync.getServiceName())) {
                    String DATA_DOWN_URL = applicationUrl + dataSync.getServiceUrl();
                    String requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
                    // Strips every character from U+FEFF to U+FFFF, which covers a byte order
                    // mark, so the JSON parser sees plain text.
                    requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
                    Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL);
                    Log.e(TAG, "RequestedData: " + requestedData);
                    // A null result means the reply held no usable table list; the whole entry is
                    // then skipped and local data is left untouched.
                    ArrayList<String> tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
                    if (tableName != null) {
                        for (String name : tableName) {
                            Log.e(TAG, "TABLE_NAME: " + name);
                            Uri uri = DataContract.getURI(name);
                            DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                            // Ids already stored in this table, filtered by the entry's unique
                            // column and where condition; the map is read once per table, before
                            // any insert.
                            HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(uri, dataSync.getUniqueColumn(), dataSync.getWhereCondition());
                            HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);

                            // Only ids absent from the local map are inserted. Rows whose id
                            // already exists are left as they are, so changed server values for
                            // those rows are not applied. Duplicate ids in one reply collapse into
                            // a single map key.
                            for (String columnId : InsertedValues.keySet()) {
                                if (!alreadyExistColumnId.containsKey(columnId)) {
                                    ContentValues values = InsertedValues.get(columnId);
                                    Uri insertedUri;
                                    insertedUri = mContentResolver.insert(uri, values);
                                    Log.e(TAG, "onPerformSync: " + insertedUri.getPath() + "-");
                                    Log.d(TAG, name + "/" + insertedUri.getPath());
                                } else {
                                    Log.e(TAG, name + columnId + " :Already Exist");
                                }
                            }
                        }
                    }
                }
            }
            try {
                // Runs after the download loop; a base URL that does not parse as a URL only
                // prints a stack trace, and the sync carries on to the shared steps.
                asyncTaskLoadCorporateSku(applicationUrl);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (session.getRoleCode() == 16) {
            dataDownFile = "sync_data_down_csr.xml";

            PrimarySalesOrderModel pso = new PrimarySalesOrderModel(mContentResolver, mCtx);

            // Each inner list is one pending CSR invoice; success is recorded through
            // updateSyncedForInvoiceCSR rather than updateSynced.
            List<ArrayList<NameValuePair>> data = pso.getInvoiceCSROrder();

            String apiPath = "Modern_Trade/submitCsrInvoiceData";

            String url = applicationUrl + "TEST_TBL/mobile_api/api/" + apiPath;

            Log.e("Primary Order up Url", url);
            for (ArrayList<NameValuePair> nameValuePairs : data) {
                String serverResponse = new NetworkStream().getStream(url, 2, nameValuePairs);
                Log.e("data_put", serverResponse);
                Log.e(TAG, "onPerformSync: no");
                String columnId = JsonParser.ifValidJSONGetColumnIds(serverResponse);
                Log.e(TAG, "onPerformSync: " + columnId);
                if (columnId != null) {
                    pso.updateSyncedForInvoiceCSR(columnId);
                }
            }

            // Same download pass as the role 8 branch, driven here by the CSR asset file.
            for (DataSync dataSync : dataDownServices()) {
                if (this.service.equalsIgnoreCase("down") || this.service.equalsIgnoreCase("all") || this.service.equalsIgnoreCase("login") || this.service.equalsIgnoreCase(dataSync.getServiceName())) {
                    String DATA_DOWN_URL = applicationUrl + dataSync.getServiceUrl();
                    String requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
                    requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
                    Log.e(TAG, "DATA_DOWN_URL: " + DATA_DOWN_URL);
                    Log.e(TAG, "RequestedData: " + requestedData);
                    ArrayList<String> tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
                    if (tableName != null) {
                        for (String name : tableName) {
                            Log.e(TAG, "TABLE_NAME: " + name);
                            Uri uri = DataContract.getURI(name);
                            DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                            HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(uri, dataSync.getUniqueColumn(), dataSync.getWhereCondition());
                            HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);
                            for (String columnId : InsertedValues.keySet()) {
                                if (!alreadyExistColumnId.containsKey(columnId)) {
                                    ContentValues values = InsertedValues.get(columnId);
                                    Uri insertedUri = mContentResolver.insert(uri, values);
                                    Log.d(TAG, name + "/" + insertedUri.getPath());
                                } else {
                                    Log.e(TAG, name + columnId + " :Already Exist");
                                }
                            }
                        }
                    }
                }
            }
            try {
                asyncTaskLoadCorporateSku(applicationUrl);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (session.getRoleCode() == 19) {
            dataDownFile = "sync_data_down_mdr.xml";
            // Refreshes several tables from fixed endpoints before the asset-driven download
            // below; it relies on params_TBLD having been filled above.
            particularAPI();
            for (DataSync dataSync : dataDownServices()) {
                if (this.service.equalsIgnoreCase("down") || this.service.equalsIgnoreCase("all") || this.service.equalsIgnoreCase("login") || this.service.equalsIgnoreCase(dataSync.getServiceName())) {
                    Log.e("RequestUrl Down", applicationUrl + dataSync.getServiceUrl());
                    String requestedData = new NetworkStream().getStream(applicationUrl + dataSync.getServiceUrl(), 2, params_TBLD);
                    requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
                    Log.e("RequestedData", "-" + requestedData);
                    ArrayList<String> tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
                    if (tableName != null) {
                        for (String name : tableName) {
                            Log.e("DataDown", name);
                            Uri uri = DataContract.getURI(name);
                            Log.e("RequestedURI", uri.toString());
                            DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                            // The existing-id map is taken after particularAPI has run, so rows it
                            // inserted count as already present here.
                            HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(uri, dataSync.getUniqueColumn(), dataSync.getWhereCondition());
                            HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);
                            for (String columnId : InsertedValues.keySet()) {
                                if (!alreadyExistColumnId.containsKey(columnId)) {
                                    ContentValues values = InsertedValues.get(columnId);
                                    Uri insertedUri;
                                    insertedUri = mContentResolver.insert(uri, values);
                                    Log.e(TAG, "onPerformSync: " + insertedUri.getPath() + "-");
                                    Log.d(name, insertedUri.getPath());
                                } else {
                                    Log.e(name + columnId, ":Already Exist");
                                }
                            }
                        }
                    }
                }
            }
            try {

                asyncTaskLoadCorporateSku(applicationUrl);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // The upload pass is shared by all roles, and its list always comes from the CSR upload
        // asset, whatever the role.
        ArrayList<DataSync> services = dataUpServices();
        DataSyncModel DSModel = new DataSyncModel(mContentResolver);
        for (DataSync dataSync : services) {
            // Upload entries run for "up", "all", "login" or a matching service name; a request
            // for "down" alone skips them.
            if (this.service.equalsIgnoreCase("up") || this.service.equalsIgnoreCase("all") || this.service.equalsIgnoreCase("login") || dataSync.getServiceName().equalsIgnoreCase(this.service)) {
                Uri uri = DataContract.getURI(dataSync.getTableName());
                String DATA_UP_URL = applicationUrl + dataSync.getServiceUrl();
                Log.e(TAG, "DATA_UP_URL: " + DATA_UP_URL);

                // Selects rows whose update column equals '0'; with an update column named
                // is_synced the filter becomes is_synced='0'. Each element holds one row's request
                // parameters.
                for (ArrayList submittedData : DSModel.getUpData(uri, dataSync.getUpdateColumn() + "='0'")) {
                    Log.e(TAG, "SUBMITTED_DATA: " + submittedData.toString());
                    String serverResponse;
                    int intPutData = 1;
                    // The entry's http_method is used only when it is an integer; otherwise the
                    // code 1 is passed. For example, "2" passes 2, while "post" or an empty
                    // attribute passes 1.
                    if (Maths.isInteger(dataSync.getHttpMethod())) {
                        intPutData = Integer.parseInt(dataSync.getHttpMethod());
                    }
                    serverResponse = new NetworkStream().getStream(DATA_UP_URL, intPutData, submittedData);
                    // Strips the same U+FEFF to U+FFFF range before reading a single column id
                    // from the reply.
                    String columnId = JsonParser.ifValidJSONGetColumnId(serverResponse.replaceAll("[\uFEFF-\uFFFF]", ""));
                    Log.e(TAG, "dataPut: " + serverResponse);
                    // Only a reply that yields a column id leads to updateSynced for that row;
                    // other rows keep their current update-column value.
                    if (columnId != null) {
                        DSModel.updateSynced(uri, columnId, dataSync);
                    }
                }
            }
        }

        // Master data runs for "masterdata", "down", "all", "login" or a matching service name.
        ArrayList<DataSync> masterDataSync = syncMasterServices();
        for (DataSync dataSync : masterDataSync) {
            if (this.service.equalsIgnoreCase("masterdata") || this.service.equalsIgnoreCase("down") || this.service.equalsIgnoreCase("all") || this.service.equalsIgnoreCase("login") || dataSync.getServiceName().equalsIgnoreCase(this.service)) {
                Log.e("RequestUrl Data Master", dataSync.getServiceUrl());
                // Unlike the upload pass, http_method is parsed directly here, so a non-numeric
                // value throws NumberFormatException. That ends onPerformSync before the image
                // upload.
                String string = new NetworkStream().getStream(ApiUrls.BASE_URL + dataSync.getServiceUrl(), Integer.parseInt(dataSync.getHttpMethod()), params_TBLD);
                string = string.replaceAll("[\uFEFF-\uFFFF]", "");
                Log.e("RequestedData", string);
                ArrayList<String> tableName = JsonParser.ifValidJSONGetTable(string.replaceAll("[\uFEFF-\uFFFF]", ""));
                if (tableName != null) {
                    for (String name : tableName) {

                        // Prints a start timestamp for each table; a matching end timestamp is
                        // printed after its inserts, bracketing the insert time.
                        setStartAndEndTime(name, true);

                        Log.e("DataMaster", name);
                        Uri uri = DataContract.getURI(name);
                        Log.e("RequestedURI", uri.toString());
                        DataSyncModel DSModel2 = new DataSyncModel(mContentResolver);
                        // The asset's where condition is not passed here, so every local row
                        // counts when checking for existing ids.
                        HashMap<String, String> alreadyExistColumnId = DSModel2.getUniqueColumn(uri, dataSync.getUniqueColumn(), null);
                        HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(string, name);
                        for (String columnId : InsertedValues.keySet()) {
                            if (!alreadyExistColumnId.containsKey(columnId)) {
                                ContentValues values = InsertedValues.get(columnId);
                                Uri insertedUri = mContentResolver.insert(uri, values);
                                Log.d(name, insertedUri.getPath());
                            } else {
                                Log.e(name + columnId, ":Already Exist");
                            }
                        }
                        setStartAndEndTime(name, false);
                    }
                }
            }
        }

        // Image upload runs on every sync, whatever the role or requested service.
        ImageSyncModel imageSyncModel = new ImageSyncModel(mContentResolver);

        HashMap<String, ParserObject.ImageSync> data = imageSyncModel.getImages();
        String apiPath = "Image_up/upImage";

        String url = ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/" + apiPath;

        Log.e("Corporate Order up Url", url);
        // Each pending image is uploaded by its file path. A reply that carries an image name
        // marks that image synced; images with other replies are not marked.
        for (ParserObject.ImageSync imageSync : data.values()) {
            String serverResponse = new NetworkStream().uploadImage(url, imageSync.getImagePath());
            serverResponse = serverResponse.replaceAll("[\uFEFF-\uFFFF]", "");
            Log.e("data_put", serverResponse);
            Log.e(TAG, "onPerformSync: no");
            String imageName = JsonParser.ifValidJSONGetImageName(serverResponse);
            Log.e(TAG, "onPerformSync: " + imageName);
            if (imageName != null) {
                imageSyncModel.updateSynced(imageName);
            }
        }


    }


    /**
     * Parses the asset named by dataDownFile into one DataSync per element named "services",
     * reading the url, http_method, unique_column, where_condition and service attributes. Under
     * DOM rules an absent attribute reads as an empty string. Any exception, such as a missing
     * asset or malformed XML, is printed and an empty list is returned, so the caller's download
     * loop does nothing.
     */
    public ArrayList<DataSync> dataDownServices() {
        ArrayList<DataSync> dataSyncs = new ArrayList<>();
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream inputXML = assetManager.open(dataDownFile);
            InputSource inputSourceXML = new InputSource(inputXML);
            Document doc;
            // The stream is closed only after a successful parse; if parse throws, control jumps
            // to the catch without closing it.
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputSourceXML);
            inputXML.close();
            doc.getDocumentElement().normalize();

            NodeList nodeList = doc.getElementsByTagName("services");

            for (int i = 0; i < nodeList.getLength(); i++) {

                Node node = nodeList.item(i);

                // Only element nodes are converted, so each match of the "services" tag yields
                // exactly one entry, in document order.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String url, http_method, unique_column, where_condition, serviceName;
                    url = element.getAttribute("url").toString();
                    http_method = element.getAttribute("http_method").toString();
                    unique_column = element.getAttribute("unique_column").toString();
                    where_condition = element.getAttribute("where_condition").toString();
                    serviceName = element.getAttribute("service").toString();

                    DataSync dataSync = new DataSync(url, http_method, unique_column, where_condition);
                    dataSync.setServiceName(serviceName);
                    dataSyncs.add(dataSync);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSyncs;
    }

    /**
     * Same parsing as dataDownServices, but from the fixed master-data asset. It reads
     * where_condition into each entry even though the master pass in onPerformSync never uses it.
     */
    public ArrayList<DataSync> syncMasterServices() {
        ArrayList<DataSync> dataSyncs = new ArrayList<>();
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream inputXML = assetManager.open("sync_master_data.xml");
            InputSource inputSourceXML = new InputSource(inputXML);
            Document doc;
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputSourceXML);
            inputXML.close();
            doc.getDocumentElement().normalize();


            NodeList nodeList = doc.getElementsByTagName("services");

            for (int i = 0; i < nodeList.getLength(); i++) {

                Node node = nodeList.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String url, http_method, service_name, unique_column, where_condition;
                    url = element.getAttribute("url").toString();
                    http_method = element.getAttribute("http_method").toString();
                    service_name = element.getAttribute("service").toString();
                    unique_column = element.getAttribute("unique_column").toString();
                    where_condition = element.getAttribute("where_condition").toString();
                    DataSync dataSync = new DataSync(url, http_method, unique_column, where_condition);
                    dataSync.setServiceName(service_name);
                    dataSyncs.add(dataSync);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSyncs;
    }

    /**
     * Reads upload entries that also carry table_name and update_column and are built with the
     * five-argument DataSync constructor; no where_condition is read. It always opens the CSR
     * upload asset.
     */
    public ArrayList<DataSync> dataUpServices() {
        ArrayList<DataSync> dataSyncs = new ArrayList<>();
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream inputXML = assetManager.open("sync_data_up_csr.xml");
            InputSource inputSourceXML = new InputSource(inputXML);
            Document doc;
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputSourceXML);
            inputXML.close();
            doc.getDocumentElement().normalize();

            NodeList nodeList = doc.getElementsByTagName("services");

            for (int i = 0; i < nodeList.getLength(); i++) {

                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String url, http_method, unique_column, update_column, table_name, service_name;
                    table_name = element.getAttribute("table_name").toString();
                    update_column = element.getAttribute("update_column").toString();
                    url = element.getAttribute("url").toString();
                    unique_column = element.getAttribute("unique_column").toString();
                    http_method = element.getAttribute("http_method").toString();
                    service_name = element.getAttribute("service").toString();
                    DataSync dataSync = new DataSync(url, http_method, table_name, unique_column, update_column);
                    dataSync.setServiceName(service_name);
                    dataSyncs.add(dataSync);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSyncs;
    }


    /**
     * Only writes to standard output; the url parameter actually receives a table name from the
     * master-data pass.
     */
    private void setStartAndEndTime(String url, Boolean isStart) {
        if (isStart) {
            System.out.println("inserted Table: url: " + url + "start_time: " + SSCalendar.getCurrentTimeStamp());
        } else {
            System.out.println("inserted Table: url: " + url + "end_time: " + SSCalendar.getCurrentTimeStamp());
        }
    }

    /**
     * Does no network or data work: doInBackground only prints and returns null, and onPostExecute
     * only prints.
     */
    public class AsyncTaskForApi extends AsyncTask<URL, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(URL... params) {
            System.out.println("i am doInBackground ");
            return null;
        }

        @Override
        protected void onPostExecute(String TodaysRoutesSearchResult) {
            System.out.println("i am onPostExecute ");
        }

    }

    /**
     * Wraps the base URL in a URL object and starts AsyncTaskForApi with it. The URL constructor
     * throws MalformedURLException for an invalid base, and every caller catches it.
     */
    private void asyncTaskLoadCorporateSku(String baseUrl) throws MalformedURLException {

        URL apiDirectUrl = new URL(baseUrl);

        new AsyncTaskForApi().execute(apiDirectUrl);

    }


    /**
     * Role 19 preload that fetches three fixed endpoints and a message endpoint with the shared
     * params, so onPerformSync must fill params_TBLD first. For the first three, a fixed local
     * table is cleared before rows are inserted, which replaces those tables rather than merging
     * them. The message endpoint only adds rows whose ids are new.
     */
    public void particularAPI() {
        String sub_url = "Modern_Trade/getDBHouseInventoryData";
        String DATA_DOWN_URL = ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/" + sub_url;
        String requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
        requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
        ArrayList<String> tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
        // Clearing happens only when the reply parses to a table list; an unusable reply leaves
        // the old rows of the fixed table in place.
        if (tableName != null) {
            for (String name : tableName) {
                Uri targetUri = DataContract.getURI(name);

                Uri uri = DataContract.tbldSkuStockData.CONTENT_URI;

                // The delete sits inside the table loop, so it repeats for each table the reply
                // names. It also runs before the existing-id lookup, so if the reply names this
                // same table, the lookup finds nothing and every row is inserted.
                mContentResolver.delete(uri, null, null);
                DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                // Existing ids are read from column_id with no filter, not from an asset entry.
                HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(targetUri, "column_id", null);
                HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);


                for (String columnId : InsertedValues.keySet()) {

                    // Rows whose ids already exist are skipped silently, without the "Already
                    // Exist" log the other passes write.
                    if (!alreadyExistColumnId.containsKey(columnId)) {
                        ContentValues values = InsertedValues.get(columnId);
                        Uri insertedUri;
                        insertedUri = mContentResolver.insert(targetUri, values);

                        Log.d(name, insertedUri.getPath());
                    }


                }

            }
        }

        sub_url = "Modern_Trade/getOutletAndPartyList";
        DATA_DOWN_URL = ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/" + sub_url;
        requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
        requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
        tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
        if (tableName != null) {
            for (String name : tableName) {
                Uri targetUri = DataContract.getURI(name);

                Uri uri = DataContract.tbldPartyOutletData.CONTENT_URI;

                // Clears the party-outlet table under the same once-per-named-table rule as the
                // stock block above.
                mContentResolver.delete(uri, null, null);
                DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(targetUri, "column_id", null);
                HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);


                for (String columnId : InsertedValues.keySet()) {

                    if (!alreadyExistColumnId.containsKey(columnId)) {
                        ContentValues values = InsertedValues.get(columnId);
                        Uri insertedUri;
                        insertedUri = mContentResolver.insert(targetUri, values);

                        Log.d(name, insertedUri.getPath());
                    }


                }

            }
        }

        sub_url = "Modern_Trade/getPartyWiseSkuPriceList";
        DATA_DOWN_URL = ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/" + sub_url;
        requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
        requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
        tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
        if (tableName != null) {
            for (String name : tableName) {
                Uri targetUri = DataContract.getURI(name);

                Uri uri = DataContract.tbldPartySkuData.CONTENT_URI;

                // Clears the party-SKU table in the same way before its rows are inserted.
                mContentResolver.delete(uri, null, null);
                DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(targetUri, "column_id", null);
                HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);


                for (String columnId : InsertedValues.keySet()) {

                    if (!alreadyExistColumnId.containsKey(columnId)) {
                        ContentValues values = InsertedValues.get(columnId);
                        Uri insertedUri;
                        insertedUri = mContentResolver.insert(targetUri, values);

                        Log.d(name, insertedUri.getPath());
                    }


                }

            }
        }

        //message
        sub_url = "Message/newMessage";
        // This path has no TEST_TBL segment, unlike the three endpoints above.
        DATA_DOWN_URL = ApiUrls.BASE_URL + "mobile_api/api/" + sub_url;
        requestedData = new NetworkStream().getStream(DATA_DOWN_URL, 2, params_TBLD);
        requestedData = requestedData.replaceAll("[\uFEFF-\uFFFF]", "");
        tableName = JsonParser.ifValidJSONGetTable(requestedData.replaceAll("[\uFEFF-\uFFFF]", ""));
        // Message rows are never cleared; only ids not already stored are inserted, and the rest
        // are logged as existing.
        if (tableName != null) {
            for (String name : tableName) {
                Uri uri = DataContract.getURI(name);
                DataSyncModel DSModel = new DataSyncModel(mContentResolver);
                HashMap<String, String> alreadyExistColumnId = DSModel.getUniqueColumn(uri, "column_id", null);
                HashMap<String, ContentValues> InsertedValues = JsonParser.getColIdAndValues(requestedData, name);
                for (String columnId : InsertedValues.keySet()) {
                    if (!alreadyExistColumnId.containsKey(columnId)) {
                        ContentValues values = InsertedValues.get(columnId);
                        Uri insertedUri;
                        insertedUri = mContentResolver.insert(uri, values);
                        Log.d(name, insertedUri.getPath());
                    } else {
                        Log.e(name + columnId, ":Already Exist");
                    }
                }

            }
        }
    }


}
