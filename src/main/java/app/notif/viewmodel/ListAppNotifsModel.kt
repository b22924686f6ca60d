package app.notif.viewmodel

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.manufacture.list.NotifDetailsAdapter
import app.notif.cache.boundary.NotifBoundaryCallback
import app.notif.dao.NotifDao
import app.notif.paging.NotifyCacheHolder
import app.notif.viewmodel.result.NotifListState
import com.teltebex.notif.data.App
import com.teltebex.notif.data.Notif
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ListAppNotifsModel(context: Context, val notifDao: NotifDao, cacheHolder: NotifyCacheHolder) : ViewModel() {

    var app: App? = null

    val job = Job()
    /**
     * Main-thread scope tied to job; onCleared cancels it, ending any pending delayed refresh.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
    private val query = MutableLiveData<String>()

    private val pagedResults: LiveData<NotifListState>
    val notifPages: LiveData<PagedList<Notif>>
    val errors: LiveData<String>


    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    internal object DataFunction :
            Function<NotifListState, LiveData<PagedList<Notif>>> {
        override fun apply(input: NotifListState) = input.notifs
    }

    internal object ErrorsFunction : Function<NotifListState, LiveData<String>> {
        override fun apply(input: NotifListState) = input.errors
    }

    init {
        pagedResults = Transformations.map(query) {
            with(cacheHolder) {
                // With no app set, the search filters by an empty package name.
                val packageName = app?.packageName ?: ""
                // SQL LIKE pattern: spaces act as wildcards, matched anywhere in the text
                val querySql = "%${it.replace(' ', '%')}%"
                // For example, the query "foo bar" becomes "%foo%bar%".
                val factory = cache.findByPackageAndQuery(packageName, querySql)
                val itf = NotifBoundaryCallback(querySql,
                        cache
                )
                // Pages of 20 rows; errors come from this query's boundary callback.
                NotifListState(
                        notifs = LivePagedListBuilder(factory, 20)
                                .setBoundaryCallback(itf)
                                .build(),
                        errors = itf.queryLiveData)
            }
        }

        // Each query yields a new state; switchMap follows only the latest lists and errors.
        notifPages = Transformations.switchMap(pagedResults,
                DataFunction)

        errors = Transformations.switchMap(pagedResults, ErrorsFunction)
    }

    fun delayNotifyDataSetChanged(adapter: NotifDetailsAdapter, delay: Long) {
        scope.launch {
            withContext(Dispatchers.Main) {
                delay(delay)
                // Skip the refresh if onCleared cancelled the job during the delay.
                if (!job.isCancelled) adapter.run { notifyDataSetChanged() }
            }
        }
    }

    /**
     * postValue accepts calls from any thread; values posted before the main thread runs keep only
     * the last.
     */
    fun filter(originalInput: String) = query.postValue(originalInput)

    override fun onCleared() = super.onCleared().also { job.cancel() }
}
