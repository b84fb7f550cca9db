/*
 * Shows one contact passed in by intent extras (name, number and operator text), picks a carrier
 * icon by matching the operator text, and offers call, SMS and back actions. onCreate binds the
 * views through FindId, applies the asset font, fills the texts and then wires the three click
 * listeners, all inside the getIntent check. Placing a call needs the CALL_PHONE run-time
 * permission: a missing grant triggers a request, and onRequestPermissionsResult replays the call
 * button once it is granted. Before dialing, the shown values are copied into static fields of
 * Bha_prchnkhn_Utils and Bha_prchnkhn_LayoutService is started. Back returns to the contact list
 * as the root of a cleared task.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Bha_prchnkhn_CallingAndSmsActivity extends Activity {

	TextView txtName, txtPhoneNo, txtOperator, textView;
	ImageView btnCall, btnMessage, simIcon, back;
	Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bha_prchnkhn_activity_calling_sms);
		
		// FindId must run before the typeface and text calls below, because it is the only place
		// the view fields are assigned; without it every setTypeface and setText here would hit a
		// null field.
		FindId();
		// The font is loaded from the app's assets each time the screen is created;
		// createFromAsset throws if the asset cannot be read.
		typeface=Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
		textView.setTypeface(typeface);
		txtName.setTypeface(typeface);
		txtPhoneNo.setTypeface(typeface);
		txtOperator.setTypeface(typeface);
		
		if(getIntent()!=null)
		{
			// These extras are the ones the contact list's item click puts: userName, phoneNo and
			// operator.
			txtName.setText(getIntent().getStringExtra("userName"));
			txtPhoneNo.setText(getIntent().getStringExtra("phoneNo"));
			txtOperator.setText(getIntent().getStringExtra("operator"));


			// The chain compares the operator text case-insensitively against fixed names, and the
			// first match picks the icon. Several names share one drawable, and text matching none
			// falls through to the invalid icon. For example, text that differs from a listed name
			// only in letter case still takes that name's branch.
			if (getIntent().getStringExtra("operator").equalsIgnoreCase("Reliance Jio Infocomm"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Bharti Airtel"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_airtel);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("IDEA"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_idea);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Vodafone"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_vodafone);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Aircel"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_aircel);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Uninor"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Tata Indicom"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Reliance Mobile GSM"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Tata Docomo"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
			}

			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("T24 (BIG BAZAAR)"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Videocon"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("BSNL - Callone GSM"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Virgin Mobile gsm"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Reliance mobile cdma"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("S tel"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_stel);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("loop mobile"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("mts"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("mts india"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("videocon mobile services"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Reliance"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Bsnl"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("Reliance mobile cdma"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("mtnl - dolphin"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("etisalat india"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("bsnl - collone cdma"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("ping cdma"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("ufone"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_ufone);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("zong"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_zong);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("jazz"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("warid"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);
			}
			else if (getIntent().getStringExtra("operator").equalsIgnoreCase("mobilink"))
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_moblink);
			}
			else
			{
				simIcon.setImageResource(R.drawable.bha_prchnkhn_invalid);
			}

			// The listeners are attached only inside the getIntent check, so the buttons do
			// nothing when no intent is present.
			btnCall.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {

					// Without the run-time call permission the call is not placed; it is asked for,
					// and a grant places the call.
					if (ContextCompat.checkSelfPermission(Bha_prchnkhn_CallingAndSmsActivity.this,
							Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						// Request code 1 is passed, but onRequestPermissionsResult does not read
						// the code and reacts only to the first grant result.
						ActivityCompat.requestPermissions(Bha_prchnkhn_CallingAndSmsActivity.this,
								new String[]{Manifest.permission.CALL_PHONE}, 1);
						return;
					}

					// The shown name, number and operator text, plus the raw operator extra, are
					// stored in static fields before the service below is started.
					Bha_prchnkhn_Utils.UserName=txtName.getText().toString();
					Bha_prchnkhn_Utils.UserNo=txtPhoneNo.getText().toString();
					Bha_prchnkhn_Utils.SimOperator=txtOperator.getText().toString();
					Bha_prchnkhn_Utils.simIcon=getIntent().getStringExtra("operator");

					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// The dial URI is built from the phoneNo extra as received, not from the
					// TextView. The contact list supplies digits only, so the number fits directly
					// after tel:.
					callIntent.setData(Uri.parse("tel:"+ getIntent().getStringExtra("phoneNo")));

					// The service is started first, and then ACTION_CALL dials immediately, which
					// is why the permission must already be granted at this point.
					startService(new Intent(Bha_prchnkhn_CallingAndSmsActivity.this,Bha_prchnkhn_LayoutService.class));
					startActivity(callIntent);
					
				}
			});
			
			btnMessage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// ACTION_VIEW with an sms: URI only opens a messaging app on the number
					// without sending anything, so no permission check is made here.
					Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		    	     Uri data = Uri.parse("sms:"+getIntent().getStringExtra("phoneNo"));
		    	     smsIntent.setData(data);
		    	     startActivity(smsIntent);
					
				}
			});
			
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// The back image delegates to onBackPressed, so the on-screen button and the
					// system back key share the same navigation.
					onBackPressed();
				}
			});		
		}

	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty grantResults array does nothing. A grant re-runs the call listener, which now
		// passes its permission check and dials.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			btnCall.performClick();
		}
	}

	/**
	 * Looks up all eight views in the content view; it must be called after setContentView, or
	 * findViewById finds nothing and returns null.
	 */
	public void FindId()
	{
		textView=(TextView)findViewById(R.id.txtTitle);
		back=(ImageView)findViewById(R.id.back);
		simIcon=(ImageView)findViewById(R.id.simIcon);
		txtName=(TextView)findViewById(R.id.userName);
		txtPhoneNo=(TextView)findViewById(R.id.phoneNo);
		txtOperator=(TextView)findViewById(R.id.operator);
		btnCall=(ImageView)findViewById(R.id.btnCall);
		btnMessage=(ImageView)findViewById(R.id.btnSms);
	}
	
	@Override
	public void onBackPressed() {
		// super finishes this activity. The contact list is then launched with NEW_TASK plus
		// CLEAR_TASK, which clears the current task so the list becomes its root and runs onCreate
		// again, reloading the contacts.
		super.onBackPressed();
		Intent intent=new Intent(Bha_prchnkhn_CallingAndSmsActivity.this, Bha_prchnkhn_ContactListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
