/*
 * Runs a supplied group query against an AppGroupDaoImpl's database and maps every row into an
 * AppGroup, using the same column handling as that class's own readers. It borrows both the
 * database and the AppListConverter from the dao, so it can be handed to anything that accepts a
 * Callable, such as a LiveData recompute step. Each call opens and closes its own cursor, while
 * the query is kept until finalize, so one instance can be called many times.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.teltebex.notif.data.AppGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked"})
public class AppGroupQueryCallable implements Callable<List<AppGroup>> {

    public final AppGroupDaoImpl dao;
    public final RoomSQLiteQuery query;

    // The query must return all twelve app_group_table columns, because every index is looked up
    // with getColumnIndexOrThrow.
    public AppGroupQueryCallable(AppGroupDaoImpl database, RoomSQLiteQuery query) {
        this.dao = database;
        this.query = query;
    }

    @Override
    public List<AppGroup> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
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
            // An empty result gives an empty list, never null.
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
                // Flags read back as true for any nonzero integer, matching the 1 or 0 that the
                // adapters write.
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
                // The dao's converter turns the stored package-list string back into a list.
                _item.setAppPkgList(dao.converter.toStringList(_tmpAppPkgList));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when mapping a row throws. The query itself
            // stays usable.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
