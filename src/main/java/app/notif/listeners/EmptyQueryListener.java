package app.notif.listeners;

import androidx.appcompat.widget.SearchView;

import h.v.c.i;

/*
 * Accepts every query event without acting on it.
 */
public final class EmptyQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Returning true marks the query as handled, so the search view takes no default action.
     */
    public boolean onQueryTextSubmit(final String s) {
        return true;
    }

    /**
     * A null text ends in a thrown exception; any other text is accepted and ignored.
     */
    public boolean onQueryTextChange(final String s) {
        if (s != null) return true;

        i.i("newText");
        throw null;
    }
}
