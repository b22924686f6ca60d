package app.notif.viewmodel.result;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.Notif;

import kotlin.jvm.internal.Intrinsics;

/**
 * NotifListState.
 *
 * @property notifs the live data list of Notifs.
 * @property errors the errors to show.
 */
public final class NotifListState {
    public final LiveData<PagedList<Notif>> notifs;
    public final LiveData<String> errors;

    /**
     * errors is required, and construction does not complete without it. notifs is stored
     * unchecked and may be null.
     */
    public NotifListState(LiveData<PagedList<Notif>> notifs, LiveData<String> errors) {
        if (errors == null) {
            Intrinsics.checkNotNullParameter(null, "errors");
            throw null;
        }
        this.notifs = notifs;
        this.errors = errors;
    }

}
