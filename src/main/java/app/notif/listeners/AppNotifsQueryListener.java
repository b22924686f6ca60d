/*
 * Filters the list activity's view model by the search text on every text change and on submit,
 * returning true so SearchView treats both events as handled.
 */
package app.notif.listeners;

import androidx.appcompat.widget.SearchView;

import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppNotifsQueryListener implements SearchView.OnQueryTextListener {

    public boolean onQueryTextSubmit(final String s) {
        // A null submitted query is skipped but still reported as handled, while a null change
        // text makes Intrinsics throw.
        if (s != null) {
            ListAppNotifsActivity.getViewModel(activity).filter(s);
        }

        return true;
    }

    public boolean onQueryTextChange(final String s) {
        if (s != null) {
            ListAppNotifsActivity.getViewModel(activity).filter(s);
            return true;
        }

        Intrinsics.checkNotNullParameter(null, "newText");
        throw null;
    }

    public AppNotifsQueryListener(final ListAppNotifsActivity activity) {
        this.activity = activity;
    }

    public final ListAppNotifsActivity activity;
}
