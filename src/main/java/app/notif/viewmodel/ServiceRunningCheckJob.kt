/*
 * Checks whether the notification listener service is running in this process and publishes the
 * result to the view model's canCreateGroup. The check runs only when the
 * need_check_service_running preference is true (its default) and listener access is granted.
 * Otherwise canCreateGroup is left unchanged. Running services are scanned first, and active
 * notifications serve as a fallback.
 */
package app.notif.viewmodel

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Process
import com.teltebex.notif.service.NotifListenerService
import com.teltebex.notif.util.NotifBindingAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServiceRunningCheckJob(
    private val viewModel: AppGroupViewModel,
    private val context: Context?
) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        val settings = AppPreferences.getInstance()
        if (settings.mTrackingModel.pref
                .getBoolean("need_check_service_running", true)
            && NotifBindingAdapters.hasNotifListenerAccess(context)
        ) {
            var isRunning = false
            try {
                // A null context or a failing system call lands in the catch, which reports the
                // service as not running.
                val notifListenerComponent = ComponentName(context!!, NotifListenerService::class.java)
                val activityManager = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (runningService in activityManager.getRunningServices(Int.MAX_VALUE)) {
                    // Both the component and the process id must match, so an instance in another
                    // process does not count.
                    if (runningService.service == notifListenerComponent &&
                        runningService.pid == Process.myPid()
                    ) {
                        isRunning = true
                    }
                }
            } catch (e: Exception) {
                isRunning = false
            }
            if (!isRunning) {
                if (context != null) {
                    val notifManager = context
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // An active notification with this id also counts as the service running
                    for (notification in notifManager.activeNotifications) {
                        if (notification.id == 13072612) {
                            isRunning = true
                        }
                    }
                }
            }
            // The value is set on the main dispatcher rather than on the IO dispatcher where this
            // job runs.
            withContext(Dispatchers.Main) {
                viewModel.canCreateGroup.value = isRunning
            }
        }
    }
}
