/*
 * Base of the categories tab that binds the list and swipe-to-refresh views to inherited fields
 * and builds the presenter, adapter and layout manager. fetchViewsAndInits must run first, because
 * initializations uses the views it finds. The cache, adapter and layout manager are created only
 * while still null. The presenter and refresh listener are replaced on every initializations call.
 * Setup and each pull-to-refresh both cast to Categories to call loadList, so this class works
 * only as a Categories instance.
 */
package com.talnerix.launchers.screens.fragments.themes.categories;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CategoriesBase extends SlaveFragment{


    public int currentPage = 0;
    public int maxPage = 0;
    public CategoriesPresenter presenter;

    protected void fetchViewsAndInits(View rootView) {
        list = rootView.findViewById(R.id.listCategories);
        swipe = rootView.findViewById(R.id.swipeCategories);
        preInitialization(this);
    }

    public void initializations() {

        presenter = new CategoriesPresenter(this, Service.getInstance());

        isPreviewShowing = false;
        if(cacheCategories==null){
            cacheCategories = new ArrayList<>();
        }
        if(adapterCategories ==null){

            // The adapter starts with an empty list so the list can be attached before any data
            // arrives.
            adapterCategories =  new CategoriesAdapter(new WeakReference<>(activity),new ArrayList<>(0),this);
        }
        if(linearLayoutManager==null){
            linearLayoutManager =setList_GridLayoutManager_Vertical(new WeakReference<>(activity),list, adapterCategories,1);
        }

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((Categories)CategoriesBase.this).loadList();
                // The spinner stops right away, because loadList only queues work and returns.
                swipe.setRefreshing(false);
            }
        });

        ((Categories)CategoriesBase.this).loadList();
        // The activity is told about this fragment after the first load has been queued.
        activity.onChangeFragment(CategoriesBase.this);
    }


    void onCustomResumeCode(){
        preInitialization(this);
    }

    void onCustomPauseCode(){
        isPreviewShowing = false;
    }
}
