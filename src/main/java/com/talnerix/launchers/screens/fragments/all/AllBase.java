package com.talnerix.launchers.screens.fragments.all;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shared setup for All. initializations casts this to All, so any other subclass throws
 * ClassCastException.
 */
public class AllBase extends SlaveFragment {

    // declare the interface
    public AllPresenter presenter;

    // number of pagination
    public int currentPage = 0;

    // the max number of pagination
    public int maxPage = 0;

    protected void fetchViewsAndInits(View rootView) {
        // list, adapter and linearLayoutManager are declared in the parent class,
        // every fragment sets its own adapter
        list = (RecyclerView) rootView.findViewById(R.id.listNew);

        // swipe to refersh layout
        swipe = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeNew);

        // list and swipe are assigned before this call because initializations uses both without
        // null checks.
        preInitialization(this);
    }

    /**
     * The null checks keep an existing cache, adapter and layout manager if this runs again, so a
     * rerun keeps rows already loaded.
     */
    public void initializations() {

        // declare the interface
        presenter = new AllPresenter(this, Service.getInstance());

        // reset this varible on each switch between fragments
        isPreviewShowing = false;

        // the cache array list
        if (cacheNew == null) cacheNew = new ArrayList<>();

        // populate the adapter with default arraylist
        if (adapter == null) adapter = new AllAdapter(new WeakReference<>(activity), new ArrayList<>(0), this);

        // init recycle view layout adapter
        if (linearLayoutManager == null) {
            linearLayoutManager = setList_GridLayoutManager_Vertical(new WeakReference<>(activity), list, adapter, 1);
        }

        // recycleview refresh layout
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // perform the async call on refresh
                ((All) AllBase.this).loadList();
                // The spinner is hidden as soon as loadList returns.
                swipe.setRefreshing(false);
            }
        });

        // populate the list with default values
        ((All) this).loadList();

        // change the current fragment mode
        activity.onChangeFragment(this);

        // scroll listener for pagination
        listScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and a dy of 0 never trigger paging.
                if (dy > 0) {// check for scroll down
                    // Skips -1, which RecyclerView returns when nothing is laid out, and also
                    // skips position 0.
                    if (linearLayoutManager.findLastVisibleItemPosition() > 0) {
                        int mTotalItemCount = linearLayoutManager.getItemCount();
                        Log.d("loadAll", "CANCI PAGINATIE");

                        // Fires within the last five rows. With 30 items it fires once position 25
                        // is visible.
                        if (linearLayoutManager.findLastVisibleItemPosition() >= mTotalItemCount - 5) {
                            // While maxPage is 0 this is false, so nothing pages until maxPage is
                            // raised. currentPage and isPaginating change before the request, and
                            // while isPaginating is true no further page is asked for.
                            if (currentPage < maxPage && !isPaginating) {
                                Log.d("loadAll", "PAGINATIE");
                                // get the next page
                                currentPage++;

                                // don't make a new call untill we finish this
                                isPaginating = true;
                                // The presenter sends currentPage * 10 as the second argument, so
                                // page 2 sends 20.
                                presenter.getAsync(currentPage, false);
                            }
                        }
                    }
                }
            }
        };

        // add the scroll listener
        list.addOnScrollListener(listScrollListener);
    }

    void onCustomResumeCode() {
        // run the initial setup of the fragment again
        preInitialization(this);
    }

    void onCustomPauseCode() {
        // Reset here as well as in initializations, so it is false again after every pause.
        isPreviewShowing = false;
    }
}
