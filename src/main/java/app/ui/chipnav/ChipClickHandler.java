/*
 * Kotlin one-argument function run when a chip on a BottomChipNavigationBar is clicked. The
 * clicked view's id is taken as the item id, marked selected on the bar, and then reported to the
 * bar's listener if one is set.
 */
package app.ui.chipnav;

import android.view.View;

import com.teltebex.notif.ui.bottomnavigation.BottomChipNavigationBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChipClickHandler extends Lambda implements Function1 {
    @Override
    public Object invoke(final Object o) {
        this.invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final View view) {
        if (view != null) {
            final int newId = view.getId();
            // The listener is called only after setItemSelected returns.
            bar.setItemSelected(newId);
            final BottomChipNavigationBar.OnChipSelectedListener listener = bar.listener;

            // With no listener set, the selection still changes but is not reported.
            if (listener != null) {
                listener.onChipSelected(newId);
            }

        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public ChipClickHandler(final BottomChipNavigationBar bar) {
        super(1);
        this.bar = bar;
    }

    public final BottomChipNavigationBar bar;
}
