/*
 * Turns each page of a query over app_table and notif_table into AppWithNotifs entries, each
 * holding the App read from that row's app columns. AppWithNotifsDataSourceFactory creates it. The
 * Room base class pages the query by limit and offset, calls convertRows once per page, and
 * invalidates the source when either table changes.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.ArrayList;
import java.util.List;

public class AppWithNotifsDataSource extends LimitOffsetDataSource<AppWithNotifs> {
    public AppWithNotifsDataSource(AppWithNotifsDataSourceFactory toWrap, RoomDatabase outer, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(outer, query, inTransaction, tables);
    }

    @Override
    public List<AppWithNotifs> convertRows(Cursor cursor) {
        App app;
        String packageName;
        String appName;
        boolean canShowNotif;
        boolean isFavorite;
        // The ten app column indexes are found once per page, and the lookup throws if the result
        // lacks any of them.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        ArrayList<AppWithNotifs> appWithNotifs = new ArrayList<AppWithNotifs>(cursor.getCount());
        while (cursor.moveToNext()) {
            // A row with all app columns null has no matching app
            if (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10)) {
                // The app stays null only when all ten columns are null. A single non-null column,
                // say package_name alone, is enough to take the else branch and build an App.
                app = null;
            } else {
                packageName = cursor.getString(columnIndexOrThrow);
                appName = cursor.getString(columnIndexOrThrow2);
                boolean isSave = cursor.getInt(columnIndexOrThrow3) != 0;
                boolean isShowNotif = cursor.getInt(columnIndexOrThrow4) != 0;
                boolean isChatApp = cursor.getInt(columnIndexOrThrow6) != 0;
                boolean isSystemApp = cursor.getInt(columnIndexOrThrow8) != 0;
                if (cursor.getInt(columnIndexOrThrow9) != 0) {
                    canShowNotif = true;
                } else {
                    canShowNotif = false;
                }
                // Arguments run name, package, save, show, system, can-show, chat, which is not
                // the column order. Favorite, social and removed follow through setters.
                app = new App(appName, packageName, isSave, isShowNotif, isSystemApp, canShowNotif, isChatApp);
                // is_favorite, like the other flag columns, is true for any nonzero int.
                if (cursor.getInt(columnIndexOrThrow5) != 0) {
                    isFavorite = true;
                } else {
                    isFavorite = false;
                }
                app.setFavorite(isFavorite);
                app.setSocialApp(cursor.getInt(columnIndexOrThrow7) != 0);
                app.setRemoved(cursor.getInt(columnIndexOrThrow10) != 0);
            }
            // An entry is added for every row, including rows whose app is null, so the list holds
            // as many entries as the page has rows.
            AppWithNotifs notif = new AppWithNotifs();
            notif.setApp(app);
            appWithNotifs.add(notif);
        }
        return appWithNotifs;
    }
}
