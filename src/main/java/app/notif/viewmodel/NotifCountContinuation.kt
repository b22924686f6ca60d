/*
 * Marks a group read by passing app.packageName and the packageName argument to
 * notifDao.markGroupRead on the IO dispatcher.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun NotifGroupViewModel.NotifCountContinuation(app: App, packageName: String) {
    withContext(Dispatchers.IO) {
        notifDao.markGroupRead(app.packageName, packageName)
    }
}
