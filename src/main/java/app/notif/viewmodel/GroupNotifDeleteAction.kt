/*
 * Removes a grouped notification's stored entries, matched by package name and uuid, on the IO
 * dispatcher, then announces the change with a broadcast.
 */
package app.notif.viewmodel

import android.content.Context
import android.content.Intent
import com.teltebex.notif.data.pojo.GroupNotif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupNotifDeleteAction(
    private val model: MainNotifsModel,
    private val notif: GroupNotif,
    private val context: Context
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        model.notifDao.deleteGroup(notif.notif.packageName, notif.notif.uuid)
        // The broadcast is sent only after deleteGroup returns.
        context.sendBroadcast(Intent("ACTION_UPDATE_FG_NOTIF_CONTENT"))
    }
}
