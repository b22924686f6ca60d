package com.teltebex.notif.ui.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * A list preference whose entries are picked from a menu of choices; the settings screen keeps its
 * summary on the chosen entry.
 */
public class SimpleDropdownMenuPreference extends ListPreference {

    public SimpleDropdownMenuPreference(Context context) {
        super(context);
    }

    public SimpleDropdownMenuPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
