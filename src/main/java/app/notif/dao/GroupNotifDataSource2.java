/*
 * Converts each page of a joined notification query into GroupNotif wrappers, one per row, for
 * paged loading through LimitOffsetDataSource. A row produces a wrapper that holds either a Notif
 * or null. The result is null only when every notification column in that row is null. Only the
 * notification part of each wrapper is filled in here.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.GroupNotif;

import java.util.ArrayList;
import java.util.List;

public class GroupNotifDataSource2 extends LimitOffsetDataSource<GroupNotif> {

    /**
     * The holder argument is not stored. The table names given by the caller decide which table
     * changes invalidate this source.
     */
    public GroupNotifDataSource2(GroupNotifQueryHolder groupNotifQueryHolder, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tables) {
        super(roomDatabase, roomSQLiteQuery, inTransaction, tables);
    }

    @Override
    public List<GroupNotif> convertRows(Cursor cursor) {
        // Both branches reassign this on every row, so no value carries over from the previous
        // row.
        Notif notif;
        // The sixteen column positions are fetched once per page. A query that lacks any of these
        // columns makes the lookup throw.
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
        ArrayList<GroupNotif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // A row whose notification columns are all null has no joined notification
            if (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16)) {
                // Only a row with all sixteen columns null reaches this branch. One non-null
                // column, such as a title with everything else null, goes to the else branch
                // instead.
                notif = null;
            } else {
                // Arguments follow the lookup order above. The read, hasImage, hasLink and deleted
                // columns become true for any nonzero integer, is_from stays an int, and data is
                // passed as the raw blob.
                notif = new Notif(cursor.getInt(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getBlob(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11) != 0, cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14) != 0, cursor.getInt(columnIndexOrThrow15) != 0, cursor.getInt(columnIndexOrThrow16) != 0);
            }
            // Every row yields exactly one wrapper, so the list length equals the page's row count
            // even for rows with no notification.
            GroupNotif groupNotif = new GroupNotif();
            groupNotif.setNotif(notif);
            arrayList.add(groupNotif);
        }
        return arrayList;
    }
}
