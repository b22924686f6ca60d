package app.notif.viewmodel.result;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * AppListState.
 *
 * @property appList the live data list of Apps.
 * @property errors the errors to show.
 */
public final class AppListState {
    public final LiveData<PagedList<App>> appList;
    public final LiveData<String> errors;

    /**
     * errors is required, and construction does not complete without it. appList is stored
     * unchecked and may be null.
     */
    public AppListState(LiveData<PagedList<App>> appList, LiveData<String> errors) {
        if (errors == null) {
            Intrinsics.checkNotNullParameter(null, "errors");
            throw null;
        }
        this.appList = appList;
        this.errors = errors;
    }

}
