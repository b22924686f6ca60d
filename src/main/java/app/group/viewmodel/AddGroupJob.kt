/*
 * Adds a group on the IO dispatcher with a priority one above the highest stored, then reports on
 * the main thread whether the insert succeeded. The count and max reads go straight through the
 * Room database behind the DAO, and each cursor and query is released in finally, even when
 * reading fails.
 */
package app.group.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ManageGroupViewModel.addNewGroup(group: AppGroup) {

	scope.launch {
		withContext(Dispatchers.IO) {

			var priority: Int = 0

			val daoImpl = dao as AppGroupDaoImpl
			val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM app_group_table", 0)
			daoImpl.database.assertNotSuspendingTransaction()
			val countCursor = DBUtil.query(daoImpl.database, countQuery, false, null)
			val count = try {
				if (countCursor.moveToFirst()) countCursor.getInt(0) else 0
			} finally {
				countCursor.close()
				countQuery.release()
			}

			// An empty table starts priorities at 0; otherwise, with stored priorities 0, 1 and 4,
			// the new group gets 5.
			if (count != 0){
				val maxQuery = RoomSQLiteQuery.acquire("SELECT MAX(priority) FROM app_group_table", 0)
				daoImpl.database.assertNotSuspendingTransaction()
				val maxCursor = DBUtil.query(daoImpl.database, maxQuery, false, null)
				val maxPriority = try {
					if (maxCursor.moveToFirst()) maxCursor.getInt(0) else 0
				} finally {
					maxCursor.close()
					maxQuery.release()
				}
				priority = maxPriority + 1
			}

			group.priority = priority

			val result = dao.insert(group)

			// addResult is LiveData, so it is set on the main dispatcher; it becomes true only
			// when insert returns a value above zero.
			withContext(Dispatchers.Main) {
				addResult.value = ((result > 0))
			}

		}
	}

}
