/*
 * Tests with Robolectric the settings models that AppModelFactory builds over a fresh TestDb
 * database. setUp inserts two apps. Each test calls a model action, then await idles the main
 * looper and rechecks the database through io until the written state shows. Two jobs are run
 * straight to completion with runBlocking, so their results are asserted with no wait.
 */
package app.data.settings;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.AppDao2;
import app.notif.dao.AppGroupDaoImpl;
import app.notif.dao.TestDb;
import app.viewmodel.factory.AppModelFactory;

/** The per-app settings lists (job 14): each list's model writes its flag or group to the database. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingModelsTest {
    private AppDao2 appDao;
    private AppGroupDaoImpl groupDao;
    private AppModelFactory factory;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotifTrackerDatabase db = TestDb.fresh(context);
        appDao = (AppDao2) db.appDao();
        groupDao = (AppGroupDaoImpl) db.appGroupDao();
        // The factory gets the same DAOs the test reads, so model writes are visible through
        // appDao and groupDao.
        factory = new AppModelFactory(context, appDao, groupDao);
        // The assertions below show the starting state: Mail is shown, saved and not a favourite,
        // and Chat is the only chat app.
        io(() -> appDao.insert(new App("Mail", "com.mail", true, true, false, true, false)));
        io(() -> appDao.insert(new App("Chat", "com.chat", true, true, false, true, true)));
    }

    /**
     * Reads the row afresh through io, so each toggle gets the current state, not an earlier copy.
     */
    private App app(String packageName) throws Exception {
        return io(() -> appDao.findAppByPackage(packageName));
    }

    /** Runs the main looper (where the models launch) until the condition holds off it. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds with 25 ms sleeps, about 5 s, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (io(condition)) return;
            Thread.sleep(25);
        }
        fail("condition not reached");
    }

    @Test
    public void eachListTogglesItsFlagInAppTable() throws Exception {
        // Each toggle flips one flag, and each wait checks the opposite of the flag's start value.
        factory.create(BlockAppSettingModel.class).toggleApp(app("com.mail"));
        await(() -> !appDao.findAppByPackage("com.mail").getShowNotif());
        factory.create(SaveAppSettingModel.class).toggleApp(app("com.mail"));
        await(() -> !appDao.findAppByPackage("com.mail").getSave());
        factory.create(FavoriteAppSettingModel.class).toggleApp(app("com.mail"));
        await(() -> appDao.findAppByPackage("com.mail").isFavorite());
        factory.create(ChatAppSettingModel.class).toggleApp(app("com.chat"));
        await(() -> !appDao.findAppByPackage("com.chat").isChatApp());
        // A second tap turns the flag back.
        factory.create(BlockAppSettingModel.class).toggleApp(app("com.mail"));
        await(() -> appDao.findAppByPackage("com.mail").getShowNotif());
    }

    @Test
    public void groupListAddsAndRemovesThePackage() throws Exception {
        // insert returns a long row id, narrowed here to an int.
        int groupId = (int) (long) io(() -> groupDao.insert(new AppGroup("Work", "#3F51B5", 1)));
        AppGroupSettingModel model = factory.create(AppGroupSettingModel.class);
        // The group id is set directly, and the test waits for selectedPackageNames to load before
        // toggling.
        model.groupId = groupId;
        model.searchApp("");
        await(() -> model.selectedPackageNames != null);
        model.toggleApp(app("com.mail"));
        await(() -> groupDao.getGroupById(groupId).getAppPkgList().contains("com.mail"));
        // Toggling the same app again removes it and leaves the list empty.
        model.toggleApp(app("com.mail"));
        await(() -> groupDao.getGroupById(groupId).getAppPkgList().isEmpty());
        // With no group loaded there is no list to write, and the tap does not throw.
        AppGroupSettingModel noGroup = factory.create(AppGroupSettingModel.class);
        App mail = app("com.mail");
        // runBlocking runs the job to completion on this thread, so the test passes if nothing
        // throws.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AnAppItemClickJobKt.AnAppItemClickJob(noGroup, mail, continuation));
    }

    @Test
    public void bulkBlockSparesChatAppsAndUnblockShowsAll() throws Exception {
        BlockAppSettingModel model = factory.create(BlockAppSettingModel.class);
        // Mail is blocked while Chat keeps showing; blockAllApp then blocks Chat too.
        model.blockAllAppExceptChat();
        await(() -> !appDao.findAppByPackage("com.mail").getShowNotif());
        assertTrue(app("com.chat").getShowNotif());
        model.blockAllApp();
        await(() -> !appDao.findAppByPackage("com.chat").getShowNotif());
        // runBlocking returns only after the job ends, so the checks follow with no await.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UnblockAllAppJobKt.UnblockAllAppJob(model, continuation));
        assertTrue(app("com.mail").getShowNotif());
        assertTrue(app("com.chat").getShowNotif());
    }
}
