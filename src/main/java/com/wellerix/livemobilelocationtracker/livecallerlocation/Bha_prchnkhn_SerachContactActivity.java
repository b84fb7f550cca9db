/*
 * Looks up what a local database holds for the leading digits of a phone number, then shows the
 * result on a Google Map with an operator icon and text labels. The user picks a country in the
 * spinner and taps search. The click handler takes a prefix from the input: 4 characters for India
 * and 3 for the other countries. It calls getMobileNumber to fill noFindersList and the
 * latitude/longitude fields, then places a marker and fills the labels. For a 10-character entry
 * it also loads the device contacts with GetContactsIntoArrayList and shows a contact's name when
 * the stored number matches exactly. Location permissions are requested at start on API 23 and
 * later, and back navigation restarts the main screen in a fresh task.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.wellerix.adapter.Bha_prchnkhn_DataAdapter;
import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;
import com.wellerix.model.Bha_prchnkhn_ContactData;
import com.wellerix.model.Bha_prchnkhn_MobileNoFinder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Keeps all search state in plain fields shared by the click handler and the helper methods, so
 * each search overwrites what the previous one left behind. Labels, coordinates and lists from one
 * search stay until the next search replaces them.
 */
public class Bha_prchnkhn_SerachContactActivity extends Activity {
    ImageView back;
    /**
     * Set only by the spinner's item-selected listener. The search handler compares it, ignoring
     * case, against the four country names it supports.
     */
    String cname;
    ImageView btnSearch;
    Spinner spCountry;
    TextView textView;
    TextView txtCountry;
    Typeface typeface;
    EditText edtphoneNo;
    /**
     * getMobileNumber overwrites mobileNumber and operatorName with the first two columns of the
     * last database row it reads. The Pakistan branch also writes operatorName with its own prefix
     * lookup. GetContactsIntoArrayList rewrites phoneNumber for every contact row.
     */
    String phoneNumber,mobileNumber,operatorName;
    private GoogleMap googleMap;
    Bha_prchnkhn_DataBaseHelper helper;
    /**
     * mobileNo is the prefix cut from the input and is the key passed to the database.
     * fullMobileNo is the whole input. latitude1 and longitude1 are the strings from the last row
     * getMobileNumber read, and they are parsed with Double.parseDouble each time a marker is
     * placed. OperatorName holds the operator found for a matching contact in the India
     * 10-character branch.
     */
    String mobileNo,stateName,OperatorName,simOperatorName,fullMobileNo,latitude1,longitude1;
    TextView txtSim,txtName;
    TelephonyManager telephonyManager;
    ImageView ivTelcom;
    /**
     * Both requestPermissions calls use the same request code. A re-request made from the
     * rationale dialog is therefore handled by the same case in onRequestPermissionsResult.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    RelativeLayout relativeLayout;
    /**
     * Rebuilt from scratch by each GetContactsIntoArrayList call and read only in the 10-character
     * branches of the search handler.
     */
    ArrayList<Bha_prchnkhn_ContactData> contactDatasList;
    /**
     * Filled by getMobileNumber. It starts empty and is replaced only when a query returns rows.
     */
    ArrayList<Bha_prchnkhn_MobileNoFinder> noFindersList = new ArrayList<>();
    String name;
    String[] Country = {"India", "USA", "CANADA", "PAKISTAN"};
    /**
     * Holds the entries of permissions that were not granted when onCreate ran.
     * onRequestPermissionsResult re-checks this list, not the arrays the system passes in.
     */
    private ArrayList<String> permissionsToRequest;
    /**
     * Entries are appended by each onRequestPermissionsResult call and the list is never cleared.
     * A permission still denied after two callbacks is therefore listed twice.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bha_prchnkhn_activity_contact_search);
        // Keeps the display awake while this window is in front. The flag belongs to this window
        // only and ends with it.
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Must run after setContentView and before the typeface calls below, because those calls
        // use the view fields that FindId assigns.
        FindId();
        // Loads the font once from the APK assets and applies it to the five text views that
        // follow.
        typeface = Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
        textView.setTypeface(typeface);
        edtphoneNo.setTypeface(typeface);
        txtName.setTypeface(typeface);
        txtSim.setTypeface(typeface);
        txtCountry.setTypeface(typeface);
        /*BIND MAPS */
        try {
            // Any exception while binding the map is printed and the screen still opens. In that
            // case googleMap may stay null for the search handler.
            initilizeMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner rows come from the country string-array resource. The handlers act only on
        // the four names they compare against. Any other entry keeps the previous hint and, on
        // search, falls to the final "Mobile number not found" branch.
        Bha_prchnkhn_DataAdapter countryAdapter = new Bha_prchnkhn_DataAdapter(Bha_prchnkhn_SerachContactActivity.this, getResources().getStringArray(R.array.country));
        spCountry.setAdapter(countryAdapter);

        // Both location permissions are listed because setMyLocationEnabled in the search handler
        // needs location access at runtime.
        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Below API 23, hasPermission reports every permission as granted, so this list comes back
        // empty there. The SDK check on the next line also keeps requestPermissions, an API 23
        // method, from running on older versions.
        permissionsToRequest = findUnAskedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow goes through onBackPressed, so it also restarts the
                // main activity rather than only closing this one.
                onBackPressed();
            }
        });

        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the chosen country for the search handler. The hint tells the user the
                // prefix length the handler will cut: 4 characters for India and 3 for the other
                // three countries.
                cname = spCountry.getSelectedItem().toString();
                if (cname.equalsIgnoreCase("india")) {
                    edtphoneNo.setHint("Enter first 4 or 10 digit number");
                } else if (cname.equalsIgnoreCase("usa")) {
                    edtphoneNo.setHint("Enter first 3 or 10 digit number");
                } else if (cname.equalsIgnoreCase("canada")) {
                    edtphoneNo.setHint("Enter first 3 or 10 digit number");
                } else if (cname.equalsIgnoreCase("pakistan")) {
                    edtphoneNo.setHint("Enter first 3 or 10 digit number");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard using the window token of the view that currently has
                // focus, before the search result is drawn.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                // India branch: a 4-character prefix is the database key, and the operator name
                // found is mapped to a matching icon.
                if (cname.equalsIgnoreCase("india")) {
                    // Removes the marker from the previous search, so only this search's marker
                    // can appear.
                    googleMap.clear();
                    txtCountry.setVisibility(View.VISIBLE);
                    fullMobileNo = edtphoneNo.getText().toString();
                    // The test means a length of at least 4. For example, "98" has length 2 and
                    // gets "Please enter 4 or 10 digit.", while "9876543210" has length 10 and
                    // continues with mobileNo set to "9876".
                    if (fullMobileNo.length() == 4 || fullMobileNo.length() > 4) {
                        // The length check guarantees at least 4 characters, so substring(0, 4)
                        // has enough input. The characters are not checked to be digits; whatever
                        // was typed becomes the query key.
                        mobileNo = edtphoneNo.getText().toString().substring(0, 4);
                        // getMobileNumber reads mobileNo. It replaces noFindersList only when the
                        // query returns rows. With no rows, the list and latitude1/longitude1 keep
                        // the values from the previous search.
                        getMobileNumber();
                        // The whole display below runs once for each row whose mobilenumber equals
                        // mobileNo. Each row that differs sets the "Mobile number not found" error
                        // on the field instead. With an empty list, nothing is drawn and no error
                        // is set.
                        for (int r = 0; r < noFindersList.size(); r++) {
                            if (mobileNo.equals(noFindersList.get(r).getMobilenumber())) {
                                // A missing connection only adds a warning toast. The marker and
                                // labels below are still set.
                                if (!isNetworkConnected()) {
                                    Toast.makeText(Bha_prchnkhn_SerachContactActivity.this, "Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();
                                }
                                // Shows the result panel. Nothing in this screen hides it again,
                                // so it stays visible for later searches.
                                relativeLayout.setVisibility(View.VISIBLE);
                                // The marker position comes from latitude1/longitude1, which hold
                                // the last row getMobileNumber read, not row r. Both strings are
                                // parsed again for the camera target below.
                                MarkerOptions marker = new MarkerOptions().position(
                                        new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1))).title("Hello Maps");
                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.bha_prchnkhn_pointer));
                                // Moves the camera to the same point at zoom level 5, a wide
                                // regional view. addMarker then pins the point.
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1))).zoom(5).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.addMarker(marker);
                                googleMap.getUiSettings().setCompassEnabled(false);
                                // Turning on the my-location layer needs a granted location
                                // permission at runtime. The permission requested in onCreate is
                                // what makes this call possible.
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                                // Exactly 4 characters: each row with the typed prefix shows its
                                // operator and state. When several rows match, the labels of the
                                // last matching row stay on screen.
                                if (fullMobileNo.length() == 4) {
                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            // The operator name is compared without case against a
                                            // fixed chain of names. Several names share a
                                            // drawable, and a name outside the chain gets the
                                            // invalid image. For example, a name written in lower
                                            // case still matches its mixed-case entry.
                                            if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Jio Infocomm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bharti Airtel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_airtel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("IDEA")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_idea);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Vodafone")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_vodafone);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Aircel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_aircel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Uninor")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Indicom")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Mobile GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Docomo")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Videocon")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("BSNL - Callone GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Virgin Mobile gsm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("S tel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_stel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("loop mobile")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("videocon mobile services")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bsnl")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mtnl - dolphin")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("etisalat india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("bsnl - collone cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("ping cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
                                            } else {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            }
                                            // In the prefix-only branches, txtName shows the
                                            // operator and txtSim shows the state. The contact
                                            // branch below puts the contact's name in txtName
                                            // instead.
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }
                                } else if (fullMobileNo.length() == 10) {
                                    // Reloads all contacts into contactDatasList, then repeats the
                                    // same prefix query with the unchanged mobileNo before the
                                    // contact loop.
                                    GetContactsIntoArrayList();
                                    getMobileNumber();
                                    for (int i = 0; i < contactDatasList.size(); i++) {
                                        if (fullMobileNo.equals(contactDatasList.get(i).getUserNumber())) {
                                            // Because the full strings matched, the first 4
                                            // characters of the contact number equal mobileNo. The
                                            // inner loop keeps the operator of the last
                                            // noFindersList row with that prefix in OperatorName.
                                            String moNo = contactDatasList.get(i).getUserNumber().substring(0, 4);
                                            for (int m = 0; m < noFindersList.size(); m++) {
                                                if (moNo.equals(noFindersList.get(m).getMobilenumber())) {
                                                    OperatorName = noFindersList.get(m).getOperatorname();
                                                }
                                            }
                                            // OperatorName is a field, so when no row matched in
                                            // the loop above it still holds whatever an earlier
                                            // search left in it.
                                            if (OperatorName.equalsIgnoreCase("Reliance Jio Infocomm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (OperatorName.equalsIgnoreCase("Bharti Airtel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_airtel);
                                            } else if (OperatorName.equalsIgnoreCase("IDEA")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_idea);
                                            } else if (OperatorName.equalsIgnoreCase("Vodafone")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_vodafone);
                                            } else if (OperatorName.equalsIgnoreCase("Aircel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_aircel);
                                            } else if (OperatorName.equalsIgnoreCase("Uninor")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                            } else if (OperatorName.equalsIgnoreCase("Tata Indicom")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (OperatorName.equalsIgnoreCase("Reliance Mobile GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (OperatorName.equalsIgnoreCase("Tata Docomo")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (OperatorName.equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
                                            } else if (OperatorName.equalsIgnoreCase("Videocon")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (OperatorName.equalsIgnoreCase("BSNL - Callone GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (OperatorName.equalsIgnoreCase("Virgin Mobile gsm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
                                            } else if (OperatorName.equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (OperatorName.equalsIgnoreCase("S tel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_stel);
                                            } else if (OperatorName.equalsIgnoreCase("loop mobile")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
                                            } else if (OperatorName.equalsIgnoreCase("mts")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (OperatorName.equalsIgnoreCase("mts india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (OperatorName.equalsIgnoreCase("videocon mobile services")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (OperatorName.equalsIgnoreCase("Reliance")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (OperatorName.equalsIgnoreCase("Bsnl")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (OperatorName.equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (OperatorName.equalsIgnoreCase("mtnl - dolphin")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
                                            } else if (OperatorName.equalsIgnoreCase("etisalat india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
                                            } else if (OperatorName.equalsIgnoreCase("bsnl - collone cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (OperatorName.equalsIgnoreCase("ping cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
                                            } else {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            }
                                            // A matching contact shows the contact's name in
                                            // txtName and the operator in txtSim, with the country
                                            // name below.
                                            txtName.setText(contactDatasList.get(i).getUserName());
                                            txtSim.setText(OperatorName);
                                            txtCountry.setText(cname);
                                        } else {
                                            // For contacts that do not match, the contact index i
                                            // is also used to read noFindersList. Once i reaches
                                            // the size of that list, get(i) throws
                                            // IndexOutOfBoundsException, which is caught and
                                            // printed. For example, with 2 rows and 50 contacts,
                                            // only contacts 0 and 1 can reach the labels in this
                                            // branch.
                                            try {
                                                if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                                    if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Jio Infocomm")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bharti Airtel")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_airtel);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("IDEA")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_idea);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Vodafone")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_vodafone);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Aircel")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_aircel);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Uninor")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Indicom")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Mobile GSM")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Docomo")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Videocon")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("BSNL - Callone GSM")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Virgin Mobile gsm")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("S tel")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_stel);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("loop mobile")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts india")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("videocon mobile services")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bsnl")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mtnl - dolphin")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("etisalat india")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("bsnl - collone cdma")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                                    } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("ping cdma")) {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
                                                    } else {
                                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                                    }
                                                    txtName.setText(noFindersList.get(i).getOperatorname());
                                                    txtSim.setText(noFindersList.get(i).getStatename());
                                                    txtCountry.setText(cname);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (fullMobileNo.length() > 4) {
                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Jio Infocomm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bharti Airtel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_airtel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("IDEA")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_idea);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Vodafone")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_vodafone);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Aircel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_aircel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Uninor")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Indicom")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance Mobile GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Tata Docomo")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Videocon")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("BSNL - Callone GSM")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Virgin Mobile gsm")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("S tel")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_stel);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("loop mobile")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mts india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("videocon mobile services")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_datacom);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Bsnl")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("Reliance mobile cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("mtnl - dolphin")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("etisalat india")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("bsnl - collone cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
                                            } else if (noFindersList.get(i).getOperatorname().equalsIgnoreCase("ping cdma")) {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
                                            } else {
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            }
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }
                                }
                            } else {
                                // Set once for every row whose prefix differs from mobileNo. An
                                // error set by one row is not cleared when a later row matches.
                                edtphoneNo.setError("Mobile number not found");
                            }

                        }
                    } else {
                        // Reached for inputs shorter than 4 characters. No query runs and the map
                        // stays cleared.
                        edtphoneNo.setError("Please enter 4 or 10 digit.");
                    }

                } else if (cname.equalsIgnoreCase("usa")) {
                    googleMap.clear();
                    txtCountry.setVisibility(View.VISIBLE);
                    fullMobileNo = edtphoneNo.getText().toString();
                    // The test means a length of at least 3. For example, "1234567890" gives
                    // mobileNo "123", and "12" gets the "Please Enter 3 or 10 digit" error.
                    if (fullMobileNo.length() == 3 || fullMobileNo.length() > 3) {

                        mobileNo = edtphoneNo.getText().toString().substring(0, 3);
                        getMobileNumber();
                        for (int r = 0; r < noFindersList.size(); r++) {
                            if (mobileNo.equals(noFindersList.get(r).getMobilenumber())) {
                                if (!isNetworkConnected()) {
                                    Toast.makeText(Bha_prchnkhn_SerachContactActivity.this,
                                            "Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();
                                }
                                relativeLayout.setVisibility(View.VISIBLE);
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(Double
                                        .parseDouble(latitude1), Double.parseDouble(longitude1))).title("Hello Maps");
                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.bha_prchnkhn_pointer));
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1)))
                                        .zoom(5).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.addMarker(marker);
                                googleMap.getUiSettings().setCompassEnabled(false);
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                                // Exactly 3 characters: each row with that prefix writes operator,
                                // state and country. The last matching row's text stays on screen.
                                if (fullMobileNo.length() == 3) {
                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }

                                } else if (fullMobileNo.length() == 10) {
                                    GetContactsIntoArrayList();
                                    getMobileNumber();
                                    for (int i = 0; i < contactDatasList.size(); i++) {
                                        if (fullMobileNo.equals(contactDatasList.get(i).getUserNumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(contactDatasList.get(i).getUserName());
                                            for (int j = 0; j < noFindersList.size(); j++) {
                                                // mobileNo equals the contact's first 3 characters
                                                // here, because the full numbers already matched
                                                // exactly.
                                                if (noFindersList.get(j).getMobilenumber().equals(mobileNo)) {
                                                    txtSim.setText(noFindersList.get(j).getOperatorname());
                                                    txtCountry.setText(noFindersList.get(j).getStatename());
                                                }
                                            }
                                        } else {
                                            // Non-matching contacts index noFindersList with the
                                            // contact counter. When that index passes the end of
                                            // the list, the exception is caught and printed, and
                                            // the labels keep their values.
                                            try {
                                                if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                                    txtName.setText(noFindersList.get(i).getOperatorname());
                                                    txtSim.setText(noFindersList.get(i).getStatename());
                                                    txtCountry.setText(cname);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (fullMobileNo.length() > 3) {
                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }
                                }
                            } else {
                                // Set for each row whose prefix differs from the typed 3
                                // characters.
                                edtphoneNo.setError("Mobile number not found");
                            }
                        }
                    } else {
                        edtphoneNo.setError("Please Enter 3 or 10 digit ");
                    }
                } else if (cname.equalsIgnoreCase("canada")) {
                    googleMap.clear();
                    txtCountry.setVisibility(View.VISIBLE);
                    fullMobileNo = edtphoneNo.getText().toString();
                    if (fullMobileNo.length() == 3 || fullMobileNo.length() > 3) {
                        mobileNo = edtphoneNo.getText().toString().substring(0, 3);
                        getMobileNumber();
                        for (int r = 0; r < noFindersList.size(); r++) {
                            // The test compares mobileNo with the mobileNumber field, which holds
                            // the first column of the last row getMobileNumber read. It gives the
                            // same answer for every r, so the display or the error runs once per
                            // row. If the query returned no rows, mobileNumber keeps its value
                            // from an earlier search.
                            if (mobileNo.equals(mobileNumber)) {
                                if (!isNetworkConnected()) {
                                    Toast.makeText(Bha_prchnkhn_SerachContactActivity.this,
                                            "Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();
                                }
                                relativeLayout.setVisibility(View.VISIBLE);
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(Double
                                        .parseDouble(latitude1), Double.parseDouble(longitude1))).title("Hello Maps");
                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.bha_prchnkhn_pointer));
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1)))
                                        .zoom(5).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.addMarker(marker);
                                googleMap.getUiSettings().setCompassEnabled(false);
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                                if (fullMobileNo.length() == 3) {
                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }
                                } else if (fullMobileNo.length() == 10) {
                                    // Loads contacts and repeats the prefix query, then shows a
                                    // matching contact's name, the operator and the state, as in
                                    // the USA branch.
                                    GetContactsIntoArrayList();
                                    getMobileNumber();
                                    for (int i = 0; i < contactDatasList.size(); i++) {
                                        if (fullMobileNo.equals(contactDatasList.get(i).getUserNumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(contactDatasList.get(i).getUserName());

                                            for (int j = 0; j < noFindersList.size(); j++) {
                                                if (noFindersList.get(j).getMobilenumber().equals(mobileNo)) {
                                                    txtSim.setText(noFindersList.get(j).getOperatorname());
                                                    txtCountry.setText(noFindersList.get(j).getStatename());
                                                }
                                            }
                                        } else {
                                            try {
                                                if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                                    txtName.setText(noFindersList.get(i).getOperatorname());
                                                    txtSim.setText(noFindersList.get(i).getStatename());
                                                    txtCountry.setText(cname);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (fullMobileNo.length() > 3) {

                                    for (int i = 0; i < noFindersList.size(); i++) {
                                        if (mobileNo.equals(noFindersList.get(i).getMobilenumber())) {
                                            ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            txtName.setText(noFindersList.get(i).getOperatorname());
                                            txtSim.setText(noFindersList.get(i).getStatename());
                                            txtCountry.setText(cname);
                                        }
                                    }
                                }
                            } else {
                                edtphoneNo.setError("Mobile number not found");
                            }

                        }
                    } else {
                        // Reached when the input is shorter than 3 characters. No query runs.
                        edtphoneNo.setError("Please enter 3 or 10 digit.");
                    }

                } else if (cname.equalsIgnoreCase("pakistan")) {
                    googleMap.clear();
                    // Hides the country label. In this branch the country name is written into
                    // txtSim instead.
                    txtCountry.setVisibility(View.GONE);
                    fullMobileNo = edtphoneNo.getText().toString();
                    // Needs at least 3 characters, as the other branches do. A shorter input
                    // reaches no inner branch here, so nothing is shown and no error is set on the
                    // field.
                    if (fullMobileNo.length() == 3 || fullMobileNo.length() > 3) {
                        mobileNo = edtphoneNo.getText().toString().substring(0, 3);
                        getMobileNumber();
                        for (int r = 0; r < noFindersList.size(); r++) {
                            // Uses the same test as the Canada branch. The result depends on the
                            // mobileNumber field, not on row r, and repeats once per row.
                            if (mobileNo.equals(mobileNumber)) {
                                if (!isNetworkConnected()) {
                                    Toast.makeText(Bha_prchnkhn_SerachContactActivity.this,
                                            "Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();
                                }
                                relativeLayout.setVisibility(View.VISIBLE);
                                // The marker and camera use fixed coordinates written in the code.
                                // latitude1 and longitude1 are not read in this branch.
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(25.0700, 67.2848)).title("Hello Maps");
                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.bha_prchnkhn_pointer));
                                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(25.0700, 67.2848)).zoom(5).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                googleMap.addMarker(marker);
                                googleMap.getUiSettings().setCompassEnabled(false);
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                                if (fullMobileNo.length() == 3) {
                                    // Two-character prefixes "30" to "34" each select their own
                                    // name and drawable, and any other prefix gives "Not found"
                                    // with the invalid image. For example, input "3212345678"
                                    // gives mobileNo "321", whose first two characters "32" select
                                    // the third entry.
                                    if (mobileNo.substring(0, 2).equals("30")) {
                                        operatorName = "Moblink";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_moblink);
                                    } else if (mobileNo.substring(0, 2).equals("31")) {
                                        operatorName = "Zong";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_zong);
                                    } else if (mobileNo.substring(0, 2).equals("32")) {
                                        operatorName = "Warid";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_warid);
                                    } else if (mobileNo.substring(0, 2).equals("33")) {
                                        operatorName = "Ufone";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ufone);
                                    } else if (mobileNo.substring(0, 2).equals("34")) {
                                        operatorName = "Telenor";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                    } else {
                                        operatorName = "Not found";
                                        ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                    }

                                    // Shows the chosen operator name in txtName and the country
                                    // name in txtSim.
                                    txtName.setText(operatorName);
                                    txtSim.setText(cname);
                                } else if (fullMobileNo.length() == 10) {
                                // For 10 characters, contacts are loaded and the prefix query
                                // repeats before the contact loop.
                                GetContactsIntoArrayList();
                                getMobileNumber();
                                for (int i = 0; i < contactDatasList.size(); i++) {
                                    if (fullMobileNo.equals(contactDatasList.get(i).getUserNumber())) {
                                        String moNo = contactDatasList.get(i).getUserNumber().substring(0, 3);
                                        // The inner loop makes the same prefix choice once per
                                        // noFindersList row. It reads only mobileNo, so every pass
                                        // produces the same result.
                                        for (int m = 0; m < noFindersList.size(); m++) {
                                            if (mobileNo.substring(0, 2).equals("30")) {
                                                operatorName = "Moblink";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_moblink);
                                            } else if (mobileNo.substring(0, 2).equals("31")) {
                                                operatorName = "Zong";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_zong);
                                            } else if (mobileNo.substring(0, 2).equals("32")) {
                                                operatorName = "Warid";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_warid);
                                            } else if (mobileNo.substring(0, 2).equals("33")) {
                                                operatorName = "Ufone";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ufone);
                                            } else if (mobileNo.substring(0, 2).equals("34")) {
                                                operatorName = "Telenor";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                            } else {
                                                operatorName = "Not found";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            }
                                            txtName.setText(operatorName);
                                            txtSim.setText(cname);
                                        }
                                    } else {
                                        // Contacts that do not match still run the prefix choice.
                                        // A 10-character input with no matching contact therefore
                                        // still shows an operator name and the country. The code
                                        // inside only reads mobileNo, which has at least 3
                                        // characters here.
                                        try {
                                            if (mobileNo.substring(0, 2).equals("30")) {
                                                operatorName = "Moblink";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_moblink);
                                            } else if (mobileNo.substring(0, 2).equals("31")) {
                                                operatorName = "Zong";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_zong);
                                            } else if (mobileNo.substring(0, 2).equals("32")) {
                                                operatorName = "Warid";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_warid);
                                            } else if (mobileNo.substring(0, 2).equals("33")) {
                                                operatorName = "Ufone";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ufone);
                                            } else if (mobileNo.substring(0, 2).equals("34")) {
                                                operatorName = "Telenor";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                            } else {
                                                operatorName = "Not found";
                                                ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                            }
                                            txtName.setText(operatorName);
                                            txtSim.setText(cname);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                } else if (fullMobileNo.length() > 3) {
                                // Covers lengths 4 to 9 and anything longer than 10. The same
                                // two-character prefix choice is applied to mobileNo.
                                if (mobileNo.substring(0, 2).equals("30")) {
                                    operatorName = "Moblink";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_moblink);
                                } else if (mobileNo.substring(0, 2).equals("31")) {
                                    operatorName = "Zong";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_zong);
                                } else if (mobileNo.substring(0, 2).equals("32")) {
                                    operatorName = "Warid";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_warid);
                                } else if (mobileNo.substring(0, 2).equals("33")) {
                                    operatorName = "Ufone";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_ufone);
                                } else if (mobileNo.substring(0, 2).equals("34")) {
                                    operatorName = "Telenor";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_telenor);
                                } else {
                                    operatorName = "Not found";
                                    ivTelcom.setImageResource(R.drawable.bha_prchnkhn_invalid);
                                }

                                txtName.setText(operatorName);
                                txtSim.setText(cname);
                                }
                            } else {
                                edtphoneNo.setError("Mobile number not found");
                            }

                        }
                    }
                } else {
                    // Reached when the selected country is not one of the four handled names,
                    // including any extra entry in the country resource.
                    edtphoneNo.setError("Mobile number not found");
                }
            }
        });
    }

    /**
     * Binds every view field by id from the layout set in onCreate. It must run after
     * setContentView. An id missing from that layout leaves the matching field null.
     */
    public void FindId() {
        back = (ImageView) findViewById(R.id.back);
        textView = (TextView) findViewById(R.id.txtTitle);
        btnSearch = (ImageView) findViewById(R.id.btnSearch);
        spCountry = (Spinner) findViewById(R.id.spCountry);
        edtphoneNo = (EditText) findViewById(R.id.edPhoneNo);
        relativeLayout = (RelativeLayout) findViewById(R.id.r_layout);
        ivTelcom = (ImageView) findViewById(R.id.ivTelcom);
        txtName = (TextView) findViewById(R.id.txtName);
        txtSim = (TextView) findViewById(R.id.txtSim);
        txtCountry = (TextView) findViewById(R.id.txtCountry);

    }

    /**
     * Binds googleMap once from the MapFragment with id map. Later calls do nothing while it is
     * set. When getMap returns null, a short toast reports it and the field stays null, so the
     * next call tries again.
     */
    private void initilizeMap() {
        if (googleMap == null) {
            googleMap = ((MapFragment) getFragmentManager().findFragmentById(
                    R.id.map)).getMap();

            if (googleMap == null) {
                Toast.makeText(getApplicationContext(),
                        "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Keeps the input order and returns only the permissions hasPermission reports as not granted.
     * The result is empty when all are granted, and always empty below API 23.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Returns true below API 23, where permissions are granted at install time. From API 23 it
     * asks checkSelfPermission. Both checks reduce to the same condition, because LOLLIPOP_MR1 is
     * 22, so "greater than 22" and "at least M" agree.
     */
    @SuppressLint("NewApi")
    private boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // Strictly greater than LOLLIPOP_MR1 (22) means API 23 or later, the first level with
        // runtime permission prompts.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Ignores the grantResults array and re-checks each entry of permissionsToRequest with
     * hasPermission. If any are still denied and the system says a rationale should be shown for
     * the first one, a dialog is shown. Pressing OK there requests all rejected entries again with
     * the same code, which leads back to this method. Otherwise the callback ends without further
     * action.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            // Returns early so the break below is skipped while the rationale
                            // dialog is waiting for the user's choice.
                            return;
                        }
                    }

                }

                break;
        }

    }

    /**
     * Builds and shows a two-button dialog. Only OK runs the given listener; Cancel has a null
     * listener and just dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Bha_prchnkhn_SerachContactActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the framework. The map, database helper and cursors are not released
        // here.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The framework call finishes this activity first. Starting the main activity with
        // NEW_TASK, CLEAR_TOP and CLEAR_TASK then makes it the only activity in a fresh task.
        // Pressing back from there leaves the app instead of returning here.
        super.onBackPressed();
        Intent intent = new Intent(Bha_prchnkhn_SerachContactActivity.this, Bha_prchnkhn_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    /**
     * Runs the prefix query for mobileNo and turns every returned row into a
     * Bha_prchnkhn_MobileNoFinder in noFindersList. It also leaves the last row's values in the
     * mobileNumber, operatorName, stateName, latitude1 and longitude1 fields, which the search
     * handler reads directly. Callers must set mobileNo first.
     */
    public void getMobileNumber() {
        // Any exception in this method is printed, not passed on. The caller then continues with
        // whatever noFindersList and the coordinate fields already hold.
        try {
            int icon;
            // A new helper is created on every call. createDatabase must run before openDatabase,
            // and both must run before the query. The helper is closed again at the end of a
            // normal run.
            helper = new Bha_prchnkhn_DataBaseHelper(this);
            helper.createDatabase();
            helper.openDatabase();
            // The columns are read by position: 0 number prefix, 1 operator, 2 state, 3 icon as an
            // int, 4 latitude and 5 longitude as strings.
            Cursor cursor = helper.getMobileData(mobileNo);
            // With zero rows this block is skipped, so the list from the previous search stays in
            // place.
            if (cursor != null && cursor.getCount() >0 )
            {
                // Replaces the list rather than appending to it, so rows from earlier searches are
                // dropped whenever the new query returns rows.
                noFindersList= new ArrayList<>();
                // moveToFirst positions on the first row, so the do-while reads that row before
                // moveToNext advances. The row count above guarantees at least one row.
                cursor.moveToFirst();
                do {
                    mobileNumber = cursor.getString(0);
                    operatorName = cursor.getString(1);
                    stateName = cursor.getString(2);
                    icon = cursor.getInt(3);
                    latitude1 = cursor.getString(4);
                    longitude1 = cursor.getString(5);
                    Bha_prchnkhn_MobileNoFinder mobileNoFinder = new Bha_prchnkhn_MobileNoFinder(mobileNumber,operatorName,
                            stateName,latitude1,longitude1,icon);
                    this.noFindersList.add(mobileNoFinder);
                } while(cursor.moveToNext());
            }
            cursor.close();
            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the contact whose number matches the trimmed field text through the contacts
     * provider's phone lookup. It reads the display name of the first match, and any exception is
     * printed.
     */
    public void getContactname() {
        try {
            // The number is URI-encoded before being appended, so characters such as "+" or spaces
            // in the input keep the lookup path well formed.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(edtphoneNo.getText().toString().trim()));
            String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

            // the number is already part of the lookup uri
            Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
            // moveToFirst returns false when no contact matches, and the cursor is then closed
            // without reading a name.
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports true whenever the system returns an active NetworkInfo object, without asking
     * whether that network is actually connected. Any exception while getting the service leaves
     * ni null, so the method returns false.
     */
    private boolean isNetworkConnected() {
        NetworkInfo ni = null;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            ni = conMgr.getActiveNetworkInfo();
        } catch (Exception ex) {
        }
        return ni != null;
    }

    /**
     * Reads every phone number row from the contacts provider, sorted by display name in ascending
     * order. Each row becomes a Bha_prchnkhn_ContactData entry. Because contactDatasList is
     * replaced on each call, repeated searches never build up duplicate contacts.
     */
    public void GetContactsIntoArrayList() {
        ContentResolver cr = getContentResolver();
        // A null projection returns all columns. Only the display name and number are read below,
        // each looked up by column name.
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        contactDatasList = new ArrayList<>();
        // a fresh cursor sits before the first row, so moveToNext reads every row
        while (cur.moveToNext()) {
            name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // trim removes only leading and trailing whitespace. Spaces or dashes inside a name or
            // number stay, so the exact comparison in the search handler only matches numbers
            // stored without them.
            name = name.trim();

            phoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            phoneNumber = phoneNumber.trim();
            // The device's SIM operator name is read again for every row, and the same value is
            // attached to every contact.
            simOperatorName = telephonyManager.getSimOperatorName();
            Bha_prchnkhn_ContactData contactData = new Bha_prchnkhn_ContactData(name, phoneNumber, simOperatorName);
            contactDatasList.add(contactData);
        }
        // Closes the cursor once every row has been copied into the list.
        cur.close();
    }
}
