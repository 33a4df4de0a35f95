/*
 * GridLayoutManager that can raise its column count to suit the RecyclerView's actual width. On
 * attach it recomputes the span starting from the current count. If the view has no width yet, the
 * recomputation is deferred to a one-shot global layout listener. Adaptation happens only when
 * DeviceUtils.shouldAdaptColumns allows it; otherwise the count is kept.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {

    /**
     * Weak so that the manager does not hold the RecyclerView strongly; reset to empty on detach.
     */
    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);

    /**
     * Mirrors the count last passed to setSpanCount and is the starting point of every
     * recomputation, so an adapted result becomes the base for the next call.
     */
    protected int spanCount;

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    protected final int calculateSpanCount(int spanCount) {

        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView == null) {
            return spanCount;
        }

        if (recyclerView.getWidth() == 0) {
            // view not laid out yet use layout listener
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new SpanLayoutListener(recyclerView));
            return spanCount;
        }

        Context context = recyclerView.getContext();
        if (DeviceUtils.shouldAdaptColumns(context)) {

            int bestNumCol = spanCount;
            int minDelta = Integer.MAX_VALUE;
            int previousDelta = Integer.MAX_VALUE;
            int newSpan = 0;
            int width = recyclerView.getWidth();

            // The target column width is the screen width divided by the starting count.
            // Candidates from spanCount to spanCount+8 are tried to find the column width, by
            // integer division, closest to that target.
            int targetWidth = DeviceUtils.getScreenWidth(context) / spanCount;

            for (int i = 0; i < 9; i++) {
                newSpan = spanCount + i;
                int diff = Math.abs((width / newSpan) - targetWidth);
                if (diff < minDelta) {
                    minDelta = diff;
                    bestNumCol = newSpan;
                } else {
                    // Stops once the gap starts growing. Example: start 2, screen 1080 (target
                    // 540), view 1600. Span 2 gives 800 (gap 260), span 3 gives 533 (gap 7), span
                    // 4 gives 400 (gap 140 > 7), so the loop stops with result 3.
                    if (diff > previousDelta) {
                        break;
                    }
                }
                previousDelta = diff;
            }
            
            return bestNumCol;
        }
        return spanCount;
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerViewRef = new WeakReference<RecyclerView>(view);
        setSpanCount(calculateSpanCount(spanCount));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerViewRef = new WeakReference<RecyclerView>(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.spanCount = spanCount;
    }

    /**
     * Recalculates the span count once the RecyclerView has been laid out.
     */
    protected final class SpanLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private RecyclerView recyclerView;

        public SpanLayoutListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @SuppressWarnings("deprecation")
        @Override
        public final void onGlobalLayout() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            // Goes through the RecyclerView's current layout manager, which must be a
            // GridLayoutManager or the cast throws.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanCount(calculateSpanCount(spanCount));
        }
    }
}
