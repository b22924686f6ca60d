/*
 * Builds and opens the app's SQLite database through Room, and hands out its DAO objects.
 * createOpenHelper pairs a RoomOpenHelper delegate with the configured helper factory. The
 * delegate creates or drops four tables, forwards lifecycle events to the registered callbacks,
 * and checks the live schema against the expected column and index sets on open.
 * createInvalidationTracker lists those same four tables for change notification, and
 * clearAllTables empties them in one transaction. The three DAO getters each build their object
 * lazily, once, on first request.
 */
package com.teltebex.notif.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import app.notif.dao.AppGroupDao;
import app.notif.dao.AppGroupDaoImpl;
import app.notif.dao.NotifDao;
import app.notif.dao.NotifDaoImpl;

public final class NotifTrackerDatabase_Impl extends NotifTrackerDatabase {
  /**
   * Cached DAO instances, null until first requested. They are volatile so the unsynchronized
   * fast-path read in each getter sees a fully built object once another thread has published it.
   */
  public volatile NotifDao _notifTrackerDao;

  public volatile AppDao _appDao;

  public volatile AppGroupDao _appGroupDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3. RoomOpenHelper compares it with the stored version to
    // decide between create, migrate or destructive drop, and it calls the methods below at those
    // points.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // package_name is the primary key, so each package has at most one row. The boolean-like
        // flags are stored as NOT NULL INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_table` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `is_save` INTEGER NOT NULL, `is_show_notif` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_chat_app` INTEGER NOT NULL, `is_social_app` INTEGER NOT NULL, `is_system_app` INTEGER NOT NULL, `can_show_notif` INTEGER NOT NULL, `removed` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `app_idx` ON `app_table` (`package_name`)");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted groups. app_pkg_list is held as a
        // single TEXT value rather than a join table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_group_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `color` TEXT NOT NULL, `iconId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `allow_edit` INTEGER NOT NULL, `has_settings_menu` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_default_group` INTEGER NOT NULL, `app_pkg_list` TEXT NOT NULL)");
        // Rows are keyed by the pair (hash_content, time), so the same content hash may appear at
        // different times. text, short_text, sub_text, data and icUri are the only nullable
        // columns, and onValidateSchema must mirror exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notif_table` (`hash_content` INTEGER NOT NULL, `time` INTEGER NOT NULL, `insert_time` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT, `short_text` TEXT, `sub_text` TEXT, `uuid` TEXT NOT NULL, `data` BLOB, `read` INTEGER NOT NULL, `is_from` INTEGER NOT NULL, `icUri` TEXT, `hasImage` INTEGER NOT NULL, `hasLink` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`hash_content`, `time`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `pkg_idx` ON `notif_table` (`package_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `hC_idx` ON `notif_table` (`hash_content`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notif_tracker_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `has_new_notif` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL)");
        // room_master_table stores the identity hash that RoomOpenHelper reads back on later
        // opens. This value must equal the first hash passed to RoomOpenHelper below, or opening
        // reports a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27a892f6e48e475a4e2a99c13e979212')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, while room_master_table stays. Callbacks hear
        // onDestructiveMigration after the drops, so they see the empty database.
        _db.execSQL("DROP TABLE IF EXISTS `app_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notif_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notif_tracker_table`");
        // mCallbacks may be null when no callbacks were registered, so every forwarding loop
        // checks it first.
        if (NotifTrackerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NotifTrackerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NotifTrackerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (NotifTrackerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NotifTrackerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NotifTrackerDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored and the invalidation tracker set up before user onOpen
        // callbacks run, so any query those callbacks issue goes through a ready database and
        // tracker.
        NotifTrackerDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (NotifTrackerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NotifTrackerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NotifTrackerDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before migrations run. No FTS tables are declared
        // here, since the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected TableInfo for each table and compares it with
        // TableInfo.read on the live database. Tables are checked in the order app, app group,
        // notif, tracker. The first mismatch returns false with an Expected/Found message, and the
        // later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsAppTable = new HashMap<String, TableInfo.Column>(10);
        // The arguments are name, type, notNull, primary-key position (0 means not in the key),
        // default value and origin. package_name is position 1, matching PRIMARY KEY(package_name)
        // in createAllTables.
        _columnsAppTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_save", new TableInfo.Column("is_save", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_show_notif", new TableInfo.Column("is_show_notif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_chat_app", new TableInfo.Column("is_chat_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_social_app", new TableInfo.Column("is_social_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("is_system_app", new TableInfo.Column("is_system_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("can_show_notif", new TableInfo.Column("can_show_notif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTable.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppTable = new HashSet<TableInfo.Index>(1);
        // The index must match the name, uniqueness and column of the CREATE INDEX statement for
        // app_table. An index missing from the file or differing from it fails validation.
        _indicesAppTable.add(new TableInfo.Index("app_idx", false, Arrays.asList("package_name")));
        final TableInfo _infoAppTable = new TableInfo("app_table", _columnsAppTable, _foreignKeysAppTable, _indicesAppTable);
        final TableInfo _existingAppTable = TableInfo.read(_db, "app_table");
        if (!_infoAppTable.equals(_existingAppTable)) {
          return new RoomOpenHelper.ValidationResult(false, "app_table(com.teltebex.notif.data.App).\n"
                  + " Expected:\n" + _infoAppTable + "\n"
                  + " Found:\n" + _existingAppTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAppGroupTable = new HashMap<String, TableInfo.Column>(12);
        // id is key position 1. AUTOINCREMENT does not appear in TableInfo, so only the type,
        // nullability and key position are compared.
        _columnsAppGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("allow_edit", new TableInfo.Column("allow_edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("has_settings_menu", new TableInfo.Column("has_settings_menu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("is_default_group", new TableInfo.Column("is_default_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGroupTable.put("app_pkg_list", new TableInfo.Column("app_pkg_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppGroupTable = new TableInfo("app_group_table", _columnsAppGroupTable, _foreignKeysAppGroupTable, _indicesAppGroupTable);
        final TableInfo _existingAppGroupTable = TableInfo.read(_db, "app_group_table");
        if (!_infoAppGroupTable.equals(_existingAppGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "app_group_table(com.teltebex.notif.data.AppGroup).\n"
                  + " Expected:\n" + _infoAppGroupTable + "\n"
                  + " Found:\n" + _existingAppGroupTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifTable = new HashMap<String, TableInfo.Column>(16);
        // The composite key is encoded by position. hash_content is 1 and time is 2, matching the
        // order in PRIMARY KEY(hash_content, time). Swapping them in the CREATE statement would
        // make this check fail.
        _columnsNotifTable.put("hash_content", new TableInfo.Column("hash_content", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("time", new TableInfo.Column("time", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, as for short_text, sub_text, data and icUri, because those
        // columns lack NOT NULL in the CREATE statement.
        _columnsNotifTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("short_text", new TableInfo.Column("short_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("sub_text", new TableInfo.Column("sub_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("is_from", new TableInfo.Column("is_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("icUri", new TableInfo.Column("icUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("hasLink", new TableInfo.Column("hasLink", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifTable = new HashSet<TableInfo.Index>(2);
        // Two non-unique single-column indices are expected on notif_table, one on package_name
        // and one on hash_content.
        _indicesNotifTable.add(new TableInfo.Index("pkg_idx", false, Arrays.asList("package_name")));
        _indicesNotifTable.add(new TableInfo.Index("hC_idx", false, Arrays.asList("hash_content")));
        final TableInfo _infoNotifTable = new TableInfo("notif_table", _columnsNotifTable, _foreignKeysNotifTable, _indicesNotifTable);
        final TableInfo _existingNotifTable = TableInfo.read(_db, "notif_table");
        if (!_infoNotifTable.equals(_existingNotifTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notif_table(com.teltebex.notif.data.Notif).\n"
                  + " Expected:\n" + _infoNotifTable + "\n"
                  + " Found:\n" + _existingNotifTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifTrackerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsNotifTrackerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTrackerTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTrackerTable.put("has_new_notif", new TableInfo.Column("has_new_notif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifTrackerTable.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifTrackerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifTrackerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifTrackerTable = new TableInfo("notif_tracker_table", _columnsNotifTrackerTable, _foreignKeysNotifTrackerTable, _indicesNotifTrackerTable);
        final TableInfo _existingNotifTrackerTable = TableInfo.read(_db, "notif_tracker_table");
        if (!_infoNotifTrackerTable.equals(_existingNotifTrackerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notif_tracker_table(com.teltebex.notif.data.NotifTracker).\n"
                  + " Expected:\n" + _infoNotifTrackerTable + "\n"
                  + " Found:\n" + _existingNotifTrackerTable);
        }
        // This is reached only when all four tables matched, so a null message accompanies
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27a892f6e48e475a4e2a99c13e979212", "a160553913330115e341cc278a5a2643");
    // The database file name and the open callback come from the DatabaseConfiguration. The actual
    // helper comes from its factory, so the storage backend is chosen by whoever built the
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The four names
    // passed in must match the created tables, or writes to an unlisted table would notify no
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_table","app_group_table","notif_table","notif_tracker_table");
  }

  @Override
  public void clearAllTables() {
    // This must be called off the main thread. The deletes plus VACUUM may be slow on a large
    // notif_table.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes happen in one transaction. If any execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_table`");
      _db.execSQL("DELETE FROM `app_group_table`");
      _db.execSQL("DELETE FROM `notif_table`");
      _db.execSQL("DELETE FROM `notif_tracker_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a rollback. A full WAL checkpoint copies the log into the main file
      // first, so the following VACUUM can shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, the vacuum is skipped and the deletes still commit with the outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotifDao notifTrackerDao() {
    // This is the fast path with no lock, once the DAO exists.
    if (_notifTrackerDao != null) {
      return _notifTrackerDao;
    } else {
      // The second null check under the lock ensures that two threads racing past the first check
      // build only one NotifDaoImpl. The first thread assigns it and the second returns that same
      // object.
      synchronized(this) {
        if(_notifTrackerDao == null) {
          _notifTrackerDao = new NotifDaoImpl(this);
        }
        return _notifTrackerDao;
      }
    }
  }

  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          // The same double-checked pattern applies here. The object returned for AppDao is an
          // AppDao2 built on this database.
          _appDao = new AppDao2(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public AppGroupDao appGroupDao() {
    if (_appGroupDao != null) {
      return _appGroupDao;
    } else {
      synchronized(this) {
        if(_appGroupDao == null) {
          // The same double-checked pattern applies here too, and the result is cached for every
          // later caller.
          _appGroupDao = new AppGroupDaoImpl(this);
        }
        return _appGroupDao;
      }
    }
  }
}
