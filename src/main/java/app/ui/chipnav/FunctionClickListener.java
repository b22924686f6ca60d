package app.ui.chipnav;

import android.view.View;

import h.v.b.l;
import h.v.c.i;

/**
 * Forwards each click, with its view, to the callback; the callback's result is not used.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final void onClick(View v) {
        i.b(this.callback.invoke(v), "invoke(...)");
    }

    public FunctionClickListener(l callback) {
        this.callback = callback;
    }

    public final l callback;
}
