/*
 * Deletes one notification on the IO dispatcher, without the broadcast that NotifDeleteJob sends.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.Notif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotifItemDeleteJob(private val model: MainNotifsModel, private val notif: Notif) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            model.notifDao.delete(notif)
        }
    }
}
