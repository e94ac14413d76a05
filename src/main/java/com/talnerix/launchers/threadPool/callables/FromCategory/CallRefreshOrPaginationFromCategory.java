/*
 * Puts a category page into the Category activity's adapter on the UI thread. A refresh shows only
 * the new results, and a next page appends them after the rows already shown. It then restores the
 * ad index and clears the paginating flag.
 */
package com.talnerix.launchers.threadPool.callables.FromCategory;

import android.app.Activity;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.activity.Category.Category;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.refreshOrPaginationBase;

import java.lang.ref.WeakReference;

public class CallRefreshOrPaginationFromCategory extends refreshOrPaginationBase{

    private Category activityCateg;

    public CallRefreshOrPaginationFromCategory(WeakReference<Activity> activity, LaunchersResponse result, Boolean clearCache, Integer newCurrentIndex) {
        this.activity=activity;
        this.result=result;
        this.clearCache=clearCache;
        currentIndex=newCurrentIndex;
    }

    @Override
    public ThreadInfo call() {

        if(activity!=null && activity.get() instanceof Category) {
            activityCateg = (Category) activity.get();
            // A refresh keeps no cache. Only the ad index restarts at 8, and the adapter gets just
            // this page's results; a next page follows the rows already shown.
            if (clearCache) {
                // Written from this worker thread before the UI runnable is posted, so the
                // runnable at the end copies 8 back.
                currentIndex=activityCateg.currentAdIndex=8;
            }
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Prepending the old rows keeps their order: with 20 rows shown and 10 new,
                    // the adapter gets 30 with the new ones last.
                    if (!clearCache) result.results.addAll(0, activityCateg.adapter.model);
                    activityCateg.adapter.setNewData(result.results);
                    activityCateg.currentAdIndex=currentIndex;
                    activityCateg.isPaginating=false;
                }
            });
        }
        return null;
    }
}
