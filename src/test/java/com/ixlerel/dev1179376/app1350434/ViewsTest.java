/*
 * Robolectric tests for the dashboard's views. They check how AspectRatioImageView sizes itself
 * from its drawable under each fit mode, that the dashboard root layout records texture limits
 * from a hardware-accelerated canvas, and that dashboard images arrive through Glide decoding
 * ARGB_8888. The sizing tests build views with image() and then pass them through measured().
 * TextureLimits keeps its values in static fields, so they carry over between draws and must be
 * reset before a check that expects them unset.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /**
     * Gives the view a drawable of the given intrinsic size only when drawableWidth is positive,
     * so a zero width tests a view with no drawable. It then measures with an exact width and an
     * at-most height.
     */
    private static AspectRatioImageView measured(AspectRatioImageView view, int drawableWidth,
                                                 int drawableHeight, int width, int height) {
        if (drawableWidth > 0) {
            ShapeDrawable drawable = new ShapeDrawable();
            drawable.setIntrinsicWidth(drawableWidth);
            drawable.setIntrinsicHeight(drawableHeight);
            view.setImageDrawable(drawable);
        }
        view.measure(exactly(width), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        return view;
    }

    /**
     * Builds the view from attributes alone, so fit and widthRatio stay strings as they would
     * appear in XML. The parent id names the ancestor that the capped case looks up.
     */
    private AspectRatioImageView image(String fit, String widthRatio) {
        return new AspectRatioImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fit, fit).addAttribute(R.attr.widthRatio, widthRatio)
                .addAttribute(R.attr.parentViewId, "@id/item").build());
    }

    @Test
    public void dashboardItemImageFollowsTheWidth() {
        View item = LayoutInflater.from(context).inflate(R.layout.dashboard_item, null);
        AspectRatioImageView image = item.findViewById(R.id.image);
        // A 160×90 drawable at width 320 gives 320 × 90 / 160 = 180.
        assertEquals(180, measured(image, 160, 90, 320, 500).getMeasuredHeight());
    }

    @Test
    public void fitModesCapAndPlainMeasure() {
        // Both sides are fitted. A 2:1 drawable at width 300 takes height 150, which is within the
        // limit of 300.
        AspectRatioImageView both = measured(image("width|height", "1.0"), 100, 50, 300, 300);
        assertEquals(300, both.getMeasuredWidth());
        assertEquals(150, both.getMeasuredHeight());
        // With the height fitted at 180, a 160×90 drawable gives a width of 180 × 160 / 90 = 320.
        assertEquals(320, measured(image("height", "1.0"), 160, 90, 500, 180).getMeasuredWidth());

        FrameLayout ancestor = new FrameLayout(context);
        ancestor.setId(R.id.item);
        ancestor.setLayoutParams(new ViewGroup.LayoutParams(200, 400));
        AspectRatioImageView capped = image("width|height", "0.5");
        ancestor.addView(capped);
        // The ancestor with the item id is 200 wide, and a ratio of 0.5 caps the width at 100
        // rather than 300.
        assertEquals(100, measured(capped, 100, 50, 300, 300).getMeasuredWidth());

        // Without a fit, or without a drawable, it measures as an ImageView.
        assertEquals(90, measured(new AspectRatioImageView(context, null), 160, 90, 320, 500).getMeasuredHeight());
        assertEquals(0, measured(image("width", "1.0"), 0, 0, 320, 500).getMeasuredHeight());
    }

    @Test
    public void dashboardRootRecordsHardwareLimitsOnItsFirstDrawOnly() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_dashboard, null);
        // This canvas claims hardware acceleration and reports fixed maximum bitmap sizes, so the
        // test can see exactly which values the root records.
        root.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }

            @Override
            public int getMaximumBitmapWidth() {
                return 4096;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 2048;
            }
        });
        assertEquals(4096, TextureLimits.maxWidth);
        assertEquals(2048, TextureLimits.maxHeight);
        assertTrue(root.willNotDraw());

        // The reset is needed because the earlier draw left 4096 in the static field. A software
        // canvas must leave it at 0.
        TextureLimits.maxWidth = 0;
        View software = LayoutInflater.from(context).inflate(R.layout.activity_dashboard, null);
        software.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(0, TextureLimits.maxWidth);
        assertTrue(software.willNotDraw());
    }

    @Test
    public void dashboardImagesComeThroughGlideSetToArgb8888() throws Exception {
        MainActivity activity = StartApp.launch();
        StartApp.awaitImages(activity);
        ImageView image = activity.findViewById(R.id.image);
        assertTrue(image.getDrawable() instanceof GlideBitmapDrawable);
        // Glide keeps its decode format in a private field, so the test reads it by reflection.
        assertEquals(DecodeFormat.PREFER_ARGB_8888, ReflectionHelpers.getField(Glide.get(activity), "decodeFormat"));
    }
}
