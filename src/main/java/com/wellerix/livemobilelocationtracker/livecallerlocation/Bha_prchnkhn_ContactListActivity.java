/*
 * Lists the device's contacts, each with an operator name derived from its number, and opens
 * Bha_prchnkhn_CallingAndSmsActivity for a tapped entry. onCreate loads a banner ad, sets the
 * title font and back button, then starts LoadContact. LoadContact shows a non-cancelable progress
 * dialog, reads each contact's first phone number on a background thread, and fills
 * contactDatasList. For each number a digit prefix is cut out and looked up through
 * getMobileNumber, whose rows fill noFindersList and decide the operator. onPostExecute hands the
 * finished list to the adapter, and item positions index that same list when the extras are built.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellerix.adapter.Bha_prchnkhn_ContactListAdapter;
import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;
import com.wellerix.model.Bha_prchnkhn_ContactData;
import com.wellerix.model.Bha_prchnkhn_MobileNoFinder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Bha_prchnkhn_ContactListActivity extends Activity {

	ListView contactListView;
    Bha_prchnkhn_ContactListAdapter adapter;
	ArrayList<String> StoreContacts;
	ArrayList<Bha_prchnkhn_ContactData> contactDatasList;
	Cursor cursor;
	Cursor phoneCursor,phones;
	ArrayAdapter<String> arrayAdapter;
	ProgressDialog pd;
	ImageView back;

	Typeface typeface;
	TextView textView;
	String name;
	String phoneNumber;

	String simOperatorName;
	String mobileNo;
	Bha_prchnkhn_DataBaseHelper helper;
	/**
	 * Replaced only when getMobileNumber's query returns rows; the operator match loop in
	 * doInBackground reads it.
	 */
	ArrayList<Bha_prchnkhn_MobileNoFinder> noFindersList = new ArrayList<Bha_prchnkhn_MobileNoFinder>();

	/**
	 * Scratch fields written by getMobileNumber for each row it reads; operatorName also carries
	 * the chosen operator for the current contact.
	 */
	String mobileNumber,operatorName,stateName,latitude1,longitude1;
	TelephonyManager telephonyManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.bha_prchnkhn_activity_contact_list);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		textView=(TextView)findViewById(R.id.txtTitle);
		back=(ImageView)findViewById(R.id.back);
		typeface=Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
		textView.setTypeface(typeface);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				onBackPressed();
			}
		});
		
		StoreContacts = new ArrayList<String>();
		contactDatasList=new ArrayList<Bha_prchnkhn_ContactData>();

		FindId();
		// Started after FindId, so contactListView already exists when onPostExecute sets its
		// adapter.
		new LoadContact().execute();

		contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Intent intent=new Intent(Bha_prchnkhn_ContactListActivity.this, Bha_prchnkhn_CallingAndSmsActivity.class);
				// position indexes contactDatasList directly. This holds because the adapter is
				// built from that same list in the same order.
				intent.putExtra("userName", contactDatasList.get(position).getUserName());
				intent.putExtra("phoneNo", contactDatasList.get(position).getUserNumber());
				intent.putExtra("operator", contactDatasList.get(position).getOperator());
				startActivity(intent);


			}
		});
	}


	class LoadContact extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(Bha_prchnkhn_ContactListActivity.this);
			// Non-cancelable, so the list cannot be used while the background thread is still
			// adding to contactDatasList.
			pd.setCancelable(false);
			pd.setMessage("Loading...");
			pd.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {


			try {


				// Contacts are read sorted by display name ascending, and that is the order the
				// list shows.
				cursor =getApplicationContext().getContentResolver()
						.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
				while (cursor.moveToNext()) {

					phoneNumber = null;
					String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					// Only contacts flagged with a phone number get a phone query. The others keep
					// the null phoneNumber set above, and the catch around the prefix parsing
					// drops them.
					if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {

						phoneCursor = getApplicationContext().getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
						// Only the first phone row is used. If there is none, getString throws and
						// phoneNumber stays null.
						phoneCursor.moveToFirst();

						try {
							phoneNumber = phoneCursor.getString(phoneCursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							// All non-digits are stripped, so "(987) 654-3210" becomes
							// "9876543210".
							phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
						} catch (Exception e) {

						}
						phoneCursor.close();

						try {
							name = cursor.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						} catch (Exception e) {

						}


					}

					try {

						operatorName = "";
						mobileNo = "";
						// This chain cuts a lookup key from the digit string. A leading 91 skips
						// two digits and keeps four, so "919876543210" gives "9876". A leading 0
						// keeps the next four, so "09876543210" gives "9876". A leading 30 to 34
						// sets operatorName directly and leaves mobileNo empty. Any other start
						// keeps the first four digits. A number too short for its slice throws,
						// and that contact is skipped.
						if(phoneNumber.contains("+91")){
							mobileNo = phoneNumber.substring(3, 7);
						}
						else if(phoneNumber.contains("+1")){
							mobileNo = phoneNumber.substring(2, 5);
						}

						else if(phoneNumber.contains("+001")){
							mobileNo = phoneNumber.substring(4, 7);
						}
						else if(phoneNumber.substring(0, 2).contains("91")){
							mobileNo = phoneNumber.substring(2, 6);
						}


						else if(phoneNumber.substring(0, 1).contains("1"))
						{
							mobileNo = phoneNumber.substring(1, 4);
						}

						else if(phoneNumber.substring(0, 3).contains("001"))
						{
							mobileNo = phoneNumber.substring(3, 6);
						}

						else if(phoneNumber.substring(0, 1).contains("0"))
						{
							mobileNo = phoneNumber.substring(1, 5);
						}

						else if(phoneNumber.substring(0, 1).contains("+"))
						{
							mobileNo = phoneNumber.substring(1, 5);
						}

						else if(phoneNumber.substring(0, 2).equals("30"))
						{
							operatorName = "Moblink";
						}

						else if(phoneNumber.substring(0, 2).equals("31"))
						{
							operatorName = "Zong";

						}

						else if(phoneNumber.substring(0, 2).equals("32"))
						{
							operatorName = "Warid";

						}

						else if(phoneNumber.substring(0, 2).equals("33"))
						{
							operatorName = "Ufone";
						}

						else if(phoneNumber.substring(0, 2).equals("34"))
						{
							operatorName = "Telenor";
						}

						else
						{
							mobileNo = phoneNumber.substring(0, 4);

						}

						// Runs once per contact, so the database helper is created, opened and
						// closed for every number. It also writes operatorName for each row it
						// reads; the loop below then assigns the name from a row whose prefix
						// equals mobileNo.
						getMobileNumber();

						// The loop does not stop at the first match, so the last matching row
						// wins.
						for (int m = 0; m < noFindersList.size(); m++)
						{
							if (mobileNo.equals(noFindersList.get(m).getMobilenumber()))
							{
								operatorName=noFindersList.get(m).getOperatorname();
							}
						}

						// A contact is added only when parsing and lookup reach this line. The
						// list is filled on the background thread and handed to the adapter only
						// in onPostExecute.
						final Bha_prchnkhn_ContactData data=new Bha_prchnkhn_ContactData(name, phoneNumber,operatorName);
						contactDatasList.add(data);

					} catch (Exception e) {

					}

				}
				// The outer catch also covers a null cursor from the contacts query, in which case
				// no contacts are listed.
				cursor.close();
			} catch (final Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Runs on the UI thread after doInBackground returns, so the dialog is dismissed and
			// the adapter built only once the whole list is filled.
			pd.dismiss();

			adapter=new Bha_prchnkhn_ContactListAdapter(Bha_prchnkhn_ContactListActivity.this, contactDatasList);
			contactListView.setAdapter(adapter);
			
			super.onPostExecute(aVoid);
		}
	}

	
	public void FindId()
	{
		contactListView=(ListView)findViewById(R.id.lstcontact);
	}


	/**
	 * Looks up rows for the current mobileNo field: createDatabase and openDatabase run before
	 * getMobileData. Columns 0 to 5 feed the finder as prefix, operator, state, icon value,
	 * latitude and longitude. Exceptions are printed and leave noFindersList unchanged.
	 */
	public void getMobileNumber() {
		try {

			helper = new Bha_prchnkhn_DataBaseHelper(Bha_prchnkhn_ContactListActivity.this);

			helper.createDatabase();
			helper.openDatabase();
			Cursor cursor = helper.getMobileData(mobileNo);
			if (cursor != null && cursor.getCount() > 0) {
				// A fresh list is made only when rows come back, so an empty result keeps the
				// previous entries.
				noFindersList = new ArrayList<Bha_prchnkhn_MobileNoFinder>();
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					mobileNumber = cursor.getString(0);
					operatorName = cursor.getString(1);
					stateName = cursor.getString(2);
					int iconval = cursor.getInt(3);
					latitude1 = cursor.getString(4);
					longitude1 = cursor.getString(5);
					Bha_prchnkhn_MobileNoFinder finder = new Bha_prchnkhn_MobileNoFinder(mobileNumber, operatorName, stateName, latitude1, longitude1, iconval);
					noFindersList.add(finder);
				}
			}
			cursor.close();
			helper.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity. The main screen is then started with
		// CLEAR_TOP, which removes any activities above an existing instance of it.
		super.onBackPressed();
		Intent intent=new Intent(Bha_prchnkhn_ContactListActivity.this, Bha_prchnkhn_MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
}
