package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.res.Resources;

/**
 * Values handed from the call buttons to the caller card, and the screen size the list rows use.
 */
public class Bha_prchnkhn_Utils {

	public static String UserName;
	public static String UserNo;
	public static String SimOperator;
	/** The operator name the caller card picks its icon by. */
	public static String simIcon;

	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
}
