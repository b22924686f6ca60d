/*
 * Stores a sent reply by inserting a new Notif through notifDao on the IO dispatcher. The caller
 * suspends until the insert returns.
 */
package app.notif.viewmodel

import android.content.Context
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.pojo.NotifWearItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun NotifGroupViewModel.onReplySent(item: NotifWearItem, to: String, shouldReplyWithSMS: String, context: Context, text: String, subject: String, reply: String?) {
    withContext(Dispatchers.IO) {
        // Passes shouldReplyWithSMS first and to fourth, in the Notif constructor's order, with an
        // empty string and 1 last.
        notifDao.insert(Notif(shouldReplyWithSMS, text, subject, to, "", 1))
    }
}
