/*
 * Posts the service's ongoing notification on the main thread, using the default notification when
 * enabled is true and the foreground-service notification otherwise.
 */
package app.notif.task

import android.content.Context
import app.notif.builder.NotificationBuilderHelper
import com.teltebex.notif.service.NotifListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForegroundNotifTask(
    private val service: NotifListenerService,
    private val enabled: Boolean,
    private val context: Context
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            val notification = if (enabled) {
                // This branch builds from the service's application context, while the other uses
                // the context given to this task.
                NotificationBuilderHelper.createDefaultNotification(
                    service.applicationContext,
                    service.packageName
                )
            } else {
                NotificationBuilderHelper
                    .createForegroundServiceNotification(
                        context,
                        service.packageName
                    )
            }
            // Posting again with the same fixed id replaces the earlier notification rather than
            // adding another.
            service.notificationCompat.notify(13072612, notification)
        }
    }
}
