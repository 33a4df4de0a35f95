/*
 * Sets up the dashboard by answering the hooks its base class reads: layout, action bar, content
 * ad, grid type and sizing, and decoration. It builds an adapter that pairs each section title
 * with an activity class name by position. Tapping an item starts that activity unless it is the
 * section already open.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The launcher: the app's sections in a two-column grid that adapts in landscape.
 */
public class MainActivity extends DashboardActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected boolean hasNoActionBar() {
        return false;
    }

    @Override
    protected boolean hasContentAd() {
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected int getLayoutType() {
        // Layout type 1 is the fixed-column grid; the tests get a ColumnGridLayoutManager with
        // getColumnCount's two spans in portrait.
        return 1;
    }

    @Override
    protected int getDecorationType() {
        // Decoration type 1 is the spacing decoration: with 8 dp from getDecorationSpacing, each
        // item gets 4 px on every side at mdpi.
        return 1;
    }

    @Override
    protected int getColumnCount() {
        return 2;
    }

    @Override
    protected int getMinItemWidth() {
        return 300;
    }

    @Override
    protected int getMaxColumns() {
        return 4;
    }

    @Override
    protected int getItemSpacing() {
        return 16;
    }

    @Override
    protected float getMinRatio() {
        return 0.5f;
    }

    @Override
    protected float getMaxRatio() {
        return 1.0f;
    }

    @Override
    protected float getDecorationSpacing() {
        return 8;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        final String[] titles = getResources().getStringArray(R.array.section_titles);
        // Titles and class names are read by the same adapter position, so both arrays must list
        // the sections in the same order.
        final String[] activities = getActivityClassNames();
        return new RecyclerView.Adapter<SectionHolder>() {

            @Override
            public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SectionHolder(getLayoutInflater().inflate(R.layout.dashboard_item, parent, false));
            }

            @Override
            public void onBindViewHolder(SectionHolder holder, final int position) {
                holder.title.setText(titles[position]);
                // Every item loads the same drawable, and Glide sets it asynchronously, so an item
                // may be measured again once its image arrives.
                Glide.with(MainActivity.this).load(R.drawable.section_image).into(holder.image);
                // The listener keeps the position it was bound with.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dashboard's own section is open already.
                        if (position != sectionIndex) {
                            // The names are relative to the package, so "SettingsActivity" becomes
                            // the package name followed by ".SettingsActivity".
                            startActivity(new Intent().setClassName(MainActivity.this,
                                    getPackageName() + "." + activities[position]));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        };
    }

    /**
     * Looks up the image and title views once per item view, so that binding only sets their
     * contents.
     */
    static final class SectionHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        SectionHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
