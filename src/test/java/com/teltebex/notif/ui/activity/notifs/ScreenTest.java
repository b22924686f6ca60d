package com.teltebex.notif.ui.activity.notifs;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.room.RoomDatabase;

import java.util.function.BooleanSupplier;

import app.notif.dao.TestDb;

/** Test support for the list screens: waits for paged lists loaded off the main thread. */
public final class ScreenTest {

    /** Runs the main looper until the condition holds (Room and the coroutines work elsewhere). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** The stored rows of a package. */
    public static int count(RoomDatabase db, String pkg) {
        try {
            return TestDb.io(() -> {
                try (Cursor c = db.query("SELECT COUNT(*) FROM notif_table WHERE package_name = ?", new Object[] {pkg})) {
                    c.moveToFirst();
                    return c.getInt(0);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
