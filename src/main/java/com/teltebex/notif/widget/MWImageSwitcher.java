package com.teltebex.notif.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

/**
 * Shows one of its two child images: the first (notifications shown) or the second (blocked).
 */
public class MWImageSwitcher extends ViewSwitcher {

    public MWImageSwitcher(Context context) {
        super(context);
    }

    public MWImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseFirstImage() {
        if (getDisplayedChild() != 0) {
            setDisplayedChild(0);
        }
    }

    public void setUseSecondImage() {
        if (getDisplayedChild() != 1) {
            setDisplayedChild(1);
        }
    }
}
