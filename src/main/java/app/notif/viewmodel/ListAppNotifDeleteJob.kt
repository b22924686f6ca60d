/*
 * Deletes one notification row through the model's DAO, with the database call moved onto the IO
 * dispatcher.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.Notif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListAppNotifDeleteJob(
    private val model: ListAppNotifsModel,
    private val notif: Notif
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            model.notifDao.delete(notif)
        }
    }
}
