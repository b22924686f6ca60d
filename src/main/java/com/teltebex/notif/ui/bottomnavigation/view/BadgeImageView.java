/*
 * An ImageView that owns a BadgeDrawer and keeps the drawer's bounds equal to the view's drawing
 * rectangle after each layout pass, as long as the view is visible. The badge color is changed
 * through the drawer's paint.
 */
package com.teltebex.notif.ui.bottomnavigation.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import kotlin.jvm.internal.Intrinsics;

import app.notif.main.ui.bottomnav.badge.BadgeDrawer;

public final class BadgeImageView extends ImageView {
    
    /**
     * Created once per view in the constructor and kept for its lifetime, so callers can read and
     * draw it directly.
     */
    public final BadgeDrawer badge;
    
    public BadgeImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.badge = new BadgeDrawer(context);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // A value of 0 is View.VISIBLE. Invisible or gone views skip the update, so their
                // bounds stay as they were until a layout pass happens while visible.
                if (getVisibility() == 0) {
                    final BadgeDrawer drawer = BadgeImageView.this.badge;
                    // A new Rect each pass; getDrawingRect fills it from the scroll offsets plus
                    // the view's current width and height.
                    final Rect rect = new Rect();
                    BadgeImageView.this.getDrawingRect(rect);
                    drawer.updateBounds(rect);
                }
            }
        });
    }
    
    public final void setBadgeColor(@ColorInt final int color) {
        badge.getPaint().setColor(color);
    }
}
