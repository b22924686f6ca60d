/*
 * Runs notifDao.clear() on the IO dispatcher and suspends the caller until it finishes.
 */
package app.notif.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun NotifViewModel.ClearAllNotifsContinuation() {
    withContext(Dispatchers.IO) { notifDao.clear() }
}
