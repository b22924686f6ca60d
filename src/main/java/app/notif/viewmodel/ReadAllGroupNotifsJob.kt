/*
 * Marks one group's notifications read by package name and group uuid, then zeroes the group's
 * unread counter and broadcasts.
 */
package app.notif.viewmodel

import android.content.Intent
import androidx.fragment.app.Fragment
import com.teltebex.notif.data.App
import com.teltebex.notif.data.pojo.GroupNotif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadAllGroupNotifsJob(
    private val viewModel: NotifSearchViewModel,
    private val group: GroupNotif,
    private val app: App,
    private val fragment: Fragment
) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        val counter = viewModel.notifDao.markGroupRead(app.packageName, group.notif.uuid)
        if (counter > 0) {
            // This keeps the in-memory count matching the database; the write happens on the IO
            // dispatcher.
            group.newNotifCounter = 0
            fragment.context?.sendBroadcast(Intent("ACTION_READ_ALL_SINGLE_APP_NOTIF"))
        }
    }
}
