package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveAppItemClickJob(model: SaveAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the save flag becomes its inverse.
	val newVal = !app.save
	// The update class is the coroutine body, run on IO with the flag stored as 1 or 0.
	@Suppress("UNCHECKED_CAST")
	withContext(Dispatchers.IO, SaveAppUpdate(model, packageName, if (newVal) 1 else 0, null) as suspend CoroutineScope.() -> Unit)
}
