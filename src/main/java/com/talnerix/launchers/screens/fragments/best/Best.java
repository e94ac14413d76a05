/*
 * Fragment that shows the list fetched by BestPresenter's getBest calls: it inflates
 * fragment_best, lets BestBase look up the list and swipe views and wire pagination, and runs
 * loading and response handling as tasks on the application thread pool. loadList serves the first
 * load and each swipe refresh; showResponse gets pages from BestPresenter and queues them with the
 * clearCache flag. A tapped row opens Preview.
 */
package com.talnerix.launchers.screens.fragments.best;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.MainActivityBase;
import com.talnerix.launchers.screens.activity.Preview.Preview;
import com.talnerix.launchers.threadPool.callables.Best.CallRefreshOrPaginationBest;
import com.talnerix.launchers.threadPool.callables.Best.CallTapBest;

import java.lang.ref.WeakReference;

public class Best extends BestBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_best, container, false);

        // view injectings and declarings
        fetchViewsAndInits(rootView);

        return rootView;
    }

    /**
     * Jumping to position 0 before queuing means a reload starts at the top, wherever the user had
     * scrolled.
     */
    public void loadList() {

        // make sure to reset the list to initial positions
        list.scrollToPosition(0);

        // do the async call on multiple threads
        MainActivityBase.mainApplication.addToPool(new CallTapBest(new WeakReference<>(activity),
                new WeakReference<>(Best.this), currentAdIndex));
    }

    @Override
    public void showResponse(LaunchersResponse result, Boolean clearCache) {

        setRefreshOrPagination();

        // do the async call on multiple threads
        MainActivityBase.mainApplication.addToPool(new CallRefreshOrPaginationBest(new WeakReference<>(activity),
                new WeakReference<>(Best.this), result, clearCache, currentAdIndex));
    }

    @Override
    public void onClickRow(LaunchersThemes launcher) {
        Intent newIntent = new Intent(getActivity(), Preview.class);
        newIntent.putExtra("launcher", launcher);
        getActivity().startActivity(newIntent);
    }

    /**
     * Re-runs preInitialization via BestBase on each resume.
     */
    public void onCustomResume() {
        // execute code for each fragment individually :)
        onCustomResumeCode();
    }

    /**
     * Pause only resets isPreviewShowing to false.
     */
    public void onCustomPause() {
        onCustomPauseCode();
    }


}
