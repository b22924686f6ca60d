package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlockAppItemClickJob(model: BlockAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the stored flag becomes its inverse.
	val newVal = !app.showNotif
	// The update class is the coroutine body, run on IO with the flag stored as 1 or 0.
	@Suppress("UNCHECKED_CAST")
	withContext(Dispatchers.IO, BlockAppShowNotifUpdate(model, packageName, if (newVal) 1 else 0, null) as suspend CoroutineScope.() -> Unit)
}
