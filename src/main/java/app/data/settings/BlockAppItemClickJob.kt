package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlockAppItemClickJob(model: BlockAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the stored flag becomes its inverse.
	val newVal = !app.showNotif
	withContext(Dispatchers.IO) {
		BlockAppShowNotifUpdate(model, packageName, newVal)
	}
}
