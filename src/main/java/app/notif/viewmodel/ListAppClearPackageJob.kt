/*
 * Deletes the stored notifications for one app by its package name through the model's DAO, on the
 * IO dispatcher.
 */
package app.notif.viewmodel

import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListAppClearPackageJob(
    private val model: ListAppNotifsModel,
    private val app: App
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            model.notifDao.deleteByPackage(app.packageName)
        }
    }
}
