package com.ixlerel.dev1179376.app1350434;

import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Adds nothing to PreferenceFragmentCompat; it behaves exactly like its parent.
 */
public class AndromoPreferencesFragment extends PreferenceFragmentCompat {
}
