package app.notif.viewmodel

import app.manufacture.list.ChatGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedNotifyJob(private val model: ChatGroupNotifsModel, private val delayTimeMs: Long, private val adapter: ChatGroupAdapter) {
    suspend fun run() = withContext(Dispatchers.Main) {
        delay(delayTimeMs)
        // Skip the refresh if the model's scope was cancelled while waiting.
        if (model.scope.isCancelled.not()) {
            adapter.notifyDataSetChanged()
        }
    }
}
