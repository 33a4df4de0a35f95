package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of as many columns of at least minItemWidth px, itemSpacing px apart, as its width holds,
 * from 1 to maxColumns. Each item's height stays between minRatio and maxRatio times its width;
 * with fullWidth items fill their column, else they keep at most minItemWidth.
 */
public class AdaptiveGridLayoutManager extends GridLayoutManager {

    private final int minItemWidth;
    private final int maxColumns;
    private final int itemSpacing;
    private final float minRatio;
    private final float maxRatio;
    private final boolean fullWidth;

    public AdaptiveGridLayoutManager(Context context, int minItemWidth, int maxColumns, int itemSpacing,
                                     float minRatio, float maxRatio, boolean fullWidth) {
        super(context, 1);
        // addView measures each item unbounded; the cache would then keep that height.
        setMeasurementCacheEnabled(false);
        this.minItemWidth = minItemWidth;
        this.maxColumns = maxColumns;
        this.itemSpacing = itemSpacing;
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
        this.fullWidth = fullWidth;
    }

    private int getSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getSpace() > 0) {
            int columns = (getSpace() + itemSpacing) / (minItemWidth + itemSpacing);
            setSpanCount(Math.max(1, Math.min(maxColumns, columns)));
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void addView(View child, int index) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int width = Math.max(0, getSpace() / getSpanCount() - insets.left - insets.right);
        if (!fullWidth) {
            width = Math.min(minItemWidth, width);
        }
        child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = width;
        params.height = Math.max(Math.round(width * minRatio),
                Math.min(Math.round(width * maxRatio), child.getMeasuredHeight()));
        super.addView(child, index);
    }
}
