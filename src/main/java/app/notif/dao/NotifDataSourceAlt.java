/*
 * Converts each page of notification rows into Notif objects, reading the same sixteen columns
 * with the same conversions as NotifDataSource3. The constructor hands the database, query,
 * transaction flag and table names to Room's LimitOffsetDataSource. That class pages the query by
 * limit and offset and calls convertRows with each page's cursor.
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

public class NotifDataSourceAlt extends LimitOffsetDataSource<Notif> {
    public NotifDataSourceAlt(NotifFactoryOwnerAlt toWrap, RoomDatabase outer, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(outer, query, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        String rowPackageName;
        boolean hasImage;
        // Indexes are resolved once per page. A result missing any of these columns makes the
        // lookup throw before the first row.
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
        // The list is presized to the page's row count.
        ArrayList<Notif> notifs = new ArrayList<Notif>(cursor.getCount());
        while (cursor.moveToNext()) {
            // hash_content is read as an int and both time columns as longs, so only the time
            // fields hold values beyond the int range.
            int hashContent = cursor.getInt(columnIndexOrThrow);
            long time = cursor.getLong(columnIndexOrThrow2);
            long insertTime = cursor.getLong(columnIndexOrThrow3);
            String packageName = cursor.getString(columnIndexOrThrow4);
            String title = cursor.getString(columnIndexOrThrow5);
            String text = cursor.getString(columnIndexOrThrow6);
            String shortText = cursor.getString(columnIndexOrThrow7);
            String subText = cursor.getString(columnIndexOrThrow8);
            String uuid = cursor.getString(columnIndexOrThrow9);
            // The data blob goes to Notif as the byte array the cursor returned.
            byte[] blob = cursor.getBlob(columnIndexOrThrow10);
            boolean read = cursor.getInt(columnIndexOrThrow11) != 0;
            // is_from is kept as a raw int, not turned into a boolean like read.
            int isFrom = cursor.getInt(columnIndexOrThrow12);
            String icUri = cursor.getString(columnIndexOrThrow13);
            // The branch only decides hasImage, and the package name passes through the same way
            // in both arms. A stored 3 gives true, and 0 gives false.
            if (cursor.getInt(columnIndexOrThrow14) != 0) {
                rowPackageName = packageName;
                hasImage = true;
            } else {
                rowPackageName = packageName;
                hasImage = false;
            }
            boolean hasLink = cursor.getInt(columnIndexOrThrow15) != 0;
            // Constructor arguments match the column order, with deleted turned into a boolean
            // inline.
            notifs.add(new Notif(hashContent, time, insertTime, rowPackageName, title, text, shortText, subText, uuid, blob, read, isFrom, icUri, hasImage, hasLink, cursor.getInt(columnIndexOrThrow16) != 0));
        }
        return notifs;
    }
}
