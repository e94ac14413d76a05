/*
 * Applies a fresh or next batch of categories to a Categories fragment. It sorts the batch by
 * name, then on the UI thread optionally empties cacheCategories. It then appends every entry that
 * is not a color and hands the whole cache to the adapter. call() always returns null.
 */
package com.talnerix.launchers.threadPool.callables.ThemesCategories;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.screens.fragments.themes.categories.Categories;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.refreshOrPaginationBase;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CallRefreshOrPaginationCategories extends refreshOrPaginationBase {
    public CallRefreshOrPaginationCategories(WeakReference<Activity> activity,
                                             WeakReference<Fragment> instanceFrag,
                                             List<CategoriesList> result,
                                             Boolean clearCache,
                                             Integer newCurrentIndex) {
        this.instanceFrag = instanceFrag;
        this.activity = activity;
        this.resultCategories = result;
        this.clearCache = clearCache;
        currentIndex = newCurrentIndex;
    }

    @Override
    public ThreadInfo call() {
        if(activity != null && instanceFrag != null && instanceFrag.get() instanceof Categories) {
            fragment = (Categories) instanceFrag.get();

            // The sort runs on the calling thread, reorders the passed list in place and ignores
            // case: "sports", "art", "Nature" becomes "art", "Nature", "sports".
            Collections.sort(resultCategories, new Comparator<CategoriesList>() {
                @Override
                public int compare(CategoriesList categoriesList, CategoriesList t1) {
                    return categoriesList.name.compareToIgnoreCase(t1.name);
                }
            });

            // The adapter shows cacheCategories itself, so the cache changes on the UI thread only.
            activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(clearCache) {
                        fragment.cacheCategories.clear();

                        // A refresh restarts the ad position at 8 and overrides the currentIndex
                        // given to the constructor.
                        fragment.currentAdIndex = 8;
                        currentIndex = fragment.currentAdIndex;
                    }

                    // Entries flagged is_color are skipped; each batch is sorted on its own, so
                    // appended pages are ordered only within their own batch.
                    for (CategoriesList item : resultCategories) {
                        if(!item.is_color)
                            fragment.cacheCategories.add(item);
                    }

                    sendDataToAdapterCategories(fragment.cacheCategories);
                }
            });
        }

        return null;
    }

}
