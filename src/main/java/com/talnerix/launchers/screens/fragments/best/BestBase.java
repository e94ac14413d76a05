package com.talnerix.launchers.screens.fragments.best;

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
 * Shared setup for Best. initializations casts this to Best, so it works only for that subclass.
 */
public class BestBase extends SlaveFragment {

    // declare the interface
    public BestPresenter presenter;

    // number of pagination
    public int currentPage = 0;

    // the max number of pagination
    public int maxPage = 0;

    protected void fetchViewsAndInits(View rootView) {
        // list, adapter and linearLayoutManager are declared in the parent class,
        // every fragment sets its own adapter
        list = (RecyclerView) rootView.findViewById(R.id.listBest);

        // swipe to refresh layout
        swipe = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeBest);

        // list and swipe are assigned first because initializations uses both without null checks.
        preInitialization(this);
    }

    /**
     * The null checks keep an existing cache, adapter and layout manager when this runs again, so
     * a rerun keeps rows already loaded.
     */
    public void initializations() {

        // declare the interface
        presenter = new BestPresenter(this, Service.getInstance());

        // this variable prevent from multiple taps
        isPreviewShowing = false;

        // the cache array list
        if (cacheBest == null) cacheBest = new ArrayList<>();

        // populate the adapter with default array list
        if (adapter == null) adapter = new BestAdapter(new WeakReference<>(activity), new ArrayList<>(0), this);

        // init recycle view layout adapter
        if (linearLayoutManager == null) {
            linearLayoutManager = setList_GridLayoutManager_Vertical(new WeakReference<>(activity), list, adapter, 1);
        }

        // recycleview refresh layout
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // perform the async call on refeshing
                ((Best) BestBase.this).loadList();
                Log.d("loadAll", "444");
                // The spinner is hidden as soon as loadList returns.
                swipe.setRefreshing(false);
            }
        });

        // populate the list with default values
        ((Best) this).loadList();

        // change the current fragment mode
        activity.onChangeFragment(this);

        // scroll listener for pagination
        listScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {// check for scroll down
                    // Skips -1, returned when nothing is laid out, and position 0.
                    if (linearLayoutManager.findLastVisibleItemPosition() > 0) {
                        int mTotalItemCount = linearLayoutManager.getItemCount();

                        // Fires within the last five rows. With 20 items it fires from position
                        // 15.
                        if (linearLayoutManager.findLastVisibleItemPosition() >= mTotalItemCount - 5) {
                            // False while maxPage is 0. currentPage and isPaginating change before
                            // the request, and no further page is asked for while isPaginating is
                            // true.
                            if (currentPage < maxPage && !isPaginating) {
                                // get the next page
                                currentPage++;

                                // don't make a new call untill we finish this
                                isPaginating = true;
                                // Sends currentPage * 10 as the second argument, so page 1 sends
                                // 10.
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
        // Reset here too, so it is false again after every pause.
        isPreviewShowing = false;
    }

    @Override
    public void onClickTheme() {

    }

    @Override
    public void noInternetConnection() {
        // A failed request is handled by the shared noInternetLogic.
        noInternetLogic(this);
    }
}
