/*
 * Turns paged query results into Notif objects. LimitOffsetDataSource runs the query with LIMIT
 * and OFFSET for each page and calls convertRows, which delegates to the static readNotifs. That
 * way the same sixteen-column mapping also serves readers that are not data sources. Unlike
 * GroupNotifDataSource, there is no all-NULL check: each row becomes a Notif.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.Notif;

import java.util.ArrayList;
import java.util.List;

public class NotifDataSource extends LimitOffsetDataSource<Notif> {
    public NotifDataSource(
            DataSource.Factory outerInstance,
            RoomDatabase database,
            RoomSQLiteQuery query,
            boolean inTransaction,
            String... tables) {
        // The base class receives the database, query and transaction flag, and watches the given
        // tables so that changes invalidate this source.
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        // The mapping lives in a static method, so a cursor can be read without constructing a
        // data source.
        return readNotifs(cursor);
    }

    /** The Notif of each row; AppWithNotifsSource reads an app's notifications with it too. */
    public static List<Notif> readNotifs(Cursor cursor) {
        // readNotifs accepts any cursor carrying these sixteen columns. A missing one throws
        // before any row is read.
        final int cursorHashContent = CursorUtil.getColumnIndexOrThrow(cursor, "hash_content");
        final int cursorTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int cursorInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, "insert_time");
        final int cursorPkgName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int cursorTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int cursorText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int cursorShortText = CursorUtil.getColumnIndexOrThrow(cursor, "short_text");
        final int cursorSubText = CursorUtil.getColumnIndexOrThrow(cursor, "sub_text");
        final int cursorUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int cursorData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        final int cursorRead = CursorUtil.getColumnIndexOrThrow(cursor, "read");
        final int cursorIsFrom = CursorUtil.getColumnIndexOrThrow(cursor, "is_from");
        final int cursorIcUri = CursorUtil.getColumnIndexOrThrow(cursor, "icUri");
        final int cursorHasImage = CursorUtil.getColumnIndexOrThrow(cursor, "hasImage");
        final int cursorHasLink = CursorUtil.getColumnIndexOrThrow(cursor, "hasLink");
        final int cursorDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        // The list is sized from getCount, while the loop starts at the cursor's current position.
        // A cursor positioned before its first row yields all its rows; an exhausted one yields an
        // empty list.
        final List<Notif> notifs = new ArrayList<Notif>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Notif item;
            final int tmpHashCode;
            // hash_content is read as an int; time and insert_time are read as longs.
            tmpHashCode = cursor.getInt(cursorHashContent);
            final long tmpTime;
            tmpTime = cursor.getLong(cursorTime);
            final long insertTime;
            insertTime = cursor.getLong(cursorInsertTime);
            final String _tmpPackageName;
            _tmpPackageName = cursor.getString(cursorPkgName);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(cursorTitle);
            final String _tmpText;
            _tmpText = cursor.getString(cursorText);
            final String _tmpShortText;
            _tmpShortText = cursor.getString(cursorShortText);
            final String _tmpSubText;
            _tmpSubText = cursor.getString(cursorSubText);
            final String _tmpUuid;
            _tmpUuid = cursor.getString(cursorUuid);
            // data is taken as a byte array and passed to Notif without decoding.
            final byte[] notiData = cursor.getBlob(cursorData);
            final boolean _tmpRead;
            final int _tmpReadInt = cursor.getInt(cursorRead);
            // Stored integers become booleans through != 0, so 1 and 2 are both true.
            _tmpRead = _tmpReadInt != 0;
            final int isFrom = cursor.getInt(cursorIsFrom);
            final String icon_name = cursor.getString(cursorIcUri);
            final boolean _tmpHasImage;
            final int _tmpHasImageInt = cursor.getInt(cursorHasImage);
            _tmpHasImage = _tmpHasImageInt != 0;
            final boolean _tmpHasLink;
            final int _tmpHasLinkInt = cursor.getInt(cursorHasLink);
            _tmpHasLink = _tmpHasLinkInt != 0;
            final boolean _tmpDeleted;
            final int _tmpDeletedInt = cursor.getInt(cursorDeleted);
            _tmpDeleted = _tmpDeletedInt != 0;
            // Six Strings in a row and two adjacent longs share types with their neighbours, so a
            // swapped pair compiles and silently corrupts fields. Keep this order in step with
            // GroupNotifDataSource.
            item = new Notif(tmpHashCode, tmpTime, insertTime, _tmpPackageName, _tmpTitle, _tmpText,
                    _tmpShortText, _tmpSubText, _tmpUuid, notiData, _tmpRead, isFrom, icon_name, _tmpHasImage, _tmpHasLink, _tmpDeleted);

            // Rows are appended in cursor order, so the query's ORDER BY decides the list order.
            notifs.add(item);
        }
        return notifs;
    }
}
