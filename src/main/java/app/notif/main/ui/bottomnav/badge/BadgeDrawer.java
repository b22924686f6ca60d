package app.notif.main.ui.bottomnav.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round badge dot drawn in the top-right corner of the rect it is given.
 */
public final class BadgeDrawer extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BadgeDrawer(Context context) {
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public Paint getPaint() {
        return paint;
    }

    /** Places the dot at the top-right corner of the view's drawing rect. */
    public void updateBounds(Rect rect) {
        int size = (int) (radius * 2);
        setBounds(rect.right - size, rect.top, rect.right, rect.top + size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
