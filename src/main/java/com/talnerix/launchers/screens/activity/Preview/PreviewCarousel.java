/*
 * Builds a swipeable pager of the theme's screenshot strings with a tab indicator under it.
 * startEngine inflates the layout without a parent, links the TabLayout to the ViewPager, hands
 * the banners to AdapterCarrousel, and returns the container ready for the caller to add.
 */
package com.talnerix.launchers.screens.activity.Preview;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talnerix.launchers.R;

import java.util.List;

public class PreviewCarousel {

    private Activity activity;
    private List<String> banners;
    /**
     * Null until startEngine runs.
     */
    public AdapterCarrousel adapter;

    PreviewCarousel(List<String> banners, Activity activity) {
        this.activity = activity;
        this.banners = banners;
    }


    View startEngine() {
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_preview_carousel, null);

        RelativeLayout cont = view.findViewById(R.id.containerCarousel);
        ViewPager viewPager = cont.findViewById(R.id.viewPager);
        TabLayout tabLayout = cont.findViewById(R.id.tabPager);
        // With autoRefresh set, the tabs are rebuilt when the adapter is attached below, so this
        // call can come before setAdapter.
        tabLayout.setupWithViewPager(viewPager, true);

        adapter = new AdapterCarrousel(activity);
        adapter.setBanners(banners);
        viewPager.setAdapter(adapter);
        // containerCarousel is the layout's root, so the view returned has no parent yet.
        return cont;
    }
}
