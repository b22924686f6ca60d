/*
 * Fills a Notif from the extras of a posted status-bar notification. handle first chooses a title.
 * It then splits multi-line text into the main Notif plus sub-notifs appended to the caller's
 * list, copies the sub text, and calls storeWearItem before reporting OK. A notification without
 * extras is skipped. Notifications parsed here are reported as silent and groupable.
 */
package app.notif.parser;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.notif.handler.HandleResult;
import com.teltebex.notif.util.NotifBindingAdapters;

import com.teltebex.notif.data.Notif;

import java.util.Collections;
import java.util.List;

public final class GenericNotifParser extends BaseNotifParser {

    /**
     * Returns an absolute time rather than a duration: the current clock plus 7,200,000 ms.
     */
    @Override
    public long getTimeoutMillis() {
        // 2 hours
        return System.currentTimeMillis() + 2 * 60 * 60 * 1000;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public HandleResult handle(StatusBarNotification statusBarNotification,
                               Notif notif,
                               List<Notif> subNotifList) {
        final Bundle extras =
                NotificationCompat.getExtras(statusBarNotification.getNotification());

        // There is nothing to parse without extras, so the notification is skipped and notif is
        // left unchanged.
        if (extras == null) return HandleResult.SKIP;

        statusBarNotification.getNotification().toString();
        extras.toString();

        // A non-empty tag replaces the notif's uuid; a null or empty tag keeps the existing uuid.
        if (!TextUtils.isEmpty(statusBarNotification.getTag())) {
            notif.setUuid(statusBarNotification.getTag());
        }

        //
        // Get title
        //
        if (extras.get(Notification.EXTRA_TITLE_BIG) != null) {
            CharSequence bigTitle = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
            if (bigTitle == null) throw new NullPointerException();
            // A big title of 40 or more characters gives way to the normal title when one exists.
            // For example, a 45-character big title with a title present yields the title, while a
            // 39-character big title is kept.
            if (bigTitle.length() >= 40 &&
                    extras.get(Notification.EXTRA_TITLE) != null) {
                CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
                if (title == null) throw new NullPointerException();
                notif.setTitle(title.toString());
            } else {
                notif.setTitle(bigTitle.toString());
            }
        } else if (extras.get(Notification.EXTRA_TITLE) != null) {
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title == null) throw new NullPointerException();
            notif.setTitle(title.toString());
        }

        //
        // Get text
        //
        if (extras.get(Notification.EXTRA_TEXT_LINES) != null) {
            CharSequence[] textLines =
                    extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (textLines != null) {
                int notifIndex = 0;
                // The last line sets notif's text, and each other line is added as a sub-notif
                // cloned from notif.
                for (CharSequence lineText : textLines) {
                    // notifIndex is compared before it is incremented, so only the final element
                    // matches. For example, lines [a, b, c] give sub-notifs a and b and main text
                    // c.
                    if (notifIndex++ == (textLines.length - 1)) {
                        notif.setText(NotifBindingAdapters.toText(lineText));
                    } else {
                        Notif subNotif = notif.cloneSubNotif();
                        subNotif.setText(kotlin.text.StringsKt.trim(lineText).toString());
                        subNotifList.add(subNotif);
                    }
                }
                // Reverses the whole list, including any entries the caller added earlier. For [a,
                // b] above, the result is [b, a].
                Collections.reverse(subNotifList);
            }

            String notifText = notif.getText();
            // The last line went through toText without trimming, so it is trimmed here. A null
            // text stays null.
            notif.setText(notifText != null ? kotlin.text.StringsKt.trim(notifText).toString() : null);
        } else if (extras.get(Notification.EXTRA_BIG_TEXT) != null) {
            // Without text lines, big text takes precedence over plain text.
            NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_BIG_TEXT, notif);
        } else {
            NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_TEXT, notif);
        }

        // EXTRA_SUB_TEXT
        if (extras.get(Notification.EXTRA_SUB_TEXT) != null) {
            notif.setSubText(NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_SUB_TEXT)));
        }

        // The wear item is stored only after every field has been set, so it sees the final title,
        // text and sub text.
        storeWearItem(statusBarNotification, notif);
        return HandleResult.OK;
    }

}
