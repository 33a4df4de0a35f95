/*
 * Robolectric tests of the application-wide services: how foreground changes reach the ad state,
 * how the consent answer sets personalizedAds and so the logged ad requests, and how the
 * background audio receiver is registered once and ends its wait on a paused event. The receiver
 * and the waiting flag are static fields of InterstitialHelperBase, so setUp clears them before
 * each test.
 */
package com.ixlerel.dev1179376.app1350434;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.content.LocalBroadcastManager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    private AndromoApplication app;

    @Before
    public void setUp() {
        // This is the application Robolectric builds from the manifest, so it is an
        // AndromoApplication.
        app = (AndromoApplication) RuntimeEnvironment.getApplication();
        // static state outlives the application of an earlier test
        InterstitialHelperBase.audioServiceReceiver = null;
        InterstitialHelperBase.awaitingAudio = false;
    }

    @Test
    public void foregroundChangesOnlyOnFirstStartAndLastStop() {
        assertSame(app, AndromoApplication.getAppContext());
        // A MultiDex log entry has to exist, which shows that the application's startup already
        // ran.
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        final List<Boolean> heard = new ArrayList<>();
        // Wraps the listener installed at startup, so each change is recorded and still forwarded
        // to the ad state.
        final AndromoApplication.AppForegroundListener startup = AndromoApplication.foregroundListener;
        AndromoApplication.foregroundListener = foreground -> {
            heard.add(foreground);
            startup.onForegroundChanged(foreground);
        };
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Stopping one of two started activities is not the last stop, so only the first true has
        // been heard so far.
        dashboard.pause().stop();
        assertEquals(Arrays.asList(true), heard);
        // The last stop reports false and moves the helper into the background, where it awaits
        // audio; starting again returns it to the foreground.
        settings.pause().stop();
        assertEquals(Arrays.asList(true, false), heard);
        assertTrue(InterstitialHelperBase.awaitingAudio);
        settings.start();
        assertFalse(InterstitialHelperBase.awaitingAudio);
    }

    @Test
    public void consentChoiceDecidesWhetherAdsArePersonalized() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper lets the consent form load and show its dialog; the positive
        // button is the agreeing answer.
        AlertDialog form = (AlertDialog) app.consentForm.dialog;
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(form.isShowing());
        assertTrue(app.personalizedAds);
        // After agreement both placements are logged as personalized; each is logged because the
        // ad network gives no ad here.
        StartApp.launch();
        assertEquals(Arrays.asList("No ad for dashboard_content, personalized",
                "No ad for dashboard_interstitial, personalized"), StartApp.adLog());
    }

    @Test
    public void anyOtherAnswerOrFailureClearsPersonalizedAds() {
        // Each outcome other than agreeing must clear the flag, so the flag is set to true before
        // each outcome.
        ConsentListener listener = new ConsentListener(app);
        app.personalizedAds = true;
        listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED);
        assertFalse(app.personalizedAds);
        app.personalizedAds = true;
        listener.onConsentFormError();
        assertFalse(app.personalizedAds);

        // Loading the form without an agreeing answer also leaves personalization off.
        app.consentForm = new ConsentForm(app, listener);
        app.personalizedAds = true;
        listener.onConsentFormLoaded();
        assertFalse(app.personalizedAds);

        // Marking the user as under the age of consent makes load show no dialog and keep ads
        // non-personalized.
        app.getSharedPreferences(ConsentInformation.PREFERENCES, 0).edit()
                .putBoolean(ConsentInformation.UNDER_AGE_OF_CONSENT, true).commit();
        app.personalizedAds = true;
        app.consentForm.load();
        assertFalse(app.consentForm.dialog.isShowing());
        assertFalse(app.personalizedAds);
    }

    @Test
    public void pausedAudioEndsTheWaitInTheBackground() {
        // A second onBackground call must keep the first receiver, which shows that it is
        // registered only once.
        AppVisibilityHelper.onBackground(app);
        InterstitialHelperBase.AudioServiceReceiver receiver = InterstitialHelperBase.audioServiceReceiver;
        AppVisibilityHelper.onBackground(app);
        assertSame(receiver, InterstitialHelperBase.audioServiceReceiver);
        LocalBroadcastManager broadcasts = InterstitialHelperBase.localBroadcastManager;
        // sendBroadcastSync delivers before it returns, so the flag can be checked right
        // afterwards: Playing keeps the wait and Paused ends it.
        broadcasts.sendBroadcastSync(new Intent("").putExtra("", "Playing"));
        assertTrue(InterstitialHelperBase.awaitingAudio);
        broadcasts.sendBroadcastSync(new Intent("").putExtra("", "Paused"));
        assertFalse(InterstitialHelperBase.awaitingAudio);

        // Writes an AudioItem made from the empty parcel and reads it back, to check the CREATOR
        // round trip.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(AudioItem.CREATOR.createFromParcel(parcel), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }
}
