/*
 * Defines the Room database over apps, groups, notifications and trackers, and hands out one
 * shared instance of it. getInstance builds the database once under a lock, registering two schema
 * migrations and a DefaultGroupsCallback that seeds the default groups on first creation. Later
 * calls return the cached INSTANCE. Upgrades from version 1 go through MIGRATION_1_2, which adds
 * the group columns and writes the same four default rows, and then MIGRATION_2_3. Version jumps
 * with no registered migration let Room drop and recreate the tables.
 */
package com.teltebex.notif.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.teltebex.notif.NotifTrackerApp;
import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.NotifTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.converter.AppListConverter;
import app.notif.dao.AppDao;
import app.notif.dao.AppGroupDao;
import app.notif.dao.NotifDao;

/**
 * Raising version needs a matching Migration in addMigrations; a jump with none makes Room discard
 * the data because of fallbackToDestructiveMigration. With exportSchema off, no schema file is
 * written.
 */
@Database(
        entities = {
                App.class,
                AppGroup.class,
                Notif.class,
                NotifTracker.class},
        version = 3,
        exportSchema = false)
@TypeConverters({AppListConverter.class})
public abstract class NotifTrackerDatabase
        extends RoomDatabase
{

    // Room generates the bodies of these DAO getters.
    public abstract NotifDao notifTrackerDao();
    public abstract AppGroupDao appGroupDao();
    public abstract AppDao appDao();

    /*
    Properties
     */

    public static volatile NotifTrackerDatabase INSTANCE;

    // Holds the getInstance logic; the null argument only fills the marker parameter.
    public static final Companion companion = new Companion(null);

    /** The static form the callers use. */
    public static NotifTrackerDatabase getInstance(Context context) {
        // Lets Java callers skip going through the companion.
        return companion.getInstance(context);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        /**
         * The lock on the companion keeps two threads from building two databases: the first
         * caller builds and stores INSTANCE, and later callers reuse it. A null context throws
         * even when INSTANCE already exists.
         */
        public final NotifTrackerDatabase getInstance(Context context) {

            NotifTrackerDatabase instance;
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }

            synchronized(this) {
                // Holds the database while it is being built, so the create callback can reach it.
                final Ref.ObjectRef<NotifTrackerDatabase> ref = new Ref.ObjectRef<>();

                /*
                 * check if the INSTANCE is null or not
                 * if null build a new instance
                 */
                NotifTrackerDatabase temp = INSTANCE;
                // The ref starts out holding the cached instance, and each call makes a fresh one,
                // so the callback registered below reads only the database built in this same
                // call.
                ref.element = temp;
                if (ref.element == null) {

                    // The application context is passed so the database does not keep an Activity
                    // alive. The single chained assignment fills both the ref the callback reads
                    // and INSTANCE.
                    INSTANCE = (NotifTrackerDatabase)(ref.element = (NotifTrackerDatabase) Room.databaseBuilder(context.getApplicationContext(), NotifTrackerDatabase.class, "notif_tracker_database")
                            .fallbackToDestructiveMigration()
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                            .addCallback(new DefaultGroupsCallback(ref, context))
                            .build());
                }

                instance = ref.element;
            }
            return instance;
        }
    }

    /**
     * Adds the group styling and visibility columns and inserts the default groups.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2)
    {
        // Runs when Room opens a version 1 file, with the statements executed in order. Each added
        // column is NOT NULL with a default, so existing rows get a value.
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {

            // MIGRATION: App Group table
            if (database == null) {
                Intrinsics.checkNotNullParameter(null, "database");
                throw null;
            } else {

                final String textType = "TEXT";

                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`color` " + textType + " NOT NULL DEFAULT " + "'#FFFFFF'");
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`iconId` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`type` INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`allow_edit` INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`has_settings_menu` INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`is_visible` INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`is_default_group` INTEGER NOT NULL DEFAULT 0");

                // Existing rows get a single space for app_pkg_list, while the default rows below
                // write an empty string.
                database.execSQL("ALTER TABLE app_group_table ADD COLUMN " +
                        "`app_pkg_list` " + textType + " NOT NULL DEFAULT ' '");

                // Create default groups
                long currTime = System.currentTimeMillis();

                // The names come from the application instance because migrate receives no
                // Context, so they follow the device language at the moment of the upgrade.
                String name = NotifTrackerApp.getInstance().getString(R.string.tab_new);

                Intrinsics.checkExpressionValueIsNotNull(name, "NotifTrackerApp.getInsta\u2026tString(R.string.tab_new)");
                String groupName1 = name;
                name = NotifTrackerApp.getInstance().getString(R.string.tab_favorite);

                Intrinsics.checkExpressionValueIsNotNull(name, "NotifTrackerApp.getInsta\u2026ng(R.string.tab_favorite)");
                String groupName2 = name;
                name = NotifTrackerApp.getInstance().getString(R.string.tab_chat);
                Intrinsics.checkExpressionValueIsNotNull(name, "NotifTrackerApp.getInsta\u2026String(R.string.tab_chat)");
                String groupName3 = name;
                name = NotifTrackerApp.getInstance().getString(R.string.tab_all);
                Intrinsics.checkExpressionValueIsNotNull(name, "NotifTrackerApp.getInsta\u2026tString(R.string.tab_all)");
                String groupName4 = name;

                StringBuilder sb = new StringBuilder();
                // These four rows must match the groups DefaultGroupsCallback inserts on a fresh
                // install, so upgraded and new users see the same defaults. A row whose id an
                // existing group already holds is skipped, so that group is kept.
                sb.append("INSERT OR IGNORE INTO app_group_table(`id`,`group_name`,`priority`,`create_time`,`color`,`iconId`,`type`,`allow_edit`,`has_settings_menu`,`is_visible`,`is_default_group`, `app_pkg_list`) ");
                sb.append("VALUES");
                sb.append(" (");
                sb.append("1");
                sb.append(", ?");
                sb.append(", ");
                // This is the same priority as the callback's new group. The value is appended as
                // literal text, while the name goes through the placeholder.
                sb.append(-1073741824);
                sb.append(", ");
                // All four rows share one create_time, taken before the inserts.
                sb.append(currTime);
                // The remaining values follow the column list: color, iconId 26, type 0,
                // allow_edit 1, has_settings_menu 0, is_visible 1, is_default_group 1 and an empty
                // app_pkg_list.
                sb.append(", '#F57C00', 26, 0, 1, 0, 1, 1, '')");
                // The localized name is bound to the single ? placeholder, so quotes in a
                // translation do not change the statement.
                database.execSQL(sb.toString(), new Object[]{groupName1});

                sb = new StringBuilder();
                sb.append("INSERT OR IGNORE INTO app_group_table(`id`,`group_name`,`priority`,`create_time`,`color`,`iconId`,`type`,`allow_edit`,`has_settings_menu`,`is_visible`,`is_default_group`, `app_pkg_list`) ");
                sb.append("VALUES");
                sb.append(" (");
                sb.append("2");
                sb.append(", ?");
                sb.append(", ");
                sb.append(1);
                sb.append(", ");
                sb.append(currTime);
                // Favorite keeps the settings menu (1), unlike rows 1 and 4.
                sb.append(", '#FF4081', 27, 0, 1, 1, 1, 1, '')");
                database.execSQL(sb.toString(), new Object[]{groupName2});

                sb = new StringBuilder();
                sb.append("INSERT OR IGNORE INTO app_group_table(`id`,`group_name`,`priority`,`create_time`,`color`,`iconId`,`type`,`allow_edit`,`has_settings_menu`,`is_visible`,`is_default_group`, `app_pkg_list`) ");
                sb.append("VALUES");
                sb.append(" (");
                sb.append("3");
                sb.append(", ?");
                sb.append(", ");
                sb.append(2);
                sb.append(", ");
                sb.append(currTime);
                sb.append(", '#2979ff', 28, 0, 1, 1, 1, 1, '')");
                database.execSQL(sb.toString(), new Object[]{groupName3});

                sb = new StringBuilder();
                sb.append("INSERT OR IGNORE INTO app_group_table(`id`,`group_name`,`priority`,`create_time`,`color`,`iconId`,`type`,`allow_edit`,`has_settings_menu`,`is_visible`,`is_default_group`, `app_pkg_list`) ");
                sb.append("VALUES");
                sb.append(" (");
                // Appending the int 4 produces the same text as the string ids used above.
                sb.append(4);
                sb.append(", ?");
                sb.append(", ");
                // This is the highest of the four priorities, matching the callback's all group.
                sb.append(1073741823);
                sb.append(", ");
                sb.append(currTime);
                sb.append(", '#009840', 29, 0, 1, 0, 1, 1, '')");
                database.execSQL(sb.toString(), new Object[]{groupName4});
            }
        }
    };

    /**
     * Adds the removed flag to the app table.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3)
    {

        // Runs when Room opens a version 2 file, including right after MIGRATION_1_2 on a version
        // 1 upgrade.
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {
            if (database == null) {
                Intrinsics.checkNotNullParameter(null, "database");
                throw null;
            } else {
                // Existing app rows read 0 in the new removed column.
                database.execSQL("ALTER TABLE app_table ADD COLUMN removed INTEGER NOT NULL DEFAULT 0");

            }

        }
    };
}
