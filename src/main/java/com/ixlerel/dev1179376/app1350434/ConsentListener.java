/*
 * Consent form callbacks that show the loaded form as a full-screen dialog and record the user's
 * choice in the application's personalizedAds flag. A closed form sets the flag true only for a
 * PERSONALIZED status, and any error clears it.
 */
package com.ixlerel.dev1179376.app1350434;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentFormShowListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

final class ConsentListener extends ConsentFormListener {

    final AndromoApplication application;

    ConsentListener(AndromoApplication application) {
        this.application = application;
    }

    @Override
    public final void onConsentFormLoaded() {
        // Reads the form that the application holds, so application.consentForm must be set before
        // this callback arrives.
        ConsentForm consentForm = application.consentForm;
        // The dialog is shown only when the form has loaded and the user is not tagged under the
        // age of consent; otherwise the form's listener hears onConsentFormError().
        if (consentForm.loadState != ConsentForm.LoadState.LOADED) {
            consentForm.listener.onConsentFormError();

        } else if (ConsentInformation.getInstance(consentForm.context).isTaggedForUnderAgeOfConsent()) {
            consentForm.listener.onConsentFormError();

        } else {
            // The window is sized to the full screen with a transparent background, and a show
            // listener bound to the form is attached, all before show().
            consentForm.dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            consentForm.dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            consentForm.dialog.setOnShowListener(new ConsentFormShowListener(consentForm));
            consentForm.dialog.show();

            // If show() did not leave the dialog showing, onConsentFormError() still runs.
            if (!consentForm.dialog.isShowing()) {
                consentForm.listener.onConsentFormError();
            }
        }
    }

    @Override
    public final void onConsentFormClosed(ConsentStatus status) {
        // Any other status, including NON_PERSONALIZED or UNKNOWN, turns personalized ads off.
        if (status.equals(ConsentStatus.PERSONALIZED)) {
            application.personalizedAds = true;
        } else {
            application.personalizedAds = false;
        }
    }

    @Override
    public final void onConsentFormError() {
        // A failure to load or show the form falls back to non-personalized ads.
        application.personalizedAds = false;
    }
}
