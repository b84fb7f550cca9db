/*
 * Shows one call-log entry passed in through Intent extras (name, number, operator, date and
 * duration), picks a SIM operator icon by matching the operator string, and offers call, SMS and
 * back actions. onCreate binds the views first, then fills them and wires the listeners, all
 * inside a check that getIntent() is non-null. The call button asks for CALL_PHONE at run time,
 * and onRequestPermissionsResult clicks it again once the permission is granted. Before dialing,
 * the shown details are copied into static fields of Bha_prchnkhn_Utils and
 * Bha_prchnkhn_LayoutService is started. Back returns to Bha_prchnkhn_CallLogDetailsActivity.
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

public class Bha_prchnkhn_CallLogCallingAndSmsActivity extends Activity {

	/**
	 * FindId binds most of these views; textView and back are bound in onCreate itself.
	 */
	TextView textView, txtName, txtPhoneNo, txtOperator, txtDate, txtDuration;
	ImageView simIcon, btnCall, btnMessage, back;
	Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bha_prchnkhn_activity_call_log_calling_sms);
		// Must run after setContentView and before the setTypeface calls below, or the fields are
		// still null and those calls throw.
		FindId();

		textView = (TextView) findViewById(R.id.txtTitle);
		back = (ImageView) findViewById(R.id.back);
		// One typeface loaded from the assets is shared by all six text views.
		typeface = Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");

		textView.setTypeface(typeface);
		txtName.setTypeface(typeface);
		txtPhoneNo.setTypeface(typeface);
		txtOperator.setTypeface(typeface);
		txtDuration.setTypeface(typeface);
		txtDate.setTypeface(typeface);

		if (getIntent() != null) {
			txtName.setText(getIntent().getStringExtra("userName"));
			txtPhoneNo.setText(getIntent().getStringExtra("phoneNo"));
			txtOperator.setText(getIntent().getStringExtra("operator"));
			txtDate.setText(getIntent().getStringExtra("callDate"));
			// The duration extra gets " Sec." appended; by plain string concatenation a missing
			// extra shows as "null Sec.".
			txtDuration.setText(getIntent().getStringExtra("callDuration")
					+ " Sec.");

			// The operator extra must be present here, since equals is called on it directly;
			// these first comparisons are case-sensitive.
			if (getIntent().getStringExtra("operator").equals("!dea")
					|| getIntent().getStringExtra("operator").equals("IDEA")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_idea);
			} else if (getIntent().getStringExtra("operator")
					.equals("Vodafone IN")
					|| getIntent().getStringExtra("operator").equals(
							"Vodafone")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_vodafone);
			} else if (getIntent().getStringExtra("operator").equals("Jio 4G")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
			}

			// This second chain runs after the first one in every case, and whatever it sets
			// replaces any icon chosen above. Its comparisons ignore case and the first match
			// wins, so "BHARTI AIRTEL" gets the airtel icon. Several names share one drawable,
			// such as "mts" and "mts india".
			if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Reliance Jio Infocomm")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Bharti Airtel")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_airtel);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("IDEA")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_idea);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Vodafone")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_vodafone);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Aircel")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_aircel);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Uninor")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Tata Indicom")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Reliance Mobile GSM")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Tata Docomo")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("T24 (BIG BAZAAR)")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Videocon")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("BSNL - Callone GSM")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Virgin Mobile gsm")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Reliance mobile cdma")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("S tel")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_stel);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("loop mobile")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("mts")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("mts india")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("videocon mobile services")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
			}

			else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Reliance")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Bsnl")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("Reliance mobile cdma")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("mtnl - dolphin")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("etisalat india")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("bsnl - collone cdma")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("ping cdma")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("telenor")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("ufone")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_ufone);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("zong")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_zong);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("jazz")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("warid")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);
			} else if (getIntent().getStringExtra("operator")
					.equalsIgnoreCase("mobilink")) {
				simIcon.setImageResource(R.drawable.bha_prchnkhn_moblink);
			} else {
				// Any operator text not listed in this chain, the empty string included, ends here
				// with the invalid icon.
				simIcon.setImageResource(R.drawable.bha_prchnkhn_invalid);
			}

			btnCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// Without the run-time call permission the call is not placed; it is asked for,
					// and a grant places the call.
					if (ContextCompat.checkSelfPermission(Bha_prchnkhn_CallLogCallingAndSmsActivity.this,
							Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						// Request code 1 is passed, but onRequestPermissionsResult does not check
						// the code. The return keeps the call from starting before the user
						// answers.
						ActivityCompat.requestPermissions(Bha_prchnkhn_CallLogCallingAndSmsActivity.this,
								new String[]{Manifest.permission.CALL_PHONE}, 1);
						return;
					}

					// ACTION_CALL places the call directly rather than opening the dialer, which
					// is why CALL_PHONE is checked first. The number comes from the extra, not
					// from the text view.
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:"
							+ getIntent().getStringExtra("phoneNo")));
					// These static fields are written before startService, so they already hold
					// this entry's values by the time the service is started.
					Bha_prchnkhn_Utils.UserName = txtName.getText().toString();
					Bha_prchnkhn_Utils.UserNo = txtPhoneNo.getText().toString();
					Bha_prchnkhn_Utils.SimOperator = txtOperator.getText()
							.toString();
					// Holds the raw operator string, not a drawable id.
					Bha_prchnkhn_Utils.simIcon = getIntent().getStringExtra(
							"operator");

					startService(new Intent(
							Bha_prchnkhn_CallLogCallingAndSmsActivity.this,
							Bha_prchnkhn_LayoutService.class));

					// The call starts only after the service has been started.
					startActivity(intent);
				}
			});

			btnMessage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An sms: URI with ACTION_VIEW hands the number to a messaging app, so no
					// permission check is made here, unlike the call button.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri data = Uri.parse("sms:"
							+ getIntent().getStringExtra("phoneNo"));
					intent.setData(data);
					startActivity(intent);
				}
			});

			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The back arrow takes the same path as the system back key, including the
					// return to the details screen.
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked because just one permission is requested. On denial
		// nothing happens, and the next tap asks again.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Re-runs the call listener, which checks the permission again and now goes on to
			// place the call.
			btnCall.performClick();
		}
	}

	/**
	 * Looks up the eight views used across onCreate and the listeners; it must be called after
	 * setContentView.
	 */
	public void FindId() {
		simIcon = (ImageView) findViewById(R.id.simIcon);
		txtName = (TextView) findViewById(R.id.userName);
		txtPhoneNo = (TextView) findViewById(R.id.phoneNo);
		txtOperator = (TextView) findViewById(R.id.operator);
		txtDate = (TextView) findViewById(R.id.callDate);
		txtDuration = (TextView) findViewById(R.id.callDuration);
		btnCall = (ImageView) findViewById(R.id.btnCall);
		btnMessage = (ImageView) findViewById(R.id.btnSms);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the details activity is started with
		// FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task, the activities above it are
		// closed rather than a new copy being stacked. finish() then makes sure this screen ends.
		super.onBackPressed();
		Intent intent = new Intent(this, Bha_prchnkhn_CallLogDetailsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
