/*
 * Deletes one notification on the IO dispatcher, then broadcasts ACTION_UPDATE_FG_NOTIF_CONTENT.
 */
package app.notif.viewmodel

import android.content.Context
import android.content.Intent
import com.teltebex.notif.data.Notif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotifDeleteJob(private val model: MainNotifsModel, private val notif: Notif, private val context: Context) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            model.notifDao.delete(notif)
            // Sent only after delete returns, so the broadcast follows the database change.
            context.sendBroadcast(Intent("ACTION_UPDATE_FG_NOTIF_CONTENT"))
        }
    }
}
