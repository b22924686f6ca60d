/*
 * Turns each page of app rows into AppWithNotifs objects, running for every row a second query on
 * notif_table for that app. LimitOffsetDataSource passes each page's cursor to convertRows. For
 * every row, convertRows builds the App and calls findNotifs, so a page of n apps costs n extra
 * queries. The factory supplies the DAO whose database runs those queries and the condition text
 * that findNotifs appends.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the query with LIMIT and OFFSET, turning each page's rows into one AppWithNotifs each, with
 * the app's notifications that the tab counts. The factory passes the tables to watch for
 * invalidation.
 */
public class AppWithNotifsSource extends LimitOffsetDataSource<AppWithNotifs> {
    /**
     * Read on every findNotifs call, for both the database and notifCondition.
     */
    public final AppWithNotifsFactory2 factory;

    public AppWithNotifsSource(AppWithNotifsFactory2 factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(db, query, inTransaction, tables);
        this.factory = factory;
    }

    /** The app's notifications that are not deleted and meet the tab's condition, newest first. */
    private List<Notif> findNotifs(String packageName) {
        // notifCondition is appended as raw SQL right after deleted = 0, so a non-empty value must
        // start with a connector. For example, " AND read = 0" gives "... deleted = 0 AND read = 0
        // ORDER BY ...", while "" lists all non-deleted rows for the package.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notif_table WHERE package_name = ? AND deleted = 0"
                + factory.notifCondition + " ORDER BY time DESC, insert_time DESC", 1);
        // The SQL has exactly one placeholder, matching the argument count of 1 given to acquire.
        query.bindString(1, packageName);
        Cursor cursor = factory.dao.db.query(query);
        try {
            // The return sits inside the try, so the finally closes the cursor and releases the
            // query only after readNotifs has built the list.
            return NotifDataSource.readNotifs(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<AppWithNotifs> convertRows(Cursor cursor){
        // Column indexes are looked up once for each page, not once for each row.
        int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        int _cursorIndexOfShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        int _cursorIndexOfIsChatApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        int _cursorIndexOfIsSocialApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        int _cursorIndexOfCanShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor,"removed");

        final List<AppWithNotifs> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()){
            final App _app;
            // a row with every app column null has no app
            if (cursor.isNull(_cursorIndexOfPackageName) && cursor.isNull(_cursorIndexOfAppName)
                    && cursor.isNull(_cursorIndexOfSave) && cursor.isNull(_cursorIndexOfShowNotif)
                    && cursor.isNull(_cursorIndexOfFavorite) && cursor.isNull(_cursorIndexOfIsChatApp)
                    && cursor.isNull(_cursorIndexOfIsSocialApp) && cursor.isNull(_cursorIndexOfIsSystemApp)
                    && cursor.isNull(_cursorIndexOfCanShowNotif) && cursor.isNull(_cursorIndexOfRemoved)) {
                _app = null;
            } else {
                final String _tmpPackageName;
                _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                final String _tmpAppName;
                _tmpAppName = cursor.getString(_cursorIndexOfAppName);
                final boolean _tmpSave;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfSave);
                _tmpSave = _tmp != 0;
                final boolean _tmpShowNotif;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfShowNotif);
                _tmpShowNotif = _tmp_1 != 0;
                final boolean _tmpFavorite;
                final boolean _tmpIsChatApp;
                final boolean _tmpIsSocialApp;
                final boolean _tmpIsSystemApp;
                final boolean _tmpCanShowNotif;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfIsChatApp);
                _tmpIsChatApp = _tmp_6 != 0;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfIsSystemApp);
                _tmpIsSystemApp = _tmp_7 != 0;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfCanShowNotif);
                _tmpCanShowNotif = _tmp_8 != 0;
                // The constructor takes the name before the package, plus five flags. Favorite,
                // social and removed are read afterwards and set on the new App.
                _app = new App(_tmpAppName, _tmpPackageName, _tmpSave, _tmpShowNotif, _tmpIsSystemApp, _tmpCanShowNotif, _tmpIsChatApp);
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_2 != 0;
                _app.setFavorite(_tmpFavorite);
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsSocialApp);
                _tmpIsSocialApp = _tmp_3 != 0;
                _app.setSocialApp(_tmpIsSocialApp);
                final boolean _tmpRemoved;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfRemoved);
                _tmpRemoved = _tmp_4 != 0;
                _app.setRemoved(_tmpRemoved);
            }

            // Each item pairs the row's App with the list from its own notif_table query.
            AppWithNotifs _item = new AppWithNotifs();
            _item.setApp(_app);
            _item.setNotifs(findNotifs(_app.getPackageName()));
            _result.add(_item);
        }
        return _result;
    }
}
