/*
 * Finds its ColorPickerView among its parent's children once attached. It then passes each touch's
 * horizontal position to that view as a lightness from 0 at the black left end to 1 at the white
 * right end.
 */
package com.teltebex.notif.widget.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.teltebex.notif.widget.colorpicker.ColorPickerView;

/**
 * A dark-to-light bar that sets the lightness of the ColorPickerView sharing its parent.
 */
public class LightnessSlider extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPickerView picker;

    public LightnessSlider(Context context) {
        this(context, null);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        // If the parent holds more than one ColorPickerView, the last one in child order is kept.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ColorPickerView) {
                picker = (ColorPickerView) parent.getChildAt(i);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, Color.WHITE,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picker != null && getWidth() > 0) {
            // The lightness is x over width: a touch at 100 on a 400-pixel bar gives 0.25, and
            // setLightness clamps drags past either end to 0 or 1.
            picker.setLightness(event.getX() / getWidth());
        }
        // Returning true, even with no picker found, keeps a drag's move events coming to this
        // view.
        return true;
    }
}
