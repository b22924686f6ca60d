/*
 * Marks a clicked notification group read in the database on the IO dispatcher, then broadcasts a
 * read-all action.
 */
package app.notif.viewmodel

import android.content.Context
import android.content.Intent
import com.teltebex.notif.data.pojo.GroupNotif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupNotifClickJob(private val model: MainNotifsModel, private val notif: GroupNotif, private val context: Context) {
    suspend fun run() = withContext(Dispatchers.IO) {
        val n = model.notifDao.markGroupRead(notif.notif.packageName, notif.notif.uuid)
        // Broadcast only when markGroupRead returns a positive count, so zero sends nothing.
        if (n > 0) {
            val intent = Intent("ACTION_READ_ALL_SINGLE_APP_NOTIF")
            context.sendBroadcast(intent)
        }
    }
}
