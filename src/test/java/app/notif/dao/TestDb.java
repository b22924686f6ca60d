package app.notif.dao;

import android.content.Context;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Test support: a fresh database per test, and Room calls off the main thread. */
public final class TestDb {

    /** Forgets the database of an earlier test (Robolectric keeps statics) and opens a new one. */
    public static NotifTrackerDatabase fresh(Context context) {
        synchronized (NotifTrackerDatabase.companion) {
            NotifTrackerDatabase.INSTANCE = null;
            return NotifTrackerDatabase.getInstance(context);
        }
    }

    public static <T> T io(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }

    /** A notification as the capture code builds it, stamped at the given time. */
    public static Notif notif(String pkg, String uuid, String text, long time) {
        Notif notif = new Notif(pkg, "title", uuid, text, null, 0);
        notif.setTime(time);
        notif.setInsertTime(time);
        notif.forceUpdateIdentifyField();
        return notif;
    }
}
