/*
 * Fetches theme pages through the shared Service, either all themes or one category, and either
 * queued with a callback or on the calling thread. Async calls report back through the view: a 200
 * response goes to showResponse with the caller's clearCache flag, a transport failure goes to
 * noInternetConnection, and any other status code is dropped. Sync calls return the raw Response,
 * or null after telling the view when the call throws.
 */
package com.talnerix.launchers.screens.fragments.all;

import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.fragments.best.BestContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPresenter implements BestContract.Presenter {

    private AllContract.View view;
    private Service service;

    AllPresenter(AllContract.View view, Service service) {
        this.view = view;
        this.service = service;
    }

    public void getAsync(int page, int category, final Boolean clearCache) {
        // The second argument is page * 10, so page 0 sends 0 and page 3 sends 30; category is
        // passed through unchanged.
        Call<LaunchersResponse> mCall = service.getInterface().getCategory(10, page * 10, 9, category);
        mCall.enqueue(new Callback<LaunchersResponse>() {
            @Override
            public void onResponse(Call<LaunchersResponse> mCall, Response<LaunchersResponse> mResponse) {
                // Only a 200 reaches the view, so a 404 or 500 neither shows data nor reports a
                // failure.
                if (mResponse.code() == 200)
                    if (view != null) view.showResponse(mResponse.body(), clearCache);
            }

            @Override
            public void onFailure(Call<LaunchersResponse> mCall, Throwable mThrowable) {
                if (view != null)
                    view.noInternetConnection();
            }
        });
    }

    // this method will execute the service call and return the response to the subscriber
    public void getAsync(int page, final Boolean clearCache) {
        Call<LaunchersResponse> mCall = service.getInterface().getAll(10, page * 10, 9);
        mCall.enqueue(new Callback<LaunchersResponse>() {
            @Override
            public void onResponse(Call<LaunchersResponse> mCall, Response<LaunchersResponse> mResponse) {
                if (mResponse.code() == 200)
                    if (view != null) view.showResponse(mResponse.body(), clearCache);
            }

            @Override
            public void onFailure(Call<LaunchersResponse> mCall, Throwable mThrowable) {
                if (view != null)
                    view.noInternetConnection();
            }
        });
    }

    public Response<LaunchersResponse> getSync(int page) {
        Response<LaunchersResponse> response = null;
        Call<LaunchersResponse> mCall = service.getInterface().getAll(10, page * 10, 9);
        try {
            // execute blocks the current thread until the response arrives, so this must run off
            // the Android main thread.
            response = mCall.execute();
        } catch (Exception e) {
            if (view != null) view.noInternetConnection();
        }
        // Null here means the call threw; a non-200 status is returned as is for the caller to
        // check.
        return response;
    }

    public Response<LaunchersResponse> getSync(int page, int category) {
        Response<LaunchersResponse> response = null;
        Call<LaunchersResponse> mCall = service.getInterface().getCategory(10, page * 10, 9, category);
        try {
            response = mCall.execute();
        } catch (Exception e) {
            if (view != null) view.noInternetConnection();
        }
        return response;
    }
}
