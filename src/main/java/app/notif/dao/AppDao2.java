/*
 * Stores and queries app rows in app_table, reads rows from notif_table, and updates notif_table
 * through one shared statement. The constructor builds an insert adapter, an update adapter and a
 * set of shared UPDATE statements, which together supply all the SQL this class runs. Each write
 * method acquires one statement, binds its arguments, runs it in a transaction, and releases it in
 * a finally block, so the statement goes back to its holder even when execution throws. Reads
 * acquire a RoomSQLiteQuery, turn the Cursor into App or Notif objects, then close the cursor and
 * release the query. The two search methods instead bind one query and return a DataSource factory
 * that pages it.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;

import java.util.ArrayList;
import java.util.List;

public final class AppDao2 implements AppDao {
    /**
     * Public so the paging factory and MarkNotifsReadCallable can run their own queries and
     * transactions on the same database.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<App> insertionAdapterOfApp;
    public final EntityDeletionOrUpdateAdapter<App> updateAdapterOfApp;
    /**
     * Sets removed to 1 and keeps the row. The search queries require removed = 0, so a marked app
     * drops out of the search results.
     */
    public final SharedSQLiteStatement markRemovedStatement;
    public final SharedSQLiteStatement restoreAppStatement;
    /**
     * All four hide statements clear is_show_notif. They differ only in which rows they spare:
     * none, favorites, chat apps, or apps that are favorite or chat.
     */
    public final SharedSQLiteStatement hideAllNotifsStatement;
    public final SharedSQLiteStatement hideNonFavoriteNotifsStatement;
    public final SharedSQLiteStatement hideNonChatNotifsStatement;
    public final SharedSQLiteStatement hideNonFavoriteChatNotifsStatement;
    public final SharedSQLiteStatement showAllNotifsStatement;
    /**
     * Besides setting is_show_notif, this statement forces can_show_notif to 1, as
     * setSaveStatement also does.
     */
    public final SharedSQLiteStatement setShowNotifStatement;
    public final SharedSQLiteStatement favoriteAppStatement;
    public final SharedSQLiteStatement chatAppStatement;
    public final SharedSQLiteStatement setSaveStatement;
    public final SharedSQLiteStatement setCanShowNotifStatement;
    // mark notifs for this app as read
    public final SharedSQLiteStatement markNotifsReadStatement;

    /**
     * The anonymous subclasses only supply SQL text through createQuery. Room compiles each
     * statement when it is first acquired.
     */
    public AppDao2(RoomDatabase db) {
        this.db = db;
        insertionAdapterOfApp = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                App app = (App) entity;
                // A null name is bound as SQL NULL instead of going through bindString.
                if (app.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, app.getPackageName());
                }
                if (app.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, app.getName());
                }
                // Booleans are stored as 1 or 0. The readers below turn any nonzero value back
                // into true.
                statement.bindLong(3, (long) (app.getSave() ? 1 : 0));
                statement.bindLong(4, (long) (app.getShowNotif() ? 1 : 0));
                statement.bindLong(5, (long) (app.isFavorite() ? 1 : 0));
                statement.bindLong(6, (long) (app.isChatApp() ? 1 : 0));
                statement.bindLong(7, (long) (app.isSocialApp() ? 1 : 0));
                statement.bindLong(8, (long) (app.isSystemApp() ? 1 : 0));
                statement.bindLong(9, (long) (app.getCanShowNotif() ? 1 : 0));
                statement.bindLong(10, (long) (app.getRemoved() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness constraint is skipped and the
                // stored flags stay as they are; nothing is overwritten.
                return "INSERT OR IGNORE INTO `app_table` (`package_name`,`app_name`,`is_save`,`is_show_notif`,`is_favorite`,`is_chat_app`,`is_social_app`,`is_system_app`,`can_show_notif`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same ten columns as the insert adapter, in the same order. It then binds the
        // package name again for the WHERE clause.
        updateAdapterOfApp = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                App app = (App) entity;
                if (app.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, app.getPackageName());
                }
                if (app.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, app.getName());
                }
                statement.bindLong(3, (long) (app.getSave() ? 1 : 0));
                statement.bindLong(4, (long) (app.getShowNotif() ? 1 : 0));
                statement.bindLong(5, (long) (app.isFavorite() ? 1 : 0));
                statement.bindLong(6, (long) (app.isChatApp() ? 1 : 0));
                statement.bindLong(7, (long) (app.isSocialApp() ? 1 : 0));
                statement.bindLong(8, (long) (app.isSystemApp() ? 1 : 0));
                statement.bindLong(9, (long) (app.getCanShowNotif() ? 1 : 0));
                statement.bindLong(10, (long) (app.getRemoved() ? 1 : 0));
                // Parameter 11 is the WHERE package_name value, so the row is matched by the
                // package name the App currently holds.
                if (app.getPackageName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, app.getPackageName());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint conflict and undoes that
                // statement's changes.
                return "UPDATE OR ABORT `app_table` SET `package_name` = ?,`app_name` = ?,`is_save` = ?,`is_show_notif` = ?,`is_favorite` = ?,`is_chat_app` = ?,`is_social_app` = ?,`is_system_app` = ?,`can_show_notif` = ?,`removed` = ? WHERE `package_name` = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from app_table where package_name = ?";
            }
        };
        markRemovedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET removed=1 WHERE package_name = ?";
            }
        };
        restoreAppStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Undoes markRemovedStatement by setting removed back to 0, so the app can appear
                // in the searches again.
                return "UPDATE app_table SET removed=0 WHERE package_name = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from app_table";
            }
        };
        hideAllNotifsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_show_notif=0";
            }
        };
        hideNonFavoriteNotifsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_show_notif=0 WHERE is_favorite=0";
            }
        };
        hideNonChatNotifsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_show_notif=0 WHERE is_chat_app=0";
            }
        };
        hideNonFavoriteChatNotifsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // With AND, an app is spared if either flag is 1. For example, favorite=1 with
                // chat=0 keeps is_show_notif, and only rows with both flags at 0 are cleared.
                return "UPDATE app_table SET is_show_notif=0 WHERE is_favorite=0 and is_chat_app=0";
            }
        };
        showAllNotifsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_show_notif=1";
            }
        };
        setShowNotifStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Setting can_show_notif=1 here means that changing one app's show flag also makes
                // it eligible for the searches, which require can_show_notif = 1.
                return "UPDATE app_table SET is_show_notif = ?, can_show_notif=1 where package_name = ?";
            }
        };
        favoriteAppStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_favorite = ? where package_name = ?";
            }
        };
        chatAppStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_chat_app = ? where package_name = ?";
            }
        };
        setSaveStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET is_save=?, can_show_notif=1 where package_name = ?";
            }
        };
        setCanShowNotifStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE app_table SET can_show_notif=? WHERE package_name= ? ";
            }
        };
        markNotifsReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // This statement writes notif_table, not app_table. MarkNotifsReadCallable uses it
                // to mark all of one package's notifications as read.
                return "UPDATE notif_table SET read = 1 WHERE package_name= ?";
            }
        };
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has this package name. A null
     * name binds NULL, and package_name = NULL is never true in SQL, so it also changes 0 rows.
     * The value of save is stored as given; readers treat any nonzero value as true.
     */
    public int updateSave(String packageName, int save){
        // Room's check that this blocking call is not made inside a suspending transaction. It
        // runs before any statement is acquired.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = setSaveStatement.acquire();
        statement.bindLong(1, (long)save);
        if (packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageName);
        }
        // Binding happens before the transaction begins. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls the change back.
        db.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is released after endTransaction, so another caller can acquire it
            // only once this update is finished.
            setSaveStatement.release(statement);
        }
        return updated;
    }
    /**
     * Same steps as updateSave. Because of its SQL, it also sets can_show_notif to 1 for the
     * matched row.
     */
    public int updateShowNotif(String packageName, int showingNotif){
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = setShowNotifStatement.acquire();
        statement.bindLong(1, (long)showingNotif);
        if (packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageName);
        }
        db.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setShowNotifStatement.release(statement);
        }
        return updated;
    }
    /**
     * Writes can_show_notif directly. A value of 0 removes the app from both searches, and a later
     * updateSave or updateShowNotif sets it back to 1.
     */
    public int updateCanShowNotif(String packageName, int canShowNotif){
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = setCanShowNotifStatement.acquire();
        statement.bindLong(1, canShowNotif);
        if (packageName == null){
            statement.bindNull(2);
        }else{
            statement.bindString(2, packageName);
        }
        db.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setCanShowNotifStatement.release(statement);
        }
        return updated;
    }

    /**
     * Returns the new row id, or -1 when the package is already stored.
     */
    @Override
    public long insert(App app) {
        // A single insert still runs in its own transaction, so a failure inside insertAndReturnId
        // leaves no partial write.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertedId;
        try {
            insertedId = insertionAdapterOfApp.insertAndReturnId(app);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return insertedId;
    }

    /**
     * task is used as a LIKE pattern exactly as given and is bound to both placeholders, so any
     * wildcards must already be in it. For example, "%mail%" matches the text anywhere in the app
     * name or package name, while "mail" matches only that whole value, ignoring ASCII case.
     * Results leave out removed apps, apps with can_show_notif = 0 and one fixed package, and are
     * sorted by name ignoring case.
     */
    public DataSource.Factory<Integer, App> searchApps(String task) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from app_table WHERE ((app_name LIKE ?) OR (package_name LIKE ?)) AND can_show_notif = 1 AND removed = 0 AND package_name NOT IN ('com.teltebex.notif') ORDER BY app_name COLLATE NOCASE ASC",
                2);
        query.bindString(1, task);
        query.bindString(2, task);
        // The query is bound once, here, and the same object is passed to every AppDataSource the
        // factory creates, with app_table as the table name.
        return new DataSource.Factory<Integer, App>() {
            @Override
            public DataSource create() {
                return new AppDataSource(this, AppDao2.this.db, query, false, "app_table");
            }
        };
    }

    /**
     * @param whitelistPackageNames Apps given priority based on this parameter
     */
    public DataSource.Factory<Integer, App> searchAppsPrioritized(String task, List<String> whitelistPackageNames) {
        // The SQL is built at run time because the IN list needs one placeholder per whitelisted
        // name. With two names, the ORDER BY becomes "CASE WHEN package_name IN (?,?) THEN 0 ELSE
        // 1 END, app_name ..." and the query takes four arguments: task, task, name1, name2.
        // Whitelisted apps get sort key 0 and come first; each group is then sorted by name.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" from app_table WHERE ((app_name LIKE ");
        builder.append("?");
        builder.append(") OR (package_name LIKE ");
        builder.append("?");
        builder.append(")) AND can_show_notif = 1 AND removed = 0 AND package_name NOT IN ('com.teltebex.notif') ORDER BY CASE WHEN package_name IN (");
        // The number of placeholders and the argument count (size + 2) both come from this size.
        // An empty list appends no placeholders and leaves two arguments.
        int size = whitelistPackageNames.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") THEN 0 ELSE 1 END, app_name COLLATE NOCASE ASC")
                .toString(), size + 2);
        query.bindString(1, task);
        query.bindString(2, task);
        // Index 3 follows the two task parameters, matching the placeholders in the order they
        // appear in the SQL.
        int argIndex = 3;
        for (String item : whitelistPackageNames) {
            // A null entry binds NULL. NULL never matches IN, so that entry moves no app to the
            // front.
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }
            argIndex++;
        }
        return new DataSource.Factory<Integer, App>() {
            @Override
            public DataSource create() {
                return new AppDataSource(this, AppDao2.this.db, query, false, "app_table");
            }
        };
    }

    /**
     * Returns at most five rows for the package, newest time first, with ties broken by
     * insert_time. Unlike the paging source's query, this one does not filter on the deleted
     * column.
     */
    public List<Notif> findNotifsForPackage(String packagename) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notif_table WHERE package_name = ? AND package_name NOT IN ('com.teltebex.notif') ORDER BY time DESC, insert_time DESC LIMIT 5",
                1);
        if (packagename == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packagename);
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList<Notif> _result;
        try {
            // Each column index is looked up once, before the loop. getColumnIndexOrThrow fails at
            // once if a column is missing, so a schema mismatch does not surface as wrong values.
            int _cursorIndexOfHashContent = CursorUtil.getColumnIndexOrThrow(cursor, "hash_content");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(cursor, "insert_time");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(cursor, "short_text");
            int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(cursor, "sub_text");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(cursor, "is_from");
            int _cursorIndexOfIcUri = CursorUtil.getColumnIndexOrThrow(cursor, "icUri");
            int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(cursor, "hasImage");
            int _cursorIndexOfHasLink = CursorUtil.getColumnIndexOrThrow(cursor, "hasLink");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            // getCount only sizes the list. Rows are added one by one as the cursor moves.
            _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int _tmpHashContent = cursor.getInt(_cursorIndexOfHashContent);
                long _tmpTime = cursor.getLong(_cursorIndexOfTime);
                long _tmpInsertTime = cursor.getLong(_cursorIndexOfInsertTime);
                String _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                String _tmpText = cursor.getString(_cursorIndexOfText);
                String _tmpShortText = cursor.getString(_cursorIndexOfShortText);
                String _tmpSubText = cursor.getString(_cursorIndexOfSubText);
                String _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                byte[] _tmpData = cursor.getBlob(_cursorIndexOfData);
                // Integer flag columns become booleans by testing for nonzero.
                boolean _tmpRead = cursor.getInt(_cursorIndexOfRead) != 0;
                int _tmpIsFrom = cursor.getInt(_cursorIndexOfIsFrom);
                String _tmpIcUri = cursor.getString(_cursorIndexOfIcUri);
                boolean _tmpHasImage = cursor.getInt(_cursorIndexOfHasImage) != 0;
                boolean _tmpHasLink = cursor.getInt(_cursorIndexOfHasLink) != 0;
                boolean _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted) != 0;
                _result.add(new Notif(_tmpHashContent, _tmpTime, _tmpInsertTime, _tmpPackageName, _tmpTitle, _tmpText,
                        _tmpShortText, _tmpSubText, _tmpUuid, _tmpData, _tmpRead, _tmpIsFrom,
                        _tmpIcUri, _tmpHasImage, _tmpHasLink, _tmpDeleted));
            }
        } finally {
            // The cursor is closed and the query released even when a read throws, so the pooled
            // query is not lost.
            cursor.close();
            query.release();
        }
        return _result;
    }

    /**
     * Returns the first matching row as an App, or null when no row has this package name. A null
     * name matches nothing.
     */
    public App findAppByPackage(String packagename) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from app_table WHERE package_name = ?", 1);
        if (packagename == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packagename);
        }
        db.assertNotSuspendingTransaction();
        RoomDatabase _db = db;
        App _app = null;
        Cursor cursor = DBUtil.query(_db, query, false, null);
        try {
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
            int _cursorIndexOfShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            int _cursorIndexOfIsChatApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
            int _cursorIndexOfIsSocialApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
            int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
            int _cursorIndexOfCanShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
            int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            if (cursor.moveToFirst()) {
                String _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                String _tmpAppName = cursor.getString(_cursorIndexOfAppName);
                boolean _tmpSave = cursor.getInt(_cursorIndexOfSave) != 0;
                boolean _tmpShowNotif = cursor.getInt(_cursorIndexOfShowNotif) != 0;
                boolean _tmpIsChatApp = cursor.getInt(_cursorIndexOfIsChatApp) != 0;
                boolean _tmpIsSystemApp = cursor.getInt(_cursorIndexOfIsSystemApp) != 0;
                boolean _tmpCanShowNotif = cursor.getInt(_cursorIndexOfCanShowNotif) != 0;
                // The constructor takes the app name before the package name, which is the reverse
                // of the column order. Favorite, social and removed are not constructor arguments,
                // so they are set just after construction.
                _app = new App(_tmpAppName, _tmpPackageName, _tmpSave, _tmpShowNotif, _tmpIsSystemApp, _tmpCanShowNotif, _tmpIsChatApp);
                _app.setFavorite(cursor.getInt(_cursorIndexOfFavorite) != 0);
                _app.setSocialApp(cursor.getInt(_cursorIndexOfIsSocialApp) != 0);
                _app.setRemoved(cursor.getInt(_cursorIndexOfRemoved) != 0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return _app;
    }

    /**
     * Has no WHERE clause, so it sets is_show_notif to 1 on every row, including removed ones.
     */
    public void showAllNotifs() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = showAllNotifsStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            showAllNotifsStatement.release(statement);
        }
    }

    // ---- The bulk blocks of the settings screen's block list

    public void hideAllNotifs() {
        executeBulkUpdate(hideAllNotifsStatement);
    }

    /**
     * Only rows with is_chat_app = 0 are cleared, whatever their favorite flag.
     */
    public void hideAllExceptChatNotifs() {
        executeBulkUpdate(hideNonChatNotifsStatement);
    }

    public void hideAllExceptFavoritesNotifs() {
        executeBulkUpdate(hideNonFavoriteNotifsStatement);
    }

    /**
     * Clears only rows that are neither favorite nor chat apps.
     */
    public void hideAllExceptFavoriteChatNotifs() {
        executeBulkUpdate(hideNonFavoriteChatNotifsStatement);
    }

    /** Runs one argument-free update statement in a transaction, as showAllNotifs does. */
    private void executeBulkUpdate(SharedSQLiteStatement sharedStatement) {
        // Same check, acquire and release order as the single-argument updates. The affected-row
        // count is dropped because none of the bulk methods returns it.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
