/*
 * Checkbox preference whose title may span several lines. Each constructor only forwards to the
 * matching CheckBoxPreference constructor.
 */
package com.ixlerel.dev1179376.app1350434;

import android.content.Context;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomCheckboxPreference extends CheckBoxPreference {

    public CustomCheckboxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomCheckboxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckboxPreference(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The base binding runs first, so the line setting applies to the already bound title
        // view.
        super.onBindViewHolder(holder);

        // let the title wrap onto multiple lines instead of being cut off
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        // A custom layout without android.R.id.title yields null, which is skipped.
        if (title != null) {
            title.setSingleLine(false);
        }
    }
}
