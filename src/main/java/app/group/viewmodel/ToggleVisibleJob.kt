/*
 * Flips a group's visibility flag in the database, using the DAO's prepared update statement
 * inside a transaction on the IO dispatcher.
 */
package app.group.viewmodel

import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ManageGroupViewModel.toggleVisible(group: AppGroup) {
	scope.launch {
		withContext(Dispatchers.IO) {
			val uid = group.id
			// Visible binds 0 and hidden binds 1, as argument 1, with the id as argument 2; the
			// passed group object is left unchanged.
			val v = if (!group.isVisible) 1 else 0

			val daoImpl = dao as AppGroupDaoImpl
			daoImpl.database.assertNotSuspendingTransaction()
			val statement = daoImpl.updateVisibleStatement.acquire()
			statement.bindLong(1, v.toLong())
			statement.bindLong(2, uid.toLong())
			daoImpl.database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				daoImpl.database.setTransactionSuccessful()
			} finally {
				daoImpl.database.endTransaction()
				daoImpl.updateVisibleStatement.release(statement)
			}
		}

	}
}
