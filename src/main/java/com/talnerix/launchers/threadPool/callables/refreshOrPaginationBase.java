/*
 * Shared state and UI helpers for the refresh-or-pagination callables. A subclass fills the fields
 * in its constructor and call(), setting fragment and activity before any helper runs. The helpers
 * post to the UI thread, set the adapter's data, copy currentIndex into the fragment's
 * currentAdIndex and clear isPaginating.
 */
package com.talnerix.launchers.threadPool.callables;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

public class refreshOrPaginationBase implements Callable<ThreadInfo>{

    protected LaunchersResponse result;
    protected List<CategoriesList> resultCategories;
    protected Integer currentIndex;
    protected Boolean clearCache;

    protected WeakReference<Fragment> instanceFrag;
    protected SlaveFragment fragment;
    protected WeakReference<Activity> activity;

    /**
     * The default does nothing and returns null; subclasses override it.
     */
    @Override
    public ThreadInfo call() throws Exception {
        return null;
    }

    protected void commonAddAds() {

    }

    protected void sendDataToAdapter(final List<LaunchersThemes> cacheList) {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapter.setNewData(cacheList);
                // currentIndex is read when the runnable runs, not when it is posted, so a change
                // made before then is what lands in currentAdIndex.
                fragment.currentAdIndex=currentIndex;
                fragment.isPaginating=false;
            }
        });
    }

    /**
     * Same as sendDataToAdapter, but it fills adapterCategories.
     */
    protected void sendDataToAdapterCategories(final List<CategoriesList> cacheList) {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapterCategories.setNewData(cacheList);
                fragment.currentAdIndex=currentIndex;
                fragment.isPaginating=false;
            }
        });
    }

}
