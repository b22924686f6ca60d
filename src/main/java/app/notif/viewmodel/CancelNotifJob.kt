/*
 * Deletes one app's notification group by tag, off the main thread.
 */
package app.notif.viewmodel

import android.text.TextUtils
import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelNotifJob(private val app: App, private val model: NotifSearchViewModel, private val tag: String?) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // TextUtils.isEmpty is true for both null and empty, so the tag!! below cannot throw.
            if (TextUtils.isEmpty(tag).not()) {
                model.notifDao.deleteGroup(app.packageName, tag!!)
            }
        }
    }
}
