/*
 * Builds Bha_prchnkhn_LayoutService with caller values placed in the Bha_prchnkhn_Utils statics,
 * then inspects the view it adds to the window manager. The checks cover its texts, its operator
 * icon, its touch flags, its close button, and how the pos setting in mypref picks its gravity.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallerCardTest {

    @Before
    public void caller() {
        // The card shows these values, so they are set before each service is built.
        Bha_prchnkhn_Utils.UserName = "Asha";
        Bha_prchnkhn_Utils.UserNo = "9810012345";
        Bha_prchnkhn_Utils.SimOperator = "Bharti Airtel";
        Bha_prchnkhn_Utils.simIcon = "Bharti Airtel";
    }

    private static List<View> windows() {
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The window manager shadow lists the views currently added to it, in the order they were
        // added.
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    /** Starts the card service with the given "pos" setting and returns the card it floats. */
    private static View card(int pos) {
        // commit writes synchronously, so the setting is stored before the service is created and
        // reads it.
        getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putInt("pos", pos).commit();
        Robolectric.buildService(Bha_prchnkhn_LayoutService.class).create();
        List<View> views = windows();
        // Each call builds another service without stopping the earlier ones, so the newest card
        // is the last view in the list.
        return views.get(views.size() - 1);
    }

    @Test
    public void cardShowsTheCallerAndCloses() {
        Bha_prchnkhn_LayoutService service = Robolectric.buildService(Bha_prchnkhn_LayoutService.class).create().get();
        // Only one service exists in this test, so its card is the first view.
        View card = windows().get(0);
        assertEquals("Asha", ((TextView) card.findViewById(R.id.ls_userName)).getText().toString());
        assertEquals("9810012345", ((TextView) card.findViewById(R.id.ls_userNumber)).getText().toString());
        assertEquals("Bharti Airtel", ((TextView) card.findViewById(R.id.ls_SimOperator)).getText().toString());
        assertEquals(R.drawable.bha_prchnkhn_airtel, PhoneData.iconOf((ImageView) card.findViewById(R.id.ls_simIcon)));
        // Masking with both flags checks that the card takes no focus and lets touches outside it
        // through, and ignores any other flag bits.
        int passThrough = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        assertEquals(passThrough, ((WindowManager.LayoutParams) card.getLayoutParams()).flags & passThrough);

        // Close takes the card off the window manager and has the service stop itself.
        card.findViewById(R.id.ls_close).performClick();
        assertTrue(windows().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void callSettingPlacesTheCard() {
        // pos values 0, 1 and 2 give top, center and bottom gravity.
        assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) card(0).getLayoutParams()).gravity);
        assertEquals(Gravity.CENTER, ((WindowManager.LayoutParams) card(1).getLayoutParams()).gravity);
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) card(2).getLayoutParams()).gravity);
    }
}
