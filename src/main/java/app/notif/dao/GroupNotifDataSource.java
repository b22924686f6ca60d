/*
 * Builds a paged list of GroupNotif wrappers from notification rows. LimitOffsetDataSource pages
 * the query with LIMIT and OFFSET and passes each page's cursor to convertRows. convertRows reads
 * sixteen columns per row into a Notif and stores it in a new GroupNotif. A row whose mapped
 * columns are all NULL still produces a GroupNotif, but with a null Notif, so the result has one
 * entry per row.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.GroupNotif;

import java.util.ArrayList;
import java.util.List;

public class GroupNotifDataSource extends LimitOffsetDataSource<GroupNotif> {
    public GroupNotifDataSource(
            DataSource.Factory outerInstance,
            RoomDatabase database,
            RoomSQLiteQuery query,
            boolean inTransaction,
            String... tables) {
        // The base class keeps the query and transaction flag for paging. It uses the table names
        // to invalidate this source when those tables change.
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<GroupNotif> convertRows(Cursor cursor) {
        // All sixteen names must be present in the query result, or getColumnIndexOrThrow throws.
        // This holds even for rows that end up with a null Notif.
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
        // This index is for the is_from column, whose value is passed to Notif as isFrom.
        final int cursorIcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_from");
        final int cursorIcUri = CursorUtil.getColumnIndexOrThrow(cursor, "icUri");
        final int cursorHasImage = CursorUtil.getColumnIndexOrThrow(cursor, "hasImage");
        final int cursorHasLink = CursorUtil.getColumnIndexOrThrow(cursor, "hasLink");
        final int cursorDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        // One GroupNotif is added per cursor row, so the list length equals the page's row count.
        final List<GroupNotif> groupNotifs = new ArrayList<GroupNotif>(cursor.getCount());
        while (cursor.moveToNext()) {
            final GroupNotif item;
            final Notif _tmpNotif;
            // A Notif is built when at least one of the sixteen columns is non-NULL; it is skipped
            // only when all of them are NULL. For example, a row with only a title set still
            // yields a Notif, with its other fields read from NULL cells.
            if (!(cursor.isNull(cursorHashContent) && cursor.isNull(cursorTime) && cursor.isNull(cursorInsertTime) && cursor.isNull(cursorPkgName)
                    && cursor.isNull(cursorTitle) && cursor.isNull(cursorText) && cursor.isNull(cursorShortText) && cursor.isNull(cursorSubText)
                    && cursor.isNull(cursorUuid) && cursor.isNull(cursorData) && cursor.isNull(cursorRead) && cursor.isNull(cursorIcIndex)
                    && cursor.isNull(cursorIcUri) && cursor.isNull(cursorHasImage) && cursor.isNull(cursorHasLink)
                    && cursor.isNull(cursorDeleted))) {
                final int tmpHashCode;
                // hash_content is read as an int, while time and insert_time are read as longs.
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
                final byte[] notiData;
                // The data column is read as a byte array and passed to Notif as is.
                notiData = cursor.getBlob(cursorData);
                final boolean _tmpRead;
                final int _tmpReadInt = cursor.getInt(cursorRead);
                // read, hasImage, hasLink and deleted are stored as integers; any nonzero value
                // becomes true.
                _tmpRead = _tmpReadInt != 0;
                final int isFrom;
                isFrom = cursor.getInt(cursorIcIndex);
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
                // The argument order mirrors NotifDataSource.readNotifs. Six Strings sit side by
                // side, as do two longs, so a swapped pair compiles without error.
                _tmpNotif = new Notif(tmpHashCode, tmpTime, insertTime, _tmpPackageName, _tmpTitle, _tmpText,
                        _tmpShortText, _tmpSubText, _tmpUuid, notiData, _tmpRead, isFrom, icon_name, _tmpHasImage, _tmpHasLink, _tmpDeleted);
            } else {
                // _tmpNotif is final, so both branches must assign it exactly once.
                _tmpNotif = null;
            }
            // The wrapper is created for each row, including rows without a Notif, so code reading
            // it must handle a null notif.
            item = new GroupNotif();
            item.setNotif(_tmpNotif);

            groupNotifs.add(item);
        }
        return groupNotifs;
    }
}
