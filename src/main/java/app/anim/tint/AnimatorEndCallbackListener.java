/*
 * Adapts a Kotlin one-argument function to Animator.AnimatorListener so that it runs when an
 * animation ends and receives that Animator. The other three callbacks only reject a null
 * animation.
 */
package app.anim.tint;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndCallbackListener implements Animator.AnimatorListener {
    public void onAnimationStart(Animator animation) {
        if (animation == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
    }

    public void onAnimationEnd(Animator animation) {
        if (animation == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
        // Android also delivers onAnimationEnd after a cancel, so the callback runs for cancelled
        // animations too. Its return value is discarded.
        this.callback.invoke(animation);
    }

    public void onAnimationCancel(Animator animation) {
        if (animation == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
    }

    public void onAnimationRepeat(Animator animation) {
        if (animation == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
    }

    public AnimatorEndCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    public final Function1 callback;
}
