/*
 * Posts notifications straight to a Robolectric-built NotifListenerService and checks the rows it
 * writes to notif_table, the per-conversation caches, the summary notification, and the click
 * broadcast that marks a row read. setUp stores three apps, reloads AppConfigCache from them, and
 * waits until the cache holds all three before creating the service. The service stores on a
 * background thread and then returns to the main looper, so each check uses waitFor, which idles
 * the main looper between polls, and rows, which queries through TestDb.io.
 */
package com.teltebex.notif.service;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.AppConfigCache;
import app.cache.NotifWearCache;
import app.cache.PendingIntentCache;
import app.notif.dao.TestDb;

/** Notifications posted to the real listener service, as the chat and other apps send them. */
@RunWith(RobolectricTestRunner.class)
public class NotifListenerServiceTest {
    private Application app;
    private NotifTrackerDatabase db;
    private NotifListenerService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = TestDb.fresh(app);
        io(() -> {
            // The chat and mail apps are inserted with their first two flags set and the spam app
            // with them cleared; the last flag is set only for the chat app.
            db.appDao().insert(new App("WhatsApp", "com.whatsapp", true, true, false, true, true));
            db.appDao().insert(new App("Mail", "com.example.mail", true, true, false, true, false));
            db.appDao().insert(new App("Spam", "com.example.spam", false, false, false, true, false));
            return null;
        });
        AppConfigCache.INSTANCE.reInitCache(app);
        // A RuntimeException from getMAppConfig counts as not ready, and polling continues.
        waitFor(() -> { try { return AppConfigCache.INSTANCE.getMAppConfig().size() == 3; } catch (RuntimeException e) { return false; } });
        service = Robolectric.buildService(NotifListenerService.class).create().get();
    }

    @Test
    public void chatAndPlainNotificationsBecomeRows() throws Exception {
        post("com.whatsapp", whatsApp());
        post("com.example.mail", plain("Invoice", "Your invoice is ready"));
        // The chat notification's two MessagingStyle messages give two rows, and the mail
        // notification gives a third.
        waitFor(() -> rows("").size() == 3);

        List<String> rows = rows("");
        // For the chat rows the uuid is the conversation name Bob, which is also the title of both
        // messages.
        assertTrue(rows.contains("com.whatsapp|Bob|Bob|how are you"));
        assertTrue(rows.contains("com.whatsapp|Bob|Bob|hi"));
        assertTrue(rows.contains("com.example.mail|Invoice|Invoice|Your invoice is ready"));
        // The chat row is keyed per conversation in both caches (the reply action is kept).
        assertNotNull(PendingIntentCache.companion.getInstance().getPendingIntent("com.whatsapp-Bob"));
        // The reply action's one RemoteInput is kept under the same package-dash-conversation key.
        assertEquals(1, NotifWearCache.companion.getInstance().cache.get("com.whatsapp-Bob").getRemoteInput().size());
    }

    @Test
    public void blockedAppIsCancelledAndNotSaved() throws Exception {
        StatusBarNotification sbn = sbn("com.example.spam", plain("Win", "a prize"));
        // Making the notification active lets the test see, through getActiveNotifications, that
        // the service cancels it.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        // The mail post gives waitFor a row to wait on; the check below then finds no row for the
        // spam package.
        post("com.example.mail", plain("Invoice", "ready"));
        waitFor(() -> rows("").size() == 1);

        assertEquals(0, service.getActiveNotifications().length);
        assertEquals(1, rows("").size());
        assertEquals(0, rows(" WHERE package_name = 'com.example.spam'").size());
    }

    @Test
    public void summaryNotificationCountsNewNotifications() throws Exception {
        post("com.whatsapp", whatsApp());
        // The one chat notification produces two rows, so the summary text is expected to start
        // with 2.
        waitFor(() -> infoText().startsWith("2 "));

        assertEquals("2 new notifications", infoText());
    }

    @Test
    public void clickActionSendsCachedIntentAndMarksRowRead() throws Exception {
        post("com.example.mail", plain("Invoice", "ready"));
        waitFor(() -> rows("").size() == 1);
        String[] row = io(() -> {
            // hash_content and time identify the row; the click's extra_data is those two strings
            // joined together.
            try (Cursor c = db.query("SELECT hash_content, time FROM notif_table", null)) {
                c.moveToFirst();
                return new String[] {c.getString(0), c.getString(1)};
            }
        });

        Intent click = new Intent("ACTION_CLICK_NOTIF").putExtra("extra_pkg_name", "com.example.mail")
                .putExtra("extra_data", row[0] + row[1]).putExtra("extra_hash_ct", row[0]);
        app.sendBroadcast(click);
        waitFor(() -> rows(" WHERE read = 1").size() == 1);

        assertEquals(1, rows(" WHERE read = 1").size());
        // The mail notification's cached content intent is sent, so the started activity carries
        // the action "mail" that pending gave it.
        assertEquals("mail", shadowOf(app).getNextStartedActivity().getAction());
    }

    private static Notification whatsApp() {
        Application app = RuntimeEnvironment.getApplication();
        Person bob = new Person.Builder().setName("Bob").build();
        NotificationCompat.Action reply = new NotificationCompat.Action.Builder(0, "Reply", pending("reply"))
                .addRemoteInput(new RemoteInput.Builder("text").build()).build();
        return new NotificationCompat.Builder(app, "chat").setSmallIcon(R.drawable.ic_renew)
                .setContentTitle("Bob").setContentText("how are you").setContentIntent(pending("open"))
                .setStyle(new NotificationCompat.MessagingStyle(new Person.Builder().setName("Me").build())
                        .addMessage("hi", 1000L, bob).addMessage("how are you", 2000L, bob))
                .addAction(reply).build();
    }

    private static Notification plain(String title, String text) {
        return new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "mail")
                .setSmallIcon(R.drawable.ic_renew).setContentTitle(title).setContentText(text)
                .setContentIntent(pending("mail")).build();
    }

    private static PendingIntent pending(String action) {
        // Uses the action's hash as the request code, so the open, reply and mail intents stay
        // separate PendingIntents.
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), action.hashCode(),
                new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static StatusBarNotification sbn(String pkg, Notification notification) {
        // Uses id 1 and no tag, posted as this process's uid and user at the current time.
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    private void post(String pkg, Notification notification) {
        service.onNotificationPosted(sbn(pkg, notification));
    }

    /** package|title|uuid|text of the rows (the service stores on IO, then returns to the main looper). */
    private List<String> rows(String where) {
        try {
            return io(() -> {
                List<String> rows = new ArrayList<>();
                try (Cursor c = db.query("SELECT package_name, title, uuid, text FROM notif_table" + where, null)) {
                    while (c.moveToNext()) {
                        rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
                    }
                }
                return rows;
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String infoText() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Reads the summary notification that the service posts under this fixed id, and inflates
        // its RemoteViews into a throwaway parent to get the tvInfo text.
        Notification summary = shadowOf(manager).getNotification(13072612);
        FrameLayout parent = new FrameLayout(app);
        return ((TextView) summary.contentView.apply(app, parent).findViewById(R.id.tvInfo)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestDb.waitFor(() -> {
            // Idles the main looper before each poll, so the work the service posts back from its
            // background thread gets to run.
            shadowOf(Looper.getMainLooper()).idle();
            return condition.getAsBoolean();
        });
        // A final idle runs whatever the last poll's work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
