/*
 * Maps each page of rows from a notification query into Notif objects for the Paging library. The
 * constructor takes a NotifFactoryOwner, a database, a query and table names, and passes all but
 * the first to the Room base class. That class runs the query one limit-and-offset page at a time
 * and passes each page's cursor to convertRows.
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

public class NotifDataSource3 extends LimitOffsetDataSource<Notif> {
    public NotifDataSource3(NotifFactoryOwner toWrap, RoomDatabase outer, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(outer, query, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        String rowPackageName;
        boolean hasImage;
        // All sixteen indexes are found before the loop and throw if the result lacks any named
        // column, so the query must select every Notif column.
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
        ArrayList<Notif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // hash_content is read as a 32-bit int, while time and insert_time are read as longs.
            int hashContent = cursor.getInt(columnIndexOrThrow);
            long time = cursor.getLong(columnIndexOrThrow2);
            long insertTime = cursor.getLong(columnIndexOrThrow3);
            String packageName = cursor.getString(columnIndexOrThrow4);
            String title = cursor.getString(columnIndexOrThrow5);
            String text = cursor.getString(columnIndexOrThrow6);
            String shortText = cursor.getString(columnIndexOrThrow7);
            String subText = cursor.getString(columnIndexOrThrow8);
            String uuid = cursor.getString(columnIndexOrThrow9);
            // The data column comes back as raw bytes from getBlob and is passed straight to the
            // constructor.
            byte[] blob = cursor.getBlob(columnIndexOrThrow10);
            boolean read = cursor.getInt(columnIndexOrThrow11) != 0;
            int isFrom = cursor.getInt(columnIndexOrThrow12);
            String icUri = cursor.getString(columnIndexOrThrow13);
            // hasLink starts true and is cleared only when the hasLink column reads 0. Any nonzero
            // value therefore counts as true, matching the != 0 tests on the other flags.
            boolean hasLink = true;
            // Both branches carry the package name over unchanged. Only hasImage differs, and it
            // is true for any nonzero value.
            if (cursor.getInt(columnIndexOrThrow14) != 0) {
                rowPackageName = packageName;
                hasImage = true;
            } else {
                rowPackageName = packageName;
                hasImage = false;
            }
            if (cursor.getInt(columnIndexOrThrow15) == 0) {
                hasLink = false;
            }
            // Arguments follow the column order one to one, with deleted converted inline by the
            // same nonzero rule.
            arrayList.add(new Notif(hashContent, time, insertTime, rowPackageName, title, text, shortText, subText, uuid, blob, read, isFrom, icUri, hasImage, hasLink, cursor.getInt(columnIndexOrThrow16) != 0));
        }
        return arrayList;
    }
}
