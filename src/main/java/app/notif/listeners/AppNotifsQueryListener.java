package app.notif.listeners;

import androidx.appcompat.widget.SearchView;

import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity;

import h.v.c.i;

/**
 * The typed text and the submitted text both go to the view model's filter.
 */
public final class AppNotifsQueryListener implements SearchView.OnQueryTextListener {

    public boolean onQueryTextSubmit(final String s) {
        if (s != null) {
            ListAppNotifsActivity.getViewModel(activity).filter(s);
        }

        return true;
    }

    /**
     * Unlike submit, a null text here ends in a thrown exception instead of being skipped.
     */
    public boolean onQueryTextChange(final String s) {
        if (s != null) {
            ListAppNotifsActivity.getViewModel(activity).filter(s);
            return true;
        }

        i.i("newText");
        throw null;
    }

    public AppNotifsQueryListener(final ListAppNotifsActivity activity) {
        this.activity = activity;
    }

    public final ListAppNotifsActivity activity;
}
