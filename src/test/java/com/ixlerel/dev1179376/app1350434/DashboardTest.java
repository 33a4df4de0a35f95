/*
 * Robolectric tests of the dashboard as the launch intent opens it: its section titles, its ad
 * requests, taps on sections, the options menu's share and settings items, and the settings
 * checkbox. ListedDashboard overrides hooks to test how the section index is looked up. StartApp's
 * ad log shows which placements were requested and whether they were personalized.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** A dashboard without a content ad, listed second among its sections. */
    public static class ListedDashboard extends MainActivity {
        /**
         * Static so the test can set it before Robolectric constructs the activity.
         */
        static boolean noActionBar;

        @Override
        protected boolean hasNoActionBar() {
            return noActionBar;
        }

        @Override
        protected boolean hasContentAd() {
            return false;
        }

        @Override
        protected String[] getActivityClassNames() {
            // Lists this class second, so its own section index comes out as 1.
            return new String[] {"MainActivity", "DashboardTest$ListedDashboard"};
        }
    }

    private static String started(android.app.Activity activity) {
        // Pops the next started intent from the activity's shadow and returns its target class;
        // with none started this fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartsOnTheDashboardWithItsSections() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AndromoApplication);
        // Launching through the package's launch intent also checks that the manifest's launcher
        // is the dashboard.
        MainActivity activity = StartApp.launch();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("Settings", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText());
        // Without a consent answer both placements are requested non-personalized, and the ad
        // network gives neither an ad.
        assertEquals(Arrays.asList("No ad for dashboard_content, non-personalized",
                "No ad for dashboard_interstitial, non-personalized"), StartApp.adLog());
    }

    @Test
    public void tappingAnotherSectionStartsIt() throws Exception {
        MainActivity activity = StartApp.launch();
        // The dashboard is the first listed section, so tapping item 0 starts nothing and tapping
        // item 1 starts settings.
        assertEquals(0, activity.sectionIndex);
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(1).performClick();
        assertEquals(SettingsActivity.class.getName(), started(activity));
    }

    @Test
    public void sectionIndexIsLookedUpOnlyWithAnActionBar() {
        ListedDashboard.noActionBar = false;
        // With an action bar the index is this class's place in the list; without one it stays -1.
        assertEquals(1, Robolectric.buildActivity(ListedDashboard.class).setup().get().sectionIndex);
        ListedDashboard.noActionBar = true;
        assertEquals(-1, Robolectric.buildActivity(ListedDashboard.class).setup().get().sectionIndex);
        // Only the dashboard hook asks for an ad without a content ad.
        assertEquals(Collections.nCopies(2, "No ad for dashboard_interstitial, non-personalized"),
                StartApp.adLog());
    }

    @Test
    public void shareIsOnTheBarAndSharesTheStoreLink() throws Exception {
        MainActivity activity = StartApp.launch();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Settings comes first in the menu and share second, with an icon.
        assertEquals(R.id.settings, menu.getItem(0).getItemId());
        RoboMenuItem share = (RoboMenuItem) menu.getItem(1);
        assertEquals(R.id.share, share.getItemId());
        assertNotNull(share.getIcon());
        // Selecting share returns true and starts a chooser that wraps the ACTION_SEND intent as
        // its EXTRA_INTENT.
        assertTrue(activity.onOptionsItemSelected(share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is share_text filled with the app name and the package name in the
        // store link.
        assertEquals("Try Andromo Dashboard: https://play.google.com/store/apps/details?id="
                + "com.ixlerel.dev1179376.app1350434", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherMenuItemsGoThroughTheResolver() throws Exception {
        MainActivity activity = StartApp.launch();
        // Settings goes through ActivityResolver and returns true; an id it doesn't know returns
        // false and starts nothing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings)));
        assertEquals(SettingsActivity.class.getName(), started(activity));
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.recycler)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsCheckboxWrapsItsTitleAndStoresItsValue() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AndromoPreferencesFragment fragment = (AndromoPreferencesFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View checkbox = fragment.getListView().getChildAt(0);
        // Max lines of Integer.MAX_VALUE means the checkbox title wraps instead of being cut off.
        assertEquals(Integer.MAX_VALUE, ((TextView) checkbox.findViewById(android.R.id.title)).getMaxLines());
        checkbox.performClick();
        // Clicking the checkbox stores true under the notifications key in the default shared
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notifications", false));
    }
}
