/*
 * Opens the two caller detail screens with the same name, number and operator extras and checks
 * what each one shows. It then presses Call and SMS. With the call permission, Call fills the four
 * Bha_prchnkhn_Utils fields, starts Bha_prchnkhn_LayoutService and dials. Without it, Call only
 * requests the permission, and the service starts after the grant result arrives. PhoneData.iconOf
 * reads back which drawable each image view shows.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallAndSmsScreensTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Call fills the caller card's fields, starts the card and dials; SMS opens a message to the number. */
    private static void callAndSms(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // Granting CALL_PHONE first takes the direct path. callWaitsForTheCallPermission covers
        // the path without the grant.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.btnCall).performClick();
        assertEquals("Asha", Bha_prchnkhn_Utils.UserName);
        assertEquals("9810012345", Bha_prchnkhn_Utils.UserNo);
        assertEquals("Bharti Airtel", Bha_prchnkhn_Utils.SimOperator);
        assertEquals("Bharti Airtel", Bha_prchnkhn_Utils.simIcon);
        // Started services and started activities sit in separate queues, and each getNext call
        // takes one entry. So the service is checked here and the call intent is read next.
        assertEquals(Bha_prchnkhn_LayoutService.class.getName(),
                shadow.getNextStartedService().getComponent().getClassName());
        // The call goes out directly with ACTION_CALL and a tel: URI built from the raw number.
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9810012345", call.getDataString());

        screen.findViewById(R.id.btnSms).performClick();
        // This is the next activity after the call intent, so it is the SMS intent: ACTION_VIEW on
        // an sms: URI with the same number.
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9810012345", sms.getDataString());
    }

    /**
     * Both screens read these three extras. The call log screen also takes callDate and
     * callDuration.
     */
    private static Intent entry(Class<?> screen) {
        return new Intent(getApplication(), screen)
                .putExtra("userName", "Asha")
                .putExtra("phoneNo", "9810012345")
                .putExtra("operator", "Bharti Airtel");
    }

    @Test
    public void contactScreenCallsAndTexts() {
        Activity screen = Robolectric.buildActivity(Bha_prchnkhn_CallingAndSmsActivity.class,
                entry(Bha_prchnkhn_CallingAndSmsActivity.class)).setup().get();
        assertEquals("Asha", text(screen, R.id.userName));
        assertEquals("Bharti Airtel", text(screen, R.id.operator));
        // The airtel drawable is the one chosen for the operator text "Bharti Airtel".
        assertEquals(R.drawable.bha_prchnkhn_airtel, PhoneData.iconOf((ImageView) screen.findViewById(R.id.simIcon)));
        callAndSms(screen);
    }

    @Test
    public void callLogScreenShowsDateAndDurationThenCallsAndTexts() {
        // callDate is shown as given, while callDuration has " Sec." added: "45" becomes "45
        // Sec.".
        Intent intent = entry(Bha_prchnkhn_CallLogCallingAndSmsActivity.class)
                .putExtra("callDate", "Tue Nov 14 22:13:20 UTC 2023")
                .putExtra("callDuration", "45");
        Activity screen = Robolectric.buildActivity(Bha_prchnkhn_CallLogCallingAndSmsActivity.class, intent).setup().get();
        assertEquals("Tue Nov 14 22:13:20 UTC 2023", text(screen, R.id.callDate));
        assertEquals("45 Sec.", text(screen, R.id.callDuration));
        assertEquals(R.drawable.bha_prchnkhn_airtel, PhoneData.iconOf((ImageView) screen.findViewById(R.id.simIcon)));
        callAndSms(screen);
    }

    @Test
    public void callWaitsForTheCallPermission() {
        Activity screen = Robolectric.buildActivity(Bha_prchnkhn_CallingAndSmsActivity.class,
                entry(Bha_prchnkhn_CallingAndSmsActivity.class)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.btnCall).performClick();
        // Without the grant, the click starts no service and only leaves a request for CALL_PHONE.
        assertNull(shadow.getNextStartedService());
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test replays a granted result with request code 1, and the screen then starts the
        // service that the click had held back.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Bha_prchnkhn_LayoutService.class.getName(),
                shadow.getNextStartedService().getComponent().getClassName());
    }
}
