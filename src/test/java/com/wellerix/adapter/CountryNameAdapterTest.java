/*
 * Checks that Bha_prchnkhn_Customadpter gives a ListView one row for each array entry, in array
 * order, with each row showing its name in the row's text view.
 */
package com.wellerix.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellerix.livemobilelocationtracker.livecallerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class CountryNameAdapterTest {

    @Test
    public void listShowsOneRowPerName() {
        String[] names = {"India", "USA", "CANADA"};
        ListView list = new ListView(getApplication());
        list.setAdapter(new Bha_prchnkhn_Customadpter(getApplication(), names));
        // A ListView creates its child rows only during layout, so the list is measured and laid
        // out at 480 by 800 by hand. Without this, getChildCount would be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
    }
}
