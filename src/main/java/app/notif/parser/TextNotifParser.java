/*
 * Tries MessagingStyle first and, when it applies, stores a wear item and returns OK without
 * reading the plain text extras. Otherwise it parses the title, then text lines, big text or plain
 * text with the same rules as BaseNotifParser.parseTexts, and adopts a "line.chat.id" extra as the
 * uuid before storing a wear item. Notifications with neither a MessagingStyle nor any text extra
 * go to BaseNotifParser.handle, which repeats the MessagingStyle check and returns FAILED.
 */
package app.notif.parser;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.notif.handler.HandleResult;
import com.teltebex.notif.util.NotifBindingAdapters;

import com.teltebex.notif.data.Notif;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * 簡易型parser, 會先嘗試 MessagingStyle, 再 parse 內文, 找不到內文才會發給 superclass(Base) 處理.
 * 會探索 textLines 來收集內容
 */
public final class TextNotifParser
    extends BaseNotifParser
{

    /**
     * 簡單實現, 但是又比base內文優先
     *
     * @see BaseNotifParser#handle(StatusBarNotification, Notif, List)
     */
    @Override
    public HandleResult handle(
        @NotNull StatusBarNotification statusBarNotif,
        @NotNull Notif rootNotif,
        @NotNull List<Notif> subNotifList)
    {
        // Always OK; SKIP comes only from missing extras, and FAILED only through super.handle.
        HandleResult result = HandleResult.OK;
        Bundle extras = NotificationCompat.getExtras(statusBarNotif.getNotification());
        if (extras == null)
        {
            return HandleResult.SKIP;
        }

        statusBarNotif.getNotification().toString();
        extras.toString();

        Notification notification = statusBarNotif.getNotification();
        // When a MessagingStyle is found, its title, root text, sub-Notifs and root time are
        // final, and the text extras are never consulted.
        boolean msgConverted = parseMessagingStyle(
            notification, extras, rootNotif, subNotifList);
        if (msgConverted)
        {
            storeWearItem(statusBarNotif, rootNotif);
            return result;
        }
        else if (extras.get(Notification.EXTRA_TEXT) == null
            && extras.get(Notification.EXTRA_TEXT_LINES) == null
            && extras.get(Notification.EXTRA_BIG_TEXT) == null)
        {
            // 不是 msg, 內容也是null, 所以也不是 text, 交給 superclass 處理
            return super.handle(statusBarNotif, rootNotif, subNotifList);
        }
        else
        {
            String title;
            if (extras.get(Notification.EXTRA_TITLE_BIG) != null)
            {
                // 1) 抓大標優先
                title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString();
                // 大標過長時改用小標
                if (title.length()>=40
                    && extras.get(Notification.EXTRA_TITLE) != null)
                {
                    // A big title of 40 or more characters gives way to the plain title when one
                    // exists; for example, a 50-character big title plus a plain title yields the
                    // plain title.
                    title = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
                }
                rootNotif.setTitle(title);

            }
            else if (extras.get(Notification.EXTRA_TITLE) != null) // 2) 拿小標
            {
                title = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
                rootNotif.setTitle(title);
            }
            // 3) LINE 的 chat id 作為 uuid

            if (extras.get("line.chat.id") != null)
            {
                // Set before storeWearItem builds its "packageName-uuid" key, so the cached wear
                // item is filed under this extra's string value.
                rootNotif.setUuid(Objects.requireNonNull(
                    extras.get("line.chat.id")).toString());
            }

            if (extras.get(Notification.EXTRA_TEXT_LINES) != null)
            {
                // Lines [a, b, c] give trimmed sub-Notifs a and b, reordered to b, a by the
                // reverse, and the root text c.
                CharSequence[] textsBytes = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

                if (textsBytes != null)
                {
                    int i = 0;
                    for (CharSequence lineText : textsBytes)
                    {
                        int j = i++;
                        // Only the line at index (textsBytes.length - 1) sets the root text. Every
                        // other line is trimmed into its own sub-notif.
                        boolean last = j == (textsBytes.length - 1);
                        if (last)
                        {
                            rootNotif.setText(NotifBindingAdapters.toText(lineText));
                        }
                        else
                        {
                            Notif subNotif = rootNotif.cloneSubNotif();
                            String trimmed = StringsKt.trim(lineText).toString();
                            subNotif.setText(trimmed);
                            subNotifList.add(subNotif);
                        }
                    }
                    // 組好後, 反轉.
                    Collections.reverse(subNotifList);
                }

                String rootText = rootNotif.getText();
                // The last line went through toText rather than trim, so the root text is trimmed
                // here.
                rootNotif.setText(rootText != null ? StringsKt.trim(rootText).toString() : null);
            }
            else if (extras.get(Notification.EXTRA_BIG_TEXT) != null)
            {
                NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_BIG_TEXT, rootNotif);
            }
            else
            {
                NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_TEXT, rootNotif);
            }

            // Finally: sub text
            if (extras.get(Notification.EXTRA_SUB_TEXT) != null)
            {
                String subTextStr =
                    NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_SUB_TEXT));

                rootNotif.setSubText(subTextStr);
            }

            // Unlike BaseNotifParser.handle, the text path leaves the root time unset.
            storeWearItem(statusBarNotif, rootNotif);

            return result;
        }
    }

    @Override
    public boolean isSilent()
    {
        return true;
    }

    @Override
    public boolean isGroupable()
    {
        return true;
    }

    @Override
    public long getTimeoutMillis()
    {
        // Now plus 7,200,000 ms, which is two hours, returned as an absolute time for the wear
        // item's valid-until value.
        long t = System.currentTimeMillis() + (1000 * 60 * 60 * 2); // 2個小時過期
        return t;
    }
}
