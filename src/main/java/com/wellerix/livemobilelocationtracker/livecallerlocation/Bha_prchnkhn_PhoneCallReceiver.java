/*
 * Keeps one call-state listener registered with the telephony service and replaces it each time
 * this receiver gets a broadcast.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class Bha_prchnkhn_PhoneCallReceiver extends BroadcastReceiver 
{
	/**
	 * Static, so the last listener outlives the receiver object that created it and the next
	 * broadcast can unregister it.
	 */
	static Bha_prchnkhn_PhoneCallStateListener customPhoneListener;

	@Override
    public void onReceive(Context context, Intent intent) 
    {
	    // Every broadcast registers a fresh call-state listener in place of the one before, so one
	    // stays registered.
	    TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null on the first broadcast in a process, when there is nothing to unregister.
        if (customPhoneListener != null) telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_NONE);
        customPhoneListener = new Bha_prchnkhn_PhoneCallStateListener(context);
        telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);         
    }

}
