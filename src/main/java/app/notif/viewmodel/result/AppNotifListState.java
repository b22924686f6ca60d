package app.notif.viewmodel.result;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import kotlin.jvm.internal.Intrinsics;

/**
 * AppNotifListState.
 *
 * @property appWithNotifs the live data list of AppWithNotifs.
 * @property errors the errors to show.
 */
public final class AppNotifListState {
    public final LiveData<PagedList<AppWithNotifs>> appWithNotifs;
    public final LiveData<String> errors;

    /**
     * errors is required, and construction does not complete without it. appWithNotifs is stored
     * unchecked and may be null.
     */
    public AppNotifListState(LiveData<PagedList<AppWithNotifs>> appWithNotifs, LiveData<String> errors) {
        if (errors == null) {
            Intrinsics.checkNotNullParameter(null, "errors");
            throw null;
        }
        this.appWithNotifs = appWithNotifs;
        this.errors = errors;
    }

}
