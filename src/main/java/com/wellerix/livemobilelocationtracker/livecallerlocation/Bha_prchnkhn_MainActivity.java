/*
 * Home screen that sends the user to seven other screens, one per image button. onCreate starts
 * loading one interstitial ad and calls FindId, which wires each button to a listener field that
 * starts its activity. The search and block buttons also show the ad afterwards if it has finished
 * loading. Back from here finishes the activity and opens the device home screen.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Bha_prchnkhn_MainActivity extends Activity {
	
	TextView textView;
	ImageView callSearch,contactList,callLogList,isdCode,stdCode,blockContact,callSettings;
	/**
	 * Loaded once in onCreate and shared by the two listeners that may show it.
	 */
	InterstitialAd entryInterstitialAd;
	Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bha_prchnkhn_activity_main);
		
		// Loading is asynchronous; a click before it finishes simply skips the ad, because
		// isLoaded is still false.
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		entryInterstitialAd.loadAd(adRequest);
		
		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Must run before setTypeface below, because this call assigns textView.
		FindId();
		
		typeface=Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
		textView.setTypeface(typeface);
		
	}
	
	/**
	 * Works only after setContentView, since findViewById searches the current layout. The
	 * listener fields are assigned by their initializers when the object is constructed, so none
	 * of them is null here.
	 */
	public void FindId()
	{
		textView=(TextView)findViewById(R.id.txtTitle);
		
		callSearch=(ImageView)findViewById(R.id.callSearch);
		contactList=(ImageView)findViewById(R.id.contactList);
		callLogList=(ImageView)findViewById(R.id.callLogList);
		
		isdCode=(ImageView)findViewById(R.id.btnISDCode);
		stdCode=(ImageView)findViewById(R.id.btnSTDCode);
		
		blockContact=(ImageView)findViewById(R.id.blockContact);
		callSettings=(ImageView)findViewById(R.id.callSettings);

		callSearch.setOnClickListener(onClickCallSearch);
		contactList.setOnClickListener(onClickContactList);
		callLogList.setOnClickListener(onClickCallLogList);
		isdCode.setOnClickListener(onClickIsdData);
		stdCode.setOnClickListener(onClickStdData);
		blockContact.setOnClickListener(onClickBlockContact);
		callSettings.setOnClickListener(onClickCallSetting);

	}

	/**
	 * The ad is shown right after the search screen is requested, and is skipped when it has not
	 * loaded yet.
	 */
	View.OnClickListener onClickCallSearch=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_SerachContactActivity.class));
			if (entryInterstitialAd.isLoaded()) {
				entryInterstitialAd.show();
			}
		}
	};
	
	View.OnClickListener onClickContactList=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_ContactListActivity.class));	
		}
	};
	
	View.OnClickListener onClickCallSetting=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_Call_SettingActivity.class));
			
		}
	};
	
	View.OnClickListener onClickCallLogList=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_CallLogDetailsActivity.class));	
			
		}
	};
	
	View.OnClickListener onClickIsdData=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_SeachCountryDataActivity.class));	
		}
	};
	
	View.OnClickListener onClickStdData=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_SeachCityDataActivity.class));	
			
		}
	};
	
	View.OnClickListener onClickBlockContact=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same pattern as the search button: the screen is launched, then the shared ad is
			// shown if it has loaded.
			startActivity(new Intent(Bha_prchnkhn_MainActivity.this,Bha_prchnkhn_BlockConatctActivity.class));	
			if (entryInterstitialAd.isLoaded()) {
				entryInterstitialAd.show();
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflates the main menu; returning true lets it be displayed.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action; all other items go to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Instead of returning through the back stack, this sends the user to the device home screen.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent();
	       i.setAction(Intent.ACTION_MAIN);
	       i.addCategory(Intent.CATEGORY_HOME);
	       // NEW_TASK lets the home activity start in its own task, and CLEAR_TASK together with
	       // it clears that task first.
	       i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	       // This activity is finished before home is started; super.onBackPressed then runs on an
	       // activity that is already finishing.
	       finish();
	       startActivity(i);
		super.onBackPressed();
	}
}
