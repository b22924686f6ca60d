/*
 * Produces Notif objects from each page of a notification query for paged display, as the data
 * source built from NotifRowsAltQueryHolder. The superclass loads one slice of rows per request
 * and calls convertRows on its cursor. Each row becomes one Notif whose sixteen fields come from
 * the columns named below.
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

public class NotifRowsDataSourceAlt extends LimitOffsetDataSource<Notif> {

    /**
     * Only the database, query, transaction flag and watched tables are forwarded. An edit to any
     * of those tables invalidates this source.
     */
    public NotifRowsDataSourceAlt(NotifRowsAltQueryHolder notifRowsQueryHolder, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tables) {
        super(roomDatabase, roomSQLiteQuery, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        // All column positions are computed before iterating, once per page. Any absent column
        // causes an exception before any row is read.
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
        // The list is preallocated to the cursor's row count, one slot per row.
        ArrayList<Notif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Locals are read in the same sequence the Notif constructor expects, from
            // hash_content to hasLink, with deleted read inline at the end.
            int hashContent = cursor.getInt(columnIndexOrThrow);
            long time = cursor.getLong(columnIndexOrThrow2);
            long insertTime = cursor.getLong(columnIndexOrThrow3);
            String packageName = cursor.getString(columnIndexOrThrow4);
            String title = cursor.getString(columnIndexOrThrow5);
            String text = cursor.getString(columnIndexOrThrow6);
            String shortText = cursor.getString(columnIndexOrThrow7);
            String subText = cursor.getString(columnIndexOrThrow8);
            String uuid = cursor.getString(columnIndexOrThrow9);
            // The data column arrives as a raw blob and is handed to Notif unchanged.
            byte[] blob = cursor.getBlob(columnIndexOrThrow10);
            // Integer columns become booleans when nonzero. For example, hasImage 1 gives true and
            // hasImage 0 gives false.
            boolean read = cursor.getInt(columnIndexOrThrow11) != 0;
            // is_from stays numeric rather than being turned into a flag, so a stored 3 reaches
            // the Notif as 3.
            int isFrom = cursor.getInt(columnIndexOrThrow12);
            String icUri = cursor.getString(columnIndexOrThrow13);
            boolean hasImage = cursor.getInt(columnIndexOrThrow14) != 0;
            boolean hasLink = cursor.getInt(columnIndexOrThrow15) != 0;
            // deleted uses the same nonzero rule. Swapping argument positions here would silently
            // put values into the wrong Notif fields.
            arrayList.add(new Notif(hashContent, time, insertTime, packageName, title, text, shortText, subText, uuid, blob, read, isFrom, icUri, hasImage, hasLink, cursor.getInt(columnIndexOrThrow16) != 0));
        }
        return arrayList;
    }
}
