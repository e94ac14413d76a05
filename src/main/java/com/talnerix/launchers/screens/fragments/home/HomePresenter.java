/*
 * Fetches the home list for a fixed package id, in one of two ways. A queued call pushes the
 * result to the view; a blocking call returns the response. Both paths report a network failure
 * through the view's noInternetConnection.
 */
package com.talnerix.launchers.screens.fragments.home;

import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.HomeList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter implements HomeContract.Presenter {
	
	private HomeContract.View view;
	private Service service;
	
	public void getAsync(final int page, final Boolean clearCache) {
		final Call<List<HomeList>> mCall = service.getInterface().getHome("com.talnerix.launchers");
		mCall.enqueue(new Callback<List<HomeList>>() {
			@Override
			public void onResponse(final Call<List<HomeList>> mCall, final Response<List<HomeList>> mResponse) {
				// Only HTTP 200 reaches showResponseHome; other codes end here with no call to the
				// view.
				if (mResponse.code() == 200 && view != null) {
					view.showResponseHome(mResponse.body(), clearCache);
				}
			}

			@Override
			public void onFailure(final Call<List<HomeList>> mCall, final Throwable mThrowable) {
				if (view != null) {
					view.noInternetConnection();
				}
			}
		});
	}
	
	HomePresenter(final HomeContract.View view, final Service service) {
		this.view = view;
		this.service = service;
	}
	
	/**
	 * Blocks until the call completes, so it must run off the main thread. Returns the response
	 * for any HTTP code. On an exception it notifies the view and returns null, so callers must
	 * check for null.
	 */
	public Response<List<HomeList>> getSync() {
		final Call<List<HomeList>> mCall = service.getInterface().getHome("com.talnerix.launchers");

		try {
			return mCall.execute();
		} catch (final Exception e) {
			if (view != null) {
				view.noInternetConnection();
			}
		}
		return null;
	}
}
