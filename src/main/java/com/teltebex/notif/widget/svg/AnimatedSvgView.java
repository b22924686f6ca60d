package com.teltebex.notif.widget.svg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.ThemeUtils;

/**
 * Stands in for the animated-svg-view library (not served): start() grows a filled circle in the
 * theme's accent colour from the centre to the view's size.
 */
public class AnimatedSvgView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public AnimatedSvgView(Context context) {
        this(context, null);
    }

    public AnimatedSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ThemeUtils.resolveColor(context, R.attr.colorAccent));
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000L);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                progress * Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
