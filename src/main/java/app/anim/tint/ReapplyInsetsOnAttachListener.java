/*
 * One-shot attach listener that asks a view for a fresh insets pass once the view is attached to a
 * window; detaching does nothing.
 */
package app.anim.tint;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReapplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    public void onViewAttachedToWindow(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        } else {
            // Removing itself first keeps later attaches from triggering it again.
            v.removeOnAttachStateChangeListener(this);
            v.requestApplyInsets();
        }
    }

    public void onViewDetachedFromWindow(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
    }
}
