/*
 * Loads a category's themes when it is opened. On a worker thread it always makes a blocking fetch
 * of page 0 for categoryId, with no cache check, and fills the Category activity's adapter. It
 * then posts UI work that scrolls to the top, makes swipe-to-refresh start an async fetch of page
 * 0 for the same category, and sets the ad index to the one passed in. Exceptions are swallowed,
 * and call() returns null.
 */
package com.talnerix.launchers.threadPool.callables.FromCategory;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.activity.Category.Category;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.tapAllBase;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class CallTapThemesFromCategory extends tapAllBase{

    private Category activityCateg;
    private int categoryId;

    public CallTapThemesFromCategory(WeakReference<Activity> activity, int categoryId, int addIndex) {
        this.activity=activity;
        this.categoryId=categoryId;
        this.addIndex=addIndex;
    }

    @Override
    public ThreadInfo call() {
        try {
            if (activity != null && activity.get() instanceof Category) {
                toBeCacheOrToBeRetrofit();
            }
        }catch (Exception e){}
        return null;
    }

    private void toBeCacheOrToBeRetrofit() {
        activityCateg=(Category)activity.get();
        retrofitSync();
        // Posted after any sendDataToAdapter from the same thread, so it runs after the data is
        // set.
        restOfTheCodeToBeRunOnUI();
    }

    private void retrofitSync(){
        resetPaginationNumber();
        // Blocks this worker thread; on a null response or body the adapter is not updated, but
        // the UI step still runs.
        Response<LaunchersResponse> response=activityCateg.presenter.getSync(0, categoryId);
        if(response!=null && response.body()!=null)
            parseResponse(response.body());
    }

    private void parseResponse(final LaunchersResponse result) {
        // Ten results per page: a count of 35 gives maxPage 3.
        activityCateg.maxPage=(int)Math.floor(result.count / 10);
        // cacheListFromCategories starts empty for each instance, so the adapter gets only this
        // page's results.
        commonAddAddsForCategory(result.results);
        sendDataToAdapter();
    }


    private void resetPaginationNumber(){
        activityCateg.currentPage=0;
    }

    private void sendDataToAdapter() {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activityCateg.adapter.setNewData(cacheListFromCategories);
                activityCateg.swipe.setRefreshing(false);
                activityCateg.isPaginating=false;
            }
        });
    }

    private void restOfTheCodeToBeRunOnUI(){
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activityCateg.list.scrollToPosition(0);
                activityCateg.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        retrofit();
                    }
                });
                activityCateg.currentAdIndex=addIndex;
            }
        });
    }

    private void retrofit(){
        resetPaginationNumber();
        activityCateg.presenter.getAsync(0, categoryId,true);
    }


}
