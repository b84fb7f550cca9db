/*
 * Keeps a table of blocked names and numbers and shows it in a list view. On create, the activity
 * loads the ads, reads the stored block rows into `blockList` and its adapter, and reads the
 * device's contact phone numbers into `phoneNumberList`. The add button opens a popup; confirming
 * there saves the number in shared preferences under "block_number", inserts a row, and reloads
 * the list. Tapping a row asks for confirmation, then after a one-second delay under a progress
 * dialog deletes that row by its id and removes it from the in-memory list. Each database step
 * makes a new helper, calls `createDatabase` and then `openDatabase`, and closes the helper
 * afterwards.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellerix.adapter.Bha_prchnkhn_BlockListAdapter;
import com.wellerix.database.Bha_prchnkhn_DataBaseHelper;
import com.wellerix.model.Bha_prchnkhn_BlockData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class Bha_prchnkhn_BlockConatctActivity extends Activity {
    /**
     * Loaded in `onCreate` and shown only when the add button is pressed, if it has finished
     * loading by then.
     */
    InterstitialAd entryInterstitialAd;
    Bha_prchnkhn_DataBaseHelper helper;
    ProgressDialog pd;
    Handler handler = new Handler();
    SharedPreferences preferences;
    Bha_prchnkhn_PhoneCallReceiver callReceiver;
    PopupWindow pwindo;
    EditText edName, edPhoneNo;
    ArrayList<Bha_prchnkhn_BlockData> blockList;
    String phoneNumber;
    LinearLayout linearLayout;
    ArrayList<Bha_prchnkhn_BlockData> phoneNumberList;
    Bha_prchnkhn_BlockListAdapter blockListAdapter;
    ListView blockListView;
    ImageView back, btnAddBlock, btnBlock, btnCancle;
    TextView textView;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bha_prchnkhn_activity_block_contact);

        // The ad unit id comes from a string resource. Loading starts here so the ad may be ready
        // by the time of the first click.
        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        entryInterstitialAd.loadAd(adRequest);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        // The screen stays on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        linearLayout = (LinearLayout) findViewById(R.id.l_layout);
        blockListView = (ListView) findViewById(R.id.lstBlockList);
        btnAddBlock = (ImageView) findViewById(R.id.btnAddBlock);
        textView = (TextView) findViewById(R.id.txtTitle);
        back = (ImageView) findViewById(R.id.back);

        typeface = Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
        textView.setTypeface(typeface);

        // This fills `blockList` and sets the list adapter, which the item click handler later
        // indexes by position.
        ListBlockData();

        // Reading `ContactsContract` requires the `READ_CONTACTS` permission.
        GetContactsIntoArrayList();

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bha_prchnkhn_BlockConatctActivity.this.onBackPressed();
            }
        });

        btnAddBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown first, and the interstitial then opens over it if it is
                // loaded.
                popup();
                if (entryInterstitialAd.isLoaded()) {
                    entryInterstitialAd.show();
                }
            }
        });

        blockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    final int position, long arg3) {

                android.app.AlertDialog.Builder builder;
                // Lollipop and later get the Material alert theme; older versions use the default
                // builder. The `SuppressLint` annotation covers this version-gated theme constant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new android.app.AlertDialog.Builder(Bha_prchnkhn_BlockConatctActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new android.app.AlertDialog.Builder(Bha_prchnkhn_BlockConatctActivity.this);
                }
                builder.setTitle("UnBlock Number")
                        .setMessage("Are you sure you want to unblock this number?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    pd = new ProgressDialog(Bha_prchnkhn_BlockConatctActivity.this);
                                    pd.setMessage("Deleting Block Contact...");
                                    pd.setCancelable(false);
                                    pd.show();

                                    // The delete runs on the main thread 1000 ms later, so the
                                    // progress dialog stays up for at least one second. `position`
                                    // is the final index captured from the tapped row.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            helper = new Bha_prchnkhn_DataBaseHelper(Bha_prchnkhn_BlockConatctActivity.this);

                                            // An `IOException` from `createDatabase` is only
                                            // printed, and the open and delete steps still run.
                                            try {
                                                helper.createDatabase();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                            helper.openDatabase();

                                            // The row is deleted by the block id stored at this
                                            // position, and the same index is then removed from
                                            // `blockList`. This keeps the list matching the table
                                            // without a reload, and `notifyDataSetChanged` redraws
                                            // the view.
                                            helper.Delete_BlockData(blockList.get(position).getBlockId());
                                            helper.close();
                                            blockList.remove(position);
                                            blockListAdapter.notifyDataSetChanged();
                                            pd.dismiss();
                                        }
                                    }, 1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });


    }

    protected void popup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewPopUp = inflater.inflate(R.layout.bha_prchnkhn_add_blockno_option, null);
        // The last argument makes the popup focusable, so its edit fields can take keyboard input.
        // The transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        pwindo = new PopupWindow(viewPopUp, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwindo.setContentView(viewPopUp);
        pwindo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pwindo.setOutsideTouchable(true);
        // The popup is centred over the activity's root layout.
        pwindo.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);

        edName = (EditText) viewPopUp.findViewById(R.id.edName);
        edPhoneNo = (EditText) viewPopUp.findViewById(R.id.edPhoneNumber);
        btnBlock = (ImageView) viewPopUp.findViewById(R.id.block);
        btnCancle = (ImageView) viewPopUp.findViewById(R.id.cancle);

        edName.setTypeface(typeface);
        edPhoneNo.setTypeface(typeface);


        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwindo.dismiss();
            }
        });

        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Private preferences file "mypref". Only one number is kept, so each block
                    // overwrites the previous value, and `commit` writes it before returning.
                    preferences = getSharedPreferences("mypref", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("block_number", edPhoneNo.getText().toString());
                    editor.commit();
                    callReceiver = new Bha_prchnkhn_PhoneCallReceiver();

                    helper = new Bha_prchnkhn_DataBaseHelper(Bha_prchnkhn_BlockConatctActivity.this);
                    helper.createDatabase();
                    helper.openDatabase();
                    // The typed name and number are stored exactly as entered.
                    helper.Insert_BlockData(edName.getText().toString(), edPhoneNo.getText().toString());
                    helper.close();

                    pwindo.dismiss();
                    // Reloading rebuilds `blockList` from the table, so the new row appears with
                    // its database id, which a later unblock needs.
                    ListBlockData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void ListBlockData() {
        try {
            helper = new Bha_prchnkhn_DataBaseHelper(Bha_prchnkhn_BlockConatctActivity.this);
            helper.createDatabase();
            helper.openDatabase();

            Cursor cr = helper.Display_BlockData();
            // A fresh list replaces the old one on every load, so a reload never duplicates
            // entries. The adapter, however, is created and set only when at least one row exists.
            blockList = new ArrayList<Bha_prchnkhn_BlockData>();

            if ((cr != null) && (cr.getCount() > 0)) {

                cr.moveToFirst();

                do {
                    // Columns are read by position: 0 is the id, 1 the name, 2 the number.
                    int blockId = cr.getInt(0);
                    String blockName = cr.getString(1);
                    String blockPhoneNo = cr.getString(2);

                    Bha_prchnkhn_BlockData blockData = new Bha_prchnkhn_BlockData(blockId, blockName, blockPhoneNo);
                    blockList.add(blockData);
                } while (cr.moveToNext());
                blockListAdapter = new Bha_prchnkhn_BlockListAdapter(this, blockList);
                blockListAdapter.notifyDataSetChanged();
                blockListView.setAdapter(blockListAdapter);
            }
            cr.close();
            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GetContactsIntoArrayList() {

        phoneNumberList = new ArrayList<Bha_prchnkhn_BlockData>();

        // A null projection returns all columns, and the rows are sorted by display name in
        // ascending order.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");

        while (cursor.moveToNext()) {
            // Only the number is kept, with leading and trailing whitespace trimmed. Inner spaces
            // and dashes stay as stored.
            phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();

            Bha_prchnkhn_BlockData blockData = new Bha_prchnkhn_BlockData(phoneNumber);

            phoneNumberList.add(blockData);
        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. The intent then opens the main activity with
        // `FLAG_ACTIVITY_CLEAR_TOP`, which closes any activities above an existing main activity
        // instance in the task rather than stacking a new one on top.
        super.onBackPressed();
        Intent intent = new Intent(Bha_prchnkhn_BlockConatctActivity.this, Bha_prchnkhn_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
