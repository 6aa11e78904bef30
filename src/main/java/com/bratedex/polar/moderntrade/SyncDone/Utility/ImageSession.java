package com.bratedex.polar.moderntrade.SyncDone.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class ImageSession {

    public static final String IS_DAY_START = "is_day_start";
    public static final String VERSION_FILE = "version_file";
    public static final String WHICH_BTN_CLICK = "whichBtnClick";
    public static final String Img1 = "Img1";
    public static final String Img2 = "Img2";
    public static final String Img3 = "Img3";
    public static final String Img4 = "Img4";
    public static final String Img5 = "Img5";
    public static final String Img1Uri = "Img1Uri";
    public static final String Img2Uri = "Img2Uri";
    public static final String Img3Uri = "Img3Uri";
    public static final String Img4Uri = "Img4Uri";
    public static final String Img5Uri = "Img5Uri";
    public static final String RETAILER_ID = "retailer_id";
    public static final String OUTLET_CODE = "outlet_code";
    public static final String IS_LOGIN_CLICKED = "is_login_clicked";
    public static final String KEY_USER_ID = "user_id";
    public static final String DB_CODE = "db_code";
    // SharedPref file name
    private static final String PREFER_NAME = "ImageSession";
    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    public static final String KEY_DEALER_ID = "dealer_id";
    public static final String KEY_ROLE_CODE = "role_code";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_GREETINGS = "greetingSms";
    public static final String KEY_EMP_ID = "emp_id";
    public static final String GRN_DATE = "grnDate";
    public static final String IS_SYNC = "is_sync";
    // Shared Preferences
    private final SharedPreferences.Editor editor;
    private final SharedPreferences pref;
    // Context
    private final Context _context;
    // Shared pref mode
    private final int PRIVATE_MODE = 0;

    // Constructor
    public ImageSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createUserLoginSession(int user_id, String role_code, int sr_id, int dealer_id) {
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putInt(KEY_USER_ID, user_id);
        editor.putInt(KEY_EMP_ID, sr_id);
        editor.putInt(KEY_DEALER_ID, dealer_id);
        editor.putString(KEY_ROLE_CODE, role_code);
        editor.commit();
    }

    public void setVersionFile(String version) {
        editor.putString(VERSION_FILE, version);
        editor.commit();
    }

    public void setApiIssue(String version) {
        editor.putString("apiIssue", version);
        editor.commit();
    }

    public String getVersionFile() {
        return pref.getString(VERSION_FILE, "");
    }

    public int getRoleCode() {
        Object roleCode = pref.getAll().get(KEY_ROLE_CODE);
        if (roleCode instanceof String) {
            try {
                return Integer.parseInt(((String) roleCode).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return pref.getInt(KEY_ROLE_CODE, 0);
    }

    public void setEmpId(int empId) {
        editor.putInt(KEY_EMP_ID, empId);
        editor.commit();
    }

    public int getEmpId() {
        return pref.getInt(KEY_EMP_ID, 0);
    }

    public void setWhichBtnClick(int v){
        editor.putInt(WHICH_BTN_CLICK, v);
        editor.commit();
    }

    public int getWhichBtnClick(){
        return pref.getInt(WHICH_BTN_CLICK, 0);
    }

    public void setImg1(int v){
        editor.putInt(Img1, v);
        editor.commit();
    }

    public int getImg1(){
        return pref.getInt(Img1, 0);
    }

    public void setImg2(int v){
        editor.putInt(Img2, v);
        editor.commit();
    }

    public int getImg2(){
        return pref.getInt(Img2, 0);
    }

    public void setImg3(int v){
        editor.putInt(Img3, v);
        editor.commit();
    }

    public int getImg3(){
        return pref.getInt(Img3, 0);
    }

    public void setImg4(int v){
        editor.putInt(Img4, v);
        editor.commit();
    }

    public int getImg4(){
        return pref.getInt(Img4, 0);
    }

    public void setImg5(int v){
        editor.putInt(Img5, v);
        editor.commit();
    }

    public int getImg5(){
        return pref.getInt(Img5, 0);
    }

    public void setImg1Uri(String v){
        editor.putString(Img1Uri, v);
        editor.commit();
    }

    public String getImg1Uri(){
        return pref.getString(Img1Uri, "0");
    }

    public void setImg2Uri(String v){
        editor.putString(Img2Uri, v);
        editor.commit();
    }

    public String getImg2Uri(){
        return pref.getString(Img2Uri, "0");
    }

    public void setImg3Uri(String v){
        editor.putString(Img3Uri, v);
        editor.commit();
    }

    public String getImg3Uri(){
        return pref.getString(Img3Uri, "0");
    }

    public void setImg4Uri(String v){
        editor.putString(Img4Uri, v);
        editor.commit();
    }

    public String getImg4Uri(){
        return pref.getString(Img4Uri, "0");
    }

    public void setImg5Uri(String v){
        editor.putString(Img5Uri, v);
        editor.commit();
    }

    public String getImg5Uri(){
        return pref.getString(Img5Uri, "0");
    }

    public void setGrnDate(String date) {
        editor.putString(GRN_DATE, date);
        editor.commit();
    }

    public String getGrnDate() {
        return pref.getString(GRN_DATE, "YYYY-MM-DD");
    }

    public void setIsSync(boolean isSync){
        editor.putBoolean(IS_SYNC, isSync);
        editor.commit();
    }

    public boolean getIsSync(){
        return pref.getBoolean(IS_SYNC, false);
    }

    public int getDealerId() {
        return pref.getInt(KEY_DEALER_ID, 0);
    }

    public void setUserId(int userId) {
        editor.putInt(KEY_USER_ID, userId);
        editor.commit();
    }

    public int getUserId() {
        return pref.getInt(KEY_USER_ID, 0);
    }

    public void setLatitude(String latitude) {
        editor.putString(KEY_LATITUDE, latitude);
        editor.commit();
    }

    public void setLongitude(String longitude) {
        editor.putString(KEY_LONGITUDE, longitude);
        editor.commit();
    }

    public String getLatitude() {
        return pref.getString(KEY_LATITUDE, "");
    }

    public String getLongitude() {
        return pref.getString(KEY_LONGITUDE, "");
    }

    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public void setLoginClicked(boolean clicked) {
        editor.putBoolean(IS_LOGIN_CLICKED, clicked);
        editor.apply();
    }

    public boolean isLoginClicked() {
        return pref.getBoolean(IS_LOGIN_CLICKED, false);
    }

    public void setDealerID(int empId) {
        editor.putInt(KEY_DEALER_ID, empId);
        editor.commit();
    }

    public void setRoleCode(int roleCode) {
        editor.putInt(KEY_ROLE_CODE, roleCode);
        editor.commit();
    }

    public void setRetailerId(String r_id){
        editor.putString(RETAILER_ID, r_id);
        editor.commit();
    }

    public String getRetailerId(){
        return pref.getString(RETAILER_ID, "0");
    }

    public void set_outlet_code(String r_id){
        editor.putString(OUTLET_CODE, r_id);
        editor.commit();
    }

    public String get_outlet_code(){
        return pref.getString(OUTLET_CODE, "0");
    }

    public void setKeyGreetings(String status) {
        editor.putString(KEY_GREETINGS, status);
        editor.commit();
    }

    public String getKeyGreetings() {
        return pref.getString(KEY_GREETINGS, "0");
    }

    public void setIsDayStart(String isDayStart) {
        editor.putString(IS_DAY_START, isDayStart);
        editor.commit();
    }

    public String getIsDayStart() {
        return pref.getString(IS_DAY_START, "0");
    }

    public void set_DB_ID(String r_id) {
        editor.putString(DB_CODE, r_id);
        editor.commit();
    }

    public String getDbId() {
        return pref.getString(DB_CODE, "0");
    }

    public String getApkVersion() {
        return pref.getString(VERSION_FILE, null);
    }

    public void clearImageSession(){
        editor.clear();
        editor.apply();
    }
}
