package com.wellerix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wellerix.fragement.Bha_prchnkhn_CityNameFragement;
import com.wellerix.fragement.Bha_prchnkhn_StdCodeFragement;

/**
 * The two STD tabs: page 0 finds a city's code, page 1 the city of a code.
 */
public class Bha_prchnkhn_CityViewPagerAdapter extends FragmentPagerAdapter {

	public Bha_prchnkhn_CityViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return new Bha_prchnkhn_CityNameFragement();
		}
		return new Bha_prchnkhn_StdCodeFragement();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
