package com.wellerix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wellerix.fragement.Bha_prchnkhn_CounteryFragement;
import com.wellerix.fragement.Bha_prchnkhn_ISDFragement;

/**
 * The two ISD tabs: page 0 finds a country's code, page 1 the country of a code.
 */
public class Bha_prchnkhn_ViewPagerAdapter extends FragmentPagerAdapter {

	public Bha_prchnkhn_ViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return new Bha_prchnkhn_CounteryFragement();
		}
		return new Bha_prchnkhn_ISDFragement();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
