/*
 * Fetches one page of a category's themes through the shared Retrofit service. getAsync queues the
 * request and passes a 200 body to the view. getSync blocks and returns the raw response. Both
 * report a failure to the view as a lost connection.
 */
package com.talnerix.launchers.screens.activity.Category;

import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPresenter implements CategoryContract.Presenter {

    private CategoryContract.View view;
    private Service service;

    CategoryPresenter(CategoryContract.View view, Service service) {
        this.view = view;
        this.service = service;
    }

    public void getAsync(int page, int category, final Boolean clearCache) {
        // The second argument grows by ten per page, so page 3 sends 30.
        Call<LaunchersResponse> mCall = service.getInterface().getCategory(10, page*10, 9, category);
        mCall.enqueue(new Callback<LaunchersResponse>() {
            @Override
            public void onResponse(Call<LaunchersResponse> mCall, Response<LaunchersResponse> mResponse) {
                // Only status 200 reaches the view; any other code gets no callback at all.
                if(mResponse.code() == 200) {
                    if (view != null) {
                        view.showResponse(mResponse.body(), clearCache);
                    }
                }
            }

            @Override
            public void onFailure(Call<LaunchersResponse> mCall, Throwable mThrowable) {
                if (view != null)
                    view.noInternetConnection();
            }
        });
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. It returns null when
     * execute throws, and then the view has already been told there is no connection. Non-200
     * responses are returned as they are, so callers must check both.
     */
    public Response<LaunchersResponse> getSync(int page, int category) {
        Response<LaunchersResponse> response = null;
        Call<LaunchersResponse> mCall = service.getInterface().getCategory(10, page*10, 9, category);
        try {
            response = mCall.execute();
        } catch (Exception e) {
            if (view != null)
                view.noInternetConnection();
        }
        return response;
    }
}
