/*
 * Layout used as a probe: it forces one onDraw call and copies the canvas's bitmap size limits
 * into the static TextureLimits fields.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that records the maximum bitmap width and height allowed by the
 * hardware-accelerated canvas in TextureLimits, then stops drawing itself.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout {

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // ViewGroups skip onDraw by default; clearing the flag makes the probe run.
        setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getMaximumBitmapWidth and getMaximumBitmapHeight exist only from API 14 on. A software
        // canvas leaves TextureLimits unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (canvas.isHardwareAccelerated()) {
                TextureLimits.maxWidth = canvas.getMaximumBitmapWidth();
                TextureLimits.maxHeight = canvas.getMaximumBitmapHeight();
            }
        }
        // Set after the first draw, whether or not limits were read.
        setWillNotDraw(true);
    }
}
