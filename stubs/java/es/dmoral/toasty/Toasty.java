/*
 * Stand-in for the Toasty library (es.dmoral.toasty, not served by Maven Central): a toast showing
 * the message beside an icon, on the tint colour. Only the members the app calls.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        TextView view = new TextView(context);
        view.setText(message);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablePadding(padding);
        if (withIcon) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        if (shouldTint) {
            view.setBackground(new ColorDrawable(tintColor));
            view.setTextColor(Color.WHITE);
        }
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
