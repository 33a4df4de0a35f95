package com.ixlerel.dev1179376.app1350434;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens: sets the subclass's layout and holds its content back while it defers.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    protected boolean transitionsEnabled;
    protected boolean contentReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionsEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        setContentView(getLayoutId());
        // Deferred content stays hidden until showContent runs.
        if (shouldDeferContent(this)) {
            findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
        }
    }

    protected abstract int getLayoutId();

    protected boolean shouldDeferContent(Activity activity) {
        return false;
    }

    protected void showContent() {
        findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    }

    /**
     * Called by a screen that defers its content once that content is ready.
     */
    protected void onContentReady() {
        contentReady = true;
        showContent();
    }

    /**
     * The dashboard's section activities, relative to the package name.
     */
    protected String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_class_names);
    }
}
