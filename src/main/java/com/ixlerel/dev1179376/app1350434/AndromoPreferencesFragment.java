/*
 * Inflates the app's settings screen from an XML resource through the support preference library.
 */
package com.ixlerel.dev1179376.app1350434;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Shows the app's preferences from R.xml.preferences.
 */
public class AndromoPreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A non-null rootKey roots the screen at the nested PreferenceScreen with that key. Null
        // inflates the whole file.
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
