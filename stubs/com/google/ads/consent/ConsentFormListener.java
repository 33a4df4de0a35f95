/*
 * Stand-in for the consent SDK's form listener.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form has loaded. */
    public abstract void onConsentFormLoaded();

    /** The form was closed with the user's choice. */
    public abstract void onConsentFormClosed(ConsentStatus status);

    /** The form failed. */
    public abstract void onConsentFormError();
}
