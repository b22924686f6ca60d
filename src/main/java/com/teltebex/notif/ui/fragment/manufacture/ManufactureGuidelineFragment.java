/*
 * Inflates a layout chosen by its navigation argument. The int stored under
 * "extra_layout_to_inflate" is used as a layout resource id. help_config_other_layout is used when
 * the fragment has no arguments bundle.
 */
package com.teltebex.notif.ui.fragment.manufacture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltebex.notif.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.navargs.ManufactureGuidelineFragmentArgs;

public final class ManufactureGuidelineFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Despite its name, this holds a layout id. The default applies only when getArguments()
        // returns null.
        int titleResId = R.layout.help_config_other_layout;
        Bundle arg = getArguments();
        if (arg != null) {
            // Sets the class loader before any read, the same way the generated navigation
            // argument classes prepare a bundle.
            arg.setClassLoader(ManufactureGuidelineFragmentArgs.class.getClassLoader());
            // A bundle that exists but lacks the key throws, rather than falling back to the
            // default layout.
            if (!arg.containsKey("extra_layout_to_inflate")) {
                throw new IllegalArgumentException
                        ("Required argument \"extra_layout_to_inflate\" is missing and does not have an android:defaultValue");
            }
            else {
                titleResId = arg.getInt("extra_layout_to_inflate");
            }
        }
        
        return inflater.inflate(titleResId, container, false);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
