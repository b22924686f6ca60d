package app.anim.tint;

import android.view.View;
import android.view.WindowInsets;

import h.v.b.q_2;

/**
 * The same InitialPadding is passed on every call, so repeated insets passes never stack padding.
 */
public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        callback.c(v, insets, initialPadding);
        return insets;
    }

    public InsetsApplyListener(q_2 callback, InitialPadding initialPadding) {
        this.callback = callback;
        this.initialPadding = initialPadding;
    }

    public final q_2 callback;
    public final InitialPadding initialPadding;
}
