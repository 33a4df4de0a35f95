package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The screen's shorter side in px, the same in either orientation.
     */
    static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Columns adapt to the width in landscape.
     */
    static boolean shouldAdaptColumns(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
