/*
 * Finds a name by the numeric code typed into an autocomplete field. onCreateView binds the views,
 * applies the Raleway font and calls getCodeData to load name/code pairs into arrayList. It then
 * offers each code as a string suggestion. The search button compares the typed text with those
 * same codes and shows the matching name and code.
 */
package com.wellerix.fragement;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;
import com.wellerix.livemobilelocationtracker.livecallerlocation.R;
import com.wellerix.model.Bha_prchnkhn_CodeData;

import java.util.ArrayList;

public class Bha_prchnkhn_ISDFragement extends Fragment {

	AutoCompleteTextView edCountry;

	ImageView btnSearch;

	TextView txtCountry, txtCountryName, txt1, txt2, txtIsdCode, txtISDCode;

	Bha_prchnkhn_DataBaseHelper helper;
	ArrayList<Bha_prchnkhn_CodeData> arrayList = new ArrayList<Bha_prchnkhn_CodeData>();

	String[] countryCode;

	Typeface typeface;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.bha_prchnkhn_isdcode_fragement,
				container, false);

		edCountry = (AutoCompleteTextView) v.findViewById(R.id.edCountry);
		btnSearch = (ImageView) v.findViewById(R.id.btnSearchCountry);

		txtCountry = (TextView) v.findViewById(R.id.txtCountry);
		txtCountryName = (TextView) v.findViewById(R.id.txtCountryName);
		txtIsdCode = (TextView) v.findViewById(R.id.txtIsdCode);
		txtISDCode = (TextView) v.findViewById(R.id.txtIsdNo);
		txt1 = (TextView) v.findViewById(R.id.txt1);
		txt2 = (TextView) v.findViewById(R.id.txt2);

		typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"Raleway-Regular.otf");
		edCountry.setTypeface(typeface);

		txtCountry.setTypeface(typeface);
		txtCountryName.setTypeface(typeface);
		txtIsdCode.setTypeface(typeface);
		txtISDCode.setTypeface(typeface);
		txt1.setTypeface(typeface);
		txt2.setTypeface(typeface);

		getCodeData();

		// Each entry is the integer code turned into text (44 becomes "44"), in arrayList order,
		// so duplicate codes give duplicate suggestions.
		countryCode = new String[arrayList.size()];

		for (int i = 0; i < arrayList.size(); i++) {
			countryCode[i] = arrayList.get(i).getCode()+"";

		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.select_dialog_item,
				countryCode);

		// This adapter replaces the one getCodeData set, so the dropdown lists code strings rather
		// than CodeData objects.
		edCountry.setAdapter(adapter);
		edCountry.setThreshold(1);

		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				for (int i = 0; i < arrayList.size(); i++) {

					// Exact, case-sensitive text comparison: "44" matches code 44, but " 44" or
					// "044" do not. Every matching row rewrites the fields, so when two names
					// share a code the last one in arrayList is shown.
					if (edCountry.getText().toString().equals(
							arrayList.get(i).getCode() + "")) {

						txtCountry.setVisibility(View.VISIBLE);
						txtCountryName.setVisibility(View.VISIBLE);
						txtIsdCode.setVisibility(View.VISIBLE);
						txtISDCode.setVisibility(View.VISIBLE);
						txt1.setVisibility(View.VISIBLE);
						txt2.setVisibility(View.VISIBLE);

						txtCountryName.setText(arrayList.get(i).getCodeName());
						txtISDCode.setText(arrayList.get(i).getCode() + "");

						

								// The keyboard is hidden only on a match. With no match the views
								// keep whatever they showed before.
								InputMethodManager imm = (InputMethodManager) getActivity()
										.getSystemService(
												Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										edCountry.getWindowToken(), 0);
					}

					

				}

			}
		});

		return v;
	}

	public void getCodeData() {

		try {

			helper = new Bha_prchnkhn_DataBaseHelper(getActivity());
			helper.createDatabase();
			helper.openDatabase();
			Cursor cursor = helper.getIsdCode();

			// With no rows, arrayList keeps its empty start value, so onCreateView builds a
			// zero-length suggestion array.
			if (cursor != null && cursor.getCount() > 0) {

				arrayList = new ArrayList<Bha_prchnkhn_CodeData>();
				cursor.moveToFirst();
				do {

					String codename = cursor.getString(0);
					int code = cursor.getInt(1);

					
					Bha_prchnkhn_CodeData codeData = new Bha_prchnkhn_CodeData(
							codename, code);
					
					arrayList.add(codeData);


				} while (cursor.moveToNext());

				
			}
			cursor.close();
			helper.close();

			// Set inside the try, so it is skipped if loading throws. Either way, onCreateView
			// installs its own adapter right after this returns.
			ArrayAdapter<Bha_prchnkhn_CodeData> adapter = new ArrayAdapter<Bha_prchnkhn_CodeData>(
					getActivity(), android.R.layout.select_dialog_item,
					arrayList);

			edCountry.setAdapter(adapter);
			edCountry.setThreshold(1);
			   
		} catch (Exception e)
		{
		}
	}

}
