/*
 * Exercises the Themes screen, and the screens it opens, against the stub. The tests cover the
 * tabs, paging and pull-to-refresh on New and Best, the rule that a loaded page changes the list
 * only on the UI thread, ad rows in recycled holders, category sorting and taps, Preview and its
 * store link, and the offline overlay. themes() is the usual start: it launches Home, switches to
 * Themes and waits for New's first page of ten. list() reads from the activity field, so it works
 * only after themes() or a direct launch has set that field.
 */
package com.talnerix.launchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.Category.Category;
import com.talnerix.launchers.screens.activity.MainActivity;
import com.talnerix.launchers.screens.activity.Preview.Preview;
import com.talnerix.launchers.screens.fragments.all.All;
import com.talnerix.launchers.screens.fragments.common.SlaveAdapter;
import com.talnerix.launchers.screens.fragments.themes.Themes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.ThemesServer;

public class ThemesTest extends AppHarness {

    /**
     * Set by themes() or by a test's own launch; list() depends on it.
     */
    private MainActivity activity;

    private MainActivity themes() throws Exception {
        activity = launchHome();
        navigate(activity, R.id.nav_themes);
        // Ten is one page of New, so this wait marks the first load as done.
        waitFor(() -> count(list(R.id.listNew)) == 10);
        return activity;
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.barTitle)).getText().toString();
    }

    @Test
    public void themesShowsTheTabsNewBestCategories() throws Exception {
        themes();
        TabLayout tabs = activity.findViewById(R.id.tabPager);

        // Three tabs in the order New, Best, Categories.
        assertEquals(3, tabs.getTabCount());
        assertEquals("New", tabs.getTabAt(0).getText().toString());
        assertEquals("Best", tabs.getTabAt(1).getText().toString());
        assertEquals("Categories", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void newListPagesToTheLastPageAndAPullReloadsPageZero() throws Exception {
        themes();
        RecyclerView list = list(R.id.listNew);

        // Pages hold ten: the first scroll to the end loads page two and the count reaches 20, the
        // next adds a short page of six and reaches 26.
        scrollToEnd(list);
        waitFor(() -> count(list) == 20);
        scrollToEnd(list);
        waitFor(() -> count(list) == 26);
        scrollToEnd(list);
        // A third scroll finds no more pages, so 26 is New's full size; 300 ms gives any stray
        // load time to show before the check.
        idle(300);
        assertEquals(26, count(list));

        // A pull reloads from page zero and replaces the list, bringing it back to ten rather than
        // adding to 26.
        pull(activity.findViewById(R.id.swipeNew));
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void aLoadedPageChangesTheNewListOnlyOnTheUiThread() throws Exception {
        themes();
        RecyclerView list = list(R.id.listNew);
        Themes themes = (Themes) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        All all = (All) themes.getChildFragmentManager().getFragments().get(0);

        // The test thread fetches page 1 synchronously and hands it to showResponse, so the update
        // must be posted to the main looper and not applied here.
        all.showResponse(all.presenter.getSync(1).body(), false);
        // Sleeping without idling the looper keeps the posted update from running, so the list
        // must still hold ten.
        Thread.sleep(300);
        assertEquals(10, count(list));
        // Idling runs the posted update, and page 1 is appended, giving 20.
        idle(100);
        assertEquals(20, count(list));
    }

    @Test
    public void bestListHoldsOnlyBestThemesAndPages() throws Exception {
        themes();
        ((TabLayout) activity.findViewById(R.id.tabPager)).getTabAt(1).select();
        RecyclerView list = list(R.id.listBest);
        waitFor(() -> count(list) == 10);
        // Only the first five names are checked, in the order the stub serves for best themes.
        assertEquals(Arrays.asList("Aurora", "Carbon", "Ember", "Glacier", "Indigo"), names(list).subList(0, 5));

        scrollToEnd(list);
        // Best has thirteen in all: a page of ten, then three.
        waitFor(() -> count(list) == 13);
        pull(activity.findViewById(R.id.swipeBest));
        waitFor(() -> count(list) == 10);
    }

    @Test
    public void anItemThatIsNoThemeShowsTheAdRowEvenInARecycledRow() throws Exception {
        themes();
        RecyclerView list = list(R.id.listNew);
        SlaveAdapter adapter = (SlaveAdapter) list.getAdapter();
        // One holder is bound to two positions, as RecyclerView does when it recycles a row.
        SlaveAdapter.DealsViewHolder holder = adapter.createViewHolder(list, 0);

        // Binding 0 and then 5 into the same holder means the second bind must undo whatever row
        // state the first one set.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 5);
        assertEquals(View.VISIBLE, holder.ads_row.getVisibility());
        assertEquals(View.INVISIBLE, holder.normal_row.getVisibility());
        holder.cardView.performClick();
        idle(100);
        // A tap on the ad row starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoriesAreSortedByNameWithoutColours() throws Exception {
        themes();
        waitFor(() -> count(list(R.id.listCategories)) == 5);

        // The order mixes lower and upper case alphabetically, so sorting ignores case, and colour
        // categories are left out, leaving five.
        assertEquals(Arrays.asList("abstract", "cars", "Dark", "Nature", "SPACE"), names(list(R.id.listCategories)));
    }

    @Test
    public void aCategoryTapOpensThatCategorysThemes() throws Exception {
        themes();
        ((TabLayout) activity.findViewById(R.id.tabPager)).getTabAt(2).select();
        waitFor(() -> count(list(R.id.listCategories)) == 5);

        // Position 1 is cars in the sorted list.
        tapRow(list(R.id.listCategories), 1);
        Category category = follow(activity, Category.class);
        // Category loads the themes of the category it was handed; cars has four.
        waitFor(() -> count(category.list) == 4);
        assertEquals("cars", title(category));
        assertEquals(Arrays.asList("Carbon", "Indigo", "Onyx", "Umbra"), names(category.list));

        category.findViewById(R.id.barImage).performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void aThemeTapOpensPreviewWhoseButtonOpensTheStorePage() throws Exception {
        themes();

        // Row 1 of New is Blossom.
        tapRow(list(R.id.listNew), 1);
        Preview preview = follow(activity, Preview.class);
        assertEquals("Blossom", title(preview));
        // One pager page per screenshot: Blossom has three.
        assertEquals(3, ((ViewPager) preview.findViewById(R.id.viewPager)).getAdapter().getCount());

        preview.findViewById(R.id.buttonBottom).performClick();
        Intent store = shadowOf(preview).getNextStartedActivity();
        // The market URI carries the package taken from the theme's store link.
        assertEquals("market://details?id=com.example.themes.blossom", store.getData().toString());
        preview.findViewById(R.id.barImage).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewTakesTheStoreIdOnlyFromASingleEqualsSign() {
        // The two links differ only in what follows com.a.b, a space or an ampersand, and the
        // expected ids differ accordingly: com.a.b for the first and empty for the second.
        assertEquals("market://details?id=com.a.b", storeOpenedByPreview("https://store/details?id=com.a.b extra&hl=en"));
        assertEquals("market://details?id=", storeOpenedByPreview("https://store/details?id=com.a.b&ref=x"));
    }

    /**
     * Builds Preview directly from an intent with a hand-made theme, so no server is involved; the
     * empty screenshot list leaves the pager with no pages.
     */
    private static String storeOpenedByPreview(String storeLink) {
        LaunchersThemes theme = new LaunchersThemes();
        theme.name = "Theme";
        theme.screenshots = Arrays.asList();
        theme.store_link = storeLink;
        Preview preview = Robolectric.buildActivity(Preview.class,
                new Intent(RuntimeEnvironment.getApplication(), Preview.class).putExtra("launcher", theme)).setup().get();
        preview.findViewById(R.id.buttonBottom).performClick();
        return shadowOf(preview).getNextStartedActivity().getData().toString();
    }

    @Test
    public void offlineBestShowsTheOverlayAndATapReloadsIt() throws Exception {
        stopStub();
        // Launched with the stub stopped, so Home's load fails and shows the overlay.
        activity = (MainActivity) launch().get();
        waitFor(() -> activity.noInternetLayout.getVisibility() == View.VISIBLE);
        navigate(activity, R.id.nav_themes);
        // New, Best and Categories all fail; the last to fail owns the overlay, so Best is pulled
        // after them.
        idle(1500);
        ((TabLayout) activity.findViewById(R.id.tabPager)).getTabAt(1).select();
        pull((SwipeRefreshLayout) activity.findViewById(R.id.swipeBest));
        idle(1000);
        // The overlay is still showing after Best's pull fails as well.
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());

        // A new stub on the same port lets the reload triggered by the tap succeed.
        stub = new ThemesServer(8089);
        activity.noInternetLayout.performClick();
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        // The tap reloads Best, the screen that failed last, so Best fills with its first ten.
        waitFor(() -> count(list(R.id.listBest)) == 10);
        // New stays empty, so the tap reloads only the screen that owns the overlay.
        assertEquals(0, count(list(R.id.listNew)));
    }
}
