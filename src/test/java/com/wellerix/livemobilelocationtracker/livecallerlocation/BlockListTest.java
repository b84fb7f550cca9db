/*
 * Drives the block list screen from end to end. Each test opens Bha_prchnkhn_BlockConatctActivity
 * and adds a number through its popup form. The tests then check the list adapter, and in one case
 * read the table straight from a fresh database helper.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    @Before
    public void phone() {
        PhoneData.register();
    }

    private static ListView openBlockList() {
        Activity screen = Robolectric.buildActivity(Bha_prchnkhn_BlockConatctActivity.class).setup().get();
        return screen.findViewById(R.id.lstBlockList);
    }

    /** Opens the add popup on the screen, types a name and number and presses block. */
    private static void block(ListView list, String name, String number) {
        ((Activity) list.getContext()).findViewById(R.id.btnAddBlock).performClick();
        // getLatestPopupWindow returns the popup shown most recently, which is the add form that
        // the click just opened.
        PopupWindow popup = shadowOf(getApplication()).getLatestPopupWindow();
        View form = popup.getContentView();
        ((EditText) form.findViewById(R.id.edName)).setText(name);
        ((EditText) form.findViewById(R.id.edPhoneNumber)).setText(number);
        form.findViewById(R.id.block).performClick();
        // Asserting that the popup closed checks that the block press finished its handling before
        // the list is read.
        assertFalse(popup.isShowing());
    }

    private static String number(ListView list, int position) {
        // A fresh row view is built from the adapter, not read from ListView children, so no
        // measure or layout pass is needed.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.userNo)).getText().toString();
    }

    @Test
    public void addedNumberIsListedAndTappingItRemovesIt() throws Exception {
        ListView list = openBlockList();
        block(list, "Spam", "9810012345");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("9810012345", number(list, 0));

        // Tapping row 0 opens a confirm dialog. Its positive button leads to the removal that the
        // later assertions check.
        list.performItemClick(null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs work that is already posted. idleFor then moves the clock one second, so work
        // posted with up to that delay also runs before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, list.getAdapter().getCount());
        // A second helper reads the table directly, which shows that the row left the database and
        // not just the adapter. createDatabase returns at once here because the file already
        // exists.
        Bha_prchnkhn_DataBaseHelper helper = new Bha_prchnkhn_DataBaseHelper(getApplication());
        helper.createDatabase();
        helper.openDatabase();
        assertEquals(0, helper.Display_BlockData().getCount());
    }

    @Test
    public void blockedNumbersSurviveTheNextScreensCreateDatabase() {
        // Opening the screen a second time runs createDatabase again. The row must still be
        // listed, which holds because an existing database file is left untouched.
        block(openBlockList(), "Spam", "9810012345");

        ListView reopened = openBlockList();
        assertEquals(1, reopened.getAdapter().getCount());
        assertEquals("9810012345", number(reopened, 0));
    }
}
