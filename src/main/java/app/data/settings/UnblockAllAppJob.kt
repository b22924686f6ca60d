/*
 * Calls the DAO's show-all update off the main thread, then rebuilds the app config cache.
 */
package app.data.settings

import app.cache.AppConfigCache
import app.notif.dao.AppDao2
import com.teltebex.notif.NotifTrackerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UnblockAllAppJob(viewModel: AppSettingViewModel) {
	withContext(Dispatchers.IO) {
		// The cast throws if the dao is not an AppDao2.
		val dao = viewModel.dao as AppDao2
		dao.showAllNotifs()
		AppConfigCache.reInitCache(NotifTrackerApp.getInstance())
	}
}
