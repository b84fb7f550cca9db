package com.wellerix.model;

/**
 * One dialling code: an ISD row (country name, code) or an STD row (city name, country name,
 * code).
 */
public class Bha_prchnkhn_CodeData {

	String codeName;
	String countryname;
	int code;

	public Bha_prchnkhn_CodeData(String codeName, int code) {
		this.codeName = codeName;
		this.code = code;
	}

	public Bha_prchnkhn_CodeData(String codeName, String countryname, int code) {
		this.codeName = codeName;
		this.countryname = countryname;
		this.code = code;
	}

	public String getCodeName() {
		return codeName;
	}

	public String getCountryname() {
		return countryname;
	}

	public int getCode() {
		return code;
	}
}
