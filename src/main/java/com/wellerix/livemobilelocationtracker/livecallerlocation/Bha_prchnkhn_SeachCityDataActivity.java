/*
 * Screen with a two-page ViewPager and two tab labels that are kept in step in both directions. A
 * tab click sets the page and swaps the tab backgrounds, and a swipe makes the same swap through
 * the page-change listener. onCreate must call FindByID before setViewPager, because setViewPager
 * uses the tab views. Back, from either the header icon or the system key, returns to the main
 * activity.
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

import com.wellerix.adapter.Bha_prchnkhn_CityViewPagerAdapter;

public class Bha_prchnkhn_SeachCityDataActivity extends FragmentActivity {
	TextView textView,tvTabFirst,tvTabSecond;
	ImageView back;
	Typeface typeface;
	LayoutInflater inflater;
	ViewPager pager;
	/**
	 * Supplies the pages; only positions 0 and 1 update the tabs.
	 */
	Bha_prchnkhn_CityViewPagerAdapter viewPagerAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bha_prchnkhn_activity_search_city_data);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Order matters: setViewPager styles tvTabFirst and tvTabSecond, which stay null until
		// FindByID assigns them.
		FindByID();
		setViewPager();
		
		typeface=Typeface.createFromAsset(getAssets(), "Raleway-Regular.otf");
		textView.setTypeface(typeface);
		
		// Routed through onBackPressed so the header back icon and the system back key end up in
		// the same place.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		

	}
	

	private void setViewPager() {
	pager = (ViewPager)findViewById(R.id.viewpager);
	viewPagerAdapter = new Bha_prchnkhn_CityViewPagerAdapter(getSupportFragmentManager());
	pager.setAdapter(viewPagerAdapter);
	// The page listener is attached after this call, so the starting tab backgrounds are set by
	// hand below instead of by onPageSelected.
	pager.setCurrentItem(0);
	
	tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycity_presed);
	tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbystdcode_unpresed);
	// Only the second tab's text colour is set, and nothing here changes it later.
	tvTabSecond.setTextColor(getResources().getColor(R.color.white));
	
	pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	
		@Override
		public void onPageSelected(int position) {
			// Any other position leaves both backgrounds as they were.
			if (position == 0) {
				tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycity_presed);
				tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbystdcode_unpresed);
			} else if (position == 1) {
				tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycity_unpresed);
				tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbystdcode_presed);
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
		tvTabFirst = (TextView)findViewById(R.id.tvTabFirst);
		// The tab listeners are field initializers that are assigned at construction, so they are
		// not null here.
		tvTabFirst.setOnClickListener(onclickFirstTab);
		tvTabSecond = (TextView)findViewById(R.id.tvTabSecond);
		tvTabSecond.setOnClickListener(onclickSecondTab);
		back=(ImageView)findViewById(R.id.back);
	}
	
	/**
	 * Sets the backgrounds directly. setCurrentItem(0) then fires onPageSelected only if the page
	 * actually changes, and that sets the same pair again.
	 */
	View.OnClickListener onclickFirstTab = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycity_presed);
			tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbystdcode_unpresed);
			pager.setCurrentItem(0);
			
			
		}
	};

	View.OnClickListener onclickSecondTab = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The page is set first and the backgrounds after; either order gives the same result,
			// because onPageSelected(1) draws the same pair.
			pager.setCurrentItem(1);
			
			tvTabFirst.setBackgroundResource(R.drawable.bha_prchnkhn_searchbycity_unpresed);
			tvTabSecond.setBackgroundResource(R.drawable.bha_prchnkhn_searchbystdcode_presed);
	
			
		}
	};
	
	@Override
	public void onBackPressed() {

		// super finishes this screen, then the main activity is started with the screens above it
		// cleared, so back always lands on the one main screen.
		super.onBackPressed();
		Intent intent =new Intent(Bha_prchnkhn_SeachCityDataActivity.this,Bha_prchnkhn_MainActivity.class);
		// If the main activity is already in the stack, every activity above it is finished; for
		// example, main then city search becomes just main.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		
	}

}
