/*
 * Stand-in for the consent SDK's show listener of the form: once the dialog shows, its buttons
 * close the form with the user's choice.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class ConsentFormShowListener implements DialogInterface.OnShowListener {

    private final ConsentForm form;

    public ConsentFormShowListener(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        answer((AlertDialog) dialog, AlertDialog.BUTTON_POSITIVE, ConsentStatus.PERSONALIZED);
        answer((AlertDialog) dialog, AlertDialog.BUTTON_NEGATIVE, ConsentStatus.NON_PERSONALIZED);
    }

    private void answer(AlertDialog dialog, int button, final ConsentStatus status) {
        dialog.getButton(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                form.dialog.dismiss();
                form.listener.onConsentFormClosed(status);
            }
        });
    }
}
