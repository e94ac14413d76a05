/*
 * Fragment that shows the full theme list: it inflates its layout, lets AllBase look up the views
 * and run setup, and moves loading and response handling onto the application thread pool.
 * loadList serves the first load and each swipe refresh, while showResponse receives pages from
 * AllPresenter and passes them with the clearCache flag to a pooled task. Tapping a row opens
 * Preview with the chosen theme.
 */
package com.talnerix.launchers.screens.fragments.all;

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
import com.talnerix.launchers.threadPool.callables.NewThemes.CallRefreshOrPaginationNewThemes;
import com.talnerix.launchers.threadPool.callables.NewThemes.CallTapNewThemes;

import java.lang.ref.WeakReference;

public class All extends AllBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new, container, false);

        // view injectings and declarings
        fetchViewsAndInits(rootView);

        return rootView;
    }

    public void loadList() {
        // make sure to reset the list to initial positions
        list.scrollToPosition(0);

        // The task holds only weak references, so queued work does not keep the activity or
        // fragment alive; currentAdIndex is passed as it stands when the task is queued.
        MainActivityBase.mainApplication.addToPool(new CallTapNewThemes(new WeakReference<>(activity),
                new WeakReference<>(All.this), currentAdIndex));
    }

    @Override
    public void showResponse(LaunchersResponse result, Boolean clearCache) {

        setRefreshOrPagination();

        MainActivityBase.mainApplication.addToPool(new CallRefreshOrPaginationNewThemes(new WeakReference<>(activity),
                new WeakReference<>(All.this), result, clearCache, currentAdIndex));
    }

    @Override
    public void onClickRow(LaunchersThemes launcher) {
        Intent newIntent = new Intent(getActivity(), Preview.class);
        // The chosen theme travels to Preview under the key "launcher".
        newIntent.putExtra("launcher", launcher);
        getActivity().startActivity(newIntent);
    }

    public void onCustomResume() {
        onCustomResumeCode();
    }

    public void onCustomPause() {
        onCustomPauseCode();
    }
}
