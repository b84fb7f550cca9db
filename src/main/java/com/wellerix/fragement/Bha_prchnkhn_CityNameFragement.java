/*
 * Looks up a name typed into an autocomplete field among rows read from the bundled database, then
 * shows that row's name, country and numeric code. onCreateView binds the views, applies the
 * Raleway font and calls getCodeData, which fills arrayList from the database. The names in that
 * list become the autocomplete suggestions. The search button scans the same arrayList, so
 * suggestions and search both use the data loaded when the view was created.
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

public class Bha_prchnkhn_CityNameFragement extends Fragment
{
	  
	AutoCompleteTextView edCountry;
	
	ImageView btnSearch;
	
	TextView txtCountry,txtCountryName,txtCity,txtCityName,txt1,txt2,txt3,txtIsdCode,txtISDCode;
	
	Bha_prchnkhn_DataBaseHelper helper; 
	/**
	 * Starts empty, so if loading fails or finds no rows the suggestion array and the search loop
	 * simply see zero entries.
	 */
	ArrayList<Bha_prchnkhn_CodeData> arrayList = new ArrayList<Bha_prchnkhn_CodeData>();

	
	String[] cityName;
	Typeface typeface;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View v=inflater.inflate(R.layout.bha_prchnkhn_city_name_fragement,container,false);
		
		edCountry=(AutoCompleteTextView)v.findViewById(R.id.edCountry);
		btnSearch=(ImageView)v.findViewById(R.id.btnSearchCountry);
		txtCity=(TextView)v.findViewById(R.id.txtCity);
		txtCityName=(TextView)v.findViewById(R.id.txtCityName);
		txtCountry=(TextView)v.findViewById(R.id.txtCountry);
		txtCountryName=(TextView)v.findViewById(R.id.txtCountryName);
		txtIsdCode=(TextView)v.findViewById(R.id.txtIsdCode);
		txtISDCode=(TextView)v.findViewById(R.id.txtIsdNo);
		txt1=(TextView)v.findViewById(R.id.txt1);
		txt2=(TextView)v.findViewById(R.id.txt2);
		txt3=(TextView)v.findViewById(R.id.txt3);
		
		  typeface=Typeface.createFromAsset(getActivity().getAssets(), "Raleway-Regular.otf");
		  
		edCountry.setTypeface(typeface);
		txtCity.setTypeface(typeface);
		txtCityName.setTypeface(typeface);
		txtCountry.setTypeface(typeface);
		txtCountryName.setTypeface(typeface);
		txtIsdCode.setTypeface(typeface);
		txtISDCode.setTypeface(typeface);
		txt1.setTypeface(typeface);
	     txt2.setTypeface(typeface);
	     txt3.setTypeface(typeface);
	     
	    
				// Must run before cityName is built, since that array is sized from arrayList.
				getCodeData();

			
			
			
	    	    cityName=new String[arrayList.size()];
				for(int i=0;i<arrayList.size();i++)
				{    
	    	    	
	    	    	// cityName[i] mirrors arrayList.get(i), so suggestions follow cursor order,
	    	    	// duplicates included.
	    	    	cityName[i]= arrayList.get(i).getCodeName();
	    	    
	    	    
				}
	    	    
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.select_dialog_item, cityName);

		        edCountry.setAdapter(adapter);
		        // Suggestions appear after one typed character.
		        edCountry.setThreshold(1);
	     
	       btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0)
			{
				
				// The loop does not stop at the first hit. Every row whose name matches repaints
				// the result fields, so with duplicate names the last matching row stays on
				// screen. With no match nothing changes, and hidden labels stay hidden.
				for(int i=0;i<arrayList.size();i++)
			   {
					
					// Case is ignored but spaces count, so "paris" matches a row named "Paris"
					// while "Paris " does not.
					if(edCountry.getText().toString().equalsIgnoreCase(arrayList.get(i).getCodeName()))
					{
		             
					 txt1.setVisibility(View.VISIBLE);
				     txt2.setVisibility(View.VISIBLE);
				     txt3.setVisibility(View.VISIBLE);
				     txtCity.setVisibility(View.VISIBLE);
		    	    txtCountry.setVisibility(View.VISIBLE);
		    		txtIsdCode.setVisibility(View.VISIBLE);
				   
		    	    
		    	    
		    		
		    		txtCityName.setText(arrayList.get(i).getCodeName());
		    		txtCountryName.setText(arrayList.get(i).getCountryname());
		    		txtISDCode.setText(arrayList.get(i).getCode()+"");
		    		
		    		
		    		  // The keyboard is hidden only on a match, so after a failed search it stays
		    		  // open.
		    		  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		  imm.hideSoftInputFromWindow(edCountry.getWindowToken(), 0);
				   
				    }
			    }
				
			}
		});
	     
	     
		
		return v;
	}

	
	/**
	 * Fills arrayList from getStdCode: column 0 is the name, 1 the integer code, 2 the country
	 * name. The list is replaced only when the cursor has rows, and any exception is swallowed.
	 */
	public void  getCodeData() 
	 {
		 
	 try {

			helper=new Bha_prchnkhn_DataBaseHelper(getActivity());
			// createDatabase runs before openDatabase on every load, and both sit inside the try.
			// A failure before the row loop therefore leaves arrayList as it was.
			helper.createDatabase();
			helper.openDatabase();
			Cursor cursor=helper.getStdCode();
			
			if(cursor!=null&&cursor.getCount()>0)
		     {
			   
			    arrayList=new ArrayList<Bha_prchnkhn_CodeData>();
			    cursor.moveToFirst();
			    do 
			    {
					
			    	 String codename=cursor.getString(0);
			    	 int  code=cursor.getInt(1);
			    	 String  countryname=cursor.getString(2);
			    	
			    	 Bha_prchnkhn_CodeData codeData =new Bha_prchnkhn_CodeData(codename, countryname, code);
			    	 arrayList.add(codeData);
					
				} while (cursor.moveToNext()); 
		    	
			}
			cursor.close();
			helper.close();
	    	    
		} catch (Exception e) 
		{
			
		}
	}

	
}
