/*
 * Runs when the categories tab is opened: it shows the Categories fragment's cached list if that
 * list holds anything. Otherwise it fetches all categories synchronously, sorts them by name
 * ignoring case and keeps those that are not colors. It then posts a second UI runnable that
 * scrolls to the top, installs a refresh listener and sets the ad position from addIndex.
 * Runnables posted from this thread run in posting order, so the data reaches the adapter before
 * the scroll.
 */
package com.talnerix.launchers.threadPool.callables.ThemesCategories;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.screens.fragments.themes.categories.Categories;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.tapAllBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

public class CallTapNewCategories extends tapAllBase {
    private Categories fragment;

    public CallTapNewCategories(WeakReference<Activity> activity, WeakReference<Fragment> instanceFrag, int addIndex) {
        this.activity = activity;
        this.instanceFrag = instanceFrag;
        this.addIndex = addIndex;
    }

    @Override
    public ThreadInfo call() {
        // Exceptions on this thread are swallowed.
        try {
            if(activity != null && instanceFrag != null && instanceFrag.get() instanceof Categories)
                toBeCacheOrToBeRetrofit();
        } catch (Exception e) { }

        return null;
    }

    private void toBeCacheOrToBeRetrofit() {
        cacheCategories = ((Categories) instanceFrag.get()).cacheCategories;
        fragment = (Categories) instanceFrag.get();

        // A null or empty cache falls through to the network fetch.
        if(cacheCategories != null && cacheCategories.size() != 0) {
            sendDataToAdapter();
        } else {
            retrofitSync();
        }

        restOfTheCodeToBeRunOnUI();
    }

    private void retrofitSync() {
        // Blocks this worker thread; with a null response or body nothing is shown, but the UI
        // setup still runs.
        Response<List<CategoriesList>> response = fragment.presenter.getSync();

        if(response != null && response.body() != null){

            // The fetched items go into a new list held by this task, not into the fragment's
            // cacheCategories, so only the adapter receives them.
            cacheCategories = new ArrayList<>();

            Collections.sort(response.body(), new Comparator<CategoriesList>() {
                @Override
                public int compare(CategoriesList categoriesList, CategoriesList t1) {
                    return categoriesList.name.compareToIgnoreCase(t1.name);
                }
            });


            for (CategoriesList item : response.body()) {
                if(!item.is_color)
                    cacheCategories.add(item);
            }

            sendDataToAdapter();
        }
    }

    private void sendDataToAdapter() {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapterCategories.setNewData(cacheCategories);
                fragment.swipe.setRefreshing(false);
                fragment.isPaginating = false;
            }
        });
    }

    private void restOfTheCodeToBeRunOnUI() {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.list.scrollToPosition(0);
                fragment.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is stopped at once; the reload itself runs through the
                        // presenter's asynchronous call.
                        fragment.swipe.setRefreshing(false);
                        retrofit();
                    }
                });
                fragment.currentAdIndex = addIndex;
            }
        });
    }

    private void retrofit() {
        fragment.presenter.getAsync(
                true);
    }

}
