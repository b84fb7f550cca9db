/*
 * Supplies a list view with rows of blocked contacts, each showing a name and a phone number. The
 * constructor stores the list, an inflater and a typeface. getView inflates a row only when no
 * recycled view is passed, caches its child views in a ViewHolder kept as the view's tag, and then
 * fills the texts for the given position.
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
import com.wellerix.model.Bha_prchnkhn_BlockData;

import java.util.ArrayList;

public class Bha_prchnkhn_BlockListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Static, so each constructor call replaces the list for every instance. No copy is made, so
     * later changes to the passed list reach the next getCount or getView call.
     */
    public static ArrayList<Bha_prchnkhn_BlockData> contactDatasList = new ArrayList<Bha_prchnkhn_BlockData>();
    LayoutInflater infalter;
    Typeface typeface;

    private LayoutInflater inflater;
    int layoutResourceId;

    public Bha_prchnkhn_BlockListAdapter(Context c, ArrayList<Bha_prchnkhn_BlockData> vdata) {
        mContext = c;
        contactDatasList = vdata;
        infalter = LayoutInflater.from(mContext);
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Regular.otf");
    }

    public int getCount() {
        return contactDatasList.size();
    }

    public Object getItem(int position) {
        return contactDatasList.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so it moves with the row whenever entries are inserted or
        // removed.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = infalter.inflate(
                    R.layout.bha_prchnkhn_row_blockcontact_list, null);
            viewHolder = new ViewHolder();
            viewHolder.ivDelete = (ImageView) convertView
                    .findViewById(R.id.delete);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.userName);
            viewHolder.tvNumber = (TextView) convertView
                    .findViewById(R.id.userNo);
            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.l_layout);

            LinearLayout.LayoutParams mLayoutParms = null;

            viewHolder.tvName.setTypeface(typeface);
            viewHolder.tvNumber.setTypeface(typeface);


            // On screens wider than 720, a new row gets the full width and a quarter of it as
            // height, by integer division: 1080 gives 1080 by 270. This runs only at inflation, so
            // recycled rows keep the size they were given.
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

        // Texts are set on every call, for new and recycled rows alike, so a reused row never
        // keeps the previous entry's name or number.
        viewHolder.tvName.setText(contactDatasList.get(position).getBlockName());
        viewHolder.tvNumber.setText(contactDatasList.get(position).getBlockPhoneNo());

        return convertView;
    }

    private class ViewHolder {
        TextView tvName, tvNumber;
        ImageView ivDelete;
        LinearLayout linearLayout;
    }
}
