package app.data.settings

import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.a.b.b.g.h_2

suspend fun AnAppItemClickJob(model: AppGroupSettingModel, app: App) {
	val packageName = app.packageName

	// toggle the app's membership in the group
	model.selectedPackageNames?.let {
		if (it.contains(packageName)) {
			it.remove(packageName)
		} else {
			it.add(packageName)
		}
	}

	withContext(Dispatchers.IO) {
		val dao = model.dao
		// With no dao, the toggle stays in memory only and nothing is persisted.
		if (dao != null) {
			val groupId = model.groupId
			val packageList = h_2.I0(model.selectedPackageNames!!)
			// persist the group's package list
			val daoImpl = dao as AppGroupDaoImpl
			daoImpl.db.assertNotSuspendingTransaction()
			val statement = daoImpl.updatePkgListStatement.acquire()
			statement.bindString(1, packageList)
			statement.bindLong(2, groupId.toLong())
			daoImpl.db.beginTransaction()
			try {
				statement.executeUpdateDelete()
				daoImpl.db.setTransactionSuccessful()
			} finally {
				daoImpl.db.endTransaction()
				// Released in finally so the shared statement is returned even when the update
				// throws.
				daoImpl.updatePkgListStatement.release(statement)
			}
		}
	}
}
