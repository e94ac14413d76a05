/*
 * Robolectric tests of the static Stuff helpers: the store redirect, package names taken from
 * store URLs, reading a text asset and a per-suffix agreement flag, each checked through the
 * started intent, the returned string or the flag read back.
 */
package com.talnerix.launchers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StuffTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void storeRedirectOpensTheStoreAppOrElseTheWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Activity checks are off here, so the market intent is recorded as started even though no
        // activity resolves it.
        Stuff.marketGooglePlayRedirect(activity, "com.a.b");
        assertEquals("market://details?id=com.a.b", shadowOf(activity).getNextStartedActivity().getData().toString());

        // Only a browser: the market link finds no activity.
        String web = "https://play.google.com/store/apps/details?id=com.a.b";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, starting an intent that no activity resolves throws, so the market link
        // now fails and only the registered browser URL can be opened.
        shadowOf(context).checkActivities(true);
        Stuff.marketGooglePlayRedirect(activity, "com.a.b");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void packageNameIsTheValueOfTheOnlyEqualsSign() {
        assertEquals("com.a.b", Stuff.getPackageNameFromAllUrl("https://play.google.com/store/apps/details?id=com.a.b&hl=en"));
        assertEquals("com.a.b", Stuff.getPackageNameFromAllUrl("details?id=com.a.b extra"));
        assertEquals("a b c", Stuff.getPackageNameFromAllUrl("details?id=a b c"));
        // With &hl=en the id is still returned, but with &x=1 the result is empty, as it is for a
        // URL with no id=.
        assertEquals("", Stuff.getPackageNameFromAllUrl("details?id=com.a.b&x=1"));
        assertEquals("", Stuff.getPackageNameFromAllUrl("https://example.com/app"));
    }

    @Test
    public void assetTextJoinsItsLinesAndIsNullForAMissingAsset() {
        // The two asset lines come back joined by one newline, with none at the end.
        assertEquals("first line\nsecond line", Stuff.loadAssetTextAsString(context, "two_lines.txt"));
        assertNull(Stuff.loadAssetTextAsString(context, "missing.txt"));
    }

    @Test
    public void agreeIsFalseUntilSetAndKeptPerSuffix() {
        assertFalse(Stuff.getAgree(context, "Terms"));
        Stuff.setAgree(context, "Terms", true);
        assertTrue(Stuff.getAgree(context, "Terms"));
        // The flag for Other stays false after Terms is set, so each suffix keeps its own value.
        assertFalse(Stuff.getAgree(context, "Other"));
    }
}
