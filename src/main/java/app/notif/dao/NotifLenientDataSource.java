/*
 * Turns each page of a notification query into Notif objects while tolerating results that lack
 * some columns. It takes a SupportSQLiteQuery rather than a RoomSQLiteQuery and keeps a
 * NotifDaoImpl as its owner. The Room base class pages the query by limit and offset and calls
 * convertRows for each page.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.teltebex.notif.data.Notif;

import java.util.ArrayList;
import java.util.List;

public class NotifLenientDataSource extends LimitOffsetDataSource<Notif> {
    /**
     * Set once by the constructor and read on every row of convertRows.
     */
    public final NotifDaoImpl owner;

    public NotifLenientDataSource(NotifDaoImpl toWrap, RoomDatabase outer, SupportSQLiteQuery supportSQLiteQuery, boolean inTransaction, String... tables) {
        super(outer, supportSQLiteQuery, inTransaction, tables);
        this.owner = toWrap;
    }

    @Override
    public List<Notif> convertRows(Cursor cursor) {
        ArrayList<Notif> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // owner is checked once per row. With an empty cursor it is never read, and an
            // empty list comes back.
            NotifDaoImpl outer = this.owner;
            if (outer != null) {
                // Columns may be missing from the query result; missing ones get default values
                int columnIndex = cursor.getColumnIndex("hash_content");
                // The sixteen lookups run again for every row. They return the same positions each
                // time, since they depend only on the result's columns.
                int columnIndex2 = cursor.getColumnIndex("time");
                int columnIndex3 = cursor.getColumnIndex("insert_time");
                int columnIndex4 = cursor.getColumnIndex("package_name");
                int columnIndex5 = cursor.getColumnIndex("title");
                int columnIndex6 = cursor.getColumnIndex("text");
                int columnIndex7 = cursor.getColumnIndex("short_text");
                int columnIndex8 = cursor.getColumnIndex("sub_text");
                int columnIndex9 = cursor.getColumnIndex("uuid");
                int columnIndex10 = cursor.getColumnIndex("data");
                int columnIndex11 = cursor.getColumnIndex("read");
                int columnIndex12 = cursor.getColumnIndex("is_from");
                int columnIndex13 = cursor.getColumnIndex("icUri");
                int columnIndex14 = cursor.getColumnIndex("hasImage");
                int columnIndex15 = cursor.getColumnIndex("hasLink");
                int columnIndex16 = cursor.getColumnIndex("deleted");
                // getColumnIndex gives -1 for an absent column, so each value falls back to 0 for
                // numbers, null for strings and the blob, and false for flags. For example, a
                // query selecting only title and text yields a Notif with hash 0, both times 0,
                // title and text filled, and every other field null or false.
                int hashContent = columnIndex == -1 ? 0 : cursor.getInt(columnIndex);
                long time = columnIndex2 == -1 ? 0L : cursor.getLong(columnIndex2);
                long insertTime = columnIndex3 == -1 ? 0L : cursor.getLong(columnIndex3);
                String packageName = columnIndex4 == -1 ? null : cursor.getString(columnIndex4);
                String title = columnIndex5 == -1 ? null : cursor.getString(columnIndex5);
                String text = columnIndex6 == -1 ? null : cursor.getString(columnIndex6);
                String shortText = columnIndex7 == -1 ? null : cursor.getString(columnIndex7);
                String subText = columnIndex8 == -1 ? null : cursor.getString(columnIndex8);
                String uuid = columnIndex9 == -1 ? null : cursor.getString(columnIndex9);
                byte[] data = columnIndex10 == -1 ? null : cursor.getBlob(columnIndex10);
                boolean read = columnIndex11 == -1 ? false : cursor.getInt(columnIndex11) != 0;
                int isFrom = columnIndex12 == -1 ? 0 : cursor.getInt(columnIndex12);
                String icUri = columnIndex13 == -1 ? null : cursor.getString(columnIndex13);
                boolean hasImage = columnIndex14 == -1 ? false : cursor.getInt(columnIndex14) != 0;
                boolean hasLink = columnIndex15 == -1 ? false : cursor.getInt(columnIndex15) != 0;
                // deleted uses && instead of a ternary, with the same effect: false when the
                // column is absent, and otherwise true for any nonzero int.
                boolean deleted = columnIndex16 != -1 && cursor.getInt(columnIndex16) != 0;
                // Arguments follow the same sixteen-column order as NotifDataSource3, so a full
                // result maps exactly as it would there.
                arrayList.add(new Notif(hashContent, time, insertTime, packageName, title, text, shortText, subText, uuid, data, read, isFrom, icUri, hasImage, hasLink, deleted));
            } else {
                throw null;
            }
        }
        return arrayList;
    }
}
