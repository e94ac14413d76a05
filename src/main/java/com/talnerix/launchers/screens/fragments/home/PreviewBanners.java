/*
 * Builds the banner carousel view. startEngine inflates the banner layout, links a tab strip to a
 * ViewPager and fills the pager through an AdapterBanner with the banners given at construction.
 * adapter stays null until startEngine runs.
 */
package com.talnerix.launchers.screens.fragments.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.InternalAds;

import java.util.List;

public class PreviewBanners {
	
	public AdapterBanner adapter;
	private Activity activity;
	private List <InternalAds> banners;
	
	public PreviewBanners(final List <InternalAds> banners, final Activity activity) {
		this.activity = activity;
		this.banners = banners;
	}
	
	@TargetApi(21)
	public View startEngine() {
		// Inflated with no parent, so the root's layout params from XML are not applied; the view
		// returned is the containerCarousel found inside it.
		@SuppressLint("InflateParams") final RelativeLayout container = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.custom_preview_banner, null).findViewById(R.id.containerCarousel);
		final ViewPager viewPager = (ViewPager) container.findViewById(R.id.viewPager);
		final TabLayout tabLayout = (TabLayout) container.findViewById(R.id.tabPager);
		
		// Bound before the pager has an adapter; with autoRefresh true, the tabs follow the
		// adapter set below and later changes to its data.
		tabLayout.setupWithViewPager(viewPager, true);
		
		adapter = new AdapterBanner(activity);
		adapter.setBanners(banners);
		viewPager.setAdapter(adapter);
		
		return container;
	}
}
