package com.teltebex.notif.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * The colour the context's theme gives the attribute (a colour or a colour resource).
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }
}
