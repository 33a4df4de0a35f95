/*
 * Stand-in for the consent SDK's stored consent information.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    public static final String PREFERENCES = "consent";
    public static final String UNDER_AGE_OF_CONSENT = "tag_for_under_age_of_consent";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Whether the user is tagged as under the age of consent; false unless stored. */
    public boolean isTaggedForUnderAgeOfConsent() {
        return preferences.getBoolean(UNDER_AGE_OF_CONSENT, false);
    }
}
