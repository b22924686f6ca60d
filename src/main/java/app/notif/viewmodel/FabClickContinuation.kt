/*
 * Finds the status stored under id in groupStatuses and calls its onSelect on the IO dispatcher.
 * An unknown id does nothing.
 */
package app.notif.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun AppGroupViewModel.FabClickContinuation(id: Int, context: Context) {
    withContext(Dispatchers.IO) {
        groupStatuses[id]?.onSelect(context, id)
    }
}
