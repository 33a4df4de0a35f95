/*
 * Static state shared by the interstitial helpers. Its receiver captures the audio item carried by
 * a playback-state broadcast that reports Paused, but only while awaitingAudio is set.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public abstract class InterstitialHelperBase {

    static AudioServiceReceiver audioServiceReceiver;
    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("".equals(intent.getAction())) {
                    // valueOf throws IllegalArgumentException for an unknown state name, and
                    // NullPointerException if the extra is missing.
                    MediaEvents.PlaybackState playbackState =
                            MediaEvents.PlaybackState.valueOf(intent.getStringExtra(""));
                    switch (playbackState) {
                        case Paused:
                            // save last audio item played
                            if (awaitingAudio) {

                                lastAudioItem = intent.getParcelableExtra("");
                                // Cleared after the first captured pause, so later pauses leave
                                // lastAudioItem unchanged until awaitingAudio is set again.
                                awaitingAudio = false;

                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    static LocalBroadcastManager localBroadcastManager;
    static boolean awaitingAudio;

    // last audio item that was paused
    static AudioItem lastAudioItem;
}
