/*
 * Robolectric tests of the contact list screen, which shows each contact that has a phone number
 * as a row of name, digits-only number, operator and SIM icon, and opens the call and SMS screen
 * when a row is tapped. Each test first adds contacts through PhoneData, then builds the screen
 * and idles the main looper so the loaded rows reach the list. The expected operators show which
 * leading digits of a stored number serve as the lookup key.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.os.Looper;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    @Before
    public void phone() {
        // A fresh provider with empty tables is registered for each test, and it has to exist
        // before addContact inserts through the content resolver.
        PhoneData.register();
        // Runs any AsyncTask background work on the calling thread, so loading happens during
        // setup; results posted back to the main thread still wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ListView openList() {
        Bha_prchnkhn_ContactListActivity screen =
                Robolectric.buildActivity(Bha_prchnkhn_ContactListActivity.class).setup().get();
        // Runs the tasks queued on the main looper, such as posted AsyncTask results, before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.lstcontact);
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row on each call, so every
        // call returns a new view.
        return list.getAdapter().getView(position, null, list);
    }

    private static String operator(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.userOperator)).getText().toString();
    }

    @Test
    public void contactsShowTheirOperatorAndOpenTheCallScreen() {
        PhoneData.addContact(1, "Asha", "98100 12345");
        ListView list = openList();

        View row = row(list, 0);
        assertEquals("Asha", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        // The number is stored as "98100 12345", so the row must show it with the space removed.
        assertEquals("9810012345", ((TextView) row.findViewById(R.id.userNo)).getText().toString());
        assertEquals("Bharti Airtel", operator(list, 0));
        assertEquals(R.drawable.bha_prchnkhn_airtel, PhoneData.iconOf((ImageView) row.findViewById(R.id.simIcon)));

        // Clicks the row at position 0, which runs the list's item click listener as a tap would.
        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Bha_prchnkhn_CallingAndSmsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Asha", opened.getStringExtra("userName"));
        assertEquals("9810012345", opened.getStringExtra("phoneNo"));
        assertEquals("Bharti Airtel", opened.getStringExtra("operator"));
    }

    @Test
    public void leadingDigitsGiveTheLookupKey() {
        PhoneData.addContact(1, "A country code", "+91 98100 12345");
        PhoneData.addContact(2, "B double zero", "001 213 555 1234");
        PhoneData.addContact(3, "C trunk zero", "09811012345");
        PhoneData.addContact(4, "D north america", "1 212 555 1234");
        PhoneData.addContact(5, "E plain", "9868012345");
        ListView list = openList();

        // Worked keys: "+91 98100 12345" loses +91 and gives 9810, Bharti Airtel; "001 213 555
        // 1234" loses 001 and gives 213, Los Angeles; "09811012345" loses its leading 0 and gives
        // 9811, Vodafone; "1 212 555 1234" loses the 1 and gives 212, New York City.
        assertEquals("Bharti Airtel", operator(list, 0));
        assertEquals("Los Angeles", operator(list, 1));
        assertEquals("Vodafone", operator(list, 2));
        assertEquals("New York City", operator(list, 3));
        assertEquals("MTNL - Dolphin", operator(list, 4));
    }

    @Test
    public void operatorWithoutAnIconGetsTheInvalidIcon() {
        PhoneData.addContact(1, "Asha", "9841012345");
        PhoneData.addContact(2, "Bob", "12125551234");
        ListView list = openList();

        assertEquals(R.drawable.bha_prchnkhn_aircel, PhoneData.iconOf((ImageView) row(list, 0).findViewById(R.id.simIcon)));
        assertEquals("New York City", operator(list, 1));
        // New York City has an operator name but no matching icon, so the row falls back to the
        // invalid drawable.
        assertEquals(R.drawable.bha_prchnkhn_invalid, PhoneData.iconOf((ImageView) row(list, 1).findViewById(R.id.simIcon)));
    }

    @Test
    public void eachContactKeepsItsOwnNumberAndOperator() {
        PhoneData.addContact(1, "A unknown", "5555012345");
        PhoneData.addContact(2, "B airtel", "9810012345");
        ContentValues noPhone = new ContentValues();
        noPhone.put(ContactsContract.Contacts._ID, 3);
        noPhone.put(ContactsContract.Contacts.DISPLAY_NAME, "C no phone");
        noPhone.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 0);
        // Inserted directly because addContact always marks a contact as having a phone and adds a
        // phone row; this one has neither.
        getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, noPhone);
        PhoneData.addContact(4, "D pakistan", "3001234567");
        PhoneData.addContact(5, "E unknown", "5556012345");
        ListView list = openList();

        // Only the four contacts with a phone number become rows.
        assertEquals(4, list.getAdapter().getCount());
        String[] names = {"A unknown", "B airtel", "D pakistan", "E unknown"};
        // An unknown prefix must give an empty operator even right after a row that had one, so E
        // shows "" and not the Moblink of D.
        String[] operators = {"", "Bharti Airtel", "Moblink", ""};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.userName)).getText().toString());
            assertEquals(operators[i], operator(list, i));
        }
    }
}
