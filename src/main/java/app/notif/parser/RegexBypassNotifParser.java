/*
 * Parses any notification that has a text extra with the same title and text-line rules as
 * BaseNotifParser.parseTexts. It returns SKIP instead when the chosen title matches a
 * case-insensitive pattern taken from a string resource. It never reads MessagingStyle itself;
 * with no text extra it hands the whole notification to BaseNotifParser.handle. On success it
 * calls storeWearItem, which builds and caches a wear item here because isSilent is true, with a
 * two-hour expiry.
 */
package app.notif.parser;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.notif.handler.HandleResult;
import com.teltebex.notif.util.NotifBindingAdapters;

import com.teltebex.notif.NotifTrackerApp;
import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * 標題符合 viber bypass regex 的通知會被略過, 其餘照內文解析.
 */
public final class RegexBypassNotifParser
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
        // Stays SKIP, so it is returned both for missing extras and for a title that matches the
        // bypass pattern.
        HandleResult result = HandleResult.SKIP;
        Bundle extras = NotificationCompat.getExtras(statusBarNotif.getNotification());
        if (extras == null)
        {
            return result;
        }
        else
        {
            statusBarNotif.getNotification().toString();
            extras.toString();

            // 有內文才在這裡解析, 否則交給 superclass
            if (extras.get(Notification.EXTRA_TEXT) != null
                || extras.get(Notification.EXTRA_TEXT_LINES) != null
                || extras.get(Notification.EXTRA_BIG_TEXT) != null)
            {
                String title;
                // Same title rule as parseTexts: a big title of 40 or more characters gives way to
                // the plain title when one exists.
                if (extras.get(Notification.EXTRA_TITLE_BIG) != null)
                {
                    // 1) 抓大標優先
                    title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString();
                    // 大標過長時改用小標
                    if (title.length() >= 40
                        && extras.get(Notification.EXTRA_TITLE) != null)
                    {
                        title = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
                    }
                    rootNotif.setTitle(title);

                }
                else if (extras.get(Notification.EXTRA_TITLE) != null) // 2) 拿小標
                {
                    title = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
                    rootNotif.setTitle(title);
                }

                // 標題符合 bypass regex 的通知不解析
                Pattern byPassPattern = Pattern.compile(
                    NotifTrackerApp.getInstance().getString(R.string.viber_bypass_notif_regex),
                    Pattern.CASE_INSENSITIVE);
                // find matches anywhere in the title, so a partial match is enough to skip. When
                // neither title key exists, the title tested is whatever rootNotif already held.
                Matcher matcher = byPassPattern.matcher(rootNotif.getTitle());
                if (matcher.find())
                {
                    // Leaves rootNotif with its title set but with no text, sub-Notifs, sub text
                    // or wear item.
                    return result;
                }

                if (extras.get(Notification.EXTRA_TEXT_LINES) != null)
                {
                    CharSequence[] textsBytes = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

                    if (textsBytes != null)
                    {
                        int i = 0;
                        for (CharSequence lineText : textsBytes)
                        {
                            int j = i++;
                            // Only the line at index (textsBytes.length - 1) sets the root text. Every
                            // other line is trimmed into a sub-notif.
                            boolean last = j == (textsBytes.length - 1);
                            if (last)
                            {
                                rootNotif.setText(NotifBindingAdapters.toText(lineText));
                            }
                            else
                            {
                                // Every line except the last becomes a trimmed sub-Notif cloned
                                // from the root, so lines [a, b, c] end up as sub-Notifs b, a
                                // after the reverse, with c as the root text.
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
                    // The last line was stored through toText rather than trim, so the root text
                    // is trimmed here instead.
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
            }
            else
            {
                // 沒有內文, 交給 superclass
                return super.handle(statusBarNotif, rootNotif, subNotifList);
            }


            // Finally: sub text
            if (extras.get(Notification.EXTRA_SUB_TEXT) != null)
            {
                String subTextStr =
                    NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_SUB_TEXT));

                // Set only when the sub text key exists; any earlier sub text is otherwise kept.
                rootNotif.setSubText(subTextStr);
            }

            // Only the successful text path stores a wear item; the SKIP returns and the hand-off
            // to super.handle do not call it. The root time is also left unset on this path.
            storeWearItem(statusBarNotif, rootNotif);

            return HandleResult.OK;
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
        // Absolute epoch milliseconds: now plus 7,200,000 ms, which is two hours, read by
        // storeWearItem as the item's valid-until time.
        long t = System.currentTimeMillis() + (1000 * 60 * 60 * 2); // 2個小時過期
        return t;
    }

}
