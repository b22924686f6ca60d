package app.notif.main.core.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import app.anim.corners.RoundedCornerAnimator;

/**
 * A frame whose background is a pill: the right corners stay round and the left corners are
 * animated between square and round by its RoundedCornerAnimator.
 */
public class CornerView extends FrameLayout {

    public final GradientDrawable backgroundShape = new GradientDrawable();
    public final RoundedCornerAnimator cornerAnimator = new RoundedCornerAnimator(backgroundShape, 250L);

    public CornerView(Context context) {
        super(context);
        backgroundShape.setCornerRadius(1000f);
        setBackground(backgroundShape);
    }
}
