/*
 * Checks Home against the stub server. The tests cover how many ads each place gets, that a tap on
 * any ad opens its market page, and that a pause and resume rebuilds the carousel once and leaves
 * strip scrolling alone. They also check that leaving Home before it loads does not crash, and
 * that the offline overlay appears and is hidden by a tap.
 */
package com.talnerix.launchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.screens.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppHarness {

    /**
     * The shadow hands back and removes the oldest started intent, so successive calls see
     * successive launches.
     */
    private static String storeOpened(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void homeAdsGoToTheirPlaceByTheirMarker() throws Exception {
        MainActivity activity = launchHome();

        // The ads are split by the place marker in their text: three go to the carousel, four to
        // the top strip and four to the recommended strip.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(4, count(activity.findViewById(R.id.listTop)));
        assertEquals(4, count(activity.findViewById(R.id.listRecommended)));
    }

    @Test
    public void aTapOnAnyHomeAdOpensTheStorePageOfItsPackage() throws Exception {
        MainActivity activity = launchHome();

        ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        // The market URI carries only the package name taken from the ad's destination URL, not
        // the URL itself.
        assertEquals("market://details?id=com.example.themes.aurora", storeOpened(activity));
        ((RecyclerView) activity.findViewById(R.id.listTop)).getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.themes.jade", storeOpened(activity));
        ((RecyclerView) activity.findViewById(R.id.listRecommended)).getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.themes.velvet", storeOpened(activity));
    }

    @Test
    public void aResumedHomeShowsOneCarouselAndKeepsItsStripsWhereTheyWere() throws Exception {
        // The controller is kept so that the same activity can be paused and resumed later.
        ActivityController<? extends Activity> controller = launch();
        MainActivity activity = (MainActivity) controller.get();
        waitFor(() -> count(activity.findViewById(R.id.listRecommended)) > 0);
        ViewGroup carousels = activity.findViewById(R.id.containerCarousel);
        // Remembers the carousel currently last so the wait below can detect when a new one
        // replaces it.
        View carousel = carousels.getChildAt(carousels.getChildCount() - 1);
        RecyclerView top = activity.findViewById(R.id.listTop);
        top.scrollBy(150, 0);
        idle(100);
        // Recorded before the pause so the offset after resume can be compared with it.
        int scrolled = top.computeHorizontalScrollOffset();

        controller.pause().resume();
        // The wait ends once a different view is last in the container, meaning the resume has
        // built a new carousel.
        waitFor(() -> carousels.getChildAt(carousels.getChildCount() - 1) != carousel);
        idle(100);
        // A single child means the old carousel was removed rather than stacked under the new one.
        assertEquals(1, carousels.getChildCount());
        assertTrue(scrolled > 0);
        assertEquals(scrolled, top.computeHorizontalScrollOffset());
    }

    @Test
    public void leavingHomeBeforeItHasLoadedKeepsTheAppRunning() throws Exception {
        MainActivity activity = (MainActivity) launch().get();
        // Switches before Home's load completes, so Home's result arrives after Home has been
        // replaced.
        navigate(activity, R.id.nav_themes);

        waitFor(() -> count(activity.findViewById(R.id.listNew)) == 10);
        // The extra half second lets Home's late result land; the test passes if nothing throws
        // meanwhile.
        idle(500);
    }

    @Test
    public void offlineHomeShowsTheOverlayAndATapHidesIt() throws Exception {
        // Stopping the stub before launch makes Home's first load fail.
        stopStub();
        MainActivity activity = (MainActivity) launch().get();
        waitFor(() -> activity.noInternetLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.noInternet);

        activity.noInternetLayout.performClick();
        // The tap hides the overlay and clears the flag at once, without waiting for the looper.
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        assertFalse(activity.noInternet);
    }
}
