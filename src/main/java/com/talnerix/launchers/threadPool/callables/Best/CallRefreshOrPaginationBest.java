/*
 * Pushes a page of results into the Best fragment's cache on the UI thread. A refresh replaces the
 * cache and a next page appends to it. The whole cache then goes to the adapter through the base
 * class's sendDataToAdapter.
 */
package com.talnerix.launchers.threadPool.callables.Best;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.fragments.best.Best;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.refreshOrPaginationBase;

import java.lang.ref.WeakReference;

public class CallRefreshOrPaginationBest extends refreshOrPaginationBase{


    public CallRefreshOrPaginationBest(WeakReference<Activity> activity, WeakReference<Fragment> instanceFrag, LaunchersResponse result, Boolean clearCache, Integer newCurrentIndex) {
        this.instanceFrag=instanceFrag;
        this.activity=activity;

        this.result=result;
        this.clearCache=clearCache;
        currentIndex=newCurrentIndex;
    }

    @Override
    public ThreadInfo call() {

        // Does nothing unless the weak reference still points at a Best fragment; call() returns
        // null either way.
        if(activity!=null && instanceFrag!=null && instanceFrag.get() instanceof Best) {
            fragment = (Best) instanceFrag.get();
            // The adapter shows cacheBest itself, so the cache changes on the UI thread only.
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (clearCache) {
                        fragment.cacheBest.clear();
                        // Setting currentIndex as well matters: sendDataToAdapter posts another
                        // runnable that copies currentIndex into currentAdIndex, so a refresh ends
                        // at 8, not at the constructor's value.
                        currentIndex=fragment.currentAdIndex=8;
                    }
                    fragment.cacheBest.addAll(result.results);
                    sendDataToAdapter(fragment.cacheBest);
                }
            });
        }
        return null;
    }
}
