/*
 * Backs a screen of app groups. It exposes the visible groups as Room-observed LiveData, the
 * selected group id, per-group tab positions, and flags that gate create, delete and move actions.
 * The groups list is re-queried whenever app_group_table changes, through the DAO's database
 * invalidation tracker. Coroutines launched on scope run on the main dispatcher and are cancelled
 * together through job when the ViewModel is cleared.
 */
package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;

import app.notif.dao.AppGroupDao;
import app.notif.dao.AppGroupDaoImpl;
import app.notif.dao.AppGroupQueryCallable;
import app.notif.loader.BaseTab;

import com.teltebex.notif.data.AppGroup;

import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class AppGroupViewModel extends ViewModel {

    public final CompletableJob job;
    public Context context;
    public AppGroupDao appGroupDao;
    public final CoroutineScope scope;
    public Map<Integer, BaseTab> groupStatuses;

    public final MutableLiveData<Integer> selectedGroupId;
    public LiveData<List<AppGroup>> groups;
    public final MutableLiveData<Boolean> canCreateGroup;
    public final MutableLiveData<Boolean> canDeleteGroup;
    public final MutableLiveData<Boolean> canMoveGroup;
    public final MutableLiveData<Boolean> isBusy;

    /**
     * Looks up the tab recorded for a group and returns its tabPosition, or 0 when no tab is
     * stored for that id.
     */
    public final int getGroupStatus(int groupId) {
        BaseTab tab = this.groupStatuses.get(groupId);
        return tab != null ? tab.tabPosition : 0;
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers see the new id
     * immediately.
     */
    public final void selectGroup(int groupId) {
        this.selectedGroupId.setValue(groupId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling the parent job cancels every coroutine started in scope, so none of them
        // outlives the ViewModel.
        this.job.cancel((CancellationException) null);
    }

    public AppGroupViewModel(Context context, AppGroupDao appGroupDAO) {
        super();
        this.context = context;
        this.appGroupDao = appGroupDAO;
        this.job = JobKt.Job((Job) null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        this.groupStatuses = new LinkedHashMap<>();
        this.selectedGroupId = new MutableLiveData<>(0);

        // The DAO must be an AppGroupDaoImpl because its database is read below; any other
        // implementation throws ClassCastException here.
        AppGroupDaoImpl daoimpl = (AppGroupDaoImpl)this.appGroupDao;
        // Lists only visible groups, ordered by priority and then by create_time ascending; the
        // query takes no bound arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_group_table WHERE is_visible = 1 ORDER BY priority, create_time ASC", 0);

        this.groups = daoimpl.database.getInvalidationTracker().createLiveData(new String[] { "app_group_table" }, false, new AppGroupQueryCallable(daoimpl, _statement));
        this.canCreateGroup = new MutableLiveData<>(true);
        this.canDeleteGroup = new MutableLiveData<>(true);
        this.canMoveGroup = new MutableLiveData<>(true);
        this.isBusy = new MutableLiveData<>(false);
    }
}
