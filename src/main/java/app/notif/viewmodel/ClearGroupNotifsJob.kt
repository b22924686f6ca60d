/*
 * Deletes one app's notification group, keyed by package name and notification key, through the
 * view model's DAO on the IO dispatcher.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearGroupNotifsJob(
    private val viewModel: NotifGroupViewModel,
    private val notifKey: String?,
    private val app: App
) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        // A null key skips the deletion and does nothing.
        if (notifKey != null) {
            viewModel.notifDao.deleteGroup(app.packageName, notifKey)
        }
    }
}
