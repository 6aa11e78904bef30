/*
 * Holds one exception record, made up of an id, a comment and an image string, in a private
 * SharedPreferences file named "Exception". The constructor opens the file and a single editor.
 * Every setter puts one value and commits synchronously, and every getter returns null until its
 * key has been set.
 */
package com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute;

import android.content.Context;
import android.content.SharedPreferences;

public class ExceptionSession {

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Sharedpref file name
	private static final String PREFER_NAME = "Exception";

	// All Shared Preferences Keys
	private String
			EXP_ID="exception_id",
			COMMENTS="comments",
			IMAGE="image";

	// Constructor
	public ExceptionSession(Context context){
		this._context = context;
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}
	public String getEXP_ID(){
		return pref.getString(EXP_ID, null);
	}
	public void setEXP_ID(String status){
		editor.putString(EXP_ID, status);
		editor.commit();
	}
	public void setCOMMENTS(String time){
		editor.putString(COMMENTS, time);
		editor.commit();
	}
	public String getCOMMENTS(){
		return pref.getString(COMMENTS, null);
	}
	public void setIMAGE(String time){
		editor.putString(IMAGE, time);
		editor.commit();
	}
	public String getIMAGE(){
		return pref.getString(IMAGE, null);
	}
}
