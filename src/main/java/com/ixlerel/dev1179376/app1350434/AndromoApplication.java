/*
 * Application entry point that enables MultiDex and counts started activities to report app-wide
 * foreground and background changes to one static listener. It also caches the application context
 * and resources in static fields, then initializes the startup and ad helpers. The count moves on
 * onStart and onStop, not on resume or pause, so moving between the app's own activities does not
 * report a background change: the next activity starts before the previous one stops.
 */
package com.ixlerel.dev1179376.app1350434;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.google.ads.consent.ConsentForm;

public class AndromoApplication extends AirBopApplication {

    /**
     * Number of activities currently between onStart and onStop. Only the 0 to 1 and 1 to 0
     * transitions notify the listener.
     */
    public int activityCount = 0;
    /**
     * Static and single-valued, so setting it replaces any earlier listener. While it is null,
     * changes go unreported.
     */
    public static AppForegroundListener foregroundListener;

    private static Context appContext;

    private static Resources resources;

    ConsentForm consentForm;
    boolean personalizedAds;
    private final String nullText = "null";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load on pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                if (activityCount == 1) {
                    if (foregroundListener != null)
                        foregroundListener.onForegroundChanged(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    if (foregroundListener != null)
                        foregroundListener.onForegroundChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        resources = getResources();
        // Assigned before the helper init calls below. getAppContext returns null until onCreate
        // reaches this line.
        appContext = getApplicationContext();

        StartupHelper.init();
        AdManager.init();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Routes a foreground flag to AppVisibilityHelper. The background path passes the cached
     * context, which is null before onCreate.
     */
    static void updateAdState(boolean foreground) {
        if (foreground) {
            AppVisibilityHelper.onForeground();
        } else {
            AppVisibilityHelper.onBackground(appContext);
        }
    }

    public interface AppForegroundListener {
        void onForegroundChanged(boolean foreground);
    }
}
