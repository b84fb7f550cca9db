/*
 * Ends incoming calls from blocked numbers. On a ringing state it opens the app database, scans
 * the phone column of the block table and ends the call at the first match. Failures are printed,
 * not thrown.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;

/**
 * Ends a ringing call whose number stands in the block table; any other call is left alone.
 */
public class Bha_prchnkhn_PhoneCallStateListener extends PhoneStateListener {

	Context context;

	public Bha_prchnkhn_PhoneCallStateListener(Context context) {
		this.context = context;
	}

	@SuppressLint("MissingPermission")
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Idle and off-hook states, and a ringing call that has no number, return here before any
		// database work is done.
		if (state != TelephonyManager.CALL_STATE_RINGING || incomingNumber == null) {
			return;
		}
		try {
			Bha_prchnkhn_DataBaseHelper helper = new Bha_prchnkhn_DataBaseHelper(context);
			// This builds the database only when its file is missing, so block rows stored earlier
			// are kept between calls.
			helper.createDatabase();
			helper.openDatabase();
			Cursor cursor = helper.Display_BlockData();
			while (cursor.moveToNext()) {
				// Loose match, so a number stored as 9876543210 also blocks +919876543210.
				if (PhoneNumberUtils.compare(context, cursor.getString(2), incomingNumber)) {
					((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
					break;
				}
			}
			cursor.close();
			helper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
