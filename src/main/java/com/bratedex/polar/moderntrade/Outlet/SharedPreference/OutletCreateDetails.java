/*
 * Saves the details of an outlet being created into a private SharedPreferences file and reads
 * each value back on its own. outletCreate writes all sixteen values through one shared editor and
 * commits them together. A later call therefore replaces every value stored by an earlier one.
 * Each getter reads a single key and returns null when nothing has been stored under it, so the
 * getters return nothing useful until outletCreate has run.
 */
package com.bratedex.polar.moderntrade.Outlet.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class OutletCreateDetails {

    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREFER_NAME = "OutletDetails";

    /**
     * These strings are the keys already written to storage. Renaming one means values saved
     * earlier are no longer found under the new key.
     */
    private final String outlet_name = "outet_names";
    private final String outlet_code = "outlet_code";
    private final String outlet_address = "outlet_address";
    private final String outlet_home_address = "outlet_home_address";
    private final String outlet_owner = "outlet_owner";
    private final String owner_contact = "owner_contact";
    private final String outlet_category = "outlet_category";
    private final String outlet_grade = "outlet_grade";
    private final String outlet_channel = "OutletChannel";
    private final String outlet_type = "outlet_type";
    private final String outlet_visi_cooler = "outlet_visi_cooler";
    private final String outlet_image = "outlet_image";
    private final String vesicular_image = "vesicular_image";
    private final String DOB = "date_of_birth";
    private final String FRIDGE_INFO = "fridge_info";
    private final String OUTLET_NAME_BN = "outlet_name_bn";

    /**
     * The editor is created once here and is reused by every outletCreate call on this instance.
     */
    public OutletCreateDetails(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Parameters are stored under keys in declaration order. For example, outlets is stored under
     * the outlet image key and visicularImage under the vesicular image key. Passing null for a
     * value removes that key, so its getter then returns null.
     */
    public void outletCreate(String outlet_names, String outlet_codes, String outlet_addresss, String outlet_home_addres, String outlet_owners, String owner_contacts,
                             String outlet_categorys, String outlet_grades, String outlet_channels, String outlet_types, String outlet_visi_coolers,
                             String outlets, String visicularImage, String dob, String fridgeInfor, String outletNameBn) {
        editor.putString(outlet_name, outlet_names);
        editor.putString(outlet_code, outlet_codes);
        editor.putString(outlet_address, outlet_addresss);
        editor.putString(outlet_home_address, outlet_home_addres);
        editor.putString(outlet_owner, outlet_owners);
        editor.putString(owner_contact, owner_contacts);
        editor.putString(outlet_category, outlet_categorys);
        editor.putString(outlet_grade, outlet_grades);
        editor.putString(outlet_channel, outlet_channels);
        editor.putString(outlet_type, outlet_types);
        editor.putString(outlet_visi_cooler, outlet_visi_coolers);
        editor.putString(outlet_image, outlets);
        editor.putString(vesicular_image, visicularImage);
        editor.putString(DOB, dob);
        editor.putString(FRIDGE_INFO, fridgeInfor);
        editor.putString(OUTLET_NAME_BN, outletNameBn);
        // commit writes synchronously and blocks the calling thread until the values are saved.
        editor.commit();
    }

    /**
     * Returns null until outletCreate has stored a name.
     */
    public String getoutletName() {
        return pref.getString(outlet_name, null);
    }

    public String getOutletNameBN() {
        return pref.getString(OUTLET_NAME_BN, null);
    }

    public String getOutlet_code() {
        return pref.getString(outlet_code, null);
    }

    public String getOutlet_address() {
        return pref.getString(outlet_address, null);
    }

    public String getOutlet_home_address() {
        return pref.getString(outlet_home_address, null);
    }

    public String getOutlet_owner() {
        return pref.getString(outlet_owner, null);
    }

    public String getOwner_contact() {
        return pref.getString(owner_contact, null);
    }

    public String getOutlet_category() {
        return pref.getString(outlet_category, null);
    }

    public String getOutlet_grade() {
        return pref.getString(outlet_grade, null);
    }

    public String getOutlet_channel() {
        return pref.getString(outlet_channel, null);
    }

    public String getOutlet_type() {
        return pref.getString(outlet_type, null);
    }

    public String getOutlet_visi_cooler() {
        return pref.getString(outlet_visi_cooler, null);
    }

    public String getOutlet_image() {
        return pref.getString(outlet_image, null);
    }

    public String getVesicular_image() {
        return pref.getString(vesicular_image, null);
    }

    public String getDOB() {
        return pref.getString(DOB, null);
    }

    public String getFRIDGE_INFO() {
        return pref.getString(FRIDGE_INFO, null);
    }
}
