/*
 * Base activity that connects the RecyclerView with id recycler to a layout manager, item
 * decoration and adapter, each chosen through subclass hooks. getLayoutType selects a linear list
 * (0), a fixed-column grid (1) or an adaptive grid (2). The grids take their decoration from
 * getDecorationType, while the linear list supports only the divider. Content is shown at the end
 * of onCreate unless the base class asks to defer it. When the activity is re-entered through a
 * transition, the enter transition waits for the list's next draw.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

public abstract class AndromoRecyclerActivity extends AndromoActivity {

    protected RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subclass layout must contain a RecyclerView with this id; otherwise findViewById
        // returns null and the next line throws.
        recyclerView = findViewById(R.id.recycler);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // span by column (grid)
        if (getLayoutType() == 1) {
            // A layout type outside 0 to 2 matches none of these branches and sets no layout
            // manager.
            layoutManager = new ColumnGridLayoutManager(this, getColumnCount());
            recyclerView.setLayoutManager(layoutManager);
            addDecoration(recyclerView, getDecorationType(), getDecorationSpacing());
        } else if (getLayoutType() == 2) {
            layoutManager = new AdaptiveGridLayoutManager(this, getMinItemWidth(), getMaxColumns(),
                    getItemSpacing(), getMinRatio(), getMaxRatio(), isFullWidth());
            recyclerView.setLayoutManager(layoutManager);
            addDecoration(recyclerView, getDecorationType(), getDecorationSpacing());
        } else if (getLayoutType() == 0) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // Linear lists honour only decoration type 2, using the framework divider oriented
            // like the manager. Type 1 spacing is ignored here.
            if (getDecorationType() == 2) {
                DividerItemDecoration itemDecoration =
                        new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

        // specify an adapter
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // showContent runs now unless shouldDeferContent holds and contentReady is still false; in
        // that case it is not called from here.
        if (!shouldDeferContent(this) || contentReady) {
            showContent();
        }
    }

    /**
     * Passed only to the adaptive grid layout manager (layout type 2).
     */
    protected abstract boolean isFullWidth();

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);

        // Holds the returning transition until the list has laid out its items, so their views
        // exist before the transition runs.
        if (transitionsEnabled) {
            supportPostponeEnterTransition();

            recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Removes itself first, so the postponed transition is started only once, on
                    // the first pre-draw.
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    supportStartPostponedEnterTransition();
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (recyclerView != null) {
            // Halts any fling in progress before the back navigation runs.
            recyclerView.stopScroll();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decoration type 1 adds spacing of decorationSpacing and type 2 adds a simple divider. Any
     * other value adds nothing.
     */
    private static void addDecoration(RecyclerView recyclerView, int decorationType, float decorationSpacing) {
        if (decorationType == 1) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getContext(), decorationSpacing));
        } else if (decorationType == 2) {
            recyclerView.addItemDecoration(new SimpleDividerDecoration(recyclerView.getContext()));
        }
    }

    /**
     * Called once in onCreate after the layout manager is set. The returned adapter is attached
     * directly.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * 0 is linear, 1 is column grid and 2 is adaptive grid, as dispatched in onCreate.
     */
    protected abstract int getLayoutType();

    protected abstract int getDecorationType();

    protected abstract int getColumnCount();

    protected abstract int getMinItemWidth();

    protected abstract int getMaxColumns();

    protected abstract int getItemSpacing();

    protected abstract float getMinRatio();

    protected abstract float getMaxRatio();

    protected abstract float getDecorationSpacing();
}
