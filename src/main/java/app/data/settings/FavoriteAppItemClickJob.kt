package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteAppItemClickJob(model: FavoriteAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the favorite flag becomes its inverse.
	val newVal = !app.isFavorite
	withContext(Dispatchers.IO) {
		FavoriteAppUpdate(model, packageName, newVal)
	}
}
