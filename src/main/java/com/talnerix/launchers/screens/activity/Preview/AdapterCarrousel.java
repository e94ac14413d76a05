package com.talnerix.launchers.screens.activity.Preview;

import android.app.Activity;

import com.talnerix.launchers.adapter.ImagePagerAdapter;

/**
 * The screenshot pager of Preview: one screenshot a page.
 */
public class AdapterCarrousel extends ImagePagerAdapter<String> {

    public AdapterCarrousel(Activity activity) {
        super(activity);
    }

    @Override
    protected String imageOf(String screenshot) {
        return screenshot;
    }
}
