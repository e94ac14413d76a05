/*
 * Runs when the Best tab is tapped. On a worker thread it fills the fragment's adapter from
 * cacheBest, or, when that cache is empty, from a blocking fetch of page 0. It then posts UI work
 * that scrolls to the top, makes swipe-to-refresh start an async fetch of page 0, and sets the ad
 * index to the one passed in. Any exception is swallowed, and call() returns null.
 */
package com.talnerix.launchers.threadPool.callables.Best;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.fragments.best.Best;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.tapAllBase;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class CallTapBest extends tapAllBase{

    private Best fragment;

    public CallTapBest(WeakReference<Activity> activity, WeakReference<Fragment> instanceFrag, int addIndex) {
        this.activity=activity;
        this.instanceFrag=instanceFrag;
        this.addIndex=addIndex;
    }

    @Override
    public ThreadInfo call() {
        try {
            if (activity != null && instanceFrag != null && instanceFrag.get() instanceof Best) {
                toBeCacheOrToBeRetrofit();
            }
        }catch (Exception e){

        }
        return null;
    }

    private void toBeCacheOrToBeRetrofit() {
        // cacheList aliases the fragment's own cacheBest, so commonAddAdds appends straight into
        // the fragment's cache.
        cacheList=((Best)instanceFrag.get()).cacheBest;
        fragment=(Best)instanceFrag.get();
        if(cacheList==null || cacheList.size()==0){
            retrofitSync();
        }else {
            sendDataToAdapter();
        }
        // Posted after sendDataToAdapter from the same thread, so on the UI thread it runs after
        // the new data is set.
        restOfTheCodeToBeRunOnUI();
    }

    private void retrofitSync(){
        resetPaginationNumber();
        // Blocks this worker thread; a null response or body leaves the adapter as it was, but the
        // UI step still runs.
        Response<LaunchersResponse> response=fragment.presenter.getSync(0);
        if(response!=null && response.body()!=null)
            parseResponse(response.body());
    }

    private void parseResponse(final LaunchersResponse result) {
        // Ten results per page: a count of 47 gives maxPage 4.
        fragment.maxPage=(int)Math.floor(result.count / 10);
        commonAddAdds(result.results);
        sendDataToAdapter();
    }


    private void resetPaginationNumber(){
        fragment.currentPage=0;
    }

    private void sendDataToAdapter() {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapter.setNewData(cacheList);
                fragment.swipe.setRefreshing(false);
                fragment.isPaginating=false;
            }
        });
    }

    private void restOfTheCodeToBeRunOnUI(){
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.list.scrollToPosition(0);
                fragment.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh goes through the presenter asynchronously, not through this
                        // callable's blocking fetch.
                        retrofit();
                    }
                });
                fragment.currentAdIndex=addIndex;
            }
        });
    }

    private void retrofit(){
        resetPaginationNumber();
        fragment.presenter.getAsync(0,true);
    }


}
