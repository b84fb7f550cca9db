/*
 * Shows a string array as list rows, one row per element, each inflated from
 * bha_prchnkhn_country_row with that element's text in its textView. The inflater is fetched once
 * in the constructor and used by getView. When a recycled row comes back, getView reads the Holder
 * stored in the row's tag instead of looking the TextView up again.
 */
package com.wellerix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerix.livemobilelocationtracker.livecallerlocation.R;

public class Bha_prchnkhn_Customadpter extends BaseAdapter 
{
	Context context;
    String[] countryNames;
    int[] flags;
	LayoutInflater inflater;
	Typeface typeface;
	

	
	/**
	 * The array is kept by reference and must not be null, since getCount reads its length.
	 */
	public Bha_prchnkhn_Customadpter(Context applicationContext,String[] countryNames)
	{

	    context = applicationContext;
	    this.countryNames = countryNames;
	    inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	   public class Holder
	   {
		    TextView textView;
		    
		    ImageView img;

	   }
	@Override
	public int getCount()
	{
	    return countryNames.length;
	}
	
	@Override
	public Object getItem(int i) 
	{
	    return null;
	}
	
	@Override
	public long getItemId(int i)
	{
	    return 0;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// A new Holder is built on every call. For a recycled row it only borrows the TextView
		// from the Holder saved in that row's tag when the row was first inflated.
		final Holder holder=new Holder();
		View rowView = view;
		    // reuse views
		    if (view == null) 
		    {
		        rowView = inflater.inflate(R.layout.bha_prchnkhn_country_row, null);
		        // configure view holder
		        
			    holder.textView = (TextView)rowView.findViewById(R.id.textView);
		        
				      rowView.setTag(holder);
		    }
		    else 
		    {
		    	Holder	viewHolder=(Holder) rowView.getTag();
		    	holder.textView = viewHolder.textView;
		    }
	   
		    holder.textView.setText(countryNames[i]);
		    return rowView;
	}

}
