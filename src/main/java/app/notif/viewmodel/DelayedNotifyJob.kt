/*
 * Refreshes a chat group list on the main thread after a fixed delay.
 */
package app.notif.viewmodel

import app.manufacture.list.ChatGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedNotifyJob(private val model: NotifSearchViewModel, private val delayTimeMs: Long, private val adapter: ChatGroupAdapter) {
    suspend fun run() = withContext(Dispatchers.Main) {
        delay(delayTimeMs)
        // Checked after the wait, so cancelling model.job during the delay skips the refresh.
        if (model.job.isCancelled.not()) {
            adapter.notifyDataSetChanged()
        }
    }
}
