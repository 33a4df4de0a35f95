/*
 * Stand-in for the consent SDK's form, which no registry here serves: a plain dialog that asks
 * whether ads may be personalized and reports the answer to its listener.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class ConsentForm {

    public enum LoadState {
        NOT_READY, LOADED
    }

    public LoadState loadState = LoadState.NOT_READY;
    public final ConsentFormListener listener;
    public final Context context;
    public Dialog dialog;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds the dialog, then tells the listener that the form has loaded. Its buttons answer once
     * the dialog shows (ConsentFormShowListener).
     */
    public void load() {
        dialog = new AlertDialog.Builder(context)
                .setMessage("May ads be personalized to your interests?")
                .setPositiveButton("Yes", null)
                .setNegativeButton("No", null)
                .create();
        loadState = LoadState.LOADED;
        listener.onConsentFormLoaded();
    }
}
