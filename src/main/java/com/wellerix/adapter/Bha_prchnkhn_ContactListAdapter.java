/*
 * Supplies a list view with contact rows showing name, number and operator text, plus a SIM icon.
 * getView inflates a row and caches its child views only when no recycled view is passed, then
 * sets the texts on every call. It then resets the icon and picks one from the first matching
 * operator name, compared ignoring case, or else from the number's leading digits. Unlike the
 * block and call-log adapters, its list is an instance field, so each adapter keeps its own.
 */
package com.wellerix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerix.livemobilelocationtracker.livecallerlocation.Bha_prchnkhn_Utils;
import com.wellerix.livemobilelocationtracker.livecallerlocation.R;
import com.wellerix.model.Bha_prchnkhn_ContactData;

import java.util.ArrayList;

public class Bha_prchnkhn_ContactListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The constructor replaces this initial empty list with its argument, without copying, so
     * later changes to that list reach the next getCount or getView call. Being public, the field
     * can also be swapped from outside.
     */
    public ArrayList<Bha_prchnkhn_ContactData> contactDatasList = new ArrayList<Bha_prchnkhn_ContactData>();
    LayoutInflater infalter;
    Typeface typeface;

    private LayoutInflater inflater;
    int layoutResourceId;


    public Bha_prchnkhn_ContactListAdapter(Context c, ArrayList<Bha_prchnkhn_ContactData> vdata) {
        mContext = c;
        contactDatasList = vdata;
        infalter = LayoutInflater.from(mContext);
        // The typeface is loaded once from the app's assets and shared by every row this adapter
        // inflates.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Regular.otf");
    }

    public int getCount() {

        return contactDatasList.size();
    }

    public Object getItem(int position) {
        return contactDatasList.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Inflation and the findViewById lookups run only for a new row. The holder stored as the
        // tag lets recycled rows skip both, so any new child view must be added to the holder and
        // looked up in this branch.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.bha_prchnkhn_row_contact_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.userName);
            viewHolder.tvNumber = (TextView) convertView
                    .findViewById(R.id.userNo);
            viewHolder.tvOperator = (TextView) convertView
                    .findViewById(R.id.userOperator);
            viewHolder.simIcon = (ImageView) convertView
                    .findViewById(R.id.simIcon);
            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.l_layout);


            LinearLayout.LayoutParams mLayoutParms = null;
            // Fonts are applied once per inflated row, because the typeface never changes for this
            // adapter; only texts and the icon change on reuse.
            viewHolder.tvName.setTypeface(typeface);
            viewHolder.tvNumber.setTypeface(typeface);
            viewHolder.tvOperator.setTypeface(typeface);


            // On screens wider than 720, a new row gets the full width and a quarter of it as
            // height, by integer division: 1200 gives 1200 by 300. At 720 or below the layout's
            // own size stays, and recycled rows keep whatever they got at inflation.
            if (Bha_prchnkhn_Utils.getScreenWidth() > 720) {
                mLayoutParms = new LinearLayout.LayoutParams(
                        Bha_prchnkhn_Utils.getScreenWidth(),
                        (Bha_prchnkhn_Utils.getScreenWidth() / 4));
                viewHolder.linearLayout.setLayoutParams(mLayoutParms);
            }

            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // These texts are set before the try block, so they are filled even when icon selection
        // throws, and they overwrite whatever a recycled row showed.
        viewHolder.tvName.setText(contactDatasList.get(position).getUserName());
        viewHolder.tvNumber.setText(contactDatasList.get(position).getUserNumber());

        // The operator is shown exactly as stored, whatever its case, while the icon checks below
        // ignore case.
        viewHolder.tvOperator.setText(contactDatasList.get(position).getOperator());
        // Exceptions here, such as a null operator or number, are printed and swallowed. The icon
        // is reset first, so it then shows the invalid icon, not what the recycled row last showed.
        viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_invalid);
        try {
            // Branches are tried in order, and the first whole-string, case-insensitive match of
            // the operator wins; several names share one icon. An operator such as "Unknown"
            // matches no name and falls through to the number checks. So does a listed name with
            // extra words added, since the whole string must match.
            if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Reliance Jio Infocomm")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Bharti Airtel")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_airtel);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("IDEA")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_idea);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Vodafone")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_vodafone);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Aircel")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_aircel);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Uninor")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Tata Indicom")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Reliance Mobile GSM")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Tata Docomo")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_tatadocomo);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_ttewntyfour);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Videocon")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("BSNL - Callone GSM")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Virgin Mobile gsm")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_virginmobilegsm);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Reliance mobile cdma")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("S tel")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_stel);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("loop mobile")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_loopmobile);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("mts")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("mts india")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_mtsindia);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("videocon mobile services")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_datacom);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Reliance")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancejio);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Bsnl")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("Reliance mobile cdma")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_reliancemobilecdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("mtnl - dolphin")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_mtnldolphin);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("etisalat india")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_etisalatindia);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("bsnl - collone cdma")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_bsnlcdma);
            } else if (contactDatasList.get(position).getOperator().equalsIgnoreCase("ping cdma")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_pingcdma);
            } else if (contactDatasList.get(position).getUserNumber().startsWith("30")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_moblink);
            } else if (contactDatasList.get(position).getUserNumber().startsWith("31")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_zong);
            } else if (contactDatasList.get(position).getUserNumber().startsWith("32")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_warid);
            } else if (contactDatasList.get(position).getUserNumber().startsWith("33")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_ufone);
            } else if (contactDatasList.get(position).getUserNumber().startsWith("34")) {
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_telenor);
            } else {
                // Any other operator and number pair ends with the invalid icon, the same one set
                // before the try.
                viewHolder.simIcon.setImageResource(R.drawable.bha_prchnkhn_invalid);
            }
        } catch (
                Exception e
                ) {
            e.printStackTrace();
        }


        return convertView;
    }

    private class ViewHolder {
        TextView tvName, tvNumber, tvOperator;
        ImageView simIcon;
        LinearLayout linearLayout;
    }
}
