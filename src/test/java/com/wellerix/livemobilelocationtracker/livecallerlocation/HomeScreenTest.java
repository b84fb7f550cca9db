/*
 * Robolectric test of the home screen: each of its seven tiles must start its own screen, the
 * options menu must offer and handle the settings item, and back must send the user to the
 * launcher and finish the activity.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void tilesOpenTheirScreensAndBackGoesHome() {
        ActivityController<Bha_prchnkhn_MainActivity> controller =
                Robolectric.buildActivity(Bha_prchnkhn_MainActivity.class).setup();
        Bha_prchnkhn_MainActivity home = controller.get();
        ShadowActivity shadow = shadowOf(home);
        // tiles and screens are parallel arrays: the tile at index i must start the screen at
        // index i.
        int[] tiles = {R.id.callSearch, R.id.contactList, R.id.callLogList, R.id.btnISDCode,
                R.id.btnSTDCode, R.id.blockContact, R.id.callSettings};
        Class<?>[] screens = {Bha_prchnkhn_SerachContactActivity.class, Bha_prchnkhn_ContactListActivity.class,
                Bha_prchnkhn_CallLogDetailsActivity.class, Bha_prchnkhn_SeachCountryDataActivity.class,
                Bha_prchnkhn_SeachCityDataActivity.class, Bha_prchnkhn_BlockConatctActivity.class,
                Bha_prchnkhn_Call_SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen this click started; a click that starts nothing gives null and fails here.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // RoboMenu is Robolectric's in-memory Menu, so the options menu can be created and read
        // without an action bar.
        Menu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        // Back is expected to start a CATEGORY_HOME intent and finish, not only close the screen.
        home.onBackPressed();
        Intent launcher = shadow.getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}
