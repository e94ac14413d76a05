/*
 * Applies a refreshed or next page of themes to an All fragment's cacheNew list and pushes the
 * whole list to its adapter. call() checks the weak references, then posts one UI-thread task. On
 * a refresh, that task empties the cache before appending the new results. call() always returns
 * null.
 */
package com.talnerix.launchers.threadPool.callables.NewThemes;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.fragments.all.All;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.refreshOrPaginationBase;

import java.lang.ref.WeakReference;

public class CallRefreshOrPaginationNewThemes extends refreshOrPaginationBase {
    public CallRefreshOrPaginationNewThemes(WeakReference<Activity> activity,
                                            WeakReference<Fragment> instanceFrag,
                                            LaunchersResponse result,
                                            Boolean clearCache,
                                            Integer newCurrentIndex) {
        this.instanceFrag = instanceFrag;
        this.activity = activity;
        this.result = result;
        this.clearCache = clearCache;
        currentIndex = newCurrentIndex;
    }

    @Override
    public ThreadInfo call() {
        if(activity != null && instanceFrag != null && instanceFrag.get() instanceof All) {
            fragment = (All) instanceFrag.get();

            // The adapter shows cacheNew itself, so the cache changes on the UI thread only.
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(clearCache) {
                        fragment.cacheNew.clear();
                        // A refresh restarts the ad position at 8 and copies it into currentIndex,
                        // which replaces the value given to the constructor.
                        fragment.currentAdIndex = 8;
                        currentIndex = fragment.currentAdIndex;
                    }

                    Log.d("loadAll", result.results.size() + "");

                    // New results are appended, so pages accumulate until a refresh clears them;
                    // the adapter gets the full list, not just this page.
                    fragment.cacheNew.addAll(result.results);
                    sendDataToAdapter(fragment.cacheNew);
                }
            });
        }

        return null;
    }

}
