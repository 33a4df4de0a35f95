package com.ixlerel.dev1179376.app1350434;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

final class ActivityResolver {

    private ActivityResolver() {
    }

    /**
     * Starts the screen behind an options menu item; false for an item it doesn't know.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return true;
        }
        return false;
    }
}
