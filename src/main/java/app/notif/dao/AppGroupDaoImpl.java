/*
 * Stores and reads app groups in app_group_table through Room. The constructor prepares the write
 * statements once: an insertion adapter and an update adapter that bind every AppGroup field by
 * position, plus shared statements for deletes and single-column updates. Writes such as insert
 * and updatePriority run in a transaction that commits only after the statement succeeds. Reads
 * map each cursor row back into an AppGroup, turning integer flags into booleans and the
 * package-list column into a list through the shared AppListConverter. getEditableGroups returns a
 * LiveData that reruns its query whenever the table changes.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.AppListConverter;

import com.teltebex.notif.data.AppGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppGroupDaoImpl implements AppGroupDao {
    // Every query, transaction and shared statement in this class runs against this database.
    // AppGroupQueryCallable also reads it through this field.
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AppGroup> __insertionAdapterOfAppGroup;

    public final EntityDeletionOrUpdateAdapter<AppGroup> __updateAdapterOfAppGroup;

    // Each SharedSQLiteStatement compiles its SQL when first acquired and hands out one reusable
    // statement through acquire(). The caller binds the arguments, executes, and must then release
    // the statement, as updatePriority does.
    public final SharedSQLiteStatement deleteByIdStatement;

    public final SharedSQLiteStatement updatePkgListStatement;

    public final SharedSQLiteStatement updateVisibleStatement;

    public final SharedSQLiteStatement __preparedStmtOfUpdatePriority;

    // Shared by the row readers in this class and by AppGroupQueryCallable, which reaches it
    // through its dao field.
    public final AppListConverter converter = new AppListConverter();

    public AppGroupDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfAppGroup = new EntityInsertionAdapter<AppGroup>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL, so a group that was never saved gets its key
                // chosen by SQLite instead of storing 0. INSERT OR IGNORE skips a row that breaks
                // a constraint, and insertAndReturnId then returns -1 instead of throwing.
                return "INSERT OR IGNORE INTO `app_group_table` (`id`,`group_name`,`priority`,`create_time`,`color`,`iconId`,`type`,`allow_edit`,`has_settings_menu`,`is_visible`,`is_default_group`,`app_pkg_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppGroup value) {
                // Positions 1 to 12 must follow the column list in createQuery exactly. A shifted
                // index writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // Name and color can be null, and a null string must be bound with bindNull.
                if (value.getGroupName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupName());
                }
                stmt.bindLong(3, value.getPriority());
                stmt.bindLong(4, value.getCreateTime());
                if (value.getColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColor());
                }
                stmt.bindLong(6, value.getIconId());
                stmt.bindLong(7, value.getType());
                final int _tmp;
                // Booleans are written as 1 or 0 to match the != 0 checks used when rows are read
                // back.
                _tmp = value.getAllowEdit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getHasSettingMenu() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isVisible() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDefaultGroup() ? 1 : 0;
                stmt.bindLong(11, _tmp_3);
                final String _tmp_4;
                // AppListConverter flattens the package list into one string. bindString rejects
                // null, so the converter must return a non-null string for every group.
                _tmp_4 = AppListConverter.fromStringList(value.getAppPkgList());
                stmt.bindString(12, _tmp_4);
            }
        };
        this.__updateAdapterOfAppGroup = new EntityDeletionOrUpdateAdapter<AppGroup>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and throws on a constraint violation. Both
                // the SET id and the WHERE id come from getId, so an object whose id is not in the
                // table updates nothing.
                return "UPDATE OR ABORT `app_group_table` SET `id` = ?,`group_name` = ?,`priority` = ?,`create_time` = ?,`color` = ?,`iconId` = ?,`type` = ?,`allow_edit` = ?,`has_settings_menu` = ?,`is_visible` = ?,`is_default_group` = ?,`app_pkg_list` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppGroup value) {
                stmt.bindLong(1, value.getId());
                if (value.getGroupName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupName());
                }
                stmt.bindLong(3, value.getPriority());
                stmt.bindLong(4, value.getCreateTime());
                if (value.getColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColor());
                }
                stmt.bindLong(6, value.getIconId());
                stmt.bindLong(7, value.getType());
                final int _tmp;
                _tmp = value.getAllowEdit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getHasSettingMenu() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isVisible() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDefaultGroup() ? 1 : 0;
                stmt.bindLong(11, _tmp_3);
                final String _tmp_4;
                _tmp_4 = AppListConverter.fromStringList(value.getAppPkgList());
                stmt.bindString(12, _tmp_4);
                // Position 13 fills the WHERE clause. It is the only binding with no counterpart
                // in the insert adapter.
                stmt.bindLong(13, value.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from app_group_table where id = ?";
            }
        };
        this.updatePkgListStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE app_group_table SET app_pkg_list = ? WHERE id = ?";
            }
        };
        this.updateVisibleStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE app_group_table SET is_visible = ? WHERE id = ?";
            }
        };
        // The clear-all statement is created but not kept
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from app_group_table";
            }
        };
        // Placeholder 1 is the new priority and placeholder 2 is the group id, the order in which
        // updatePriority binds them.
        this.__preparedStmtOfUpdatePriority = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE app_group_table SET priority = ? WHERE id = ?";
            }
        };
    }

    @Override
    public long insert(AppGroup appGroup) {
        // Room checks that no suspending transaction is open before this blocking write starts its
        // own.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back. Otherwise the new row id is returned, or -1 when the row was
            // ignored.
            long _result = this.__insertionAdapterOfAppGroup.insertAndReturnId(appGroup);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    public LiveData<List<AppGroup>> getEditableGroups() {
        // Only editable groups are listed, ordered by priority and then by creation time, both
        // ascending. For example, a priority-1 group created later still comes before any
        // priority-2 group.
        final String _sql = "SELECT * FROM app_group_table WHERE allow_edit = 1 ORDER BY priority, create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns on Room's background executor each time app_group_table is
        // invalidated while the LiveData is observed. false means the query does not run inside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"app_group_table"}, false, new Callable<List<AppGroup>>() {
            @Override
            public List<AppGroup> call() throws Exception {
                // The same _statement is executed on every rerun, so it is not released after each
                // call.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
                    final int _cursorIndexOfHasSettingMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "has_settings_menu");
                    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
                    final int _cursorIndexOfIsDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_group");
                    final int _cursorIndexOfAppPkgList = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_list");
                    final List<AppGroup> _result = new ArrayList<AppGroup>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AppGroup _item;
                        _item = new AppGroup();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpGroupName;
                        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                        _item.setGroupName(_tmpGroupName);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.setPriority(_tmpPriority);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
                        final int _tmpIconId;
                        _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
                        _item.setIconId(_tmpIconId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final boolean _tmpAllowEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
                        _tmpAllowEdit = _tmp != 0;
                        _item.setAllowEdit(_tmpAllowEdit);
                        final boolean _tmpHasSettingMenu;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSettingMenu);
                        _tmpHasSettingMenu = _tmp_1 != 0;
                        _item.setHasSettingMenu(_tmpHasSettingMenu);
                        final boolean _tmpIsVisible;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
                        _tmpIsVisible = _tmp_2 != 0;
                        _item.setVisible(_tmpIsVisible);
                        final boolean _tmpIsDefaultGroup;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefaultGroup);
                        _tmpIsDefaultGroup = _tmp_3 != 0;
                        _item.setDefaultGroup(_tmpIsDefaultGroup);
                        final String _tmpAppPkgList;
                        _tmpAppPkgList = _cursor.getString(_cursorIndexOfAppPkgList);
                        // This column holds the string written by fromStringList at insert or
                        // update, and toStringList turns it back into a list.
                        _item.setAppPkgList(converter.toStringList(_tmpAppPkgList));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement stays acquired for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking lookup on the caller's thread. It reads only the first matching row and returns
    // null when no row has the id.
    public AppGroup getGroupById(int id) {
        final String _sql = "SELECT * from app_group_table where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
            final int _cursorIndexOfHasSettingMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "has_settings_menu");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
            final int _cursorIndexOfIsDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_group");
            final int _cursorIndexOfAppPkgList = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_list");
            final AppGroup _result;
            // moveToFirst is false on an empty result, which is how a missing id becomes a null
            // return.
            if(_cursor.moveToFirst()) {
                _result = new AppGroup();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                _result.setGroupName(_tmpGroupName);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(_tmpPriority);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _result.setColor(_tmpColor);
                final int _tmpIconId;
                _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
                _result.setIconId(_tmpIconId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final boolean _tmpAllowEdit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
                _tmpAllowEdit = _tmp != 0;
                _result.setAllowEdit(_tmpAllowEdit);
                final boolean _tmpHasSettingMenu;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSettingMenu);
                _tmpHasSettingMenu = _tmp_1 != 0;
                _result.setHasSettingMenu(_tmpHasSettingMenu);
                final boolean _tmpIsVisible;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
                _tmpIsVisible = _tmp_2 != 0;
                _result.setVisible(_tmpIsVisible);
                final boolean _tmpIsDefaultGroup;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefaultGroup);
                _tmpIsDefaultGroup = _tmp_3 != 0;
                _result.setDefaultGroup(_tmpIsDefaultGroup);
                final String _tmpAppPkgList;
                _tmpAppPkgList = _cursor.getString(_cursorIndexOfAppPkgList);
                _result.setAppPkgList(converter.toStringList(_tmpAppPkgList));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This one-shot query releases its statement along with the cursor, unlike the
            // LiveData query above.
            _statement.release();
        }
    }

    // Sets one group's priority, which changes the order getEditableGroups returns. An id with no
    // matching row updates nothing and raises no error.
    public void updatePriority(int id, int priority) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdatePriority.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, priority);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The transaction commits only if executeUpdateDelete returns without throwing.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released in finally, after endTransaction, so the shared statement
            // is free for the next call even when the update fails.
            this.__preparedStmtOfUpdatePriority.release(_stmt);
        }
    }
}
