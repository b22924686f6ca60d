/*
 * Deletes one notification through the owner view model's DAO, running the delete on the IO
 * dispatcher.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.Notif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteSingleNotifJob(private val owner: NotifSearchViewModel,
                           private val notif: Notif) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            owner.notifDao.delete(notif)
        }
    }

}
