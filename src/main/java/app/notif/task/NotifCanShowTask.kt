/*
 * On the IO dispatcher, marks the package as allowed to show notifications with value 1 and
 * refreshes that package's cached config only when the update returns a positive count.
 */
package app.notif.task

import android.content.Context
import app.cache.AppConfigCache
import com.teltebex.notif.data.database.NotifTrackerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifCanShowTask(private val context: Context, private val packageName: String) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val notiTrackerDatabase = NotifTrackerDatabase.getInstance(context)
        val result = notiTrackerDatabase.appDao().updateCanShowNotif(packageName, 1)
        if (result > 0) {
            AppConfigCache.updateAppConfig(context, packageName)
        }
    }
}
