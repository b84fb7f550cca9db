/*
 * Lists the device call log with a guessed operator for each number, and opens a detail screen
 * when a row is tapped. onCreate asks for call log permissions and starts LoadCallLog. Its
 * background step reads every call log row, derives a number prefix, and calls getMobileNumber to
 * fetch matching operator rows from the bundled database; onPostExecute then binds the list. The
 * fields mobileNo, operatorName and noFindersList carry values between doInBackground and
 * getMobileNumber, so the prefix must be set before each lookup, one row at a time.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellerix.adapter.Bha_prchnkhn_CallLogListAdapter;
import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;
import com.wellerix.model.Bha_prchnkhn_CallLogData;
import com.wellerix.model.Bha_prchnkhn_MobileNoFinder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Date;

public class Bha_prchnkhn_CallLogDetailsActivity extends Activity {

    ListView calllogListView;
    /**
     * operatorName is per-row scratch: doInBackground resets it, a prefix branch may set it, and
     * getMobileNumber and the match loop may overwrite it.
     */
    String simOperatorName,operatorName,stateName;
    TelephonyManager telephonyManager;
    /**
     * Rows shown by the list; doInBackground replaces it with a new list, and the item click
     * handler indexes it by list position, so it has to be the same list the adapter was built
     * from.
     */
    ArrayList<Bha_prchnkhn_CallLogData> callLogDatas;
    Bha_prchnkhn_CallLogListAdapter logListAdapter;
    TextView textView;
    ImageView back;
    Typeface typeface;
    ProgressDialog pd;
    /**
     * Rebuilt by getMobileNumber on each call from the database rows returned for mobileNo.
     */
    ArrayList<Bha_prchnkhn_MobileNoFinder> noFindersList;
    Bha_prchnkhn_DataBaseHelper helper;
    String mobileNumber;
    /**
     * Prefix derived from the current call log number; it is the input that getMobileNumber
     * queries with.
     */
    String mobileNo;
    String phoneNumber;
    InterstitialAd entryInterstitialAd;
    String latitude1;
    String longitude1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bha_prchnkhn_activity_calllog_list);
        // The interstitial is only loaded here; onBackPressed shows it if loading has finished by
        // then.
        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        entryInterstitialAd.loadAd(adRequest);

        AdView banAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        banAdView.loadAd(adRequest1);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both permissions share request code 1 and are requested only when no rationale is
        // pending. The call log load below starts without waiting for the user's answer, and a
        // grant loads it again.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CALL_LOG)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CALL_LOG},
                        1);
            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_CALL_LOG)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_CALL_LOG},
                        1);
            }
        }
        calllogListView = (ListView) findViewById(R.id.lstcalllog);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        textView=(TextView)findViewById(R.id.txtTitle);
        back=(ImageView)findViewById(R.id.back);
        typeface=Typeface.createFromAsset(getAssets(),"Raleway-Regular.otf");
        textView.setTypeface(typeface);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        callLogDatas=new ArrayList<>();
        // Starts while the permission dialog may still be open; without READ_CALL_LOG the query
        // fails inside doInBackground's catch and the list stays empty until a grant reloads it.
        new LoadCallLog().execute();
        calllogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes callLogDatas directly, so this depends on the adapter showing that
                // list in the same order; every row field travels as a string extra.
                Intent intent=new Intent(Bha_prchnkhn_CallLogDetailsActivity.this,Bha_prchnkhn_CallLogCallingAndSmsActivity.class);
                intent.putExtra("userName",callLogDatas.get(pos).getUserName());
                intent.putExtra("phoneNo",callLogDatas.get(pos).getUserNumber());
                intent.putExtra("operator",callLogDatas.get(pos).getOperator());
                intent.putExtra("callDate",callLogDatas.get(pos).getDate());
                intent.putExtra("callDuration",callLogDatas.get(pos).getTime());
                startActivity(intent);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void getCallDetails() {
        callLogDatas=new ArrayList<>();
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        managedCursor.moveToFirst();
        do {
            String nameTemp=managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String phoneNo=managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));
            long dateTemp=managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DATE));
            Date callDayTime = new Date(dateTemp);
            long durationTemp=managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DURATION));
            // Read once per row, but it is the same for every row because it describes the local
            // SIM, not the other party.
            simOperatorName=telephonyManager.getSimOperatorName();
            int typeTemp=managedCursor.getInt(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
            String type="";
            // Any other type, such as voicemail or rejected, is shown with an empty label.
            switch (typeTemp){
                case CallLog.Calls.INCOMING_TYPE:
                    type="INCOMING";
                    break;
                case CallLog.Calls.OUTGOING_TYPE:
                    type="OUTGOING";
                    break;
                case CallLog.Calls.MISSED_TYPE:
                    type="MISSED";
                    break;
            }
            // The date is stored as Date.toString text in the default time zone, and the duration
            // as its count of seconds in decimal.
            Bha_prchnkhn_CallLogData logData1 = new Bha_prchnkhn_CallLogData(nameTemp,phoneNo,simOperatorName,""+callDayTime,""+durationTemp,type);
            callLogDatas.add(logData1);
        }while (managedCursor.moveToNext());
        logListAdapter=new Bha_prchnkhn_CallLogListAdapter(Bha_prchnkhn_CallLogDetailsActivity.this,callLogDatas);
        calllogListView.setAdapter(logListAdapter);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Both permission requests use code 1, and only the first result is checked; any other
        // request code is ignored.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new LoadCallLog().execute();
                }
                return;
            }
        }
    }


    @SuppressLint("MissingPermission")
    class LoadCallLog extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pd = new ProgressDialog(Bha_prchnkhn_CallLogDetailsActivity.this);
            pd.setCancelable(false);
            pd.setMessage("Loading...");
            pd.show();
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {

            // A fresh list for each run, so a second load after a permission grant replaces the
            // rows instead of adding duplicates.
            callLogDatas = new ArrayList<>();
            try {
                // If this query throws, or if an empty log makes the first read after moveToFirst
                // throw, the outer catch leaves callLogDatas empty or partly filled.
                Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,null);
                managedCursor.moveToFirst();

                do {
                    String nameTemp = managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    phoneNumber=managedCursor.getString(managedCursor.getColumnIndex(CallLog.Calls.NUMBER));
                    long dateTemp=managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DATE));
                    Date callDayTime = new Date(dateTemp);
                    long durationTemp=managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DURATION));
                    int typeTemp=managedCursor.getInt(managedCursor.getColumnIndex(CallLog.Calls.TYPE));
                    String type="";
                    switch (typeTemp){
                        case CallLog.Calls.INCOMING_TYPE:
                            type="INCOMING";
                            break;
                        case CallLog.Calls.OUTGOING_TYPE:
                            type="OUTGOING";
                            break;
                        case CallLog.Calls.MISSED_TYPE:
                            type="MISSED";
                            break;
                    }
                    // Derive the number prefix used for the operator lookup
                    operatorName="";
                    // Both values are reset for each row, so nothing from the previous number
                    // carries over.
                    mobileNo="";
                    try {
                    // Checks run in order and the first match wins. The "+" forms use contains, so
                    // they match anywhere in the number, while the later checks test only the
                    // leading characters. Example: "+919876543210" takes this branch, and
                    // substring(3,7) gives "9876".
                    if(phoneNumber.contains("+91")){
                        mobileNo=phoneNumber.substring(3,7);
                    }else if(phoneNumber.contains("+1")){ //USA
                        mobileNo=phoneNumber.substring(2,5);
                    }else if(phoneNumber.contains("+001")){
                        mobileNo=phoneNumber.substring(4,7);
                    }else if(phoneNumber.substring(0,2).contains("91")){
                        mobileNo=phoneNumber.substring(2,6);
                    }else if(phoneNumber.substring(0,1).contains("1")){
                        mobileNo=phoneNumber.substring(1,4);
                    }else if(phoneNumber.substring(0,3).contains("001")){
                        mobileNo=phoneNumber.substring(3,6);
                    }else if(phoneNumber.substring(0,1).contains("0")){
                        mobileNo=phoneNumber.substring(1,5);
                    }else if(phoneNumber.substring(0,1).contains("+")){
                        mobileNo=phoneNumber.substring(1,5);
                    }else if(phoneNumber.substring(0,2).equals("30")){
                        // These branches set operatorName directly and leave mobileNo empty, so
                        // the lookup below finds no row to replace it.
                        operatorName="Moblink";
                    }else if(phoneNumber.substring(0,2).equals("31")){
                        operatorName="Zong";
                    }else if(phoneNumber.substring(0,2).equals("32")){
                        operatorName="Warid";
                    }else if(phoneNumber.substring(0,2).equals("33")){
                        operatorName="Ufone";
                    }else if(phoneNumber.substring(0,2).equals("34")){
                        operatorName="Telenor";
                    }else {
                        // Any other number uses its first four characters; for example,
                        // "5551234567" gives "5551".
                        mobileNo=phoneNumber.substring(0,4);
                    }
                        // Reopens the database for every call log row. Besides filling
                        // noFindersList, the lookup leaves operatorName holding the operator of
                        // the last row it returned.
                        getMobileNumber();
                        // When several rows share mobileNo, the last match wins.
                        for (int m=0;m<noFindersList.size();m++){
                            if(mobileNo.equals(noFindersList.get(m).getMobilenumber())){
                                operatorName=noFindersList.get(m).getOperatorname();
                            }
                        }
                    }catch (Exception e){
                        // A number too short for its prefix, or a failed lookup, keeps the
                        // operatorName set so far and still adds the row.
                        e.printStackTrace();
                    }
                    // The row is added even when no operator was found, in which case operatorName
                    // is an empty string.
                    Bha_prchnkhn_CallLogData logData = new Bha_prchnkhn_CallLogData(nameTemp,phoneNumber,operatorName,""+callDayTime,""+durationTemp,type);
                    callLogDatas.add(logData);

                }while (managedCursor.moveToNext());
                managedCursor.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground returns, so the adapter receives the
            // finished list.
            pd.dismiss();
            logListAdapter=new Bha_prchnkhn_CallLogListAdapter(Bha_prchnkhn_CallLogDetailsActivity.this,callLogDatas);
            calllogListView.setAdapter(logListAdapter);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Queries the bundled database for rows matching the field mobileNo and rebuilds noFindersList
     * from them. Columns are read by position: number, operator, state, an icon integer, latitude
     * and longitude. Each row's values are written into the shared fields, so callers see the last
     * row's values afterwards; any exception is printed and swallowed.
     */
    public void getMobileNumber(){
        try {
            helper = new Bha_prchnkhn_DataBaseHelper(this);
            helper.createDatabase();
            helper.openDatabase();
            noFindersList = new ArrayList<>();
            Cursor cursor = helper.getMobileData(mobileNo);
            if (cursor != null && cursor.getCount() > 0) {
                int iconval;
                cursor.moveToFirst();
                do {
                    mobileNumber = cursor.getString(0);
                    operatorName = cursor.getString(1);
                    stateName = cursor.getString(2);
                    iconval = cursor.getInt(3);
                    latitude1 = cursor.getString(4);
                    longitude1 = cursor.getString(5);
                    Bha_prchnkhn_MobileNoFinder mobileNoFinder = new Bha_prchnkhn_MobileNoFinder(mobileNumber, operatorName, stateName, latitude1, longitude1, iconval);
                    noFindersList.add(mobileNoFinder);
                } while (cursor.moveToNext());
            }
            cursor.close();
            helper.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; this intent then brings the main
        // screen forward, clearing any activities above an existing instance of it.
        Intent intent = new Intent(Bha_prchnkhn_CallLogDetailsActivity.this, Bha_prchnkhn_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The ad appears only if it finished loading after onCreate; otherwise the screen closes
        // without it.
        if (entryInterstitialAd.isLoaded()) {
            entryInterstitialAd.show();
        }
        finish();
    }
}
