/*
 * Shows a preference screen whose "pos" list choice is also copied, as an int, into the "mypref"
 * shared preferences. An interstitial ad is loaded on open and shown on back if it is ready.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Bha_prchnkhn_Call_SettingActivity  extends PreferenceActivity {
    InterstitialAd entryInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            addPreferencesFromResource(R.xml.call_settings);
            entryInterstitialAd = new InterstitialAd(this);
            entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
            AdRequest adRequest = new AdRequest.Builder().build();
            entryInterstitialAd.loadAd(adRequest);
            ListPreference updatePref = (ListPreference) findPreference("pos");
            // The summary starts as the stored value and is updated on each change by the listener
            // below.
            updatePref.setSummary(updatePref.getValue());
            updatePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    ListPreference listPreference = (ListPreference) preference;
                    listPreference.setSummary((String) newValue);
                    SharedPreferences mySharedPreferences = getSharedPreferences("mypref", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    // parseInt expects the list's entry values to be decimal integer strings; "3",
                    // for example, is stored as 3.
                    editor.putInt("pos", Integer.parseInt(newValue.toString()));
                    // commit writes synchronously before the listener returns.
                    editor.commit();
                    // Returning true lets the ListPreference also save the new value in its own
                    // default preferences.
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shown after super.onBackPressed has already finished the screen.
        if (entryInterstitialAd.isLoaded()) {
            entryInterstitialAd.show();
        }
    }
}
