package app.group.viewmodel

import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppGroupAction(
        private val model: ManageGroupViewModel,
        private val appGroup: AppGroup
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The DAO declares no update method; its update adapter writes the row, like the sibling
        // jobs use the other statements of AppGroupDaoImpl.
        val daoImpl = model.dao as AppGroupDaoImpl
        daoImpl.database.assertNotSuspendingTransaction()
        daoImpl.database.beginTransaction()
        val result = try {
            daoImpl.__updateAdapterOfAppGroup.handle(appGroup).also { daoImpl.database.setTransactionSuccessful() }
        } finally {
            daoImpl.database.endTransaction()
        }
        // Set on the main thread; true only if the update changed at least one row.
        withContext(Dispatchers.Main) {
            model.addResult.value = result > 0
        }
    }
}
