package com.teltebex.notif.ui.intro.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.teltebex.notif.R;

/**
 * The intro's round button: an arrow (style 0, next) or a check (style 1, done); toggle switches
 * between the two.
 */
public final class NextDoneButton extends AppCompatImageButton {

    public int buttonStyle;

    public NextDoneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_intro_next);
    }

    public int getButtonStyle() {
        return buttonStyle;
    }

    public void toggle() {
        buttonStyle = buttonStyle == 0 ? 1 : 0;
        setImageResource(buttonStyle == 1 ? R.drawable.ic_intro_done : R.drawable.ic_intro_next);
    }

    /** Tints the arrow or check. */
    public void setColor(int color) {
        setColorFilter(color);
    }
}
