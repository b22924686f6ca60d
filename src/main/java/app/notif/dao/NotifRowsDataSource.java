/*
 * Builds Notif objects from each page of notification rows so that the paging library can show
 * them. LimitOffsetDataSource supplies one LIMIT/OFFSET slice per load through convertRows. Each
 * row's sixteen columns are read into locals and passed to the Notif constructor in the same
 * order.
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

public class NotifRowsDataSource extends LimitOffsetDataSource<Notif> {

    /**
     * The holder is not kept. The superclass receives the table list, and changes to those tables
     * mark this source invalid so that paging rebuilds it.
     */
    public NotifRowsDataSource(NotifRowsQueryHolder notifRowsQueryHolder, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tables) {
        super(roomDatabase, roomSQLiteQuery, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        // Positions are found once for the whole page. If the query result lacks any named column,
        // the lookup fails with an exception instead of returning a bad index.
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
        // The capacity matches the page's row count, which is how many Notif objects are returned.
        ArrayList<Notif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // hash_content is read as an int, while time and insert_time are read as longs.
            int hashContent = cursor.getInt(columnIndexOrThrow);
            long time = cursor.getLong(columnIndexOrThrow2);
            long insertTime = cursor.getLong(columnIndexOrThrow3);
            String packageName = cursor.getString(columnIndexOrThrow4);
            String title = cursor.getString(columnIndexOrThrow5);
            String text = cursor.getString(columnIndexOrThrow6);
            String shortText = cursor.getString(columnIndexOrThrow7);
            String subText = cursor.getString(columnIndexOrThrow8);
            String uuid = cursor.getString(columnIndexOrThrow9);
            // The data column is kept as the raw byte array from the cursor and is passed along
            // without being decoded.
            byte[] blob = cursor.getBlob(columnIndexOrThrow10);
            // Stored integers turn into booleans by a nonzero test, so read 1 gives true and read
            // 0 gives false.
            boolean read = cursor.getInt(columnIndexOrThrow11) != 0;
            // Unlike the flags, is_from keeps its integer value, so a stored 2 reaches the Notif
            // as 2.
            int isFrom = cursor.getInt(columnIndexOrThrow12);
            String icUri = cursor.getString(columnIndexOrThrow13);
            boolean hasImage = cursor.getInt(columnIndexOrThrow14) != 0;
            boolean hasLink = cursor.getInt(columnIndexOrThrow15) != 0;
            // The deleted flag is read inline as the last argument with the same nonzero test.
            // Argument order must match the Notif constructor, or values land in the wrong fields.
            arrayList.add(new Notif(hashContent, time, insertTime, packageName, title, text, shortText, subText, uuid, blob, read, isFrom, icUri, hasImage, hasLink, cursor.getInt(columnIndexOrThrow16) != 0));
        }
        return arrayList;
    }
}
