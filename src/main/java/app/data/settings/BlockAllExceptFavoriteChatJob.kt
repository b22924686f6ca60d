/*
 * Runs a bulk notification-hiding update on the IO dispatcher, then rebuilds the app config cache
 * from the result.
 */
package app.data.settings

import app.cache.AppConfigCache
import app.notif.dao.AppDao2
import com.teltebex.notif.NotifTrackerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlockAllExceptFavoriteChatJob(viewModel: AppSettingViewModel) {
	withContext(Dispatchers.IO) {
		val dao = viewModel.dao as AppDao2
		// block every app except favorite and chat apps in one transaction
		dao.db.beginTransaction()
		try {
			dao.hideAllExceptFavoriteChatNotifs()
			dao.db.setTransactionSuccessful()
		} finally {
			dao.db.endTransaction()
		}
		// Reached only after the transaction has ended and the update did not throw.
		AppConfigCache.reInitCache(NotifTrackerApp.getInstance())
	}
}
