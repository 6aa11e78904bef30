/*
 * Keeps the signed-in user's identity and day state in one private SharedPreferences file named by
 * PREFER_NAME, through one Editor made in the constructor and shared by all setters. Each setter
 * puts its value and writes it at once, all with commit(), which blocks until the write ends,
 * except setLoginClicked, which uses apply(). Getters fall back to fixed defaults: 0 for ints,
 * false for flags, "" or "0" for most strings, and null from getApkVersion. createUserLoginSession
 * writes the login flag and the ids in one commit, and clearUserSession erases every key in the
 * file.
 */
package com.bratedex.polar.moderntrade.SyncDone.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSessionManager {

    private final Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    private final int PRIVATE_MODE = 0;
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    private final static String PREFER_NAME = "sessionManager";
    public final static String KEY_USER_ID = "user_id";
    public final static String KEY_GREETINGS = "greetingSms";
    public final static String KEY_ROLE_CODE = "role_code";
    public final static String KEY_EMP_ID = "emp_id";
    public final static String IS_SYNC = "is_sync";
    public final static String KEY_LATITUDE = "latitude";
    public final static String KEY_LONGITUDE = "longitude";
    public final static String IS_DAY_START = "is_day_start";
    public final static String DB_CODE = "db_code";
    public static final String IS_LOGIN_CLICKED = "is_login_clicked";

    public final static String KEY_DEALER_ID = "dealer_id";
    public static final String VERSION_FILE = "version_file";
    public static final String RETAILER_ID = "retailer_id";
    public static final String OUTLET_CODE = "outlet_code";


    public UserSessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // The same editor serves every setter for the object's life, so values put by one call
        // stay pending until that call's commit or apply writes them.
        editor = pref.edit();
    }



    /**
     * login user session
     * @param userId
     */
    public void createUserLoginSession(int userId, String rollType, int empId, int dealerId){
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        // Storing user details in pref
        editor.putInt(KEY_USER_ID, userId);
        editor.putInt(KEY_EMP_ID ,empId);
        editor.putInt(KEY_DEALER_ID ,dealerId);
        // The role is stored as a String here, while setRoleCode stores an int under the same key;
        // getRoleCode has to accept either type.
        editor.putString(KEY_ROLE_CODE ,rollType);
        // commit changes
        editor.commit();
    }



    public void setVersionFile(String version){
        editor.putString(VERSION_FILE ,version);
        editor.commit();
    }

    public void setApiIssue(String apiIssue){
        editor.putString("apiIssue" ,apiIssue);
        editor.commit();


    }

    /**
     * Returns "" when no version is stored, while getApkVersion reads the same key but returns
     * null in that case.
     */
    public String getVersionFile(){
        return pref.getString(VERSION_FILE ,"");
    }


    public int getRoleCode(){
        // The raw value is fetched through getAll() because getInt on a key holding a String
        // throws ClassCastException.
        Object roleCode = pref.getAll().get(KEY_ROLE_CODE);
        if (roleCode instanceof String) {
            try {
                // With a stored role of " 12 ", trim and parse give 12; a stored "ab" fails to
                // parse and gives 0.
                return Integer.parseInt(((String) roleCode).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Reached when the key holds an int, written by setRoleCode, or is absent, which gives 0.
        return pref.getInt(KEY_ROLE_CODE ,0);
    }

    public void setEmpId(int empId){
        editor.putInt(KEY_EMP_ID , empId);
        // commit changes
        editor.commit();
    }

    public int getEmpId(){
        return pref.getInt(KEY_EMP_ID , 0);
    }

    public void setIsSync(boolean isSync){
        editor.putBoolean(IS_SYNC , isSync);
        editor.commit();
    }

    public boolean getIsSync(){
       return  pref.getBoolean(IS_SYNC, false);
    }

    public int getDealerId(){
        return pref.getInt(KEY_DEALER_ID , 0);
    }


    public void setUserId(int userId){
        editor.putInt(KEY_USER_ID , userId);
        editor.commit();
    }

    public int getUserId(){
        return pref.getInt(KEY_USER_ID , 0);
    }

    public void setLatitude(String  latitude){
        editor.putString(KEY_LATITUDE , latitude);
        editor.commit();
    }

    public void setLongitude(String  longitude){
        editor.putString(KEY_LONGITUDE , longitude);
        editor.commit();
    }

    public String getLatitude(){
        return  pref.getString(KEY_LATITUDE, "");
    }

    public String getLongitude(){
        return  pref.getString(KEY_LONGITUDE, "");
    }



    public void clearUserSession(){
        // Clearing all user data from Shared Preferences

        editor.clear();
        editor.commit();
        editor.apply();

    }

    public boolean isUserLoggedIn(){
        return pref.getBoolean(IS_USER_LOGIN, false);
    }




    public void setLoginClicked(boolean status){
        editor.putBoolean(IS_LOGIN_CLICKED , status);
        // apply() writes to disk in the background, but the new value is in memory at once, so
        // isLoginClicked sees it on the next call.
        editor.apply();

    }



    public boolean isLoginClicked(){

        return pref.getBoolean(IS_LOGIN_CLICKED, false);

    }




    public void clearImageSession(){
        editor.commit();

    }



    public void setDealerID(int id){
        editor.putInt(KEY_DEALER_ID ,id);
        editor.commit();
    }

    public void setRoleCode(int dealerId){
        editor.putInt(KEY_ROLE_CODE ,dealerId);
        editor.commit();
    }

    public void setRetailerId(String retailerId){
        editor.putString(RETAILER_ID ,retailerId);
        editor.commit();
    }

    public String getRetailerId(){
       // Unlike the other string getters near the top of this class, this one and the outlet,
       // greetings, day-start and database-code getters default to "0", not "".
       return pref.getString(RETAILER_ID ,"0");
    }


    public void set_outlet_code(String retailerId){
        editor.putString(OUTLET_CODE ,retailerId);
        editor.commit();
    }

    public String get_outlet_code(){
        return pref.getString(OUTLET_CODE ,"0");
    }

    public void setKeyGreetings(String retailerId){
        editor.putString(KEY_GREETINGS ,retailerId);
        editor.commit();
    }

    public String getKeyGreetings(){
       return pref.getString(KEY_GREETINGS ,"0");
    }

    public void setIsDayStart(String dayStart){
        editor.putString(IS_DAY_START ,dayStart);
        editor.commit();
    }

    public String getIsDayStart(){
       return pref.getString(IS_DAY_START ,"0");
    }

    public void set_DB_ID(String dayStart){
        editor.putString(DB_CODE ,dayStart);
        editor.commit();
    }

    public String getDbId(){
        return pref.getString(DB_CODE ,"0");
    }

    public  String getApkVersion(){
       return  pref.getString(VERSION_FILE ,null);
    }

}
