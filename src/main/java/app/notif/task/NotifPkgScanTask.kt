/*
 * Handles one package on the IO dispatcher. A null or empty name does nothing. Otherwise it marks
 * the package as allowed to show notifications and refreshes its cached config if a row was
 * updated. When no row was updated, it starts ScanSingleAppService with the name.
 */
package app.notif.task

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.cache.AppConfigCache
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.service.ScanSingleAppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifPkgScanTask(private val packageName: String?, private val context: Context) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        if (!TextUtils.isEmpty(packageName)) {
            val notiTrackerDatabase = NotifTrackerDatabase.getInstance(context)
            val result = notiTrackerDatabase.appDao().updateCanShowNotif(packageName, 1)
            if (result > 0) {
                AppConfigCache.updateAppConfig(context, packageName!!)
            } else {
                val notifService = Intent(context, ScanSingleAppService::class.java)
                notifService.putExtra("extra_pkg_name", packageName)
                // From Android O on, a service is started with startForegroundService, and the
                // started service must then call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(notifService)
                } else {
                    context.startService(notifService)
                }
            }
        }
    }
}
