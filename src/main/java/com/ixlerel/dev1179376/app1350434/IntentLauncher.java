/*
 * Builds a plain-text send intent whose text fills the share_text format with the app's name and
 * package name, then wraps it in a chooser titled by the share menu string.
 */
package com.ixlerel.dev1179376.app1350434;

import android.app.Activity;
import android.content.Intent;

final class IntentLauncher {

    private IntentLauncher() {
    }

    /**
     * A chooser for sharing the app's name and its store link.
     */
    static Intent createShareIntent(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.app_name), activity.getPackageName()));
        return Intent.createChooser(share, activity.getString(R.string.options_menu_share));
    }
}
