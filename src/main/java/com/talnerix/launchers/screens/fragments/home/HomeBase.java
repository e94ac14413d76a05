/*
 * Shared setup for the home screen. It finds the carousel container and the top and recommended
 * lists, then defers the rest to preInitialization. initializations builds a presenter and one
 * horizontal single-row grid per list, starts the load and tells the activity this screen is now
 * current. Adapters and layout managers are made once and kept across resumes; the presenter is
 * made new on every run.
 */
package com.talnerix.launchers.screens.fragments.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.HomeList;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeBase extends SlaveFragment implements HomeContract.View {
	
	public HomePresenter presenter;
	public RelativeLayout containerCarousel;
	public AdapterTop adapterTop;
	public AdapterRecommended adapterRecommended;
	protected GridLayoutManager linearLayoutManagerTop, linearLayoutManagerRecommended;
	protected RecyclerView listTop, listRecommended;

	protected void fetchViewsAndInits(final View rootView) {
		containerCarousel = (RelativeLayout) rootView.findViewById(R.id.containerCarousel);
		listTop = (RecyclerView) rootView.findViewById(R.id.listTop);
		listRecommended = (RecyclerView) rootView.findViewById(R.id.listRecommended);

		preInitialization(this);
	}

	/**
	 * Runs only after activity is known. The cast to Home before the load means only a Home
	 * instance can run this without a ClassCastException.
	 */
	public void initializations() {
		presenter = new HomePresenter(this, Service.getInstance());
		
		isPreviewShowing = false;

		// Both adapters are rebuilt together if either is missing, each starting from an empty
		// list.
		if (adapterTop == null || adapterRecommended == null) {
			adapterTop = new AdapterTop(new WeakReference <>(activity), new ArrayList <>(0), this);
			adapterRecommended = new AdapterRecommended(new WeakReference <>(activity), new ArrayList <>(0), this);
		}
		// Only the top manager is checked, since both managers are always set in the same step.
		if (linearLayoutManagerTop == null) {
			linearLayoutManagerTop = setList_GridLayoutManager_Horizontal(new WeakReference <>(activity), listTop, adapterTop, 1);
			linearLayoutManagerRecommended = setList_GridLayoutManager_Horizontal(new WeakReference <>(activity), listRecommended, adapterRecommended, 1);
		}

		((Home)this).loadList();

		activity.onChangeFragment(this);
	}
	
	@Override
	public void showResponseHome(final List<HomeList> body, Boolean clearcache) {
	}

	/**
	 * Resume repeats the full deferred setup: a fresh presenter, another load and another
	 * onChangeFragment call.
	 */
	void onCustomResumeCode() {
		preInitialization(this);
	}

	void onCustomPauseCode() {
		isPreviewShowing = false;
	}
}
