package com.wellerix.model;

/**
 * One call log entry: date and duration are display text, type is INCOMING, OUTGOING, MISSED or
 * empty.
 */
public class Bha_prchnkhn_CallLogData {

	String userName;
	String userNumber;
	String operator;
	String date;
	String time;
	String type;

	public Bha_prchnkhn_CallLogData(String userName, String userNumber, String operator,
			String date, String time, String type) {
		this.userName = userName;
		this.userNumber = userNumber;
		this.operator = operator;
		this.date = date;
		this.time = time;
		this.type = type;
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

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}
}
