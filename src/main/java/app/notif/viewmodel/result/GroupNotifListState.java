package app.notif.viewmodel.result;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.pojo.GroupNotif;

import kotlin.jvm.internal.Intrinsics;

/**
 * GroupNotifListState.
 *
 * @property groupNotifs the live data list of GroupNotifs.
 * @property errors the errors to show.
 */
public final class GroupNotifListState {
    public final LiveData<PagedList<GroupNotif>> groupNotifs;
    public final LiveData<String> errors;

    /**
     * errors is required, and construction does not complete without it. groupNotifs is stored
     * unchecked and may be null.
     */
    public GroupNotifListState(LiveData<PagedList<GroupNotif>> groupNotifs, LiveData<String> errors) {
        if (errors == null) {
            Intrinsics.checkNotNullParameter(null, "errors");
            throw null;
        }
        this.groupNotifs = groupNotifs;
        this.errors = errors;
    }

}
