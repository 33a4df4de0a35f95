package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider below each grid item.
 */
public class SimpleDividerDecoration extends DividerItemDecoration {

    public SimpleDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
