package app.notif.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.room.CoroutinesRoom
import com.teltebex.notif.R
import com.teltebex.notif.data.AppGroup
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.pojo.AppWithNotifs
import com.teltebex.notif.data.pojo.GroupNotif
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity
import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity
import app.cache.AppConfigCache
import app.notif.dao.AppDao
import app.notif.dao.AppDao2
import app.notif.dao.AppGroupDao
import app.notif.dao.MarkNotifsReadCallable
import app.notif.dao.NotifDao
import app.notif.cache.boundary.AppWithNotifsBoundaryCallback
import app.notif.cache.boundary.GroupNotifBoundaryCallback
import app.notif.cache.boundary.NotifBoundaryCallback
import app.notif.query.NotifAppsFactory
import app.notif.query.NewNotifCounterMapper
import app.notif.query.PackageGroupFactory
import com.teltebex.notif.util.NotifBindingAdapters
import app.notif.viewmodel.result.AppNotifListState
import app.notif.viewmodel.result.GroupNotifListState
import app.notif.viewmodel.result.NotifListState
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notif.feed.NotifFeed
import notif.feed.NotifFeedBase

class MainNotifsModel(context: Context, val appDao: AppDao, private val notifDao: NotifDao, val appGroupDao: AppGroupDao, var appGroup: AppGroup?, var notifSearchRepository: NotifAppsFactory?, var chatSearchRepository: NotifFeed?, var groupSearchRepository: NotifFeedBase?) : ViewModel() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other pending launches in this
     * model.
     */
    val job = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    private val appContext: Context = context.applicationContext

    private val searchQuery = MutableLiveData<String>()

    val searchResult: LiveData<AppNotifListState> = Transformations.map(searchQuery) {
        // Spaces become LIKE wildcards, so "foo bar" gives "%foo%bar%", matching both words in
        // that order with anything between.
        val dbQuery = "%${it.replace(' ', '%')}%"
        // This search requires notifSearchRepository; if it is null, the mapping throws on every
        // query.
        notifSearchRepository?.let {
            val dataSourceFactory = it.createFactory()
            val callback = AppWithNotifsBoundaryCallback(dbQuery, it.cache)
            // Page size 3 here, against 20 for the chat and group lists.
            val data = LivePagedListBuilder(dataSourceFactory, 3).setBoundaryCallback(callback).build()
            AppNotifListState(data, callback.queryLiveData)
        } ?: throw NullPointerException()
    }

    /**
     * Each new query swaps to that query's paged list and stops observing the previous one.
     */
    val searchPagedList: LiveData<PagedList<AppWithNotifs>> = Transformations.switchMap(searchResult) {it.appWithNotifs}
    val searchError: LiveData<String?> = Transformations.switchMap(searchResult) {it.errors}


    private val chatQuery = MutableLiveData<String>()
    val chatResult: LiveData<NotifListState?> = Transformations.map(chatQuery) { query ->
         chatSearchRepository?.let {
             val dbQuery = "%${query.replace(' ', '%')}%"
             val dataSourceFactory = it.query(dbQuery)
             val callback = NotifBoundaryCallback(dbQuery, it.cache)
             val data = LivePagedListBuilder(dataSourceFactory, 20).setBoundaryCallback(callback).build()
             NotifListState(data, callback.queryLiveData)
        }
    }

    /**
     * chatResult is null when chatSearchRepository is null, so a "1" search then fails here; chat
     * searches need that repository set.
     */
    val chatPagedList: LiveData<PagedList<Notif>> = Transformations.switchMap(chatResult) {it!!.notifs}
    val chatError: LiveData<String?> = Transformations.switchMap(chatResult) {it!!.errors}


    private val groupQuery = MutableLiveData<String>()
    val groupResult: LiveData<GroupNotifListState?> = Transformations.map(groupQuery) {
        groupSearchRepository?.let {
            // The group listing ignores the typed text; only an empty pattern is used
            val dbQuery = "%${"".replace(' ', '%')}%"
            // The group search only works when groupSearchRepository is a PackageGroupFactory;
            // anything else throws ClassCastException.
            val groupFactory = it as PackageGroupFactory
            val dataSourceFactory = groupFactory.cache.findGroupsByPackages(groupFactory.packageNames)
                    .map(NewNotifCounterMapper(groupFactory))
            val callback = GroupNotifBoundaryCallback(dbQuery, it.cache)
            val data = LivePagedListBuilder(dataSourceFactory, 20).setBoundaryCallback(callback).build()
            GroupNotifListState(data, callback.queryLiveData)
        }
    }

    val groupPagedList: LiveData<PagedList<GroupNotif>> = Transformations.switchMap(groupResult) {it!!.groupNotifs}


    lateinit var displayType: String

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

    /**
     * Runs on Main because adapter notifications must happen on the UI thread.
     */
    fun delayNotifyDataSetChanged(adapter: PagedListAdapter<*, *>, duration: Long) {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                delay(duration)
                // Skips the refresh once onCleared has cancelled the job.
                if (!job.isCancelled) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun openNotifsActivity(context: Context, notifs: AppWithNotifs) {
        val intent = when {
            // Chat apps open the chat screen; all other apps open the plain list. Both screens
            // receive the app under "extra_b_app".
            AppConfigCache.isChatApp(notifs.app.packageName) -> Intent(context, ChatNotifsActivity::class.java)
            else -> Intent(context, ListAppNotifsActivity::class.java)
        }.apply {
            putExtra("extra_b_app", notifs.app)
        }
        context.startActivity(intent)
    }

    fun onMarkAsReadClick(context: Context, appWithNotifs: AppWithNotifs) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // Requires appDao to be an AppDao2. The callable runs inside a Room transaction,
                // and the boolean true requests that.
                val appDaoImpl = appDao as AppDao2
                val update = CoroutinesRoom.execute(appDaoImpl.db, true,
                        MarkNotifsReadCallable(appDaoImpl, appWithNotifs.app.packageName))
                // The broadcast is sent only when rows changed, so an app with nothing unread
                // triggers no foreground-notification refresh.
                if (update > 0) {
                    val broadcastIntent = Intent("ACTION_UPDATE_FG_NOTIF_CONTENT")
                    context.sendBroadcast(broadcastIntent)
                }
            }
        }
    }

    fun onMarkAsReadGroupNotifClick(context: Context, groupNotif: GroupNotif) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val update = notifDao.markGroupRead(groupNotif.notif.packageName, groupNotif.notif.uuid)
                if (update > 0) {
                    val broadcastIntent = Intent("ACTION_UPDATE_FG_NOTIF_CONTENT")
                    context.sendBroadcast(broadcastIntent)
                }
            }
        }
    }
    fun onMarkAsReadNotifClick(context: Context, notif: Notif) {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                // A single notification is matched by package, content hash and time together.
                val update = notifDao.markReadByHashAndTime(notif.packageName, notif.hashContent, notif.time)
                if (update > 0) {
                    val broadcastIntent = Intent("ACTION_UPDATE_FG_NOTIF_CONTENT")
                    context.sendBroadcast(broadcastIntent)
                }
            }
        }
    }



    fun onNotifDoNotSaveClick(context: Context, notif: Notif) {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                // Only the database write runs on IO. The config refresh and toast that follow run
                // back on Main.
                val update = withContext(Dispatchers.IO) {
                    (appDao as AppDao2).updateSave(notif.packageName, 0)
                }

                if(update > 0) {
                    // The cached app config is refreshed after the database change so it shows the
                    // new state.
                    AppConfigCache.updateAppConfig(context, notif.packageName)

                    val res = context.resources
                    Toasty.custom(context, res.getString(R.string.toast_not_save_app_no_name), R.drawable.ic_save,
                            res.getColor(R.color.toast_block), Toast.LENGTH_SHORT, true, true).show()
                }
            }
        }
    }

    fun onNotifsBlockAppClick(context: Context, notif: Notif) {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                val update = setAppBlocked(notif.packageName, false)
                if (update > 0) {
                    AppConfigCache.updateAppConfig(context, notif.packageName)

                    val res = context.resources
                    Toasty.custom(context, res.getString(R.string.toast_block_app_success_no_name), R.drawable.ic_lock_circle,
                            res.getColor(R.color.toast_block), Toast.LENGTH_SHORT, true, true).show()
                }
            }
        }
    }

    fun onNotifsUnblockAppClick(context: Context, notif: Notif) {
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                val update = setAppBlocked(notif.packageName, true)
                if (update > 0) {
                    AppConfigCache.updateAppConfig(context, notif.packageName)

                    val res = context.resources
                    Toasty.custom(context, res.getString(R.string.toast_unblock_app_success_no_name), R.drawable.ic_check_circle,
                            res.getColor(R.color.toast_unblock), Toast.LENGTH_SHORT, true, true).show()
                }
            }
        }
    }

    fun onNotifCopyClick(context: Context, notif: Notif) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The title is only the clip label; only the notification text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(notif.title, notif.text))
        NotifBindingAdapters.notifyCopied(context)
    }



    /**
     * displayType must be assigned first, or this throws. "1" routes to chat, "2" to groups, and
     * anything else to the app list. postValue works from any thread, but only the last value
     * posted before Main runs is delivered.
     */
    fun search2(query: String) {
        when (displayType) {
            "1" -> chatQuery.postValue(query)
            "2" -> groupQuery.postValue(query)
            else -> searchQuery.postValue(query)
        }
    }

    suspend fun setAppBlocked(packageName: String, showNotif: Boolean): Int {
        return withContext(Dispatchers.IO) {
            (appDao as AppDao2).updateShowNotif(packageName, if (showNotif) 1 else 0)
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched from coroutineScope, including pending delayed
        // refreshes.
        job.cancel()
    }

}
