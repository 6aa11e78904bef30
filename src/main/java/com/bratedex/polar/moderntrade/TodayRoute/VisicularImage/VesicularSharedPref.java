/*
 * Reads and writes the Visicular_image preference file, which holds five string values under the
 * keys image, purity, charging, cooler and merchandising. Every setter writes through one shared
 * editor and commits at once. Every getter reads straight from the preference file.
 */
package com.bratedex.polar.moderntrade.TodayRoute.VisicularImage;

import android.content.Context;
import android.content.SharedPreferences;

/*used to get and set the data(Image, purity, charging, cooler, merchandising) stored in shared preference*/

public class VesicularSharedPref {
    private static final String PREFER_NAME = "Visicular_image";

    /**
     * One editor is made in the constructor and reused by every setter, so each write goes out
     * through the same instance.
     */
    SharedPreferences.Editor editor;

    SharedPreferences pref;
    Context _context;

    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;

    public VesicularSharedPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Writes image, purity and charging in a single commit; cooler and merchandising keep whatever
     * they held before.
     */
    public void Visicular(String image, String Purity, String Charging) {
        editor.putString("image", image);
        editor.putString("purity", Purity);
        editor.putString("charging", Charging);


        editor.commit();
    }


    public void setImage(String image) {
        editor.putString("image", image);


        editor.commit();
    }

    public void setPurity(String purity) {

        editor.putString("purity", purity);

        editor.commit();
    }

    public void setCharging(String charging) {

        editor.putString("charging", charging);

        editor.commit();
    }

    /**
     * Stores its argument under the cooler key, which getCoolers reads back.
     */
    public void setCooler(String charging) {

        editor.putString("cooler", charging);

        editor.commit();
    }

    public void setMerchandisingStatus(String merchandising) {

        editor.putString("merchandising", merchandising);

        editor.commit();
    }


    /**
     * Each getter returns "0" when its key was never written or was removed by clearUserSession.
     */
    public String getImage() {
        return pref.getString("image", "0");
    }

    public String getPurity() {
        return pref.getString("purity", "0");
    }

    public String getCharging() {
        return pref.getString("charging", "0");
    }

    public String getCoolers() {
        return pref.getString("cooler", "0");
    }

    public String getMerchandising() {
        return pref.getString("merchandising", "0");
    }


    /**
     * Removes all keys in this preference file, so every getter falls back to "0" afterwards.
     */
    public void clearUserSession() {
        editor.clear();
        editor.commit();
        editor.apply();
    }
}
