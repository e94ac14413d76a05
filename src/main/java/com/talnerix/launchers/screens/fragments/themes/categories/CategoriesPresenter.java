/*
 * Fetches the category list through Retrofit, either with an async callback (getAsync) or by
 * blocking the caller's thread (getSync), using the same request in both. Async results with HTTP
 * 200 go to the view's showResponse together with the caller's clear-cache flag. Network failures
 * in either path go to noInternetConnection.
 */
package com.talnerix.launchers.screens.fragments.themes.categories;

import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.screens.fragments.best.BestContract;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesPresenter implements BestContract.Presenter{

    private CategoriesContract.View view;
    private Service service;

    CategoriesPresenter(CategoriesContract.View view, Service service) {
        this.view = view;
        this.service = service;

    }

    public void getAsync(final Boolean clearCache){

        Call<List<CategoriesList>> mCall = service.getInterface().getCategories(9);

        mCall.enqueue(new Callback<List<CategoriesList>>() {
            @Override
            public void onResponse(Call<List<CategoriesList>> mCall, Response<List<CategoriesList>> mResponse) {

                // Only HTTP 200 reaches the view. Any other status, including other 2xx codes,
                // ends without a callback.
                if (mResponse.code() == 200) {
                    // view is null only if null was passed to the constructor.
                    if (view != null) {
                       view.showResponse(mResponse.body(),clearCache);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CategoriesList>> mCall, Throwable mThrowable) {
                if (view != null) {
                    view.noInternetConnection();
                }
            }
        });
    }

    /**
     * Must not run on the Android main thread, because execute blocks on the network. If execute
     * throws, this calls noInternetConnection and returns null. Otherwise it returns the response
     * unchanged, whatever its status.
     */
    public Response<List<CategoriesList>> getSync(){
        Response<List<CategoriesList>> response = null;
        Call<List<CategoriesList>> mCall = service.getInterface().getCategories(9);

        try {
            response = mCall.execute();
        } catch (Exception e) {
            // Here noInternetConnection runs on the caller's thread, whereas in getAsync Retrofit
            // delivers the callback on the Android main thread.
            if ( view != null ) {
                view.noInternetConnection();
            }
        }

        return response;
    }
}
