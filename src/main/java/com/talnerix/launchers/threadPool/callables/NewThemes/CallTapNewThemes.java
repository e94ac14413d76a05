/*
 * Runs when the All tab is opened: it shows the fragment's cached themes if there are any,
 * otherwise fetches the first page synchronously, and then wires pull-to-refresh. Runnables posted
 * from one thread run in posting order, so the adapter data is set before the list scrolls to the
 * top. The refresh listener starts an asynchronous reload from page 0 through the presenter
 * instead of running this task again.
 */
package com.talnerix.launchers.threadPool.callables.NewThemes;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.screens.fragments.all.All;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.tapAllBase;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class CallTapNewThemes extends tapAllBase {
    private All fragment;

    public CallTapNewThemes(WeakReference<Activity> activity, WeakReference<Fragment> instanceFrag, int addIndex) {
        this.activity = activity;
        this.instanceFrag = instanceFrag;
        this.addIndex = addIndex;
    }

    @Override
    public ThreadInfo call() {
        // Any exception on this thread is swallowed, which leaves the screen as it was.
        try {
            if(activity != null && instanceFrag != null && instanceFrag.get() instanceof All)
                toBeCacheOrToBeRetrofit();
        } catch (Exception e) { }

        return null;
    }

    private void toBeCacheOrToBeRetrofit() {
        cacheList = ((All) instanceFrag.get()).cacheNew;
        fragment = (All) instanceFrag.get();

        // A null or empty cache falls through to the network fetch.
        if(cacheList != null && cacheList.size() != 0) {
            sendDataToAdapter();
        } else {
            retrofitSync();
        }

        restOfTheCodeToBeRunOnUI();
    }

    private void retrofitSync() {
        resetPaginationNumber();
        // This is a blocking request for page 0; a null response or body skips parsing, but the UI
        // setup below still runs.
        Response<LaunchersResponse> response = fragment.presenter.getSync(0);

        if(response != null && response.body() != null){
            parseResponse(response.body());
        }
    }

    private void parseResponse(LaunchersResponse result) {
        Log.d("loadAll", "PRIMA PAGINA");
        // Example: a count of 45 gives maxPage 4.
        fragment.maxPage = (int) Math.floor(result.count / 10);
        commonAddAdds(result.results);

        sendDataToAdapter();
    }

    private void resetPaginationNumber() {
        fragment.currentPage = 0;
    }

    private void sendDataToAdapter() {
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapter.setNewData(cacheList);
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
                        retrofit();
                    }
                });
                // The ad position is set on the UI thread, after any adapter update that was
                // posted earlier.
                fragment.currentAdIndex = addIndex;
            }
        });
    }

    private void retrofit() {
        resetPaginationNumber();

        Log.d("loadAll", "4445");
        fragment.presenter.getAsync(
                0,
                true);
    }

}
