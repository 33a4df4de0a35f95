/*
 * RecyclerView that drops its adapter whenever it leaves the window.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView {

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With true, swapAdapter removes and recycles the current item views. After reattaching,
        // nothing shows until an adapter is set again.
        swapAdapter(null, true);
    }
}
