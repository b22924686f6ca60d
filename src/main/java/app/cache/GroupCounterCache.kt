/*
 * Keeps a priority-sorted queue of counter objects in memory, one for each app group picked in
 * preferences. createCache reads group ids from AppPreferences, loads the matching rows from
 * app_group_table with a Room query assembled by hand, wraps each row in a counter subclass chosen
 * from the group's flags, and replaces the queue. init and reInitCache run that rebuild on a
 * background IO scope. reInitCache can also send an update broadcast once the rebuild has
 * finished.
 */
package app.cache

import android.content.Context
import android.content.Intent
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.notif.dao.AppGroupDaoImpl
import app.notif.viewmodel.AppPreferences
import com.teltebex.notif.data.AppGroup
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.data.pojo.counter.GroupAllCounter
import com.teltebex.notif.data.pojo.counter.GroupAppChatCounter
import com.teltebex.notif.data.pojo.counter.GroupAppCounter
import com.teltebex.notif.data.pojo.counter.GroupAppFavoriteCounter
import com.teltebex.notif.data.pojo.counter.GroupAppNewCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

object GroupCounterCache {

    /**
     * Parent job of scope, so cancelling it would also cancel any rebuild that is still running.
     */
    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Only createCache assigns this, by swapping in a new queue. The concurrent queue lets other
     * threads iterate while a rebuild runs.
     */
    var counters: ConcurrentLinkedQueue<GroupAppCounter> = ConcurrentLinkedQueue()
        private set

    /**
     * Orders counters by ascending priority, so a group with priority 0 comes before one with
     * priority 1.
     */
    private class PriorityComparator : Comparator<GroupAppCounter> {
        override fun compare(a: GroupAppCounter, b: GroupAppCounter): Int {
            return compareValues(a.priority, b.priority)
        }
    }

    /**
     * Returns at once, so counters can still hold the previous or empty queue until the launched
     * rebuild completes.
     */
    fun init(context: Context) {
        scope.launch {
            createCache(context = context)
        }
    }

    /**
     * The broadcast is sent only after createCache returns, so receivers read the rebuilt queue.
     */
    fun reInitCache(context: Context, sendUpdate: Boolean) {
        scope.launch {
            createCache(context = context)
            if (sendUpdate) {
                val intent = Intent("ACTION_UPDATE_FG_NOTIF_CONTENT")
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Switches to Dispatchers.IO so the blocking query runs off the caller's thread whatever
     * dispatcher it is called from.
     */
    suspend fun createCache(context: Context) {
        withContext(Dispatchers.IO) {
            val preferences = AppPreferences.getInstance()
            // Stored group ids are strings; entries that are not numbers are skipped
            val groupIds: List<Int> = if (preferences.groupCounterList.isNotEmpty()) {
                preferences.groupCounterList.mapNotNull { it.toIntOrNull() }
            } else {
                // Ids 2 and 3 are used only when the preference list is empty.
                listOf(2, 3)
            }
            val dao = NotifTrackerDatabase.getInstance(context).appGroupDao() as AppGroupDaoImpl
            val builder = StringUtil.newStringBuilder()
            builder.append("SELECT ")
            builder.append("*")
            builder.append(" FROM app_group_table WHERE id IN (")
            val size = groupIds.size
            // Adds one comma-separated placeholder per id, so ids [2, 3] give "IN (?,?)".
            StringUtil.appendPlaceholders(builder, size)
            val query = RoomSQLiteQuery.acquire(
                builder.append(") ORDER BY priority, create_time ASC").toString(),
                size + 0
            )
            // SQLite bind arguments are numbered from 1, not 0.
            var argIndex = 1
            for (id in groupIds) {
                query.bindLong(argIndex, id.toLong())
                argIndex++
            }
            // A Room check made before running a blocking query on this thread.
            dao.database.assertNotSuspendingTransaction()
            // The two trailing arguments are the copy flag and the cancellation signal: the cursor
            // is not copied and the query cannot be cancelled.
            val cursor = DBUtil.query(dao.database, query, false, null)
            val groups = try {
                // Each lookup throws if the column is missing, and the finally block still closes
                // the cursor.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name")
                val priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority")
                val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time")
                val colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color")
                val iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId")
                val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                val allowEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_edit")
                val hasSettingsMenuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_settings_menu")
                val isVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_visible")
                val isDefaultGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default_group")
                val appPkgListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_pkg_list")
                val result = ArrayList<AppGroup>(cursor.count)
                while (cursor.moveToNext()) {
                    val group = AppGroup()
                    group.id = cursor.getInt(idIndex)
                    group.groupName = cursor.getString(groupNameIndex)
                    group.priority = cursor.getInt(priorityIndex)
                    group.createTime = cursor.getLong(createTimeIndex)
                    group.color = cursor.getString(colorIndex)
                    group.iconId = cursor.getInt(iconIdIndex)
                    group.type = cursor.getInt(typeIndex)
                    // Boolean columns are stored as integers, and any non-zero value reads as
                    // true.
                    group.allowEdit = cursor.getInt(allowEditIndex) != 0
                    group.hasSettingMenu = cursor.getInt(hasSettingsMenuIndex) != 0
                    group.isVisible = cursor.getInt(isVisibleIndex) != 0
                    group.isDefaultGroup = cursor.getInt(isDefaultGroupIndex) != 0
                    val string = cursor.getString(appPkgListIndex)
                    // The package list is kept as one string column, and the DAO's converter turns
                    // it back into a list.
                    group.appPkgList = dao.converter.toStringList(string)
                    result.add(group)
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
            // `when` takes the first matching check, so a group that passes several of them only
            // gets the earliest counter type; reordering these branches changes which counter
            // class it gets.
            // Built aside and swapped in whole, so readers never see a half-filled queue.
            val newCounters = ArrayList<GroupAppCounter>()
            groups.forEach { group ->
                when {
                    group.isNewGroup -> {
                        newCounters.add(GroupAppNewCounter(group))
                    }

                    group.isAllGroup -> {
                        newCounters.add(GroupAllCounter(group))
                    }

                    group.isChatGroup -> {
                        newCounters.add(GroupAppChatCounter(group))
                    }

                    group.isFavoriteGroup -> {
                        newCounters.add(GroupAppFavoriteCounter(group))
                    }

                    else -> {
                        newCounters.add(GroupAppCounter(group))
                    }
                }
            }
            // sortedWith is stable, so counters with equal priority keep the SQL order by
            // create_time. For example, groups with priorities (0, t=5), (1, t=2) and (1, t=9)
            // stay in that order.
            counters = ConcurrentLinkedQueue(newCounters.sortedWith(PriorityComparator()))
        }
    }
}
