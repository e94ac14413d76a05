/*
 * Fetches pages of getBest results through the shared Service, either queued with a callback or
 * blocking on the calling thread. The async path hands a 200 body and the caller's clearCache flag
 * to showResponse, routes transport failures to noInternetConnection and drops other status codes;
 * the sync path returns the Response, or null after notifying the view if the call throws.
 */
package com.talnerix.launchers.screens.fragments.best;

import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestPresenter implements BestContract.Presenter {

    private BestContract.View view;
    private Service service;

    BestPresenter(BestContract.View view, Service service) {
        this.view = view;
        this.service = service;
    }

    // this method will execute the service call and return the response to the subscriber
    public void getAsync(int page, final Boolean clearCache) {
        // page * 10 as the second argument means page 2 sends 20; BestBase raises the page by one
        // per pagination step.
        Call<LaunchersResponse> mCall = service.getInterface().getBest(10, page * 10, 9, true);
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
        Call<LaunchersResponse> mCall = service.getInterface().getBest(10, page * 10, 9, true);
        try {
            response = mCall.execute();
        } catch (Exception e) {
            if (view != null) view.noInternetConnection();
        }
        return response;
    }
}
