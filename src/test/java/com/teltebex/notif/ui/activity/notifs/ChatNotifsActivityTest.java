/*
 * Drives the chat conversation screen end to end under Robolectric. It seeds a fresh database with
 * three WhatsApp rows in two conversations, puts a reply entry into the shared NotifWearCache for
 * alice, and opens ChatNotifsActivity for that package. It then walks the nav host's primary
 * fragment from the conversation list to one conversation, sends a reply through the cached
 * RemoteInput and PendingIntent, and deletes the conversation. After each asynchronous step,
 * ScreenTest.until idles the main looper until the Room-backed list, the unread sum or the stored
 * row count reaches the expected state.
 */
package com.teltebex.notif.ui.activity.notifs;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static com.teltebex.notif.ui.activity.notifs.ScreenTest.count;
import static com.teltebex.notif.ui.activity.notifs.ScreenTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.app.RemoteInput;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.data.pojo.GroupNotif;
import com.teltebex.notif.data.pojo.NotifWearItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.NotifWearCache;
import app.manufacture.list.ChatGroupAdapter;
import app.notif.dao.NotifDao;
import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

/** Jobs 11 and 12: a chat app's conversations, one conversation and its reply, delete. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotifsActivityTest {

    @Test
    public void listsConversationsRepliesThroughTheCachedInputAndDeletes() throws Exception {
        // An empty database means every count below starts from the rows this test inserts.
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        NotifDao dao = db.notifTrackerDao();
        // Timestamps are offsets from now, so the order is fixed: alice "hi" is newest, then
        // "there", then bob "yo". The later "again" row uses now + 1 to be newer than all of them.
        long now = System.currentTimeMillis();
        for (Notif n : new Notif[] {notif("com.whatsapp", "alice", "hi", now), notif("com.whatsapp", "alice", "there", now - 1),
                notif("com.whatsapp", "bob", "yo", now - 2)}) {
            io(() -> dao.insert(n));
        }
        // The entry holds one RemoteInput with result key "reply_text", which the send assertion
        // reads back, and a broadcast PendingIntent for action "REPLY". validUntil lies one minute
        // past now.
        NotifWearItem wear = new NotifWearItem();
        wear.validUntil = now + 60_000;
        wear.bundle = new android.os.Bundle();
        wear.wearRemoteInputs.add(new RemoteInput.Builder("reply_text").build());
        // FLAG_MUTABLE lets the sender fill in the RemoteInput results when the intent is sent.
        wear.pendingIntent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("REPLY"), PendingIntent.FLAG_MUTABLE);
        // The key is the package and alice's uuid joined by a hyphen, so only alice's conversation
        // has a reply entry.
        NotifWearCache.companion.getInstance().cache.put("com.whatsapp-alice", wear);

        // The App extra names the package whose conversations are listed; its flags are passed as
        // given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatNotifsActivity.class)
                .putExtra("extra_b_app", new App("WhatsApp", "com.whatsapp", true, true, false, true, true));
        ChatNotifsActivity activity = Robolectric.buildActivity(ChatNotifsActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.myNavHostFragment);
        // The cast expects the start destination's root view to be the conversation RecyclerView.
        RecyclerView groups = (RecyclerView) host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        ChatGroupAdapter adapter = (ChatGroupAdapter) groups.getAdapter();
        // Opening the screen marks the app's rows read; one that arrives later counts as unread.
        until(() -> adapter.getCurrentList() != null && adapter.getCurrentList().size() == 2 && unread(adapter) == 0);
        io(() -> dao.insert(notif("com.whatsapp", "alice", "again", now + 1)));
        // The unread sum becomes 1 only after the list reloads with the newly inserted row.
        until(() -> unread(adapter) == 1);
        List<?> rows = adapter.getCurrentList();
        // The test does not rely on adapter order: it picks whichever of the two rows has the uuid
        // "alice".
        GroupNotif alice = (GroupNotif) ("alice".equals(((GroupNotif) rows.get(0)).getNotif().getUuid()) ? rows.get(0) : rows.get(1));
        // Only "again" arrived after the screen opened, so alice's counter is 1 and bob's is 0.
        assertEquals(1, alice.getNewNotifCounter());

        // onOpen moves to the messages destination. Waiting for btnSend confirms that the new
        // fragment's view exists before it is used.
        adapter.chatGroupClickListener.onOpen.invoke(alice);
        until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.btnSend) != null);
        Fragment messages = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((EditText) messages.getView().findViewById(R.id.edtReply)).setText("on my way");
        messages.getView().findViewById(R.id.btnSend).performClick();
        // The sent intent is found by its "REPLY" action; get() throws if no reply broadcast went
        // out.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "REPLY".equals(i.getAction())).findFirst().get();
        // getResultsFromIntent reads back the Bundle that the send attached under the input's
        // result key.
        assertEquals("on my way", RemoteInput.getResultsFromIntent(sent).getCharSequence("reply_text").toString());
        // The sent text is kept to drop its echo; another text with the same String hash is not it.
        assertTrue(AppPreferences.getInstance().isVerifiedPackage("com.whatsapp", "on my way"));
        assertFalse(AppPreferences.getInstance().isVerifiedPackage("com.whatsapp", "on my wbZ"));

        // The sent reply is stored in the conversation (a fifth row) before the delete.
        until(() -> count(db, "com.whatsapp") == 5);
        // before is captured so that the wait below ends on any drop in the count, not on a fixed
        // number.
        int before = count(db, "com.whatsapp");
        adapter.chatGroupClickListener.onDelete.invoke(alice);
        until(() -> count(db, "com.whatsapp") < before);
        // The delete removes all four of alice's rows, the sent reply included.
        assertEquals(1, count(db, "com.whatsapp")); // bob's row stays
    }

    /**
     * Sums every row's new counter over the current list. It throws on a null list, so a wait that
     * may run before the first load checks for null first.
     */
    private static int unread(ChatGroupAdapter adapter) {
        int sum = 0;
        for (Object row : adapter.getCurrentList()) sum += ((GroupNotif) row).getNewNotifCounter();
        return sum;
    }
}
