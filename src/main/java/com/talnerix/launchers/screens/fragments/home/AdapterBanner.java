/*
 * Adapts the image pager to home banner ads. Each page shows the ad's image, and a tap on it turns
 * the ad's destination URL into a package name and opens that package's store page.
 */
package com.talnerix.launchers.screens.fragments.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.talnerix.launchers.adapter.ImagePagerAdapter;
import com.talnerix.launchers.retrofit.model.InternalAds;
import com.talnerix.launchers.utils.Stuff;

/**
 * The Home carousel: one banner a page; a tap opens the store page of its destination_url.
 */
public class AdapterBanner extends ImagePagerAdapter<InternalAds> {

    public AdapterBanner(Activity activity) {
        super(activity);
    }

    @Override
    protected String imageOf(InternalAds banner) {
        return banner.image;
    }

    @Override
    protected void onImage(ImageView image, final InternalAds banner) {
        // The listener captures this page's ad, so each page opens its own destination and not the
        // last one bound.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activity is the pager's Activity, used here as the context that starts the store
                // intent.
                Stuff.marketGooglePlayRedirect(activity, Stuff.getPackageNameFromAllUrl(banner.destination_url));
            }
        });
    }
}
