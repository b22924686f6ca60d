/*
 * Wraps one ValueAnimator of fixed duration whose update listener receives both this object and
 * the drawable.
 */
package app.anim.corners;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

/**
 * Animates the left corner radius of a pill-shaped drawable (see CornerRadiusUpdateListener).
 */
public final class RoundedCornerAnimator {

    public final ValueAnimator animator = new ValueAnimator();

    public RoundedCornerAnimator(GradientDrawable drawable, long duration) {
        animator.setDuration(duration);
        animator.addUpdateListener(new CornerRadiusUpdateListener(this, drawable));
    }

    public void animateTo(float fromRadius, float toRadius) {
        // A running animation is cancelled first, so each call starts over from fromRadius.
        animator.cancel();
        animator.setFloatValues(fromRadius, toRadius);
        animator.start();
    }
}
