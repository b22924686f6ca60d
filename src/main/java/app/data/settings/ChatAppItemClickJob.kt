package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatAppItemClickJob(model: ChatAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the chat flag becomes its inverse.
	val newVal = !app.isChatApp
	withContext(Dispatchers.IO) {
		ChatAppUpdate(model, packageName, newVal)
	}
}
