package com.talnerix.launchers.screens.fragments.themes;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnerix.launchers.adapter.ViewPagerAdapter;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;

public class ThemeBase extends SlaveFragment {

    public View rootView;
    ViewPagerAdapter adapterTabViewPager;
    private ViewPager viewPagers;
    private TabLayout tabLayouts;


    protected void fetchViewsAndInits(View rootView) {
        // Kept so initializations can reach the layout after onCreateView has returned.
        this.rootView = rootView;

    }

    public void initializations() {
        // Pager setup runs only while no adapter exists, so repeated initializations calls do not
        // rebuild it.
        if (adapterTabViewPager== null) {
            setUpViewPager();
        }
    }


    private void setUpViewPager() {
    }


    void onCustomResumeCode(){
        preInitialization(this);
    }

    void onCustomPauseCode(){
        isPreviewShowing = false;
    }

}
