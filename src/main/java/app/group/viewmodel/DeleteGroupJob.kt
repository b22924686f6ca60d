package app.group.viewmodel

import app.notif.dao.AppGroupDaoImpl
import app.notif.viewmodel.AppPreferences
import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ManageGroupViewModel.deleteGroup(group: AppGroup) {

	scope.launch {
		withContext(Dispatchers.IO) {
			val id = group.id
			val daoImpl = dao as AppGroupDaoImpl
			daoImpl.database.assertNotSuspendingTransaction()
			val statement = daoImpl.deleteByIdStatement.acquire()
			statement.bindLong(1, id.toLong())
			daoImpl.database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				daoImpl.database.setTransactionSuccessful()
			} finally {
				daoImpl.database.endTransaction()
				// The shared statement goes back to Room even when the delete throws.
				daoImpl.deleteByIdStatement.release(statement)
			}

			// update group on save counter
			val pref = AppPreferences.getInstance()
			val set = pref.groupCounterList.toMutableSet()
			// Counter entries are group ids as strings; the preference is rewritten only when this
			// id was stored.
			if (set.contains(group.id.toString())) {
				set.remove(group.id.toString())
				pref.groupCounterList = set
			}

		}
	}
}
