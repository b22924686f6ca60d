/*
 * Waits a given delay on the main dispatcher and then tells the adapter that one row changed, so
 * the row redraws after the pause.
 */
package app.notif.viewmodel

import app.manufacture.list.NotifDetailsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ListAppDelayedNotifyJob(
    private val model: ListAppNotifsModel,
    private val delayMillis: Long,
    private val adapter: NotifDetailsAdapter,
    private val position: Int
) {
    suspend fun execute() {
        withContext(Dispatchers.Main) {
            delay(delayMillis)
            // The model's job may be cancelled during the wait, and this check then leaves the
            // adapter alone.
            if (!model.job.isCancelled) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
