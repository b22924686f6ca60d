/*
 * Morphs a button in one call to morph. The background (pressed and normal shapes in the target
 * colours and corner radius), the cleared text and the left icon are applied at once. A
 * ValueAnimator then moves the layout width and height from the current size to the target over
 * the duration. Params is a chained builder carrying the target state, and fields left unset stay
 * 0.
 */
package com.teltebex.notif.widget.morphbtn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that morphs to a new size, corner radius and colour over a duration, ending with an
 * icon in place of its text.
 */
public class MorphingButton extends AppCompatButton {

    public MorphingButton(Context context) {
        this(context, null);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the size is animated. fromWidth and fromHeight are read once, so going from 300 px to a
     * width of 100 gives 300 + (100 - 300) * 0.5 = 200 at the halfway frame.
     */
    public void morph(Params params) {
        setBackground(background(params.color, params.colorPressed, params.cornerRadius));
        setText("");
        int fromWidth = getWidth();
        int fromHeight = getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(params.duration);
        // Each frame writes the size back through setLayoutParams, which lays the button out
        // again. getLayoutParams is dereferenced, so the button must already sit in a parent.
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = (int) (fromWidth + (params.width - fromWidth) * f);
            lp.height = (int) (fromHeight + (params.height - fromHeight) * f);
            setLayoutParams(lp);
        });
        animator.start();
        // A resource id of 0 sets no icon.
        setCompoundDrawablesWithIntrinsicBounds(params.icon, 0, 0, 0);
    }

    /**
     * The pressed entry is added first, because StateListDrawable takes the first matching entry
     * and the empty state set matches every state.
     */
    private static StateListDrawable background(int color, int colorPressed, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, shape(colorPressed, radius));
        states.addState(new int[0], shape(color, radius));
        return states;
    }

    private static GradientDrawable shape(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    /** The target state of a morph. */
    public static class Params {
        /**
         * Unset fields stay 0, so a morph with no width or height shrinks the button to 0 px, and
         * a duration of 0 jumps straight to the end size.
         */
        int duration;
        int cornerRadius;
        int width;
        int height;
        int color;
        int colorPressed;
        int icon;

        public static Params create() {
            return new Params();
        }

        /**
         * Each setter returns this so calls chain, e.g.
         * Params.create().width(100).height(100).icon(id).
         */
        public Params duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Params cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Params width(int width) {
            this.width = width;
            return this;
        }

        public Params height(int height) {
            this.height = height;
            return this;
        }

        public Params color(int color) {
            this.color = color;
            return this;
        }

        public Params colorPressed(int colorPressed) {
            this.colorPressed = colorPressed;
            return this;
        }

        public Params icon(int icon) {
            this.icon = icon;
            return this;
        }
    }
}
