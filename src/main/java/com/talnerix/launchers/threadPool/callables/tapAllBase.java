/*
 * Shared state for the tap callables: a subclass sets activity, instanceFrag, addIndex and the
 * list it loads, and the two helpers append fetched themes to that list.
 */
package com.talnerix.launchers.threadPool.callables;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class tapAllBase implements Callable<ThreadInfo>{

    protected List<LaunchersThemes> cacheList;
    /**
     * Created per instance, so each category load starts from an empty list.
     */
    protected List<LaunchersThemes> cacheListFromCategories=new ArrayList<>();
    protected List<CategoriesList> cacheCategories;

    protected int addIndex,category_NewThemes=161;
    protected WeakReference<Fragment> instanceFrag;
    protected WeakReference<Activity> activity;


    @Override
    public ThreadInfo call() throws Exception {
        return null;
    }

    protected void commonAddAdds(List<LaunchersThemes> result) {
        // Appends into whatever list the subclass assigned, which must be non-null before this
        // call.
        cacheList.addAll(result);
    }

    protected void commonAddAddsForCategory(List<LaunchersThemes> result){
        cacheListFromCategories.addAll(result);
    }
}
