/*
 * Tints an ImageView on every animation frame with the animator's current Int colour, using the
 * given PorterDuff mode when one is set.
 */
package app.anim.tint

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.widget.ImageView

class ColorFilterUpdateListener(
        private val animator: ValueAnimator,
        private val view: ImageView,
        duration: Long,
        private val mode: PorterDuff.Mode?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val value = animation.animatedValue as Int
        // With a null mode, the one-argument call uses SRC_ATOP.
        if (mode != null) view.setColorFilter(value, mode)
        else view.setColorFilter(value)
    }

}
