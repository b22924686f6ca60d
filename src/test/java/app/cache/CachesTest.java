/*
 * Tests the in-memory caches with Robolectric. Each test writes through a fresh TestDb database,
 * asks a cache to reload, and polls with TestDb.waitFor until the asynchronous load shows the data
 * before asserting. The config test then changes one app's show flag and follows the cache's
 * counters and state.
 */
package app.cache;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.App.Companion.ConfigState;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.data.pojo.counter.GroupAppChatCounter;
import com.teltebex.notif.data.pojo.counter.GroupAppCounter;
import com.teltebex.notif.data.pojo.counter.GroupAppFavoriteCounter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.AppDao2;
import app.notif.dao.TestDb;

/** The in-memory caches loaded from the database. */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    @Test
    public void appConfigCacheLoadsAndFollowsAChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Let the load that the app start began end first.
        TestDb.waitFor(() -> !AppConfigCache.INSTANCE.getParentJob().getChildren().iterator().hasNext());
        // Writes go through io with the DAO of the database TestDb.fresh returns.
        AppDao2 dao = (AppDao2) TestDb.fresh(context).appDao();
        io(() -> dao.insert(new App("A", "com.a", true, true, false, true, true)));
        AppConfigCache.INSTANCE.reInitCache(context);
        TestDb.waitFor(() -> AppConfigCache.INSTANCE.getMAppConfig().containsKey("com.a"));
        assertTrue(AppConfigCache.INSTANCE.isChatApp("com.a"));
        assertEquals(App.Companion.getDEFAULT_APP_CONFIG_STATE(), AppConfigCache.INSTANCE.getConfigState("com.a"));
        // Static counters: with one app inserted, one is active and none muted.
        assertEquals(1, AppConfigCache.activeCount);
        assertEquals(0, AppConfigCache.mutedCount);

        // After the show flag becomes 0 and the one package is reloaded, the wait on mutedCount
        // reaching 1 ensures the reload landed before the muted and BLOCK_AND_SAVE checks.
        io(() -> dao.updateShowNotif("com.a", 0));
        AppConfigCache.INSTANCE.updateAppConfig(context, "com.a");
        TestDb.waitFor(() -> AppConfigCache.mutedCount == 1);
        assertTrue(AppConfigCache.INSTANCE.isNotifMuted("com.a"));
        assertEquals(ConfigState.BLOCK_AND_SAVE, AppConfigCache.INSTANCE.getConfigState("com.a"));
    }

    @Test
    public void groupCounterCacheHoldsTheChosenGroupsByPriority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotifTrackerDatabase db = TestDb.fresh(context);
        // Waits for a group with id 3, which this test never inserts. A query that throws while it
        // is not ready counts as false, so polling goes on.
        TestDb.waitFor(() -> {
            try {
                return io(() -> ((app.notif.dao.AppGroupDaoImpl) db.appGroupDao()).getGroupById(3)) != null;
            } catch (Exception e) {
                return false;
            }
        });
        GroupCounterCache.INSTANCE.reInitCache(context, false);
        TestDb.waitFor(() -> GroupCounterCache.INSTANCE.getCounters().size() == 2);
        // The list is copied in the cache's order: the favourite counter first, then the chat
        // counter.
        List<GroupAppCounter> counters = new ArrayList<>(GroupCounterCache.INSTANCE.getCounters());
        assertEquals(2, counters.size());
        assertTrue(counters.get(0) instanceof GroupAppFavoriteCounter);
        assertTrue(counters.get(1) instanceof GroupAppChatCounter);
    }
}
