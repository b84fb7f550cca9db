/*
 * Loads rows of place name, numeric code and country from the database helper into a list, turns
 * the codes into the suggestion strings of an autocomplete field, and shows a row's name, country
 * and code when the search image is tapped and the typed text equals that row's code. The
 * fragment's fields tie the steps together: `getCodeData` fills `arrayList`, `onCreateView` builds
 * `cityCode` from it, and the click listener reads both the list and the labels later.
 * `getCodeData` must run before the suggestion array is built, because the array is sized from the
 * list it fills.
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

public class Bha_prchnkhn_StdCodeFragement extends Fragment {
    Bha_prchnkhn_DataBaseHelper helper;
    AutoCompleteTextView autoCompleteTextView;
    TextView txtCity, txtCityName, txtCountry, txtCountryName,
            txtIsdCode, txtISDCode, txt1, txt2, txt3;
    /**
     * Starts as an empty list, so if the query throws or returns no rows, the suggestion array
     * built from it is simply empty.
     */
    ArrayList<Bha_prchnkhn_CodeData> arrayList = new ArrayList<Bha_prchnkhn_CodeData>();
    Typeface typeface;
    ImageView btnSearch;
    String[] cityCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bha_prchnkhn_std_fragement,
                container, false);

        autoCompleteTextView = (AutoCompleteTextView) view
                .findViewById(R.id.edCountry);
        btnSearch = (ImageView) view.findViewById(R.id.btnSearchCountry);
        txtCity = (TextView) view.findViewById(R.id.txtCity);
        txtCityName = (TextView) view.findViewById(R.id.txtCityName);
        txtCountry = (TextView) view.findViewById(R.id.txtCountry);
        txtCountryName = (TextView) view.findViewById(R.id.txtCountryName);
        txtIsdCode = (TextView) view.findViewById(R.id.txtIsdCode);
        txtISDCode = (TextView) view.findViewById(R.id.txtIsdNo);
        txt1 = (TextView) view.findViewById(R.id.txt1);
        txt2 = (TextView) view.findViewById(R.id.txt2);
        txt3 = (TextView) view.findViewById(R.id.txt3);

        // The font is loaded once from the app's assets and applied to the input field and all
        // nine labels.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Raleway-Regular.otf");
        autoCompleteTextView.setTypeface(typeface);
        txtCity.setTypeface(typeface);
        txtCityName.setTypeface(typeface);
        txtCountry.setTypeface(typeface);
        txtCountryName.setTypeface(typeface);
        txtIsdCode.setTypeface(typeface);
        txtISDCode.setTypeface(typeface);
        txt1.setTypeface(typeface);
        txt2.setTypeface(typeface);
        txt3.setTypeface(typeface);

        // This call must come before the array below, which takes its length from the list it
        // fills.
        getCodeData();

        cityCode = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // Concatenating with "" turns the int code into text, so code 22 becomes "22".
            // Suggestions keep the same order as the list rows.
            cityCode[i] = "" + arrayList.get(i).getCode();

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, cityCode);
        autoCompleteTextView.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < arrayList.size(); i++) {

                    // The whole typed text is compared with each code as a string. The loop does
                    // not stop at a match, so if two rows share a code, the labels end up showing
                    // the later row. With no match nothing changes, and the labels keep their
                    // earlier text and visibility.
                    if (autoCompleteTextView.getText().toString().equalsIgnoreCase("" + arrayList.get(i).getCode())) {

                        // The heading labels become visible only once some row has matched.
                        txt1.setVisibility(View.VISIBLE);
                        txt2.setVisibility(View.VISIBLE);
                        txt3.setVisibility(View.VISIBLE);
                        txtCity.setVisibility(View.VISIBLE);
                        txtCountry.setVisibility(View.VISIBLE);
                        txtIsdCode.setVisibility(View.VISIBLE);
                        txtCityName.setText(arrayList.get(i).getCodeName());
                        txtCountryName
                                .setText(arrayList.get(i).getCountryname());
                        txtISDCode.setText("" + arrayList.get(i).getCode());
                        // The keyboard is hidden only on a match, so after a failed search it
                        // stays open.
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(
                                autoCompleteTextView.getWindowToken(), 0);
                    }

                }

            }
        });

        return view;
    }

    public void getCodeData() {
        try {
            // A new helper is made on each call, and `createDatabase` and `openDatabase` run
            // before the query.
            helper = new Bha_prchnkhn_DataBaseHelper(getActivity());
            helper.createDatabase();
            helper.openDatabase();

            Cursor cr = helper.getStdCode();
            // Rows are read only when the cursor exists and has at least one row.
            if ((cr != null) && (cr.getCount() > 0)) {
                // The list is replaced only when the cursor has at least one row.
                arrayList = new ArrayList<Bha_prchnkhn_CodeData>();

                cr.moveToFirst();

                do {

                    // Columns are read by position: 0 is the name, 1 the code as an int, 2 the
                    // country. The constructor takes them in a different order: name, country,
                    // code.
                    String codename = cr.getString(0);
                    int code = cr.getInt(1);
                    String countryname = cr.getString(2);

                    Bha_prchnkhn_CodeData stdCode = new Bha_prchnkhn_CodeData(codename, countryname, code);
                    arrayList.add(stdCode);
                } while (cr.moveToNext());

            }
            cr.close();
            helper.close();
        } catch (Exception e) {

        }
    }

}
