/*
 * Fills a fresh database with three apps and gives notifications to two of them. It then reads the
 * first page of each main-tab list factory and compares the package names in order.
 */
package app.notif.query;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static org.junit.Assert.assertEquals;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.AppDao;
import app.notif.dao.NotifDao;
import app.notif.dao.TestDb;

/** The app lists of the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabListsTest {

    @SuppressWarnings("unchecked")
    private static List<String> packages(NotifAppsFactory factory) throws Exception {
        // createFactory gives a Room data source factory; the cast to LimitOffsetDataSource allows
        // a synchronous loadRange on the io thread.
        DataSource<Integer, AppWithNotifs> source = factory.createFactory().create();
        List<String> names = new ArrayList<>();
        for (AppWithNotifs item : io(() -> ((LimitOffsetDataSource<AppWithNotifs>) source).loadRange(0, 20))) {
            names.add(item.getApp().getPackageName());
        }
        return names;
    }

    @Test
    public void tabsListTheirAppsNewestNotificationFirst() throws Exception {
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        AppDao appDao = db.appDao();
        NotifDao notifDao = db.notifTrackerDao();
        App chat = new App("Chat", "com.chat", true, true, false, true, true);
        io(() -> appDao.insert(new App("A", "com.a", true, true, false, true, false)));
        io(() -> appDao.insert(new App("Quiet", "com.quiet", true, true, false, true, false)));
        io(() -> appDao.insert(chat));
        io(() -> notifDao.insert(notif("com.a", "u", "a", 1000L)));
        // Only com.a (stamped 1000) and com.chat (stamped 2000) get notifications; com.quiet has
        // none.
        io(() -> notifDao.insert(notif("com.chat", "u", "c", 2000L)));

        // The all-apps list leaves out com.quiet and puts com.chat first because its notification
        // is newer. The chat list holds only the app inserted with the last flag set. The list for
        // group id 5 keeps only com.a of its two packages.
        assertEquals(Arrays.asList("com.chat", "com.a"), packages(new AllAppsFactory(appDao)));
        assertEquals(Arrays.asList("com.chat"), packages(new ChatAppsFactory(appDao)));
        assertEquals(Arrays.asList("com.a"), packages(new GroupAppsFactory(appDao, db.appGroupDao(), 5, Arrays.asList("com.a", "com.quiet"))));
        io(() -> notifDao.markGroupRead("com.chat", "u"));
        // After its conversation is marked read, com.chat drops out of the unread list.
        assertEquals(Arrays.asList("com.a"), packages(new UnreadAppsFactory(appDao)));
    }
}
