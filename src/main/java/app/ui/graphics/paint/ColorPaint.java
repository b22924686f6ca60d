/*
 * Holds one Paint with anti-aliasing and a set colour; the private constructor leaves of() as the
 * only way to build one.
 */
package app.ui.graphics.paint;

import android.graphics.Paint;

/**
 * An anti-aliased paint of one colour.
 */
public final class ColorPaint {
    public final Paint paint;

    private ColorPaint(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public static ColorPaint of(int color) {
        return new ColorPaint(color);
    }
}
