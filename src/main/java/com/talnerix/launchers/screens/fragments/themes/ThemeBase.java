/*
 * Themes screen base that builds a three-tab pager (new, best, categories) inside the inflated
 * root view. fetchViewsAndInits stores the root view and calls the inherited preInitialization.
 * initializations builds the pager only while the adapter field is still null, so repeated calls
 * keep the existing pages and adapter. rootView must be set before the pager is built, because
 * setUpViewPager looks up the pager and tab views under it.
 */
package com.talnerix.launchers.screens.fragments.themes;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnerix.launchers.R;
import com.talnerix.launchers.adapter.ViewPagerAdapter;
import com.talnerix.launchers.screens.fragments.all.All;
import com.talnerix.launchers.screens.fragments.best.Best;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;
import com.talnerix.launchers.screens.fragments.themes.categories.Categories;

public class ThemeBase extends SlaveFragment {

    /**
     * Set by fetchViewsAndInits and read by setUpViewPager to find the pager and tab views.
     */
    public View rootView;
    /**
     * Stays null until the first setUpViewPager run and also marks that the pager has already been
     * built.
     */
    ViewPagerAdapter adapterTabViewPager;
    private ViewPager viewPagers;
    private TabLayout tabLayouts;


    protected void fetchViewsAndInits(View rootView) {
        this.rootView = rootView;

        preInitialization(this);
    }

    public void initializations() {
        if (adapterTabViewPager== null) {
            setUpViewPager();
        }
    }


    private void setUpViewPager() {
        viewPagers = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayouts = (TabLayout) rootView.findViewById(R.id.tabPager);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapterTabViewPager = new ViewPagerAdapter(getChildFragmentManager());
        adapterTabViewPager.addFragment(new All(), getString(R.string.tab_new));
        adapterTabViewPager.addFragment(new Best(), getString(R.string.tab_best));
        adapterTabViewPager.addFragment(new Categories(), getString(R.string.tab_categories));

        // All three lists stay alive: a list detached and attached again gets a new view that its
        // kept adapter and layout manager never reach.
        viewPagers.setOffscreenPageLimit(2);
        // The adapter is set before setupWithViewPager so the tab layout has pages to create its
        // tabs from.
        viewPagers.setAdapter(adapterTabViewPager);
        tabLayouts.setupWithViewPager(viewPagers);
    }


    void onCustomResumeCode(){
        preInitialization(this);
    }

    void onCustomPauseCode(){
        isPreviewShowing = false;
    }

}
