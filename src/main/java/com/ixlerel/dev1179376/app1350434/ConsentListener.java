package com.ixlerel.dev1179376.app1350434;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Receives consent form events and records on the application whether ads may be personalized.
 */
final class ConsentListener extends ConsentFormListener {

    final AndromoApplication application;

    ConsentListener(AndromoApplication application) {
        this.application = application;
    }

    @Override
    public final void a() {
        ConsentForm consentForm = application.consentForm;
        // The dialog is shown only when the form has loaded and the ConsentInformation check is
        // false; otherwise the form's listener b() runs.
        if (consentForm.loadState != ConsentForm.LoadState.LOADED) {
            consentForm.listener.b();

        } else if (ConsentInformation.a(consentForm.context).b()) {
            consentForm.listener.b();

        } else {
            consentForm.dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            consentForm.dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            consentForm.dialog.setOnShowListener(new ConsentForm$3(consentForm));
            consentForm.dialog.show();

            // If show() did not leave the dialog showing, b() still runs.
            if (!consentForm.dialog.isShowing()) {
                consentForm.listener.b();
            }
        }
    }

    @Override
    public final void a(ConsentStatus status) {
        // Every status other than PERSONALIZED clears the flag.
        if (status.equals(ConsentStatus.PERSONALIZED)) {
            application.personalizedAds = true;
        } else {
            application.personalizedAds = false;
        }
    }

    @Override
    public final void b() {
        application.personalizedAds = false;
    }
}
