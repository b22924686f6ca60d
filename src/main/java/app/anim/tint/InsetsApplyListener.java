/*
 * Bridges View.OnApplyWindowInsetsListener to a three-argument Kotlin function, handing it the
 * view, the insets and the stored InitialPadding on every insets pass.
 */
package app.anim.tint;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function3;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        callback.invoke(v, insets, initialPadding);
        // Returning the insets unchanged leaves them unconsumed.
        return insets;
    }

    public InsetsApplyListener(Function3 callback, InitialPadding initialPadding) {
        this.callback = callback;
        this.initialPadding = initialPadding;
    }

    public final Function3 callback;
    public final InitialPadding initialPadding;
}
