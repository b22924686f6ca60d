/*
 * Draws a colour wheel and keeps the picked colour as HSV in one array. Touches on the wheel write
 * the hue and saturation, LightnessSlider writes the value through setLightness, and
 * setInitialColor overwrites all three; each change redraws the marker. getSelectedColor converts
 * the array back to a colour when asked.
 */
package com.teltebex.notif.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue and saturation wheel: a touch picks the hue by angle and the saturation by distance from
 * the centre; the lightness slider beside it sets the value. The selected colour is always opaque.
 */
public class ColorPickerView extends View {
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    /** Shows color as the selection; fromUser only tells where the colour came from. */
    public void setInitialColor(int color, boolean fromUser) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    /** The value (0 to 1) that the lightness slider sets. */
    public void setLightness(float lightness) {
        hsv[2] = Math.max(0f, Math.min(1f, lightness));
        invalidate();
    }

    private float radius() {
        // Half the smaller side minus a 4-pixel margin, so a 200 by 300 view gives 96.
        return Math.min(getWidth(), getHeight()) / 2f - 4f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // RadialGradient rejects a radius of zero or less, so tiny sizes are clamped to 1.
        float r = Math.max(1f, radius());
        // The sweep starts red at 3 o'clock and turns clockwise on screen, the same way atan2
        // turns with y pointing down, so the angle of a touch matches the hue drawn under it.
        Shader hue = new SweepGradient(w / 2f, h / 2f, new int[] {Color.RED, Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null);
        // White at the centre fades to transparent at the rim over the hues, giving saturation 0
        // in the middle and full hue at the edge.
        Shader saturation = new RadialGradient(w / 2f, h / 2f, r, Color.WHITE, 0x00FFFFFF,
                Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, wheelPaint);
        double angle = Math.toRadians(hsv[0]);
        // Black on bright values and white on dark ones keeps the marker visible.
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) Math.cos(angle) * hsv[1] * r,
                cy + (float) Math.sin(angle) * hsv[1] * r, 12f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // atan2 gives -180 to 180 degrees; a touch straight above the centre (dx 0, dy -50) gives
        // -90, which is stored as 270.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        // The saturation is the distance over the radius, capped at 1: 50 pixels out on a radius
        // of 100 gives 0.5, and a touch outside the rim gives 1.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        invalidate();
        return true;
    }
}
