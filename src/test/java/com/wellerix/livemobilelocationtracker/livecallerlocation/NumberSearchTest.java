/*
 * Robolectric tests of the number search screen: a country is picked in the spinner, a prefix or
 * full number is typed, search is clicked, and the test reads the result texts, the operator icon
 * and the marker on the map. Spinner positions 0, 1 and 3 are the countries used; India takes
 * 4-digit prefixes and the others 3, and 10-digit numbers are also matched against contacts.
 * Contacts a test adds go in after the screen is set up, so the screen must read them later than
 * setup.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberSearchTest {

    private Bha_prchnkhn_SerachContactActivity screen;

    @Before
    public void openScreen() {
        // Registered before the screen is built so every contacts query the screen makes finds the
        // provider.
        PhoneData.register();
        screen = Robolectric.buildActivity(Bha_prchnkhn_SerachContactActivity.class).setup().get();
    }

    private void pickCountry(int position) {
        ((Spinner) screen.findViewById(R.id.spCountry)).setSelection(position);
        // Idling delivers the spinner's selection callback, so the hint and prefix length for the
        // new country are in place before the search.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText search(String typed) {
        EditText field = screen.findViewById(R.id.edPhoneNo);
        // Makes getCurrentFocus return the phone field during the click, as it would after the
        // user tapped the field.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(typed);
        screen.findViewById(R.id.btnSearch).performClick();
        return field;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private GoogleMap map() {
        // The map fragment keeps one GoogleMap, so the markers the screen added are read back from
        // it here.
        return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void indianPrefixShowsOperatorStateIconAndMapMarker() {
        pickCountry(0);
        assertEquals("Enter first 4 or 10 digit number", ((EditText) screen.findViewById(R.id.edPhoneNo)).getHint());

        // 9810 is a 4-digit Indian prefix: it must give Bharti Airtel in the name row, Delhi in
        // the SIM row and a marker at Delhi's coordinates.
        search("9810");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.r_layout).getVisibility());
        assertEquals("Bharti Airtel", text(R.id.txtName));
        assertEquals("Delhi", text(R.id.txtSim));
        assertEquals("India", text(R.id.txtCountry));
        assertEquals(R.drawable.bha_prchnkhn_airtel, PhoneData.iconOf((ImageView) screen.findViewById(R.id.ivTelcom)));
        LatLng marker = map().getMarkers().get(0).getPosition();
        assertEquals(28.6139, marker.latitude, 1e-6);
        assertEquals(77.2090, marker.longitude, 1e-6);
    }

    @Test
    public void tenDigitNumberOfAContactShowsTheContactsName() {
        PhoneData.addContact(1, "Asha", "9811012345");
        pickCountry(0);

        // With a full number that matches a contact, the contact's name takes the name row and the
        // operator moves to the SIM row, unlike a bare prefix, where the name row holds the
        // operator.
        search("9811012345");

        assertEquals("Asha", text(R.id.txtName));
        assertEquals("Vodafone", text(R.id.txtSim));
        assertEquals(R.drawable.bha_prchnkhn_vodafone, PhoneData.iconOf((ImageView) screen.findViewById(R.id.ivTelcom)));
    }

    @Test
    public void otherCountriesTakeThreeDigitPrefixes() {
        pickCountry(1);
        assertEquals("Enter first 3 or 10 digit number", ((EditText) screen.findViewById(R.id.edPhoneNo)).getHint());
        search("212");
        assertEquals("New York City", text(R.id.txtName));
        assertEquals("New York", text(R.id.txtSim));
        // Prefix 212 puts the marker at latitude 40.7831 for New York City.
        assertEquals(40.7831, map().getMarkers().get(0).getPosition().latitude, 1e-6);

        pickCountry(3);
        search("333");
        assertEquals("Ufone", text(R.id.txtName));
        assertEquals(R.drawable.bha_prchnkhn_ufone, PhoneData.iconOf((ImageView) screen.findViewById(R.id.ivTelcom)));
    }

    @Test
    public void pakistaniTenDigitNumberShowsItsOperatorAndAnUnknownPrefixIsRefused() {
        PhoneData.addContact(1, "Bilal", "3001234567");
        pickCountry(3);

        search("3001234567");
        assertEquals("Moblink", text(R.id.txtName));
        assertEquals(R.drawable.bha_prchnkhn_moblink, PhoneData.iconOf((ImageView) screen.findViewById(R.id.ivTelcom)));

        // A 10-digit number whose prefix 399 is unknown must set this error on the field.
        assertEquals("Mobile number not found", search("3991234567").getError().toString());
    }

    @Test
    public void tooShortInputIsRefused() {
        pickCountry(0);
        // Three digits are one short of India's four, so the field gets an error and the result
        // layout stays hidden; the expected messages differ by country down to case and a trailing
        // space.
        assertEquals("Please enter 4 or 10 digit.", search("981").getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.r_layout).getVisibility());

        pickCountry(1);
        assertEquals("Please Enter 3 or 10 digit ", search("21").getError().toString());
    }

    @Test
    public void unknownPrefixAsFirstSearchLeavesTheScreenUsable() {
        pickCountry(0);
        // 1234 is not a known Indian prefix; as a first search it must leave the activity running
        // with no result shown, and the next valid search must still work.
        search("1234");
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.r_layout).getVisibility());

        search("9810");
        assertEquals("Bharti Airtel", text(R.id.txtName));
    }
}
