package app.group.viewmodel

import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppGroupAction(
        private val model: ManageGroupViewModel,
        private val appGroup: AppGroup
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val result = model.dao.updateGroup(appGroup)
        // Set on the main thread; true only if the update changed at least one row.
        withContext(Dispatchers.Main) {
            model.addResult.value = result > 0
        }
    }
}
