/*
 * Holds one phone-number lookup record: the number, the operator name, the state name, the
 * latitude and longitude as text, and an int icon value. The fields are public, so the getters and
 * setters behave the same as direct field access.
 */
package com.wellerix.model;

public class Bha_prchnkhn_MobileNoFinder {
	
	public String mobilenumber;
	public String operatorname;
	public String statename;
	public String lat;
	public String lng;
	public int iconval;
	
	
	
	/**
	 * lat and lng are kept as strings, unparsed and unchecked.
	 */
	public Bha_prchnkhn_MobileNoFinder(String mobilenumber,
			String operatorname, String statename, String lat, String lng,
			int iconval) {
		super();
		this.mobilenumber = mobilenumber;
		this.operatorname = operatorname;
		this.statename = statename;
		this.lat = lat;
		this.lng = lng;
		this.iconval = iconval;
	}



	/**
	 * Leaves every string null and iconval at 0 until the setters fill them in.
	 */
	public Bha_prchnkhn_MobileNoFinder() {
	}



	public String getMobilenumber() {
		return mobilenumber;
	}



	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}



	public String getOperatorname() {
		return operatorname;
	}



	public void setOperatorname(String operatorname) {
		this.operatorname = operatorname;
	}



	public String getStatename() {
		return statename;
	}



	public void setStatename(String statename) {
		this.statename = statename;
	}



	public String getLat() {
		return lat;
	}



	public void setLat(String lat) {
		this.lat = lat;
	}



	public String getLng() {
		return lng;
	}



	public void setLng(String lng) {
		this.lng = lng;
	}



	public int getIconval() {
		return iconval;
	}



	public void setIconval(int iconval) {
		this.iconval = iconval;
	}

	
	
	
}
