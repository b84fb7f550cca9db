/*
 * Opens Bha_prchnkhn_Call_SettingActivity and picks the third placement in the pos list
 * preference. It then checks both the summary shown and the int saved under pos in the mypref
 * preferences.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallSettingsTest {

    @Test
    public void pickedPlacementIsShownAndStoredForTheCard() {
        Bha_prchnkhn_Call_SettingActivity screen =
                Robolectric.buildActivity(Bha_prchnkhn_Call_SettingActivity.class).setup().get();
        ListPreference pos = (ListPreference) screen.findPreference("pos");
        // Before any pick, the summary shows the index 0.
        assertEquals("0", pos.getSummary());

        // Position 0 of the preference screen is the pos entry, so this click opens its choice
        // dialog.
        screen.getPreferenceScreen().onItemClick(null, null, 0, 0);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking position 2 makes the summary "2" and stores 2 under pos, which CallerCardTest
        // shows means bottom placement.
        choices.getListView().performItemClick(null, 2, 2);
        // The pick posts the dialog's dismissal to its decor view, which is never drawn here.
        choices.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", pos.getSummary());
        // A default of -1 makes a missing key fail this check instead of passing as 0.
        assertEquals(2, getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("pos", -1));
    }
}
