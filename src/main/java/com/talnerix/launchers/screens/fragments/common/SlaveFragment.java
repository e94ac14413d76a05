/*
 * Base fragment for the app's list screens. It implements the Best, All and Categories view
 * contracts with empty defaults, so each screen overrides only what it uses. Setup is deferred:
 * preInitialization polls on a short delay until the hosting MainActivity is known, then calls the
 * concrete screen's initializations. Adapters, cached lists, the pagination flag and the ad index
 * live here for the subclasses. On a failed load, noInternetLogic shows the activity's no-internet
 * layout and makes a tap on it retry the screen's loadList.
 */
package com.talnerix.launchers.screens.fragments.common;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.MainActivity;
import com.talnerix.launchers.screens.fragments.all.All;
import com.talnerix.launchers.screens.fragments.all.AllContract;
import com.talnerix.launchers.screens.fragments.best.Best;
import com.talnerix.launchers.screens.fragments.best.BestContract;
import com.talnerix.launchers.screens.fragments.home.Home;
import com.talnerix.launchers.screens.fragments.keyboards.Keyboards;
import com.talnerix.launchers.screens.fragments.lockers.Lockers;
import com.talnerix.launchers.screens.fragments.sms.Sms;
import com.talnerix.launchers.screens.fragments.themes.Themes;
import com.talnerix.launchers.screens.fragments.themes.categories.Categories;
import com.talnerix.launchers.screens.fragments.themes.categories.CategoriesAdapter;
import com.talnerix.launchers.screens.fragments.themes.categories.CategoriesContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class SlaveFragment extends Fragment implements BestContract.View, AllContract.View, CategoriesContract.View {
	
	public SlaveAdapter adapter;
	public CategoriesAdapter adapterCategories;
	
	/**
	 * Cached results, one field per kind of list, for the screens to fill and read.
	 */
	public List <LaunchersThemes> cacheNew;
	public List <LaunchersThemes> cacheBest;
	public List <CategoriesList> cacheCategories;
	
	/**
	 * Cleared by setRefreshOrPagination once a response is handled.
	 */
	public boolean isPaginating;
	
	protected Boolean isPreviewShowing = false;
	
	public SwipeRefreshLayout swipe;
	public RecyclerView list;
	protected LinearLayoutManager linearLayoutManager;
	public RecyclerView.OnScrollListener listScrollListener;
	
	protected MainActivity activity;
	
	/**
	 * Starting value that Home.loadList hands to its CallTapHome job.
	 */
	public int currentAdIndex = 8;

	/**
	 * Each pass runs 5 ms after being posted on the calling thread's looper. If activity is still
	 * null, the pass reads getActivity() and schedules another pass, so initializations runs at
	 * the earliest on the second pass, about 10 ms later. While getActivity() stays null, polling
	 * goes on every 5 ms. Once activity is set, the preview flag is cleared and the call goes to
	 * initializations of the first listed class the instance belongs to. An unlisted type gets no
	 * call.
	 */
	protected void preInitialization(final SlaveFragment instanceMainFragment) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (activity == null) {
					activity = (MainActivity) getActivity();
					preInitialization(instanceMainFragment);
				} else {
					isPreviewShowing = false;
					if (instanceMainFragment instanceof Home) {
						((Home) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Themes) {
						((Themes) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Keyboards) {
						((Keyboards) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Sms) {
						((Sms) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Lockers) {
						((Lockers) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Best) {
						((Best) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof All) {
						((All) instanceMainFragment).initializations();
					} else if (instanceMainFragment instanceof Categories) {
						((Categories) instanceMainFragment).initializations();
					}
				}
			}
		}, 5);
	}

	/**
	 * Requires swipe to be set, unlike noInternetLogic, which checks for null. After a response it
	 * stops the refresh spinner and clears the activity's no-internet flag and the pagination
	 * flag.
	 */
	protected void setRefreshOrPagination() {
		swipe.setRefreshing(false);
		activity.noInternet = false;
		isPaginating = false;
	}

	@Override
	public void showResponse(final LaunchersResponse body, Boolean clearcache) {

	}

	@Override
	public void showResponse(final List <CategoriesList> body, Boolean clearcache) {

	}

	@Override
	public void showResponseFromCategory(final LaunchersResponse body, Boolean clearcache) {

	}
	
	/**
	 * Builds a grid with cols spans on the vertical axis and attaches it and the adapter to list.
	 * The manager is returned so the caller can keep it; with cols 1 it lays items out as a single
	 * column.
	 */
	protected GridLayoutManager setList_GridLayoutManager_Vertical(final WeakReference <Activity> activity, final RecyclerView list, final RecyclerView.Adapter adapter, final int cols) {
		final GridLayoutManager GL = new GridLayoutManager(activity.get(), cols, GridLayoutManager.VERTICAL, false);
		
		list.setLayoutManager(GL);
		list.setAdapter(adapter);
		
		return GL;
	}
	
	/**
	 * Same as the vertical form but scrolling sideways; HomeBase uses it with one row for each of
	 * its two strips.
	 */
	protected GridLayoutManager setList_GridLayoutManager_Horizontal(final WeakReference <Activity> activity, final RecyclerView list, final RecyclerView.Adapter adapter, final int cols) {
		final GridLayoutManager GL = new GridLayoutManager(activity.get(), cols, GridLayoutManager.HORIZONTAL, false);
		
		list.setLayoutManager(GL);
		list.setAdapter(adapter);
		
		return GL;
	}
	
	@Override
	public void onClickTheme() {
	}
	
	@Override
	public void onClickRow(final LaunchersThemes category) {
	
	}
	
	@Override
	public void onClickRow(final CategoriesList category) {
	
	}
	
	public void noInternetLogic(final SlaveFragment instanceMainFragment) {
		// A failed blocking load reports from a pool thread; the views are touched on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.noInternetLayout.setVisibility(View.VISIBLE);
				// A tap retries loadList only for Best, All and Categories. For any other screen,
				// Home included, it only clears the flag and hides the layout.
				activity.noInternetLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						if (instanceMainFragment instanceof Best) {
							((Best) instanceMainFragment).loadList();
						} else if (instanceMainFragment instanceof All) {
							((All) instanceMainFragment).loadList();
						} else if (instanceMainFragment instanceof Categories) {
							((Categories) instanceMainFragment).loadList();
						}

						// Home has no swipe.
						if (swipe != null) swipe.setRefreshing(false);
						activity.noInternet = false;
						activity.noInternetLayout.setVisibility(View.GONE);
					}
				});
				// Set after the retry listener is in place, within the same UI-thread run.
				activity.noInternet = true;
			}
		});
	}
	
	@Override
	public void noInternetConnection() {
		// Passes this screen itself, so the retry tap calls its own loadList.
		noInternetLogic(this);
	}

	/**
	 * The activity hands its resume and pause on to the current screen; the screens override these.
	 */
	public void onCustomResume() {
	}

	public void onCustomPause() {
	}
}
