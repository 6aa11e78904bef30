/*
 * Keeps the selected outlet's details and per-visit values in a private SharedPreferences file
 * named "EmployeDetails", so that different screens can share them across restarts. The
 * constructor opens the file and one editor, and every setter reuses that editor. Each setter puts
 * its value and commits synchronously, so a getter called right after sees the new value. Getters
 * return a per-key default when nothing is stored, and clearUserSession wipes every key at once.
 */
package com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute;

import android.content.Context;
import android.content.SharedPreferences;

public class EmployeeDetails {

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Sharedpref file name
	private static final String PREFER_NAME = "EmployeDetails";

	// All Shared Preferences Keys
	private String
			OUTLET_NAME = "outet_names",
			OUTLET_DUE = "outet_due",
			OUTLET_ID = "id",
			OUTLET_CODE = "outet_code",
			OUTLET_VISICULAR = "outlet_visicular",
			OUTLET_PCS = "total_pcs",
			OUTLET_CASE = "total_case",
			ROUTE_ID = "route_id",
			MKT_ID = "mkt_id",
			START_TIME = "start_time",
			END_TIME = "end_time",
			DISTANCE = "distance",
			TOTAL = "total",
			MARKET_CODE = "market_code",
			GRADE_ID = "grade_id",
			Image = "image",
			Image2 = "image2",
			Image3 = "image3",
			discountAmount = "discount_amount",
			discountPercentage = "discount_percentage",
			priyojonAmount = "priyojon_amount",
			categoryId = "category_id",
			partyId = "party_id",
			priyojonPromoId = "priyojon_promo_id",
			partyData = "party_data",
			fridgeTypeId = "fridge_type_id";

	// Constructor
	public EmployeeDetails(Context context){
		this._context = context;
		// Mode 0 is Context.MODE_PRIVATE. The single editor created on the next line collects each
		// later put until that setter's commit writes it.
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Writes seven outlet fields with one commit, so the new id, name, due, code, route, market
	 * and visicular values are stored together; start and end time, distance and total are left as
	 * they were.
	 */
	public void outletDetails( String id, String outlet_name,String due,String outlet_code,String route_id,String mkt_id,String visi){
		editor.putString(OUTLET_ID, id);
		editor.putString(OUTLET_NAME, outlet_name);
		editor.putString(OUTLET_DUE, due);
		editor.putString(OUTLET_CODE, outlet_code);
		editor.putString(ROUTE_ID, route_id);
		editor.putString(MKT_ID, mkt_id);
		editor.putString(OUTLET_VISICULAR, visi);
		editor.commit();
	}

	public String getImage() {
		// Returns an empty string when no image has been stored; getImage2 works the same way on
		// its own key.
		return pref.getString(Image, "");
	}

	public void setImage(String image) {

		editor.putString(Image, image);
		editor.commit();
	}

	public String getFridgeTypeId() {
		return pref.getString(fridgeTypeId, "");
	}

	public void setFridgeTypeId(String fridgeTypeId) {

		// The parameter shadows the key field, so this. is needed to use the key name
		// "fridge_type_id" rather than the passed value as the key. The discount, priyojon,
		// category, promo and party setters rely on the same this. prefix.
		editor.putString(this.fridgeTypeId, fridgeTypeId);
		editor.commit();
	}

	public String getDiscountAmount() {
		// Falls back to "0" rather than null, so the result is numeric text even before any
		// discount has been saved.
		return pref.getString(discountAmount, "0");
	}

	public void setDiscountAmount(String discountAmount) {

		editor.putString(this.discountAmount, discountAmount);
		editor.commit();
	}

	public String getPriyojonAmount() {

		return pref.getString(priyojonAmount, "0");
	}

	public void setPriyojonAmount(String priyojonAmount) {

		editor.putString(this.priyojonAmount, priyojonAmount);
		editor.commit();
	}

	public String getImage2() {
		return pref.getString(Image2, "");
	}

	public void setImage2(String image) {

		editor.putString(Image2, image);
		editor.commit();
	}

	public void setPartyData(String image) {

		// Stores whatever text it is given under party_data, despite the parameter name;
		// getPartyData returns "" until this has run.
		editor.putString(partyData, image);
		editor.commit();
	}

	public String getPartyData() {
		return pref.getString(partyData, "");
	}



	public String getOUTLET_ID(){
		// Returns null, not an empty string, when no outlet has been stored, as do the other
		// outlet, route, market, time, distance, total and grade getters.
		return pref.getString(OUTLET_ID, null);
	}
	public void setOUTLET_ID(String status){
		editor.putString(OUTLET_ID, status);
		editor.commit();
	}
	public String getoutletName(){
		return pref.getString(OUTLET_NAME, null);
	}
	public String getoutletDue(){
		return pref.getString(OUTLET_DUE, null);
	}
	public String getoutletCode(){
		return pref.getString(OUTLET_CODE, null);
	}
	public String getRoute_id(){
		return pref.getString(ROUTE_ID, null);
	}
	public String getMKT_ID(){
		return pref.getString(MKT_ID, null);
	}
	public void setSTART_TIME(String time){
		editor.putString(START_TIME, time);
		editor.commit();
	}
	public void setOutletCode(String time){
		editor.putString(OUTLET_CODE, time);
		editor.commit();
	}
	public void setEND_TIME(String time){
		editor.putString(END_TIME, time);
		editor.commit();
	}
	public void setDISTANCE(String time){
		editor.putString(DISTANCE, time);
		editor.commit();
	}
	public void setTOTAL(String time){
		editor.putString(TOTAL, time);
		editor.commit();
	}
	public String getSTART_TIME(){
		return pref.getString(START_TIME, null);
	}
	public String getEND_TIME(){
		return pref.getString(END_TIME, null);
	}

	public String getGradeId() {
		return pref.getString(GRADE_ID, null);
	}
	public String getDISTANCE(){
		return pref.getString(DISTANCE, null);
	}
	public String getTOTAL(){
		return pref.getString(TOTAL, null);
	}
	public String getOUTLET_VISICULAR(){
		// Unlike the other outlet fields, this one defaults to "-1" instead of null.
		return pref.getString(OUTLET_VISICULAR, "-1");
	}
	public void setOUTLET_VISICULAR(String time){
		editor.putString(OUTLET_VISICULAR, time);
		editor.commit();
	}

	public String getCaptureImage(){
		// Reads the image3 key, defaulting to "0" where getImage and getImage2 default to "".
		return pref.getString(Image3, "0");
	}
	public void setCaptureImage(String time){
		editor.putString(Image3, time);
		editor.commit();
	}
	public void setmarket_Code(String time){
		editor.putString(MARKET_CODE, time);
		editor.commit();
	}

	public void setGRADE_ID(String time){
		editor.putString(GRADE_ID, time);
		editor.commit();
	}

	public String getmarket_code(){
		return pref.getString(MARKET_CODE, null);
	}

	public String getDiscountPercentage() {
		return pref.getString(discountPercentage, "0.0");
	}

	public void setDiscountPercentage(String discountPercentage) {

		editor.putString(this.discountPercentage, discountPercentage);
		editor.commit();
	}

	public int getCategoryId() {
		// The value is stored with putInt, so this key must be read as an int; getString on it
		// would throw ClassCastException. Returns 0 when unset.
		return pref.getInt(categoryId, 0);
	}

	public void setCategoryId(int categoryId) {

		editor.putInt(this.categoryId, categoryId);
		editor.commit();
	}

	public int getPriyojonPromoId() {
		return pref.getInt(priyojonPromoId, 0);
	}

	public void setPriyojonPromoId(int priyojonPromoId) {

		editor.putInt(this.priyojonPromoId, priyojonPromoId);
		editor.commit();
	}

	public String getPartyId() {
		return pref.getString(partyId, "0");
	}

	public void setPartyId(String partyId) {

		editor.putString(this.partyId, partyId);
		editor.commit();
	}

	public void clearUserSession() {
		// clear removes every key in this file, including those written by outletDetails, and
		// commit persists the removal synchronously.
		editor.clear();
		editor.commit();
		editor.apply();
	}


}
