/*
 * Reads each page of notification rows into Notif objects for the paging library.
 * LimitOffsetDataSource fetches one slice of the query at a time and calls convertRows with its
 * cursor. Each row maps straight to one Notif built from sixteen columns.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.Notif;

import java.util.ArrayList;
import java.util.List;

public class NotifDataSource2 extends LimitOffsetDataSource<Notif> {

    /**
     * Only the database, query, transaction flag and caller-chosen tables reach the superclass,
     * which watches those tables for invalidation. The holder argument is dropped.
     */
    public NotifDataSource2(NotifQueryHolder notifQueryHolder, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tables) {
        super(roomDatabase, roomSQLiteQuery, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        // Indexes are resolved once per page. A query that omits any of these columns makes the
        // lookup throw before the loop starts.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "hash_content");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "insert_time");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "short_text");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sub_text");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "read");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_from");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "icUri");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "hasImage");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "hasLink");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        // The list is presized to the page's row count, and each row adds one element.
        ArrayList<Notif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // This starts as true, and the ternary below picks false only when the deleted column
            // is 0. So 0 gives false, and 1 or any other nonzero value such as 5 gives true, the
            // same outcome as a plain nonzero test.
            boolean deleted = true;
            // Columns are read inline in constructor order, so reordering either the lookups or
            // the arguments would move values into the wrong Notif fields. The data column is
            // passed as the raw blob and is_from as an int.
            arrayList.add(new Notif(cursor.getInt(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getBlob(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11) != 0, cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14) != 0, cursor.getInt(columnIndexOrThrow15) != 0, cursor.getInt(columnIndexOrThrow16) == 0 ? false : deleted));
        }
        return arrayList;
    }
}
