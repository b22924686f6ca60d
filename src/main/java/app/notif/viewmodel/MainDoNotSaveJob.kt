/*
 * Writes an app's save flag to the database and, once a row is updated, copies it onto the
 * in-memory app, updates the config cache and shows a toast. The work runs on the main dispatcher
 * with only the DAO update moved to IO, so the field update, resources and toast are on the main
 * thread.
 */
package app.notif.viewmodel

import android.content.Context
import com.teltebex.notif.R
import com.teltebex.notif.data.pojo.AppWithNotifs
import es.dmoral.toasty.Toasty
import app.cache.AppConfigCache
import app.notif.dao.AppDao2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainDoNotSaveJob(
    private val model: MainNotifsModel,
    private val appWithNotifs: AppWithNotifs,
    private val save: Boolean,
    private val context: Context
) {
    suspend fun execute() {
        withContext(Dispatchers.Main) {
            val packageName = appWithNotifs.app.packageName
            // The flag is stored as 1 for true and 0 for false, and the cast needs model.appDao to
            // be an AppDao2.
            val count = withContext(Dispatchers.IO) {
                (model.appDao as AppDao2).updateSave(packageName, if (save) 1 else 0)
            }
            // A count of zero means the update matched no row, so the in-memory app, the cache and
            // the toast are all skipped.
            if (count > 0) {
                appWithNotifs.app.save = save
                AppConfigCache.updateAppConfig(context, appWithNotifs.app.packageName)
                val name = appWithNotifs.app.name
                val resources = context.resources
                val string = resources.getString(R.string.toast_not_save_app)
                // The app's name fills the placeholder in the toast string.
                val s = String.format(string, *arrayOf<Any>(name))
                Toasty.custom(
                    context, s, R.drawable.ic_save,
                    resources.getColor(R.color.toast_block), Toasty.LENGTH_SHORT, true, true
                ).show()
            }
        }
    }
}
