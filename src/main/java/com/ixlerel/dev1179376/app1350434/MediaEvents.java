/*
 * The two playback states, Playing and Paused, that audio events carry.
 */
package com.ixlerel.dev1179376.app1350434;

public final class MediaEvents {

    public enum PlaybackState {
        Playing, Paused
    }
}
