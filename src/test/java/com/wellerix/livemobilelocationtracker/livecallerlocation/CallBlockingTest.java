/*
 * Checks call blocking against a block table that holds one number. A ringing call from that
 * number, even in +91 form, is ended once, and any other number is left alone. A shadow of
 * TelecomManager counts endCall calls instead of ending calls. Setup sends a phone-state broadcast
 * and drains the main looper before anything rings.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallBlockingTest.CountingTelecomManager.class)
public class CallBlockingTest {

    /** Counts the calls the app ends. */
    @Implements(TelecomManager.class)
    public static class CountingTelecomManager extends ShadowTelecomManager {
        /**
         * The count is static so that the tests can see it. It is reset in setup because statics
         * outlive each test.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    @Before
    public void blockOneNumber() throws Exception {
        CountingTelecomManager.ended = 0;
        Bha_prchnkhn_DataBaseHelper helper = new Bha_prchnkhn_DataBaseHelper(getApplication());
        helper.createDatabase();
        helper.openDatabase();
        helper.Insert_BlockData("Spam", "9810012345");
        getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ring(String number) {
        TelephonyManager telephony = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // setCallState hands the state and number to the registered phone state listeners, and
        // that is what reaches onCallStateChanged.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
    }

    @Test
    public void ringingCallFromABlockedNumberIsEnded() {
        // The stored 9810012345 matches +919810012345 under the loose number compare, so exactly
        // one end is counted.
        ring("+919810012345");
        assertEquals(1, CountingTelecomManager.ended);
    }

    @Test
    public void repeatedPhoneStateBroadcastsEndTheCallOnce() {
        getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Three broadcasts have arrived by now. One ended call shows that the extra broadcasts did
        // not each add a listener that ends the call again.
        ring("9810012345");
        assertEquals(1, CountingTelecomManager.ended);
    }

    @Test
    public void otherNumbersAreLeftRinging() {
        // 9811012345 differs from the stored number in one digit, so the compare fails and no end
        // is counted.
        ring("9811012345");
        assertEquals(0, CountingTelecomManager.ended);
    }
}
