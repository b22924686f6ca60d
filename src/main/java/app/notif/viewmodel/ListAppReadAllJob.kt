/*
 * Marks one app's notifications as read by package name on the IO dispatcher, then announces the
 * change with a broadcast.
 */
package app.notif.viewmodel

import android.app.Activity
import android.content.Intent
import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListAppReadAllJob(
    private val model: ListAppNotifsModel,
    private val app: App,
    private val activity: Activity
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // The broadcast goes out only when the DAO returns a count above zero, so no broadcast
            // is sent when nothing changed.
            if (model.notifDao.markPackageRead(app.packageName) > 0) {
                activity.sendBroadcast(Intent("ACTION_READ_ALL_SINGLE_APP_NOTIF"))
            }
        }
    }
}
