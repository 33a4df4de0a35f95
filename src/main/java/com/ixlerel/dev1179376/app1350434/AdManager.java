package com.ixlerel.dev1179376.app1350434;

import android.util.Log;

import com.google.ads.consent.ConsentForm;

import adnetwork.AdNetwork;

/**
 * Asks the user's consent once the app starts, then requests the dashboard's ads, personalized only
 * when the user agreed.
 */
final class AdManager {

    static final String TAG = "AdManager";
    static final String CONTENT_AD = "dashboard_content";
    static final String INTERSTITIAL_AD = "dashboard_interstitial";

    private AdManager() {
    }

    static void init() {
        AndromoApplication application = (AndromoApplication) AndromoApplication.getAppContext();
        application.consentForm = new ConsentForm(application, new ConsentListener(application));
        application.consentForm.load();
    }

    static void loadContentAd() {
        request(CONTENT_AD);
    }

    static void onDashboardCreated() {
        request(INTERSTITIAL_AD);
    }

    private static void request(String placement) {
        boolean personalized = ((AndromoApplication) AndromoApplication.getAppContext()).personalizedAds;
        // Without an ad the screen goes on as it is.
        if (!AdNetwork.requestAd(placement, personalized)) {
            Log.i(TAG, "No ad for " + placement + (personalized ? ", personalized" : ", non-personalized"));
        }
    }
}
