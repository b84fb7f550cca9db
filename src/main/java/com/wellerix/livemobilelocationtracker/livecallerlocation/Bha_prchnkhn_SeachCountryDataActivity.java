/*
 * Shows two swipeable pages with a pair of text-view tabs above them, and keeps the highlighted
 * tab in step with the current page. onCreate binds the views, then builds the pager. Tab clicks
 * and page swipes both swap the pressed and unpressed tab backgrounds. Leaving through the back
 * image or the system back key always runs onBackPressed, which reopens the main activity.
 */
package com.wellerix.livemobilelocationtracker.livecallerlocation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerix.adapter.Bha_prchnkhn_ViewPagerAdapter;

public class Bha_prchnkhn_SeachCountryDataActivity extends FragmentActivity {
	ImageView back;
	Bha_prchnkhn_ViewPagerAdapter viewPagerAdapter;
	ViewPager pager;
	LayoutInflater inflater; 
	TextView tvTabFirst;
	TextView tvTabSecond;
	TextView textView;
	Typeface typeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bha_prchnkhn_activity_search_country_data);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// FindByID must run before setViewPager, because setViewPager sets backgrounds on
		// tvTabFirst and tvTabSecond, which would still be null otherwise.
		FindByID();
		setViewPager();
		// Only the title text gets this asset font, and it is loaded again on every creation.
		typeface = Typeface.createFromAsset(getAssets(),"Raleway-Regular.otf");
		textView.setTypeface(typeface);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
	}
	
	

	private void setViewPager() {
		pager = (ViewPager) findViewById(R.id.viewpager);
		viewPagerAdapter = new Bha_prchnkhn_ViewPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(viewPagerAdapter);
		// Page 0 is shown first, so the first tab starts pressed and the second unpressed, set
		// here before any page event fires.
		pager.setCurrentItem(0);
		tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycountry_presed);
		tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbyisdcode_unpresed);
		// Keep the tab highlighting in sync when the user swipes between pages
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Only positions 0 and 1 change the backgrounds; any other position leaves the
				// last state in place.
				if(position==0){
					tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycountry_presed);
					tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbyisdcode_unpresed);
				}else if(position==1){
					tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycountry_unpresed);
					tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbyisdcode_presed);
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}



	private void FindByID() {
		textView=(TextView)findViewById(R.id.txtTitle);
		tvTabFirst = (TextView) findViewById(R.id.tvTabFirst);
		tvTabFirst.setOnClickListener(onclickFirstTab);
		tvTabSecond = (TextView) findViewById(R.id.tvTabSecond);
		tvTabSecond.setOnClickListener(onclickSecondTab);
		back=(ImageView)findViewById(R.id.back);
	}
	View.OnClickListener onclickFirstTab = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// When the page actually changes, setCurrentItem also fires onPageSelected, which sets
			// these same backgrounds a second time.
			pager.setCurrentItem(0);
			tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycountry_presed);
			tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbyisdcode_unpresed);
		}
	};
	
	View.OnClickListener onclickSecondTab = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pager.setCurrentItem(1);
			tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycountry_unpresed);
			tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbyisdcode_presed);
		}
	};
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Return to the main screen
		Intent intent = new Intent(Bha_prchnkhn_SeachCountryDataActivity.this, Bha_prchnkhn_MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
