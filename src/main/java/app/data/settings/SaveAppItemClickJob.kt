package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveAppItemClickJob(model: SaveAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the save flag becomes its inverse.
	val newVal = !app.save
	withContext(Dispatchers.IO) {
		SaveAppUpdate(model, packageName, newVal)
	}
}
