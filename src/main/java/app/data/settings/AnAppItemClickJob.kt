package app.data.settings

import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.converter.AppListConverter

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
		val dao = model.prefs
		// With no dao, the toggle stays in memory only and nothing is persisted. With no package list
		// (no group loaded), there is no group row to write.
		if (dao != null) {
			val groupId = model.groupId
			val packageList = AppListConverter.fromStringList(model.selectedPackageNames ?: return@withContext)
			// persist the group's package list
			val daoImpl = dao as AppGroupDaoImpl
			daoImpl.database.assertNotSuspendingTransaction()
			val statement = daoImpl.updatePkgListStatement.acquire()
			statement.bindString(1, packageList)
			statement.bindLong(2, groupId.toLong())
			daoImpl.database.beginTransaction()
			try {
				statement.executeUpdateDelete()
				daoImpl.database.setTransactionSuccessful()
			} finally {
				daoImpl.database.endTransaction()
				// Released in finally so the shared statement is returned even when the update
				// throws.
				daoImpl.updatePkgListStatement.release(statement)
			}
		}
	}
}
