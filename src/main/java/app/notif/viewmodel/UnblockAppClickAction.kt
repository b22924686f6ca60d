/*
 * Applies a showNotif value to one app through the same model call as the block action, on the
 * main dispatcher, and writes the count to the caller's IntRef. On a positive count it updates the
 * app object and the config cache, then shows a check-icon toast in the unblock colour.
 */
package app.notif.viewmodel

import android.content.Context
import com.teltebex.notif.R
import com.teltebex.notif.data.pojo.AppWithNotifs
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.cache.AppConfigCache

internal class UnblockAppClickAction(
    private val model: MainNotifsModel,
    private val resultHolder: Ref.IntRef,
    private val appWithNotifs: AppWithNotifs,
    private val showNotif: Boolean,
    private val context: Context
) {
    suspend fun execute() = withContext(Dispatchers.Main) {
        resultHolder.element = model.setAppBlocked(appWithNotifs.app.packageName, showNotif)
        // When the count is 0 or negative, the app object, the cache and the UI stay unchanged,
        // and only the IntRef records the outcome.
        if (resultHolder.element > 0) {
            appWithNotifs.app.showNotif = showNotif
            // The cache is refreshed after the in-memory flag is set and only when the update
            // succeeded.
            AppConfigCache.updateAppConfig(context, appWithNotifs.app.packageName)
            val appName = appWithNotifs.app.name
            context.apply {
                // The string resource's format placeholder is filled with the app name. The two
                // trailing true arguments make Toasty show the icon and tint it.
                Toasty.custom(
                    this,
                    String.format(
                        resources.getString(R.string.toast_unblock_app_success),
                        appName
                    ),
                    R.drawable.ic_check_circle,
                    resources.getColor(R.color.toast_unblock),
                    Toasty.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }
        }
    }
}
