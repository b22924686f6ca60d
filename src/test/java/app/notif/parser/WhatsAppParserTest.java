/*
 * Feeds group-chat notifications built with MessagingStyle to the handler that NotifHandlerFactory
 * returns for the chat package. It checks what the handler writes into the target Notif, the list
 * of older messages it fills, and the HandleResult it returns. The cases cover a title carrying a
 * message count, a status line as the last message, and a status line backed by the text-lines
 * extra.
 */
package app.notif.parser;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.notif.handler.HandleResult;
import app.notif.handler.NotifHandlerFactory;

/** The group-title and bypass rules the chat parsers read from their regex resources. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppParserTest {

    @Test
    public void groupTitleIsCutAndSenderPrefixed() {
        Notif notif = new Notif("com.whatsapp");
        List<Notif> older = new ArrayList<>();
        // handle fills notif with the newest message and appends earlier ones to older; here
        // "Family (2 messages)" becomes "Family", and "see you" gets the sender prefix "Bob: ".
        HandleResult result = NotifHandlerFactory.forPackage("com.whatsapp")
                .handle(sbn(group("Family (2 messages)", "see you")), notif, older);

        assertEquals(HandleResult.OK, result);
        assertEquals("Family", notif.getTitle());
        assertEquals("Bob: see you", notif.getText());
        assertEquals("hi all", older.get(0).getText());
    }

    @Test
    public void statusMessagesAreSkipped() {
        HandleResult result = NotifHandlerFactory.forPackage("com.whatsapp")
                .handle(sbn(group("Family", "Checking for new messages")), new Notif("com.whatsapp"), new ArrayList<>());

        assertEquals(HandleResult.SKIP, result);
    }

    @Test
    public void aStatusLastMessageLeavesOnlyTheTextLines() {
        // The newest message here is a status line, so the expected text and older row come from
        // the two text lines instead: the last line becomes the text and the first becomes the
        // single older entry.
        Notification notification = group("Family", "2 new messages");
        notification.extras.putCharSequenceArray(Notification.EXTRA_TEXT_LINES,
                new CharSequence[] {"Bob: hi all", "Bob: see you"});
        notification.extras.putBundle("android.wearable.EXTENSIONS", new Bundle());
        Notif notif = new Notif("com.whatsapp");
        List<Notif> older = new ArrayList<>();
        HandleResult result = NotifHandlerFactory.forPackage("com.whatsapp").handle(sbn(notification), notif, older);

        assertEquals(HandleResult.OK, result);
        assertEquals("Bob: see you", notif.getText());
        assertEquals(1, older.size());
        assertEquals("Bob: hi all", older.get(0).getText());
    }

    private static Notification group(String title, String last) {
        Person bob = new Person.Builder().setName("Bob").build();
        // Builds a group conversation with two messages from Bob, at 1000 and 2000 ms, the second
        // being the given last text; the conversation title equals the content title.
        return new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(R.drawable.ic_renew).setContentTitle(title)
                .setStyle(new NotificationCompat.MessagingStyle(new Person.Builder().setName("Me").build())
                        .setConversationTitle(title).setGroupConversation(true)
                        .addMessage("hi all", 1000L, bob).addMessage(last, 2000L, bob))
                .build();
    }

    private static StatusBarNotification sbn(Notification notification) {
        // Posts as the test's own uid and user, with the same package for the posting and op
        // package, id 1 and no tag.
        return new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, Process.myUid(), 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis());
    }
}
