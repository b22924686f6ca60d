/*
 * Slides the navigation bar down out of view while nested content scrolls down, and back to its
 * resting position when it scrolls up. Layout stores how far the bar must move to be fully hidden.
 * The start check accepts only vertical scrolls, and only when hiding is enabled. Each scroll step
 * compares its direction with the stored state and starts a new translation animation only when
 * the direction changes.
 */
package com.teltebex.notif.ui.bottomnavigation.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.teltebex.notif.ui.bottomnavigation.BottomChipNavigationBar

class HideOnScrollBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<BottomChipNavigationBar>(context, attrs) {

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomChipNavigationBar,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        val bar = child
        // Checking the state means a run of scroll events in one direction starts only one
        // animation, not one per event.
        if (state != ScrollState.STATE_SCROLLED_DOWN && dyConsumed > 0) {
            // Cancelling first lets the reverse animation start from wherever the bar currently is
            // instead of competing with the old one.
            if (animator != null) {
                animator?.cancel()
            }
            bar.clearAnimation()
            state = ScrollState.STATE_SCROLLED_DOWN
            animateTranslationY(bar, hiddenTranslationY, hideDuration, FastOutLinearInInterpolator())
        } else if (state != ScrollState.STATE_SCROLLED_UP && dyConsumed < 0) {
            if (animator != null) {
                animator?.cancel()
            }
            bar.clearAnimation()
            state = ScrollState.STATE_SCROLLED_UP
            animateTranslationY(bar, 0, showDuration, LinearOutSlowInInterpolator())
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomChipNavigationBar,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Because hideEnabled starts false, no scroll is tracked and the bar never hides until a
        // caller enables it.
        return hideEnabled && axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: BottomChipNavigationBar, layoutDirection: Int): Boolean {
        val bar = child
        val params = bar.layoutParams as ViewGroup.MarginLayoutParams
        // For example, height 56 + bottom margin 8 + bottom padding 4 gives 68 px, enough to push
        // the bar and its spacing past the bottom edge.
        hiddenTranslationY = bar.measuredHeight + params.bottomMargin + bar.paddingBottom
        return super.onLayoutChild(parent, bar, layoutDirection)
    }

    fun animateTranslationY(
        bar: BottomChipNavigationBar, translationY: Int,
        duration: Long, interpolator: TimeInterpolator
    ) {
        animator = bar.animate().translationY(translationY.toFloat())
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the reference on end leaves the cancel check to act only on an
                    // animation still tracked.
                    animator = null
                }
            })
    }

    enum class ScrollState {
        STATE_SCROLLED_DOWN,
        STATE_SCROLLED_UP
    }
    
    var hideEnabled = false
    var hiddenTranslationY = 0
    var animator: ViewPropertyAnimator? = null
    var showDuration = 225L
    var hideDuration = 175L
    
    /**
     * Starts as scrolled up, matching the bar's initial zero translation.
     */
    var state = ScrollState.STATE_SCROLLED_UP
}
