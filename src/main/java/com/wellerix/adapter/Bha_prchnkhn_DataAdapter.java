/*
 * Binds a string array to rows of bha_prchnkhn_data, each row's txtFont showing one name in a font
 * loaded once from assets. getView inflates a row only when no recycled view is passed in and
 * stores a ViewHolder in its tag. On reuse it takes that holder back from the tag, so findViewById
 * runs once per row.
 */
package com.wellerix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellerix.livemobilelocationtracker.livecallerlocation.R;

public class Bha_prchnkhn_DataAdapter extends BaseAdapter 
{

	public static class ViewHolder {
		public TextView text;

		public ViewHolder(View view) {
			text = (TextView) view.findViewById(R.id.txtFont);
		}
	}


	String[] names;

	LayoutInflater inflater;
	Context mContext;
	
	Typeface typeface;



	public Bha_prchnkhn_DataAdapter(Context mContext, String[] names) 
	{
		super();
		this.names = names;
		this.mContext = mContext;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	
		// Loading the font here lets every bind reuse one Typeface instead of reading the asset
		// file each time.
		typeface=Typeface.createFromAsset(mContext.getAssets(), "Raleway-Regular.otf");
	}
	
	
	     @Override
	     public int getCount() {
	          return names.length;
	     }

	  
	      @Override
	     public String getItem(int i) {
	          return names[i];
	     }


	      @Override
	     public long getItemId(int i) {
	          // The position doubles as the id, so ids run from 0 to getCount()-1.
	          return i;
	     }


	      @Override
	     public View getView(int i, View view, ViewGroup viewgroup) {


	         View v = view;
	         ViewHolder viewholder;

	           if(view == null)
	         {
	             v = inflater.inflate(R.layout.bha_prchnkhn_data, null);

	             viewholder = new ViewHolder(v);
	             v.setTag(viewholder);
	        }
	        else {
	             viewholder = (ViewHolder) v.getTag();
	        }
	         
	         
	         // Font, padding (left 10, top 8, right 0, bottom 5 pixels) and text colour are set on
	         // every bind, for fresh and recycled rows alike.
	         viewholder.text.setTypeface(typeface);
	          viewholder.text.setText(names[i]);
	          viewholder.text.setPadding(10, 8, 0, 5);
	          viewholder.text.setTextColor(Color.parseColor("#737373"));

	         return v;


	     }

}
