package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * While the app is in the background it awaits audio events, so the last paused item is kept.
 */
final class AppVisibilityHelper extends InterstitialHelperBase {

    private AppVisibilityHelper() {
    }

    static void onBackground(Context context) {
        // The receiver is created and registered once, for the action it listens to.
        if (audioServiceReceiver == null) {
            audioServiceReceiver = new AudioServiceReceiver();
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(audioServiceReceiver, new IntentFilter(""));
        }
        awaitingAudio = true;
    }

    static void onForeground() {
        awaitingAudio = false;
    }
}
