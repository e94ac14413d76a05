/*
 * Checks the main screen's navigation and lifecycle. The tests cover the tab labels and Home as
 * the first screen, the layouts of Keyboards, SMS and Lockers, that resume reaches the screen now
 * shown, and the Privacy page opened from its button.
 */
package com.talnerix.launchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnerix.launchers.screens.activity.MainActivity;
import com.talnerix.launchers.screens.activity.Privacy.Privacy;
import com.talnerix.launchers.screens.fragments.home.Home;
import com.talnerix.launchers.screens.fragments.keyboards.Keyboards;
import com.talnerix.launchers.screens.fragments.lockers.Lockers;
import com.talnerix.launchers.screens.fragments.sms.Sms;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MainScreenTest extends AppHarness {

    /**
     * Gives whichever fragment the last committed replace put in the container.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startOpensTheNavigationWithHomeShown() throws Exception {
        MainActivity activity = (MainActivity) launch().get();
        // Lets the looper run the pending fragment transaction so Home is attached before it is
        // checked.
        idle(100);

        // containsAll, because the navigation view may show other texts besides the five labels.
        assertTrue(texts(activity.findViewById(R.id.navigation)).containsAll(Arrays.asList("Home", "Themes", "Keyboards", "SMS", "Lockers")));
        assertTrue(shown(activity) instanceof Home);
    }

    @Test
    public void keyboardsSmsAndLockersShowTheirLayouts() throws Exception {
        MainActivity activity = launchHome();

        navigate(activity, R.id.nav_keyboards);
        assertTrue(shown(activity) instanceof Keyboards);
        // Each of these screens shows only its own title text.
        assertEquals(Arrays.asList("Keyboards"), texts(shown(activity).getView()));
        navigate(activity, R.id.nav_sms);
        assertTrue(shown(activity) instanceof Sms);
        assertEquals(Arrays.asList("SMS"), texts(shown(activity).getView()));
        navigate(activity, R.id.nav_lockers);
        assertTrue(shown(activity) instanceof Lockers);
        assertEquals(Arrays.asList("Lockers"), texts(shown(activity).getView()));
    }

    @Test
    public void resumeReachesTheScreenNowShownNotTheOneBefore() throws Exception {
        ActivityController<?> controller = launch();
        MainActivity activity = (MainActivity) controller.get();
        waitFor(() -> count(activity.findViewById(R.id.listRecommended)) > 0);
        // Lockers replaces Home after Home has loaded, so Home is no longer the current screen.
        navigate(activity, R.id.nav_lockers);

        // Home, replaced, would load again into a screen that is gone.
        controller.pause().resume();
        // Half a second gives any load started by the resume time to run or fail before the check.
        idle(500);
        assertTrue(shown(activity) instanceof Lockers);
    }

    @Test
    public void privacyShowsThePolicyPage() throws Exception {
        MainActivity activity = launchHome();

        activity.findViewById(R.id.privacyButton).performClick();
        // follow asserts that Privacy was the activity started before building it from that
        // intent.
        Privacy privacy = follow(activity, Privacy.class);

        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.barTitle)).getText().toString());
        assertEquals("http://www.privacy-host.example/protocol/launcher-theme/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.myWeb)).getLastLoadedUrl());
        // barImage acts as back: a tap finishes the activity.
        privacy.findViewById(R.id.barImage).performClick();
        assertTrue(privacy.isFinishing());
    }
}
