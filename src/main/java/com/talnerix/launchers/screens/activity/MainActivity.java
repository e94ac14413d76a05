/*
 * Hosts the top-level screens. Each bottom-navigation tap builds a new SlaveFragment and replaces
 * the container's content with it. The activity remembers which screen is current and forwards its
 * own onResume and onPause to that screen's custom resume and pause. A navigation tap sets the
 * current screen at once, while the first Home relies on reporting itself through
 * onChangeFragment. The no-internet flag and overlay are public so screens and tests can reach
 * them.
 */
package com.talnerix.launchers.screens.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.talnerix.launchers.R;
import com.talnerix.launchers.screens.activity.Privacy.Privacy;
import com.talnerix.launchers.screens.fragments.common.SlaveFragment;
import com.talnerix.launchers.screens.fragments.home.Home;
import com.talnerix.launchers.screens.fragments.keyboards.Keyboards;
import com.talnerix.launchers.screens.fragments.lockers.Lockers;
import com.talnerix.launchers.screens.fragments.sms.Sms;
import com.talnerix.launchers.screens.fragments.themes.Themes;

/**
 * The launcher: the bottom navigation swaps the top screens in the container, Home first.
 */
public class MainActivity extends MainActivityBase
        implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * HomeTest expects this true while the overlay shows and false after the overlay is tapped.
     */
    public boolean noInternet = false;
    public RelativeLayout noInternetLayout;
    /**
     * Stays null until a screen reports itself, and resume and pause forward nothing while it is
     * null.
     */
    private SlaveFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        noInternetLayout = (RelativeLayout) findViewById(R.id.noInternetLayout);
        findViewById(R.id.privacyButton).setOnClickListener(this);
        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(this);

        // Home tells the activity it is current once it has started.
        showFragment(new Home());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        SlaveFragment fragment;
        // A fresh fragment is made on every tap, so a reselected screen starts and loads again;
        // any id not listed, including Home's, yields a new Home.
        switch (item.getItemId()) {
            case R.id.nav_themes:
                fragment = new Themes();
                break;
            case R.id.nav_keyboards:
                fragment = new Keyboards();
                break;
            case R.id.nav_sms:
                fragment = new Sms();
                break;
            case R.id.nav_lockers:
                fragment = new Lockers();
                break;
            default:
                fragment = new Home();
        }
        showFragment(fragment);
        // Set immediately so that a pause and resume after this tap reach the new screen rather
        // than the one it replaced.
        onChangeFragment(fragment);
        return true;
    }

    private void showFragment(SlaveFragment fragment) {
        // commit only schedules the transaction, so the fragment is attached on a later pass of
        // the main looper, not by the time this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Keeps the screen that is now current; it is the one that resume and pause reach.
     */
    public void onChangeFragment(SlaveFragment fragment) {
        currentFragment = fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until some screen has reported, for example before Home has started.
        if (currentFragment != null) currentFragment.onCustomResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentFragment != null) currentFragment.onCustomPause();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.privacyButton)
            startActivity(new Intent(this, Privacy.class));
    }
}
