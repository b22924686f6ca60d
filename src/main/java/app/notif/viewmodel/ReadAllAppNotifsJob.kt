/*
 * Marks every notification of one app as read on the IO dispatcher, then broadcasts
 * ACTION_READ_ALL_SINGLE_APP_NOTIF if anything changed.
 */
package app.notif.viewmodel

import android.content.Context
import android.content.Intent
import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadAllAppNotifsJob(
    private val viewModel: NotifSearchViewModel,
    private val app: App,
    private val context: Context?
) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        // A result of zero or a null context sends no broadcast.
        if (viewModel.notifDao.markPackageRead(app.packageName) > 0) {
            context?.sendBroadcast(Intent("ACTION_READ_ALL_SINGLE_APP_NOTIF"))
        }
    }
}
