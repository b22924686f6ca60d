package app.notif.core.task

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cache.PendingIntentCache
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.service.NotifListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listener service's command hub: the app's screens send these actions (registered in
 * NotifListenerService.onCreate). The read / clear actions come after the sender changed the rows,
 * so they only refresh the summary notification.
 */
class NotifClickReceiver(private val service: NotifListenerService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // A single-action notif: its cached content intent (key extra_data, which is the hash
            // followed by the time) is sent, else its app is opened; the row is marked read.
            "ACTION_CLICK_NOTIF" -> {
                val pkgName = intent.getStringExtra("extra_pkg_name") ?: return
                val key = intent.getStringExtra("extra_data") ?: ""
                val hash = intent.getStringExtra("extra_hash_ct") ?: ""
                val pendingIntent = PendingIntentCache.companion.getInstance().getPendingIntent(key)
                try {
                    pendingIntent?.send() ?: service.launchApp(pkgName)
                } catch (e: PendingIntent.CanceledException) {
                    service.launchApp(pkgName)
                }
                val time = if (key.startsWith(hash)) key.substring(hash.length).toLongOrNull() else null
                val hashContent = hash.toIntOrNull()
                service.coroutineScope.launch(Dispatchers.IO) {
                    if (time != null && hashContent != null) {
                        NotifTrackerDatabase.getInstance(context).notifTrackerDao()
                            .markReadByHashAndTime(pkgName, hashContent, time)
                    }
                    NotifListenerService.updateForegroundNotification(service, context)
                }
            }
            "ACTION_FORWARD_TO_APP" ->
                intent.getStringExtra("extra_pkg_name")?.let { service.launchApp(it) }
            "ACTION_PARSE_CURRENT_ACTIVE_NOTIF" ->
                NotifListenerService.reprocessActiveNotifications(service, context)
            "ACTION_READ_ALL_NOTIF", "ACTION_CLEAR_ALL_NOTIFS", "ACTION_READ_ALL_SINGLE_APP_NOTIF",
            "ACTION_UPDATE_FG_NOTIF_CONTENT" ->
                NotifListenerService.updateForegroundNotification(service, context)
        }
    }
}
