/*
 * Runs the notification, app and group DAOs against a freshly opened Room database, and checks an
 * upgrade from a version 1 schema. Every DAO call goes through TestDb.io, which runs it on another
 * thread and waits for the result. setUp reopens the database before each test, so rows do not
 * carry over between tests. Paged queries are read by casting the data source to Room's
 * LimitOffsetDataSource and loading the first 20 rows.
 */
package app.notif.dao;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAOs through the real database. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private NotifTrackerDatabase db;
    private NotifDao notifDao;

    @Before
    public void setUp() {
        db = TestDb.fresh(RuntimeEnvironment.getApplication());
        notifDao = db.notifTrackerDao();
    }

    @SuppressWarnings("unchecked")
    private List<Notif> page(String pkg) throws Exception {
        // Uses "%" as the search term, which these tests rely on to match every stored
        // notification of the package.
        return io(() -> ((LimitOffsetDataSource<Notif>) notifDao.findByPackageAndQuery(pkg, "%").create()).loadRange(0, 20));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storesANotificationOnceAndReadsItBack() throws Exception {
        Notif notif = notif("com.a", "u1", "hello", 1_000_000L);
        // A first insert must return a positive row id; inserting the same notification again is
        // expected to return -1, meaning no second row was written.
        assertTrue(io(() -> notifDao.insert(notif)) > 0);
        assertEquals(-1L, (long) io(() -> notifDao.insert(notif)));
        // The lookup is given a time 1000 ms after the stamp and must still find the row.
        assertEquals(notif, io(() -> notifDao.findRecentNotif("com.a", "u1", "hello", 1_000_000L + 1000)));
        assertEquals(Arrays.asList(notif), page("com.a"));
        assertEquals(Arrays.asList(notif), io(() -> ((LimitOffsetDataSource<Notif>) notifDao.findByRawQuery(
                new SimpleSQLiteQuery("SELECT * FROM notif_table WHERE hasLink = 0")).create()).loadRange(0, 20)));
    }

    @Test
    public void marksAConversationRead() throws Exception {
        io(() -> notifDao.insert(notif("com.a", "u1", "one", 1000L)));
        io(() -> notifDao.insert(notif("com.a", "u1", "two", 2000L)));
        assertEquals(2, (int) io(() -> notifDao.countUnread("com.a", "u1")));
        io(() -> notifDao.markGroupRead("com.a", "u1"));
        assertEquals(0, (int) io(() -> notifDao.countUnread("com.a", "u1")));
    }

    @Test
    public void deletesOlderNotificationsAndWholeConversations() throws Exception {
        Notif recent = notif("com.a", "u1", "recent", 5000L);
        io(() -> notifDao.insert(notif("com.a", "u1", "old", 1000L)));
        io(() -> notifDao.insert(recent));
        io(() -> notifDao.insert(notif("com.a", "u2", "other", 6000L)));
        // Of the three com.a rows stamped 1000, 5000 and 6000, only the one at 1000 is expected to
        // go, so the count afterwards is 2; deleteGroup then removes the u2 conversation and
        // leaves only the row at 5000.
        io(() -> { notifDao.deleteOlderThan(1000L); return null; });
        assertEquals(2, page("com.a").size());
        io(() -> { notifDao.deleteGroup("com.a", "u2"); return null; });
        assertEquals(Arrays.asList(recent), page("com.a"));
    }

    @Test
    public void settingFlagsAlsoMakesTheAppShowable() throws Exception {
        AppDao2 appDao = (AppDao2) db.appDao();
        io(() -> appDao.insert(new App("A", "com.a", true, true, false, false, false)));
        // Clearing save with 0 is expected to leave canShowNotif on.
        io(() -> appDao.updateSave("com.a", 0));
        App app = io(() -> appDao.findAppByPackage("com.a"));
        assertFalse(app.getSave());
        assertTrue(app.getCanShowNotif());
        io(() -> appDao.updateShowNotif("com.a", 0));
        assertFalse(io(() -> appDao.findAppByPackage("com.a")).getShowNotif());
        // An unknown package yields null rather than an exception.
        assertNull(io(() -> appDao.findAppByPackage("com.b")));
    }

    @Test
    public void groupPackageListRoundTrip() throws Exception {
        AppGroupDaoImpl groupDao = (AppGroupDaoImpl) db.appGroupDao();
        AppGroup group = new AppGroup("Work", "#123456", 3);
        group.getAppPkgList().addAll(Arrays.asList("com.a", "com.b"));
        // insert returns the new row id as a long, which is narrowed to int for getGroupById.
        int id = (int) (long) io(() -> groupDao.insert(group));
        assertEquals(Arrays.asList("com.a", "com.b"), io(() -> groupDao.getGroupById(id)).getAppPkgList());
    }

    @Test
    public void upgradeFromVersionOneKeepsAGroupThatHoldsADefaultId() {
        // Opens a plain SQLite database at version 1 with a hand-written app_group_table holding
        // one 'Work' row at id 1, so the migration runs on the old schema rather than on one that
        // Room created.
        SupportSQLiteDatabase v1 = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase created) {
                        created.execSQL("CREATE TABLE app_group_table (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                                + " `group_name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                        created.execSQL("INSERT INTO app_group_table VALUES (1, 'Work', 0, 0)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase upgraded, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();

        // Migrates in place on the same connection, with no Room instance involved.
        NotifTrackerDatabase.MIGRATION_1_2.migrate(v1);

        Cursor groups = v1.query("SELECT group_name FROM app_group_table ORDER BY id");
        // Four groups are expected after the migration, with the existing 'Work' row still first
        // by id.
        assertEquals(4, groups.getCount());
        groups.moveToFirst();
        assertEquals("Work", groups.getString(0));
    }
}
