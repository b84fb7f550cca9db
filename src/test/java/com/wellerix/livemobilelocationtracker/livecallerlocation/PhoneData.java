/*
 * Writes contacts and calls through the app's ContentResolver into the in-memory PhoneDataProvider
 * that register installs, so register must run first or the inserts find no provider. addContact
 * writes a contact row and a phone row joined by the same id, and iconOf reads back which drawable
 * resource a view shows.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.wellerix.stubs.PhoneDataProvider;

import org.robolectric.Robolectric;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the contacts and call-log stand-in, filled as the phone would hold them. */
final class PhoneData {

    private PhoneData() {
    }

    static void register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.contacts;call_log";
        Robolectric.buildContentProvider(PhoneDataProvider.class).create(info);
    }

    /**
     * The contacts table keys rows by _id, so a repeated id is not stored as a second contact; the
     * phone row gets its own _id and links back through CONTACT_ID.
     */
    static void addContact(long id, String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts._ID, id);
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
        getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
        phone.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        // The number is stored as given, with spaces or a leading + kept, so any cleanup the tests
        // expect has to come from the screens.
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
    }

    static void addCall(String name, String number, long date, long duration, int type) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.CACHED_NAME, name);
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, duration);
        // type takes a CallLog.Calls type constant such as INCOMING_TYPE.
        call.put(CallLog.Calls.TYPE, type);
        getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** The drawable resource an ImageView was last given. */
    static int iconOf(ImageView view) {
        // Only drawables Robolectric created from a resource carry an id to compare with
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
