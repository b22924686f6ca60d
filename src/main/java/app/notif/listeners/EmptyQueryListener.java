/*
 * Both callbacks return true, so SearchView takes each event as handled and skips its default
 * submit action. A null change text still makes Intrinsics throw.
 */
package app.notif.listeners;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

/*
 * Accepts every query event without acting on it.
 */
public final class EmptyQueryListener implements SearchView.OnQueryTextListener {
    public boolean onQueryTextSubmit(final String s) {
        return true;
    }

    public boolean onQueryTextChange(final String s) {
        if (s != null) return true;

        Intrinsics.checkNotNullParameter(null, "newText");
        throw null;
    }
}
