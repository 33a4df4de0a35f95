/*
 * Base for dashboard screens: a recycler activity that, when it has an action bar, finds its own
 * position in the list of dashboard activity class names. It optionally loads a content ad and
 * adds a share action to the options menu. Menu selections go first to sharing, then to
 * ActivityResolver, then to the default handling.
 */
package com.ixlerel.dev1179376.app1350434;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends AndromoRecyclerActivity {

    private ImageView backgroundImage;
    /**
     * Position of this activity among the dashboard activities; -1 means no entry matched.
     */
    int sectionIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an action bar, Up navigation is turned off and no index lookup is done.
        if (hasNoActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            // find the position of this activity among the dashboard activities
            if (sectionIndex == -1) {
                String[] dashboardActivities = getActivityClassNames();
                String thisActivity = getClass().getName();
                // Entries are class names relative to the application id. Example: package a.b
                // with entry Home matches class a.b.Home; a class in any other package never
                // matches.
                String commonPath = getPackageName() + ".";
                int index = -1;
                for (int i = 0, len = dashboardActivities.length; i < len; i++) {
                    if (thisActivity.equals(commonPath + dashboardActivities[i])) {
                        index = i;
                        break;
                    }
                }
                // Stays -1 when no entry matches.
                sectionIndex = index;
            }
        }

        if (hasContentAd()) {
            findViewById(R.id.contentAdLayout);
            AdManager.loadContentAd();
        }

        AdManager.onDashboardCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (null != inflater) {
            inflater.inflate(R.menu.dashboard_options_menu, menu);
        }

        // Added in code after the inflated menu, always shown as an action with the share icon.
        MenuItem item = menu.add(0, R.id.share, 0, R.string.options_menu_share);
        if (null != item) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(R.drawable.ic_share_black_24dp);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            startActivity(IntentLauncher.createShareIntent(this));
            return true;
        } else if (ActivityResolver.handleMenuItem(this, item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != backgroundImage) {
            backgroundImage.setImageDrawable(null);
            backgroundImage.setBackgroundDrawable(null);
            backgroundImage = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected abstract boolean hasNoActionBar();

    protected abstract boolean hasContentAd();
}
