package app.notif.viewmodel

import android.content.Context
import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.manufacture.list.ChatGroupAdapter
import app.notif.cache.boundary.GroupNotifBoundaryCallback
import app.notif.dao.NotifDao
import app.notif.paging.CounterCacheHolder
import app.notif.paging.CounterUpdater
import app.notif.viewmodel.result.GroupNotifListState
import com.teltebex.notif.data.App
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.pojo.GroupNotif
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotifSearchViewModel(context: Context,
                           val notifDao: NotifDao,
                           cacheHolder: CounterCacheHolder) : ViewModel() {

    val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; cancelling it in onCleared
     * stops pending deletes.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
    var app: App? = null
    val query = MutableLiveData<String>()
    /**
     * Each new query value rebuilds the paged source. Spaces become wildcards, e.g. "foo bar"
     * gives "%foo%bar%", and an empty search gives "%%".
     */
    private val searchResult = Transformations.map(query) { searchString ->
        val query: String = "%"
            .plus(searchString.replace(' ', '%'))
            .plus('%')

        // With no app set, an empty package name is passed to the query.
        val appName = app?.packageName ?: ""

        val factory: DataSource.Factory<Int, GroupNotif> =
            cacheHolder.cache.findGroupsByPackage(appName, query)
                .map(CounterUpdater(cacheHolder, appName))
        val boundaryCallback = GroupNotifBoundaryCallback(query, cacheHolder.cache)
        val queryCursor = boundaryCallback.queryLiveData

        // Pages load 20 items at a time; the boundary callback is told when the cached list runs
        // out.
        val data = LivePagedListBuilder(factory, 20)
            .setBoundaryCallback(boundaryCallback)
            .build()

        GroupNotifListState(data, queryCursor)
    }
    var isLoadingPending = false
    /**
     * Because of switchMap, only the paged list from the most recent query is observed.
     */
    val notifs: LiveData<PagedList<GroupNotif>> = Transformations.switchMap(searchResult, PagedDataMapper)

    val errors = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = errors

    init {
        Transformations.switchMap(searchResult, ErrorsMapper)
    }

    /**
     * A null app does nothing. The delete runs on IO, off the main thread.
     */
    fun clearNotifsForApp(app: App?) {
        if (app != null) {
            scope.launch {
                withContext(Dispatchers.IO) {
                    notifDao.deleteByPackage(app.packageName)
                }
            }
        }
    }

    fun showPercentAdDelayed(delay: Long, adapter: ChatGroupAdapter) {
        scope.launch { DelayedNotifyJob(this@NotifSearchViewModel, delay, adapter).run() }
    }

    fun markAppAsRead(notif: GroupNotif, app: App, fragment: Fragment) {
        scope.launch { ReadAllGroupNotifsJob(this@NotifSearchViewModel, notif, app, fragment).execute() }
    }

    fun markAllNotifsAsRead(context: Context?) {
        app?.let { scope.launch { ReadAllAppNotifsJob(this@NotifSearchViewModel, it, context).execute() } }
    }

    fun deleteSingleNotif(notif: Notif) {
        scope.launch { DeleteSingleNotifJob(this@NotifSearchViewModel, notif).run() }
    }

    fun deleteGroupNotifs(app: App, uuid: String) {
        scope.launch { CancelNotifJob(app, this@NotifSearchViewModel, uuid).run() }
    }

    fun deleteAllAppNotifs() = clearNotifsForApp(app)

    private object ErrorsMapper : Function<GroupNotifListState, LiveData<String>> {
        override fun apply(listing: GroupNotifListState): LiveData<String> {
            return listing.errors
        }
    }

    private object PagedDataMapper : Function<GroupNotifListState, LiveData<PagedList<GroupNotif>>> {
        override fun apply(listing: GroupNotifListState): LiveData<PagedList<GroupNotif>> {
            return listing.groupNotifs
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
