/*
 * Waits a given delay on the main dispatcher and then tells the paged list adapter that one row
 * changed, so it redraws.
 */
package app.notif.viewmodel

import androidx.paging.PagedListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MainDelayedNotifyJob(
    private val model: MainNotifsModel,
    private val delayMillis: Long,
    private val adapter: PagedListAdapter<*, *>,
    private val position: Int
) {
    suspend fun execute() {
        withContext(Dispatchers.Main) {
            delay(delayMillis)
            // The model's job may be cancelled during the wait, and this check then skips touching
            // the adapter.
            if (!model.job.isCancelled) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
