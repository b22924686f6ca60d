package app.data.settings

import com.teltebex.notif.data.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatAppItemClickJob(model: ChatAppSettingModel, app: App) {
	val packageName = app.packageName
	// Captured before the IO switch; the chat flag becomes its inverse.
	val newVal = !app.isChatApp
	// The update class is the coroutine body, run on IO with the flag stored as 1 or 0.
	@Suppress("UNCHECKED_CAST")
	withContext(Dispatchers.IO, ChatAppUpdate(model, packageName, if (newVal) 1 else 0, null) as suspend CoroutineScope.() -> Unit)
}
