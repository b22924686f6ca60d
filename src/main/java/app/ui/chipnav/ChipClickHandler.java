package app.ui.chipnav;

import android.view.View;

import com.teltebex.notif.ui.bottomnavigation.BottomChipNavigationBar;

import h.p;
import h.v.b.l;
import h.v.c.i;
import h.v.c.j;

/**
 * Selects the chip whose id equals the clicked view's id, then tells the bar's listener, if one is
 * set.
 */
public final class ChipClickHandler extends j implements l {
    @Override
    public Object invoke(final Object o) {
        this.invoke((View) o);
        return p.a;
    }

    public final void invoke(final View view) {
        if (view != null) {
            final int newId = view.getId();
            // The listener is called only after selectChip returns.
            BottomChipNavigationBar.selectChip(bar, newId, 0, 2);
            final BottomChipNavigationBar.OnChipSelectedListener listener = bar.listener;

            if (listener != null) {
                listener.onChipSelected(newId);
            }

        } else {
            i.i("view");
            throw null;
        }
    }

    public ChipClickHandler(final BottomChipNavigationBar bar) {
        super(1);
        this.bar = bar;
    }

    public final BottomChipNavigationBar bar;
}
