/*
 * Holds a name, a number and operator text, all set in the constructor and read back through three
 * getters. The class has no setters.
 */
package com.wellerix.model;

/**
 * One contact number with the operator found for it.
 */
public class Bha_prchnkhn_ContactData {

	String userName;
	String userNumber;
	String operator;

	public Bha_prchnkhn_ContactData(String userName, String userNumber, String operator) {
		this.userName = userName;
		this.userNumber = userNumber;
		this.operator = operator;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNumber() {
		return userNumber;
	}

	public String getOperator() {
		return operator;
	}
}
