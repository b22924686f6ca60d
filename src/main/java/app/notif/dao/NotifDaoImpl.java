/*
 * Reads and writes notification rows of notif_table for the NotifDao interface over a
 * RoomDatabase. The constructor compiles the insert, delete and update adapters and the fixed-SQL
 * shared statements once. Each write method acquires its statement, binds arguments, runs it
 * inside a transaction and releases it. Paged finders bind a RoomSQLiteQuery up front and return a
 * factory whose data sources run that query, while findRecentNotif and countUnread read a cursor
 * at once. Booleans are stored as 1 and 0, and most fixed-SQL finders skip rows whose deleted flag
 * is set.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.GroupNotif;

import java.util.List;

@SuppressWarnings("unchecked")
public final class NotifDaoImpl implements NotifDao {
  /**
   * The database that every adapter, statement and query is built on; it also opens and closes the
   * transactions in each write method.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a uniqueness or key constraint is skipped and the
   * stored row stays unchanged.
   */
  public final EntityInsertionAdapter<Notif> __insertionAdapterOfNotif;

  /**
   * Matches the row to delete by its hash_content and time pair only; the entity's other fields
   * play no part.
   */
  public final EntityDeletionOrUpdateAdapter<Notif> __deletionAdapterOfNotif;

  /**
   * Rewrites all sixteen columns of the row found by the entity's hash_content and time pair.
   */
  public final EntityDeletionOrUpdateAdapter<Notif> __updateAdapterOfNotif;

  /**
   * Each shared statement caches one compiled statement for its fixed SQL; a method must acquire
   * it before binding and release it afterwards so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageAndUuid;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  public final SharedSQLiteStatement __preparedStmtOfMarkPackageRead;

  public final SharedSQLiteStatement __preparedStmtOfMarkNormalActionsRead;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  public final SharedSQLiteStatement __preparedStmtOfMarkReadByHash;

  public final SharedSQLiteStatement __preparedStmtOfMarkReadByUuid;

  public NotifDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotif = new EntityInsertionAdapter<Notif>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `notif_table` (`hash_content`,`time`,`insert_time`,`package_name`,`title`,`text`,`short_text`,`sub_text`,`uuid`,`data`,`read`,`is_from`,`icUri`,`hasImage`,`hasLink`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list in createQuery, from 1 for hash_content to 16
      // for deleted; shifting one column means shifting every later index.
      @Override
      public void bind(SupportSQLiteStatement stmt, Notif value) {
        stmt.bindLong(1, value.getHashContent());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getInsertTime());
        // Nullable strings bind SQL NULL instead of a string, so a null field is stored as NULL
        // rather than as an empty value.
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShortText());
        }
        if (value.getSubText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubText());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
        // The data column is filled from getKey() and bound as a blob; a null array is stored as
        // NULL.
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getKey());
        }
        final int _tmp;
        // A true flag is stored as 1 and false as 0; findRecentNotif reads any nonzero value back
        // as true.
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getFrom());
        if (value.getIcUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIcUri());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasImage() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasLink() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    this.__deletionAdapterOfNotif = new EntityDeletionOrUpdateAdapter<Notif>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notif_table` WHERE `hash_content` = ? AND `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notif value) {
        stmt.bindLong(1, value.getHashContent());
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__updateAdapterOfNotif = new EntityDeletionOrUpdateAdapter<Notif>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops and rolls back this statement on a constraint violation; the WHERE
        // key is the same hash_content and time pair the delete adapter uses.
        return "UPDATE OR ABORT `notif_table` SET `hash_content` = ?,`time` = ?,`insert_time` = ?,`package_name` = ?,`title` = ?,`text` = ?,`short_text` = ?,`sub_text` = ?,`uuid` = ?,`data` = ?,`read` = ?,`is_from` = ?,`icUri` = ?,`hasImage` = ?,`hasLink` = ?,`deleted` = ? WHERE `hash_content` = ? AND `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notif value) {
        stmt.bindLong(1, value.getHashContent());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getInsertTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShortText());
        }
        if (value.getSubText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubText());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getKey());
        }
        final int _tmp;
        _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getFrom());
        if (value.getIcUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIcUri());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasImage() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasLink() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        // Positions 17 and 18 bind the entity's current hash and time as the WHERE key, so the
        // update reaches a row only when both values equal what is stored; an entity whose hash or
        // time was changed matches a different row or none.
        stmt.bindLong(17, value.getHashContent());
        stmt.bindLong(18, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notif_table where package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPackageAndUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notif_table where package_name = ? AND uuid = ?";
        return _query;
      }
    };
    // Created but not stored; no method uses this statement.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notif_table SET deleted = 1 where package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notif_table";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notif_table SET read=1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPackageRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notif_table SET read=1 WHERE package_name = ?";
        return _query;
      }
    };
    // The marker is matched as a prefix, and in LIKE each underscore matches any single character,
    // so both NORMAL_NOTIF_ACTION_7 and NORMALxNOTIF_ACTION_7 qualify.
    this.__preparedStmtOfMarkNormalActionsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notif_table SET read=1 WHERE package_name = ? AND uuid LIKE 'NORMAL_NOTIF_ACTION_%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive and uses insert_time, not time: with 1000 bound, rows with
        // insert_time 999 and 1000 go, a row with 1001 stays.
        final String _query = "DELETE FROM notif_table WHERE insert_time <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three values must match, so a row with the right hash_content but another time is
        // left unread.
        final String _query = "UPDATE notif_table SET read=1 WHERE package_name = ? AND hash_content = ? AND time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notif_table SET read=1 WHERE package_name = ? AND uuid = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction; the returned value is whatever
   * insertAndReturnId gives for this insert, including when the row was ignored.
   */
  @Override
  public long insert(final Notif entity) {
    // Blocks use from inside a suspending transaction, where this blocking transaction would not
    // belong to the same coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotif.insertAndReturnId(entity);
      // Without this call endTransaction rolls the work back, which is what happens when the
      // insert throws before reaching it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes at most the row with the entity's hash_content and time; a missing row is no error and
   * no count is returned.
   */
  @Override
  public void delete(final Notif entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotif.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows outright, deleted flag or not; a null packageName binds NULL, and since
   * package_name = NULL is never true, nothing is removed.
   */
  @Override
  public void deleteByPackage(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so later
      // calls can acquire it again.
      __preparedStmtOfDeleteByPackage.release(_stmt);
    }
  }

  /**
   * Deletes every row of notif_table in one statement, with no filter on package or deleted flag.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The same txt is bound as the LIKE pattern for title, text and sub_text, so the caller supplies
   * any wildcards: "%sale%" matches a title "Big Sale" because SQLite LIKE ignores ASCII case,
   * while "sale" matches only an exact, case-insensitive value. Results come newest time first,
   * ties broken by the later insert_time.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findByPackageAndQuery(final String packageName, final String txt) {
    final String _sql = "SELECT * FROM notif_table WHERE package_name = ? AND deleted = 0 AND (title LIKE ? OR text LIKE ? OR sub_text LIKE ?) ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    // A null txt binds NULL, and LIKE NULL is never true, so no row is returned.
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    _argIndex = 3;
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    _argIndex = 4;
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    // Every data source this factory creates shares the one statement bound above, so all pages
    // run with the same arguments.
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifDataSource(this, __db, _statement, false, "notif_table");
      }
    };
  }

  /**
   * Builds one placeholder per list entry and binds the entries in list order: a list of three
   * names yields IN (?,?,?) with arguments 1 to 3, and an empty list yields an empty IN list with
   * no arguments.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findByPackages(final List<String> packageNameList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM notif_table WHERE package_name IN (");
    final int _inputSize = packageNameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deleted = 0 ORDER BY time DESC, insert_time DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since this query has no fixed parameters before the
    // IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : packageNameList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifDataSource(this, __db, _statement, false, "notif_table");
      }
    };
  }

  /**
   * Passes the caller's query through unchanged to the lenient data source, so the caller's SQL
   * alone decides filtering, ordering and whether deleted rows appear.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findByRawQuery(final SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifLenientDataSource(NotifDaoImpl.this, __db, _internalQuery, false, "notif_table");
      }
    };
  }

  /**
   * Keeps rows whose package is a favorite non-chat app, or a favorite matched by the
   * NORMAL_NOTIF_ACTION_ uuid pattern, then applies the deleted and text filters; unlike the
   * finders above, txt is bound without a null branch.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findFavoriteAppNotifs(final String txt) {
    final String _sql = "SELECT * FROM notif_table WHERE package_name IN (SELECT package_name FROM app_table WHERE (is_favorite = 1 AND is_chat_app = 0) OR (is_favorite = 1 AND uuid like '%NORMAL_NOTIF_ACTION_%')) AND deleted = 0 AND (title LIKE ? OR text LIKE ? OR sub_text LIKE ?) ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, txt);
    _argIndex = 2;
    _statement.bindString(_argIndex, txt);
    _argIndex = 3;
    _statement.bindString(_argIndex, txt);
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        // app_table is passed alongside notif_table because this query reads both tables.
        return new NotifDataSource(this, __db, _statement, false, "notif_table", "app_table");
      }
    };
  }

  /**
   * A row qualifies when its package belongs to a non-chat app or its uuid contains the
   * NORMAL_NOTIF_ACTION_ marker anywhere; the leading % makes it a substring match, so
   * xNORMAL_NOTIF_ACTION_1 qualifies here but not in markActionNotifsRead.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findNonChatNotifs(final String txt) {
    final String _sql = "SELECT * FROM notif_table WHERE (package_name IN (SELECT package_name FROM app_table WHERE is_chat_app = 0) OR uuid like '%NORMAL_NOTIF_ACTION_%') AND deleted = 0 AND (title LIKE ? OR text LIKE ? OR sub_text LIKE ?) ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, txt);
    _argIndex = 2;
    _statement.bindString(_argIndex, txt);
    _argIndex = 3;
    _statement.bindString(_argIndex, txt);
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifDataSource(this, __db, _statement, false, "notif_table", "app_table");
      }
    };
  }

  /**
   * Same selection as findNonChatNotifs, with read = 0 added, so marking a row read drops it from
   * these pages.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findUnreadNonChatNotifs(final String txt) {
    final String _sql = "SELECT * FROM notif_table WHERE (package_name IN (SELECT package_name FROM app_table WHERE is_chat_app = 0) OR uuid like '%NORMAL_NOTIF_ACTION_%') AND read=0 AND deleted = 0 AND (title LIKE ? OR text LIKE ? OR sub_text LIKE ?) ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, txt);
    _argIndex = 2;
    _statement.bindString(_argIndex, txt);
    _argIndex = 3;
    _statement.bindString(_argIndex, txt);
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifDataSource(this, __db, _statement, false, "notif_table", "app_table");
      }
    };
  }

  /**
   * GROUP BY uuid, package_name collapses the matching rows into one result per pair; SQLite takes
   * the other selected columns from one row of each group, as no aggregate chooses which. With an
   * empty list the IN clause matches nothing.
   */
  @Override
  public DataSource.Factory<Integer, GroupNotif> findGroupsByPackages(final List<String> packageNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM notif_table WHERE package_name IN (");
    final int _inputSize = packageNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deleted = 0 GROUP BY uuid, package_name ORDER BY time DESC, insert_time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : packageNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, GroupNotif>() {
      @Override
      public DataSource<Integer, GroupNotif> create() {
        return new GroupNotifDataSource(this, __db, _statement, false, "notif_table");
      }
    };
  }

  /**
   * Groups by uuid within one package; the text filter runs before grouping, so a group appears
   * when any one of its rows matches txt.
   */
  @Override
  public DataSource.Factory<Integer, GroupNotif> findGroupsByPackage(final String packageName, final String txt) {
    final String _sql = "SELECT * FROM notif_table WHERE package_name = ? AND deleted = 0 AND (title LIKE ? OR text LIKE ? OR sub_text LIKE ?) GROUP BY uuid ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    _argIndex = 3;
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    _argIndex = 4;
    if (txt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txt);
    }
    return new DataSource.Factory<Integer, GroupNotif>() {
      @Override
      public DataSource<Integer, GroupNotif> create() {
        return new GroupNotifDataSource(this, __db, _statement, false, "notif_table");
      }
    };
  }

  /**
   * Lists the single rows of one conversation, identified by package and uuid; title is not
   * searched, only text and sub_text, each against the same pattern.
   */
  @Override
  public DataSource.Factory<Integer, Notif> findGroupMessages(final String packageName, final String uuid,
      final String text) {
    final String _sql = "SELECT * FROM notif_table WHERE package_name = ? AND uuid = ? AND deleted = 0  AND (text LIKE ? OR sub_text LIKE ?) ORDER BY time DESC, insert_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 4;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    return new DataSource.Factory<Integer, Notif>() {
      @Override
      public DataSource<Integer, Notif> create() {
        return new NotifDataSource(this, __db, _statement, false, "notif_table");
      }
    };
  }

  /**
   * Physically deletes every row of one package and uuid pair; either argument being null binds
   * NULL and matches nothing.
   */
  @Override
  public void deleteGroup(final String packageName, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageAndUuid.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageAndUuid.release(_stmt);
    }
  }

  /**
   * Sets read on every row, deleted ones included; the returned count is the number of rows the
   * UPDATE touched, which includes rows already read.
   */
  @Override
  public int markAllRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  /**
   * Returns how many rows of that package the UPDATE touched; a null packageName matches nothing
   * and returns 0.
   */
  @Override
  public int markPackageRead(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPackageRead.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPackageRead.release(_stmt);
    }
  }

  /**
   * Marks only the package's rows whose uuid starts with the NORMAL_NOTIF_ACTION_ marker, leaving
   * its other rows unread.
   */
  @Override
  public int markActionNotifsRead(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNormalActionsRead.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkNormalActionsRead.release(_stmt);
    }
  }

  /**
   * Removes rows by insert_time, not by time, regardless of their read or deleted flags.
   */
  @Override
  public void deleteOlderThan(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  /**
   * The int hash is widened to long for binding; SQLite compares it with the integer hash_content
   * column by value.
   */
  @Override
  public int markReadByHashAndTime(final String packageName, final int hash, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByHash.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkReadByHash.release(_stmt);
    }
  }

  /**
   * Marks every row of one package and uuid pair read and returns the number of rows touched,
   * which is 0 when either argument is null.
   */
  @Override
  public int markGroupRead(final String packageName, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByUuid.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkReadByUuid.release(_stmt);
    }
  }

  /**
   * Finds a row with the same package, uuid and exact text whose time is strictly greater than
   * timeMillis minus 604800000: with timeMillis 1,000,000,000,000 the bound is 999,395,200,000.
   * Unlike the finders above, it does not filter on the deleted flag.
   */
  @Override
  public Notif findRecentNotif(final String packageName, final String uuid, final String text,
      final long timeMillis) {
    final String _sql = "SELECT * FROM notif_table WHERE package_name = ? AND uuid = ? AND text = ? AND time > (? - 604800000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 3;
    // A null text binds NULL, and text = NULL is never true, so the method then returns null.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, timeMillis);
    __db.assertNotSuspendingTransaction();
    // Runs the query now on the calling thread and returns an open cursor, which the finally block
    // must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter; a
      // missing column throws instead of reading a wrong index.
      final int _cursorIndexOfHashContent = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_text");
      final int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_text");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from");
      final int _cursorIndexOfIcUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icUri");
      final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImage");
      final int _cursorIndexOfHasLink = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLink");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final Notif _result;
      // Only the first row is mapped; with no ORDER BY, which of several matching rows comes first
      // is not fixed. An empty result gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpHashContent;
        // hash_content is read as an int while time and insert_time are read as longs, matching
        // how the insert adapter binds the entity's values.
        _tmpHashContent = _cursor.getInt(_cursorIndexOfHashContent);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpShortText;
        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        final String _tmpSubText;
        _tmpSubText = _cursor.getString(_cursorIndexOfSubText);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final byte[] _tmpKey;
        _tmpKey = _cursor.getBlob(_cursorIndexOfKey);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final int _tmpFrom;
        _tmpFrom = _cursor.getInt(_cursorIndexOfFrom);
        final String _tmpIcUri;
        _tmpIcUri = _cursor.getString(_cursorIndexOfIcUri);
        final boolean _tmpHasImage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasImage);
        _tmpHasImage = _tmp_1 != 0;
        final boolean _tmpHasLink;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasLink);
        _tmpHasLink = _tmp_2 != 0;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result = new Notif(_tmpHashContent,_tmpTime,_tmpInsertTime,_tmpPackageName,_tmpTitle,_tmpText,_tmpShortText,_tmpSubText,_tmpUuid,_tmpKey,_tmpRead,_tmpFrom,_tmpIcUri,_tmpHasImage,_tmpHasLink,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws; after release
      // the RoomSQLiteQuery goes back to its shared pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts unread, non-deleted rows of one package and uuid pair; a null argument matches nothing
   * and yields 0.
   */
  @Override
  public int countUnread(final String packageName, final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM notif_table WHERE package_name = ? AND uuid = ? AND read = 0 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, so the usual answer comes from column
      // 0; the else branch still returns 0 for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
