/*
 * Drives an app-settings screen by turning a search string into a paged app list with an error
 * stream, and by running bulk-hide actions on IO threads. searchApp loads app names once through
 * the subclass's loadAppNames, then posts the query. Each query value is mapped to a new
 * AppListState, and two switchMaps expose its list and errors. Every coroutine runs in one scope
 * that onCleared cancels.
 */
package app.data.settings

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.cache.AppConfigCache
import app.notif.cache.boundary.AppBoundaryCallback
import app.notif.dao.AppDao
import app.notif.dao.AppGroupDao
import app.notif.viewmodel.result.AppListState
import app.search.AppSearchBase
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.data.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppSettingViewModel(
  context: Context, @JvmField val dao: AppDao, @JvmField val prefs: AppGroupDao?, search: AppSearchBase
) : ViewModel() {

  private val viewModelJob = Job()
  @JvmField val scope = CoroutineScope(Dispatchers.Main + viewModelJob)

  private var appNames: List<String>? = null
  @JvmField val appContext: Context = context.applicationContext

  private object ResultDataFunction : Function<AppListState, LiveData<PagedList<App>>> {
    override fun apply(input: AppListState): LiveData<PagedList<App>> {
      return input.appList
    }
  }

  private object ResultErrorsFunction : Function<AppListState, LiveData<String>> {
    override fun apply(input: AppListState): LiveData<String> {
      return input.errors
    }
  }

  val query = MutableLiveData<String>()
  /**
   * The appNames!! call needs searchApp to have loaded the names first, so setting query directly
   * before any search would throw.
   */
  private val searchResult = Transformations.map(query) { _query ->
    val apps = appNames!!
    // Spaces act as wildcards and the query matches anywhere in the name
    val posQuery = "%${_query.replace(' ', '%')}%"
    // For example, the query "chat app" becomes "%chat%app%", which is searched together with the
    // cached names.
    val factory = search.search(posQuery, apps)

    val cacheCallback = AppBoundaryCallback(posQuery, search.cache)
    val errors = cacheCallback.queryLiveData
    // Pages hold 20 items. The boundary callback shares the pattern and the search cache, and its
    // queryLiveData is what errors exposes.
    val appList = LivePagedListBuilder(factory, 20)
        .setBoundaryCallback(cacheCallback)
        .build()
    AppListState(appList, errors)
  }
  /**
   * switchMap follows only the newest state's list and drops the previous query's list.
   */
  val apps: LiveData<PagedList<App>> = Transformations.switchMap(searchResult, AppSettingViewModel.ResultDataFunction)

  val errors: LiveData<String>

  init {
    errors = Transformations.switchMap(searchResult, AppSettingViewModel.ResultErrorsFunction)
  }

  protected abstract suspend fun loadAppNames(): List<String>

  fun searchApp(query: String) {
    scope.launch {
      withContext(Dispatchers.Main) {
        // The names are loaded once and reused after that, and a null result is replaced by an
        // empty list.
        if (appNames == null) {
          withContext(Dispatchers.IO) {
            appNames = loadAppNames()
            if (appNames == null) {
              appNames = emptyList()
            }
          }
        }
        if (appNames != null) {
          this@AppSettingViewModel.query.postValue(query)
        }
      }
    }
  }

  abstract fun toggleApp(app: App)

  fun blockAllApp() {
    scope.launch {
      withContext(Dispatchers.IO) {
        dao.hideAllNotifs()
        // The config cache is rebuilt after the database update so that later reads see the new
        // hide flags.
        AppConfigCache.reInitCache(ctx())
      }
    }
  }

  fun blockAllAppExceptChat() {
    scope.launch {
      withContext(Dispatchers.IO) {
        dao.hideAllExceptChatNotifs()
        AppConfigCache.reInitCache(ctx())
      }
    }
  }

  fun blockAllAppExceptFavorite() {
    scope.launch {
      withContext(Dispatchers.IO) {
        dao.hideAllExceptFavoritesNotifs()
        AppConfigCache.reInitCache(ctx())
      }
    }
  }

  private fun ctx() = NotifTrackerApp.getInstance()

  override fun onCleared() {
    super.onCleared()
    // Cancelling the job stops any pending name load, search or bulk update.
    viewModelJob.cancel()
  }
}
