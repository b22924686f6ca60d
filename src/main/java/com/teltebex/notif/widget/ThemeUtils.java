package com.teltebex.notif.widget;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads values of the current theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour the context's theme gives the attribute attr, or 0 when the theme has none. */
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
