/*
 * Fills the call log through PhoneData, opens Bha_prchnkhn_CallLogDetailsActivity and checks each
 * row. It covers the name, operator, date, duration and direction icon, the extras passed on a
 * tap, and how numbers turn into operator or place names. It also checks that granting the log
 * permission loads entries added after the screen opened. AsyncTask work runs inline and the main
 * looper is drained, so the list is complete before any assertion.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    @Before
    public void phone() {
        PhoneData.register();
        // AsyncTask bodies run on the calling thread, which makes the log load synchronous.
        // Without this, rows would arrive after the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ListView openLog() {
        Activity screen = Robolectric.buildActivity(Bha_prchnkhn_CallLogDetailsActivity.class).setup().get();
        // Draining the main looper delivers results posted back to the main thread, such as
        // onPostExecute, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.lstcalllog);
    }

    private static String[] operators(ListView list) {
        String[] operators = new String[list.getAdapter().getCount()];
        for (int i = 0; i < operators.length; i++) {
            // Each row is built straight from the adapter, which needs no layout and also reaches
            // rows beyond the visible area.
            operators[i] = text(list.getAdapter().getView(i, null, list), R.id.userOperator);
        }
        return operators;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void callsShowOperatorDateDurationAndDirection() {
        PhoneData.addCall("Asha", "9810012345", 1700000000000L, 45, CallLog.Calls.INCOMING_TYPE);
        PhoneData.addCall("Bina", "9811012345", 1700000100000L, 12, CallLog.Calls.OUTGOING_TYPE);
        ListView list = openLog();

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Asha", text(first, R.id.userName));
        assertEquals("Bharti Airtel", text(first, R.id.userOperator));
        // The date column is Date.toString of the call time in milliseconds, so the expected text
        // follows the time zone of the JVM running the test. Duration stays as the raw seconds,
        // "45".
        assertEquals(new Date(1700000000000L).toString(), text(first, R.id.date));
        assertEquals("45", text(first, R.id.duration));
        // An incoming entry shows the in icon, and an outgoing entry shows the out icon.
        assertEquals(R.drawable.bha_prchnkhn_in, PhoneData.iconOf((ImageView) first.findViewById(R.id.callType)));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.bha_prchnkhn_out, PhoneData.iconOf((ImageView) second.findViewById(R.id.callType)));

        // The tap passes the row's number, operator, date and duration as extras, the same values
        // the call log detail screen shows.
        list.performItemClick(first, 0, 0);
        Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Bha_prchnkhn_CallLogCallingAndSmsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9810012345", opened.getStringExtra("phoneNo"));
        assertEquals("Bharti Airtel", opened.getStringExtra("operator"));
        assertEquals(new Date(1700000000000L).toString(), opened.getStringExtra("callDate"));
        assertEquals("45", opened.getStringExtra("callDuration"));
    }

    @Test
    public void internationalPrefixesGiveTheLookupKey() {
        // Each international form comes out as a lookup result. The +91 number gives an operator,
        // and the +001 and +1 numbers give city names.
        PhoneData.addCall("A", "+919811012345", 1, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("B", "+0012135551234", 2, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("C", "+12125551234", 3, 1, CallLog.Calls.MISSED_TYPE);
        ListView list = openLog();

        assertArrayEquals(new String[]{"Vodafone", "Los Angeles", "New York City"}, operators(list));
    }

    @Test
    public void eachRowGetsItsOwnOperatorAndShortNumbersKeepTheRest() {
        PhoneData.addCall("A", "9810012345", 1, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("B", "3001234567", 2, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("C", "", 3, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("D", "5555012345", 4, 1, CallLog.Calls.MISSED_TYPE);
        PhoneData.addCall("E", "9811012345", 5, 1, CallLog.Calls.MISSED_TYPE);

        // Rows keep insertion order. The empty number and 5555012345 give empty operator text, yet
        // the rows after them still get their own operator, so a failed lookup does not carry
        // over.
        assertArrayEquals(new String[]{"Bharti Airtel", "Moblink", "", "", "Vodafone"}, operators(openLog()));
    }

    @Test
    public void grantingThePermissionLoadsTheLog() {
        ListView list = openLog();
        // Before the grant the open screen lists nothing. The call is added only afterwards.
        assertEquals(0, list.getAdapter().getCount());

        PhoneData.addCall("Asha", "9810012345", 1, 1, CallLog.Calls.INCOMING_TYPE);
        ((Activity) list.getContext()).onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_CALL_LOG}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant result is replayed with request code 1, and draining the looper lets the
        // reload finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"Bharti Airtel"}, operators(list));
    }
}
