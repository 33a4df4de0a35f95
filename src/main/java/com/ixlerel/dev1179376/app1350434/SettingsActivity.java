/*
 * Shows the preferences fragment as the whole content. The fragment is added only on a fresh
 * start, because after recreation the fragment manager restores the one already there.
 */
package com.ixlerel.dev1179376.app1350434;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AndromoPreferencesFragment())
                    .commit();
        }
    }
}
