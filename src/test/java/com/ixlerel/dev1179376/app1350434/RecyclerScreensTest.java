/*
 * Robolectric tests of how the dashboard builds its RecyclerView from layout and decoration types,
 * sizes its grids, defers its content, and handles back, reentry transitions and detach. Screen
 * reads its hooks from static fields that start sets before the activity is built. Statics carry
 * over between tests, so reset puts back the defaults that some tests change.
 */
package com.ixlerel.dev1179376.app1350434;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecyclerScreensTest {

    /** The dashboard with the recycler settings under test. */
    public static class Screen extends MainActivity {
        /**
         * These are static because Robolectric constructs the activity itself; each test sets them
         * before start.
         */
        static int layoutType;
        static int decorationType;
        static boolean defer;
        static boolean fullWidth;
        static float minRatio;
        static float maxRatio;

        @Override
        protected int getLayoutType() {
            return layoutType;
        }

        @Override
        protected int getDecorationType() {
            return decorationType;
        }

        @Override
        protected boolean shouldDeferContent(Activity activity) {
            return defer;
        }

        @Override
        protected boolean isFullWidth() {
            return fullWidth;
        }

        @Override
        protected float getMinRatio() {
            return minRatio;
        }

        @Override
        protected float getMaxRatio() {
            return maxRatio;
        }
    }

    @Before
    public void reset() {
        // These defaults match MainActivity's own values: no deferral, full width, and ratios from
        // 0.5 to 1.0; start sets the two type fields on every call.
        Screen.defer = false;
        Screen.fullWidth = true;
        Screen.minRatio = 0.5f;
        Screen.maxRatio = 1.0f;
    }

    private static RecyclerView start(int layoutType, int decorationType) {
        Screen.layoutType = layoutType;
        Screen.decorationType = decorationType;
        // Builds, creates, starts and resumes the activity, then returns its recyclerView field.
        return Robolectric.buildActivity(Screen.class).setup().get().recyclerView;
    }

    private static int span(RecyclerView list) {
        // Casts to GridLayoutManager, so calling it on a linear list throws.
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    @Test
    public void listTakesOnlyTheDivider() {
        // Type 0 is a linear list whose only decoration is type 2, the plain divider; decoration 1
        // adds nothing there, and an unknown layout type 3 leaves no layout manager.
        RecyclerView list = start(0, 2);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        assertEquals(DividerItemDecoration.class, list.getItemDecorationAt(0).getClass());
        assertEquals(0, start(0, 1).getItemDecorationCount());
        assertNull(start(3, 1).getLayoutManager());
    }

    @Test
    public void gridsTakeSpacingOrDivider() {
        RecyclerView grid = start(1, 1);
        assertEquals(ColumnGridLayoutManager.class, grid.getLayoutManager().getClass());
        // Type 1 keeps getColumnCount's two spans in the default portrait configuration.
        assertEquals(2, span(grid));
        // 8 dp of spacing, half on each side at mdpi
        assertEquals(4, grid.getLayoutManager().getLeftDecorationWidth(grid.getChildAt(0)));
        grid = start(2, 2);
        // Type 2 is the adaptive grid, and decoration 2 on a grid is the SimpleDividerDecoration.
        assertTrue(grid.getLayoutManager() instanceof AdaptiveGridLayoutManager);
        assertTrue(grid.getItemDecorationAt(0) instanceof SimpleDividerDecoration);
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    public void adaptiveGridFitsColumnsAndHoldsRatios() throws Exception {
        // With both ratios at 1.0 each item is square. At 1000 dp and mdpi, (1000 + 16) / (300 +
        // 16) gives 3 columns, each 1000 / 3 = 333 px wide with no decoration.
        Screen.minRatio = 1.0f;
        RecyclerView grid = start(2, 0);
        assertEquals(3, span(grid));
        assertEquals(333, grid.getChildAt(0).getWidth());
        assertEquals(333, grid.getChildAt(0).getHeight());
        Screen.minRatio = 0.1f;
        Screen.maxRatio = 0.5f;
        // Without full width the item width is capped at the 300 minimum, and maxRatio 0.5 caps
        // the height at 150 whatever the image measures.
        Screen.fullWidth = false;
        grid = start(2, 0);
        // Waiting for the images matters, because a loaded image remeasures the items and the
        // height must still stay within the ratios.
        StartApp.awaitImages((Activity) grid.getContext());
        // A later layout pass holds the ratios too.
        grid.requestLayout();
        StartApp.awaitImages((Activity) grid.getContext());
        View item = grid.getChildAt(0);
        assertEquals(300, item.getWidth());
        assertEquals(150, item.getHeight());
        RuntimeEnvironment.setQualifiers("w2000dp");
        // At 2000 dp, 2016 / 316 gives 6 columns, capped at maxColumns 4; at 200 dp, 216 / 316
        // gives 0, which is raised to 1.
        assertEquals(4, span(start(2, 0)));
        RuntimeEnvironment.setQualifiers("w200dp");
        assertEquals(1, span(start(2, 0)));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void columnGridWaitsForLayoutThenAdaptsInLandscape() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // Built directly, outside any activity, with 3 spans to start.
        ColumnGridLayoutManager grid = new ColumnGridLayoutManager(context, 3);
        list.setLayoutManager(grid);
        grid.onAttachedToWindow(list);
        // Attached in landscape, it keeps the 3 spans until a layout gives it a width.
        assertEquals(3, grid.getSpanCount());
        // The comment's example: 360 px columns on the portrait screen, 1600 px wide now
        list.layout(0, 0, 1600, 100);
        // The global layout callback works out the spans from the new width. After detaching,
        // calculateSpanCount(5) returns 5 as given.
        list.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(4, grid.getSpanCount());
        grid.onDetachedFromWindow(list, null);
        assertEquals(5, grid.calculateSpanCount(5));

        // In portrait the requested 3 spans stay the same after attaching.
        RuntimeEnvironment.setQualifiers("port");
        grid = new ColumnGridLayoutManager(context, 3);
        grid.onAttachedToWindow(list);
        assertEquals(3, grid.getSpanCount());
    }

    @Test
    public void deferredContentShowsOnceReady() {
        Screen.defer = true;
        // Deferred, the content view stays invisible after creation until onContentReady shows it.
        Screen activity = (Screen) start(1, 0).getContext();
        View content = activity.findViewById(android.R.id.content);
        assertEquals(View.INVISIBLE, content.getVisibility());
        activity.onContentReady();
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void backStopsScrolling() {
        RecyclerView list = start(0, 0);
        // smoothScrollBy leaves the list settling; pressing back must stop it and bring it to the
        // idle state.
        list.smoothScrollBy(0, 500);
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.getScrollState());
        ((Activity) list.getContext()).onBackPressed();
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    @Test
    public void reenterHoldsTheTransitionUntilTheNextPreDraw() {
        RecyclerView list = start(0, 0);
        Activity activity = (Activity) list.getContext();
        // Reentering postpones the enter transition, and the list's next pre-draw releases it.
        activity.onActivityReenter(0, null);
        assertTrue(enterPostponed(activity));
        list.getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(enterPostponed(activity));
    }

    private static boolean enterPostponed(Activity activity) {
        // Reads the framework's private transition state and its postponed flag by reflection.
        Object state = ReflectionHelpers.getField(activity, "mActivityTransitionState");
        return ReflectionHelpers.<Boolean>getField(state, "mIsEnterPostponed");
    }

    @Test
    public void dashboardListDropsItsAdapterAndViewsOnDetach() throws Exception {
        // Removing the list from its parent detaches it, which must clear its adapter and remove
        // every child view.
        RecyclerView list = StartApp.<MainActivity>launch().recyclerView;
        ((ViewGroup) list.getParent()).removeView(list);
        assertNull(list.getAdapter());
        assertEquals(0, list.getChildCount());
    }
}
