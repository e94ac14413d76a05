/*
 * Loads the home screen's ads for a Home fragment on a worker thread and shows them. call() checks
 * that the weak references still lead to a Home fragment and fetches the home list synchronously
 * through the fragment's presenter. It then sorts the first entry's internal ads into banner, icon
 * and normal groups by their text, and posts one UI-thread task that rebuilds the carousel and
 * fills both adapters. call() always returns null.
 */
package com.talnerix.launchers.threadPool.callables.Home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.talnerix.launchers.retrofit.model.HomeList;
import com.talnerix.launchers.retrofit.model.InternalAds;
import com.talnerix.launchers.screens.fragments.home.Home;
import com.talnerix.launchers.screens.fragments.home.PreviewBanners;
import com.talnerix.launchers.threadPool.callables.ThreadInfo;
import com.talnerix.launchers.threadPool.callables.tapAllBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CallTapHome extends tapAllBase {
    private Home fragment;

    public CallTapHome(WeakReference<Activity> activity, WeakReference<Fragment> instanceFrag, int addIndex) {
        this.activity = activity;
        this.instanceFrag = instanceFrag;
        this.addIndex = addIndex;
        Log.d("asdadaasas", "0");
    }

    @Override
    public ThreadInfo call() {
        Log.d("asdadaasas", "1");

        // Exceptions thrown on this thread are caught and only logged, which leaves the screen as
        // it was.
        try {
            Log.d("asdadaasas", "2");
            if(activity != null && instanceFrag != null && instanceFrag.get() instanceof Home) {
                Log.d("asdadaasas", "3");
                toBeCacheOrToBeRetrofit();
            }
        } catch (Exception e) {
            Log.d("asdadaasas", "e : " + e.getMessage());
        }

        return null;
    }

    private void toBeCacheOrToBeRetrofit() {
        fragment = (Home) instanceFrag.get();

        Log.d("asdadaasas", "4");

        retrofitSync();
    }

    private void retrofitSync() {
        Log.d("asdadaasas", "5");
        // Blocks until the request returns; a null response or a null body is only logged.
        Response<List<HomeList>> response = fragment.presenter.getSync();

        if(response != null && response.body() != null){
            Log.d("asdadaasas", "6");
            // Only the first HomeList is read; an empty body makes get(0) throw, and call()
            // catches that.
            parseResponse(response.body().get(0));
        } else {
            Log.d("asdadaasas", "7");

        }
    }

    private void parseResponse(HomeList result) {
        List<InternalAds> allAds = result.account_internal_ads;
        List<InternalAds> banners = new ArrayList<>();
        List<InternalAds> top = new ArrayList<>();
        List<InternalAds> recommended = new ArrayList<>();

        // The tags are tested in order, so text holding both "type_banner" and "type_icon" lands
        // in banners only; text with none of the three tags is dropped.
        for(InternalAds ad :  allAds) {
            if(ad.text.contains("type_banner"))
                banners.add(ad);
            else if(ad.text.contains("type_icon"))
                top.add(ad);
            else if(ad.text.contains("type_normal"))
                recommended.add(ad);
        }

        sendDataToAdapters(banners, top, recommended);
    }

    private void sendDataToAdapters(List<InternalAds> banners, List<InternalAds> top, List<InternalAds> recommended) {
        // This method runs on the worker thread, so every view change is posted to the UI thread
        // in one runnable.
        activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The carousel of an earlier run is dropped, so each resume shows one carousel.
                fragment.containerCarousel.removeAllViews();
                fragment.containerCarousel.addView(
                        new PreviewBanners(banners, activity.get())
                                .startEngine()
                );
                fragment.adapterTop.setNewData(top);
                fragment.adapterRecommended.setNewData(recommended);
            }
        });
    }
}
