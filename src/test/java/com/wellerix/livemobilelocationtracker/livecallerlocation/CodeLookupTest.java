/*
 * Robolectric tests of the two code-lookup screens: the country screen turns a country name into
 * its ISD code and back, and the city screen turns a city into its STD code and back. Each screen
 * holds a ViewPager with one search page per direction and two tab views above it. The helpers
 * reach a page through its fragment, type into its autocomplete field, click search and read the
 * result views, or read which drawable a tab shows.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {

    /**
     * Finds the page through the tag FragmentPagerAdapter gives each fragment it adds,
     * "android:switcher:" plus the pager id and the position; if no fragment has that tag the
     * lookup gives null and getView throws.
     */
    private static View page(FragmentActivity screen, int position) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Types into the page's field, presses its search button and returns the page. */
    private static View search(View page, String typed) {
        ((AutoCompleteTextView) page.findViewById(R.id.edCountry)).setText(typed);
        // Results are read straight after this click, so the search has to update the page's views
        // before performClick returns.
        page.findViewById(R.id.btnSearchCountry).performClick();
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int background(FragmentActivity screen, int id) {
        // Gives the resource id the background drawable was created from, which the tests compare
        // with the pressed and unpressed tab drawables.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static boolean suggests(View page, String entry) {
        ListAdapter suggestions = ((AutoCompleteTextView) page.findViewById(R.id.edCountry)).getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Entries are matched with equals against a String, so only an adapter holding String
            // items can match.
            if (entry.equals(suggestions.getItem(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void isdTabsTurnCountryIntoCodeAndBack() {
        FragmentActivity screen = Robolectric.buildActivity(Bha_prchnkhn_SeachCountryDataActivity.class).setup().get();
        assertTrue(suggests(page(screen, 0), "India"));
        // Typed in lower case while the expected result is "India", so the country lookup must
        // ignore case at least for this entry.
        View byCountry = search(page(screen, 0), "india");
        assertEquals(View.VISIBLE, byCountry.findViewById(R.id.txtIsdNo).getVisibility());
        assertEquals("India", text(byCountry, R.id.txtCountryName));
        assertEquals("91", text(byCountry, R.id.txtIsdNo));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Moving the pager to page 1 on its own, with no tab click, must already swap both tab
        // backgrounds.
        assertEquals(R.drawable.bha_prchnkhn_searchbycountry_unpresed, background(screen, R.id.tvTabFirst));
        assertEquals(R.drawable.bha_prchnkhn_searchbyisdcode_presed, background(screen, R.id.tvTabSecond));
        assertTrue(suggests(page(screen, 1), "91"));
        View byCode = search(page(screen, 1), "91");
        assertEquals("India", text(byCode, R.id.txtCountryName));

        screen.findViewById(R.id.tvTabFirst).performClick();
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(R.drawable.bha_prchnkhn_searchbycountry_presed, background(screen, R.id.tvTabFirst));
    }

    @Test
    public void stdTabsTurnCityIntoCodeAndCodeIntoCity() {
        FragmentActivity screen = Robolectric.buildActivity(Bha_prchnkhn_SeachCityDataActivity.class).setup().get();
        View byCity = search(page(screen, 0), "Mumbai");
        assertEquals("22", text(byCity, R.id.txtIsdNo));
        assertEquals("India", text(byCity, R.id.txtCountryName));

        screen.findViewById(R.id.tvTabSecond).performClick();
        assertEquals(R.drawable.bha_prchnkhn_searchbystdcode_presed, background(screen, R.id.tvTabSecond));
        View byCode = search(page(screen, 1), "141");
        assertEquals("Jaipur", text(byCode, R.id.txtCityName));
        assertEquals("India", text(byCode, R.id.txtCountryName));
    }

    @Test
    public void stdScreenOpensWhenTheCodeTableIsEmpty() {
        SQLiteDatabase db = getApplication().openOrCreateDatabase("livecallerlocation.db", 0, null);
        // Creates the table the city screen reads, with no rows, before the activity opens the
        // same database file, so the screen meets an empty table rather than a missing one.
        db.execSQL("CREATE TABLE std_code (city TEXT, code INTEGER, country TEXT)");
        db.close();

        FragmentActivity screen = Robolectric.buildActivity(Bha_prchnkhn_SeachCityDataActivity.class).setup().get();
        // A code search on the empty table must leave the city name blank instead of failing.
        assertEquals("", text(search(page(screen, 1), "141"), R.id.txtCityName));
    }
}
