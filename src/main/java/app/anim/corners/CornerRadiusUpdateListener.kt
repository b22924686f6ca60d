/*
 * Animates the left corners of a GradientDrawable: every frame writes the animator's current Float
 * into both left corner radii.
 */
package app.anim.corners

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class CornerRadiusUpdateListener(
        private val owner: RoundedCornerAnimator,
        private val drawable: GradientDrawable) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // cornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left, so 8f
        // gives 8,8,1000,1000,1000,1000,8,8.
        val radius = floatArrayOf(
                value, value, 1000f, 1000f, 1000f, 1000f, value, value
        )
        drawable.cornerRadii = radius
    }
}
