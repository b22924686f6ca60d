/*
 * Turns a posted status-bar notification into one root Notif plus a caller-supplied list of
 * sub-Notifs, by reading the notification's extras Bundle. handle runs parseMessagingStyle first
 * and then parseTexts, which can overwrite the title and text the first pass wrote. handle reports
 * FAILED when no text extra exists. Both passes append to the same subNotifList and reverse the
 * whole list in place. attachContentIntent and storeWearItem file data in PendingIntentCache and
 * NotifWearCache under a "packageName-uuid" key. storeWearItem builds a wear item only when
 * isSilent returns true, using getTimeoutMillis as its expiry; the subclasses shown override both.
 */
package app.notif.parser;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.cache.NotifWearCache;
import app.cache.PendingIntentCache;
import app.notif.handler.NotifHandler;
import app.notif.handler.HandleResult;
import com.teltebex.notif.util.NotifBindingAdapters;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.NotifWearItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * 基本的通知 parser: 先解析 MessagingStyle, 再解析標題與內文.
 * @see TextNotifParser
 * @see RegexBypassNotifParser
 */
public class BaseNotifParser
    implements NotifHandler {


    // 為 true 時會把 wear 操作存進 cache
    @Override
    public boolean isSilent()
    {
        // Returning false makes storeWearItem skip building a wear item and go straight to
        // convertUuidToSingleActionNotif.
        return false;
    }

    @Override
    public boolean isCancelable()
    {
        return false;
    }

    @Override
    public boolean isGroupable()
    {
        return false;
    }


    /**
     * storeWearItem passes this value to NotifWearItem.setValidUntil; the subclasses shown return
     * now plus two hours, so it is read as an absolute time, not a duration.
     */
    public long getTimeoutMillis()
    {
        return 0;
    }

    /**
     * Returns SKIP when the notification has no extras, FAILED when none of EXTRA_TEXT,
     * EXTRA_TEXT_LINES and EXTRA_BIG_TEXT is present, and OK otherwise; sub-Notifs added by the
     * MessagingStyle pass stay in the list even when FAILED is returned.
     */
    @NotNull
    @Override
    public HandleResult handle(
        @NotNull StatusBarNotification statusBarNotif,
        @NotNull Notif rootNotif,
        @NotNull List<Notif> subNotifList)

    {
        Bundle extras = NotificationCompat.getExtras(statusBarNotif.getNotification());
        if (extras == null)
        {
            return HandleResult.SKIP;
        }

        Notification notification = statusBarNotif.getNotification();
        // The boolean result is ignored. Both passes append to the same list and each reverses the
        // whole list, so messages [m0, m1, m2] followed by lines [a, b, c] leave the list as b, a,
        // m0, m1.
        parseMessagingStyle(
            notification, extras, rootNotif, subNotifList);

        Notification notification1 = statusBarNotif.getNotification();
        boolean textParsed = parseTexts(notification1, extras, rootNotif, subNotifList);
        if (!textParsed)
        {
            return HandleResult.FAILED;
        }

        // Set last, so the posting time (Notification.when) replaces any time written earlier;
        // parseMessagingStyle already writes the same value.
        rootNotif.setTime(NotifBindingAdapters.toNotifTime(statusBarNotif.getNotification().when));

        return HandleResult.OK;
    }

    /**
     * @return false 若 text, textLines, bigText 皆為 null
     */
    public boolean parseTexts(
        @NotNull Notification notification,
        @NotNull Bundle bundle,
        @NotNull Notif rootNotif,
        @NotNull List<Notif> subNotifList)
    {


        // Presence is tested with get rather than typed getters, so a key holding any non-null
        // value counts as present.
        if (bundle.get(Notification.EXTRA_TEXT) == null
            && bundle.get(Notification.EXTRA_TEXT_LINES) == null
            && bundle.get(Notification.EXTRA_BIG_TEXT) == null)
        {
            // 沒有內文, 不 parse
            return false;
        }

        // The big title wins unless it is 40 or more characters long and a plain title exists. For
        // example, a 45-character big title with a plain title present yields the plain title,
        // while a 39-character one is kept. With neither key present, the title keeps whatever
        // parseMessagingStyle or the caller set.
        if (bundle.get(Notification.EXTRA_TITLE_BIG) != null)
        {
            // 1) 抓大標優先
            CharSequence title = bundle.getCharSequence(Notification.EXTRA_TITLE_BIG);
            // Bundle.getCharSequence returns null when the stored value is not a CharSequence, so
            // a non-text value under this key throws here.
            if (title == null) throw new NullPointerException();
            // 大標過長時改用小標
            if (title.length() >= 40
                && bundle.get(Notification.EXTRA_TITLE) != null)
            {
                title = bundle.getCharSequence(Notification.EXTRA_TITLE);
                if (title == null) throw new NullPointerException();
            }

            rootNotif.setTitle(title.toString());
        }
        else if (bundle.get(Notification.EXTRA_TITLE) != null) // 2) 拿小標
        {
            CharSequence title = bundle.getCharSequence(Notification.EXTRA_TITLE);
            if( title == null) throw new NullPointerException();
            rootNotif.setTitle(title.toString());
        }

        // Each line except the last becomes a sub-Notif cloned from the root, and the last line
        // becomes the root text. For example, lines [a, b, c] add a and b, the reverse turns them
        // into b, a, and c is the root text.
        if (bundle.get(Notification.EXTRA_TEXT_LINES) != null)
        {
            CharSequence[] textsBytes = bundle.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

            if (textsBytes != null)
            {
                int i = 0;
                for (CharSequence lineText : textsBytes)
                {
                    int j = i++;
                    // Only the line at index (textsBytes.length - 1) sets the root text. All others
                    // become sub-notifs.
                    boolean last = j == (textsBytes.length - 1);
                    if (last)
                    {
                        rootNotif.setText(NotifBindingAdapters.toText(lineText));
                    }
                    else
                    {
                        Notif subNotif = rootNotif.cloneSubNotif();
                        // A null line is not trimmed and leaves the sub-notif text null.
                        subNotif.setText(lineText != null ? StringsKt.trim(lineText).toString() : null);
                        subNotifList.add(subNotif);
                    }
                }
                // 組好後, 反轉.
                Collections.reverse(subNotifList);
            }

            // The last line went through toText rather than trim, so the root text is trimmed
            // here. When the array is null, this trims whatever text the root already had, for
            // example from parseMessagingStyle.
            String rootText = rootNotif.getText();
            rootNotif.setText(rootText != null ? StringsKt.trim(rootText).toString() : null);

        }
        else if (bundle.get(Notification.EXTRA_BIG_TEXT) != null)
        {
            // Root text precedence is text lines, then big text, then plain text; exactly one
            // branch runs.
            NotifBindingAdapters.setTextFromExtra(bundle, Notification.EXTRA_BIG_TEXT, rootNotif);
        }
        else
        {
            NotifBindingAdapters.setTextFromExtra(bundle, Notification.EXTRA_TEXT, rootNotif);
        }

        // Finally: sub text
        if (bundle.get(Notification.EXTRA_SUB_TEXT) != null)
        {
            // Sub text is read whichever text branch ran, and is set only when its key is present;
            // otherwise any existing sub text is left as it is.
            String subTextStr =
                NotifBindingAdapters.toText(bundle.getCharSequence(Notification.EXTRA_SUB_TEXT));

            rootNotif.setSubText(subTextStr);
        }
        // True only means that some text key existed; the text values written may still be null.
        return true;
    }

    /**
     * @return false 若不是 MessagingStyle
     */
    public boolean parseMessagingStyle(
        @NotNull Notification notification,
        @NotNull Bundle bundle,
        @NotNull Notif rootNotif,
        @NotNull List<Notif> subNotifList)
    {
        // extractMessagingStyleFromNotification returns null for notifications without a
        // MessagingStyle, and then this method returns false without touching rootNotif or the
        // list.
        NotificationCompat.MessagingStyle msgStyle =
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);


        if (msgStyle != null)
        {
            // 標題: conversation title, 沒有則取大標, 再沒有取小標
            rootNotif.setTitle(NotifBindingAdapters.toText(msgStyle.getConversationTitle()));

            // The title falls back from the conversation title to the big title, then to the plain
            // title, each tried only while the title is still null or empty.
            if (TextUtils.isEmpty(rootNotif.getTitle()))
            {
                rootNotif.setTitle(NotifBindingAdapters.toText(
                    bundle.getCharSequence(Notification.EXTRA_TITLE_BIG)));
            }
            if (TextUtils.isEmpty(rootNotif.getTitle()))
            {
                rootNotif.setTitle(NotifBindingAdapters.toText(
                    bundle.getCharSequence(Notification.EXTRA_TITLE)));
            }

            // 最後一則訊息作為 root, 其餘成為子通知
            final List<NotificationCompat.MessagingStyle.Message> messages =
                new ArrayList<>(msgStyle.getMessages());

            // rootMsg stays null when there are no messages, which skips the sender and text
            // append below.
            NotificationCompat.MessagingStyle.Message rootMsg = null;
            int i = 0;
            if (messages.isEmpty() == false)
            {
                for (NotificationCompat.MessagingStyle.Message currentMessage : messages)
                {
                    int j = i++;
                    // Only the message at index (messages.size() - 1) becomes root. Each other message
                    // becomes a sub-notif carrying its own timestamp.
                    boolean isPlaceToBeRoot = j == (messages.size() - 1);
                    if (isPlaceToBeRoot)
                    {
                        rootMsg = currentMessage;
                    }
                    else
                    {
                        Notif subNotif = rootNotif.cloneSubNotif();
                        subNotif.setText(currentMessage.getText() != null ? currentMessage.getText().toString() : null);
                        // Sub-Notifs keep each message's own timestamp, while the root gets
                        // Notification.when through toNotifTime below.
                        subNotif.setTime(currentMessage.getTimestamp());
                        subNotifList.add(subNotif);
                    }
                }

                // Reverses the whole shared list, so messages [m0, m1, m2] leave the list as m1,
                // m0, with m2 kept as rootMsg.
                Collections.reverse(subNotifList);
            }

            rootNotif.setTime(
                NotifBindingAdapters.toNotifTime(notification.when));

            String sender = null;
            if (rootMsg != null)
            {
                // In MessagingStyle a null sender marks the device user's own message, so the
                // style's user display name is used instead.
                if (rootMsg.getSender() == null)
                {
                    sender = NotifBindingAdapters.toText(msgStyle.getUserDisplayName());
                }
                else
                {
                    sender = NotifBindingAdapters.toText(rootMsg.getSender());
                }

                // The "sender: text" pair is appended to the existing root text, not put in its
                // place. For example, root text "hi", sender "S" and message "ok" give "hiS: ok".
                rootNotif.setText(rootNotif.getText() +
                    new StringBuilder().append(sender).append(": ")
                        .append(rootMsg.getText()).toString());
            }
            // True for any MessagingStyle, including one with no messages.
            return true;
        }
        return false;
    }

    public final void attachContentIntent(
        @NotNull StatusBarNotification statusBarNotification, @NotNull Notif notif)
    {

        // The identify fields are refreshed before getUuid is read, so the key is built from
        // up-to-date values.
        if (!notif.isValid())
        {
            notif.forceUpdateIdentifyField();
        }
        if(statusBarNotification.getNotification().contentIntent != null) {
            PendingIntentCache cache = PendingIntentCache.companion.getInstance();
            // Package "p" and uuid "u" give the key "p-u"; storeWearItem builds the same key
            // shape, so both caches are indexed the same way for one notification.
            String uniquekey = notif.getPackageName() + "-" + notif.getUuid();
            cache.putPendingIntent(
                uniquekey,
                statusBarNotification.getNotification().contentIntent
            );
        }

    }

    public final void storeWearItem(
        @NotNull StatusBarNotification statusBarNotification, @NotNull Notif rootNotif)
    {
        // Becomes true only after an item is put into the cache; in every other case the uuid is
        // converted at the end.
        boolean validWearItem =false;

        if (isSilent())
        {
            if (!rootNotif.isValid())
            {
                rootNotif.forceUpdateIdentifyField();
            }

            NotifWearItem item = new NotifWearItem();
            item.setPackageName(statusBarNotification.getPackageName());


            // 1) Get all of the remote actions
            NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender(statusBarNotification.getNotification());

            // 沒有任何帶 remote input 的 action 時, item 為 null
            collect:
            {
                // WearableExtender actions take precedence, and Notification.actions is read only
                // when the extender has none. Having no actions in either place sets item to null
                // and leaves the labeled block before pages, extras, tag and expiry are copied.
                List<NotificationCompat.Action> wearActions = wearableExtender.getActions();
                if (wearActions == null || wearActions.isEmpty())
                {
                    Notification.Action[] actions =
                        statusBarNotification.getNotification().actions;
                    // Check if the remote actions exist
                    if (actions == null || actions.length == 0)
                    {
                        item = null;
                        break collect;
                    }

                    // Each action with remote inputs overwrites the pending intent, so the last
                    // such action's intent is kept, while the remote inputs of all of them
                    // accumulate. Actions without remote inputs add nothing, but the item is still
                    // stored.
                    for (Notification.Action act : actions)
                    {
                        // check if input exists or not
                        if (act != null && act.getRemoteInputs() != null)
                        {
                            // set Intents
                            item.setPendingIntent(act.actionIntent);
                            // add the RemoteInputs
                            java.util.Collections.addAll(item.getRemoteInput(), act.getRemoteInputs());
                        }
                    }
                }
                else
                {
                    // Check if the remote actions exist
                    List<NotificationCompat.Action> actions = wearableExtender.getActions();
                    if (actions == null || actions.isEmpty())
                    {
                        item = null;
                        break collect;
                    }
                    // Extender actions fill getWearRemoteInputs rather than getRemoteInput, which
                    // keeps the two action sources apart in the item.
                    for (NotificationCompat.Action act : actions)
                    {
                        // check if input exists or not
                        if (act != null && act.getRemoteInputs() != null)
                        {
                            // set Intents
                            item.setPendingIntent(act.actionIntent);
                            // add the RemoteInputs
                            java.util.Collections.addAll(item.getWearRemoteInputs(), act.getRemoteInputs());
                        }
                    }
                }

                // 2) Get all extra pages
                List<Notification> pages = wearableExtender.getPages();
                item.getPages().addAll(pages);

                item.setBundle(statusBarNotification.getNotification().extras);

                item.setTag(statusBarNotification.getTag());

                // The expiry comes from the overridable getTimeoutMillis, so each subclass chooses
                // how long its item stays valid.
                item.setValidUntil(getTimeoutMillis());
            }

            // Finally: 儲存
            if (item != null)
            {
                NotifWearCache notifWearCache = NotifWearCache.companion.getInstance();
                String uniquekey = rootNotif.getPackageName() + "-" + rootNotif.getUuid();

                // Written straight into the cache's public cache map under the same
                // "packageName-uuid" key shape that attachContentIntent uses.
                notifWearCache.cache.put(uniquekey, item);
                validWearItem = true;
            }

        }

        if (!validWearItem)
        {
            // Reached when isSilent is false or no actions were found; the root's uuid is then
            // converted instead of being tied to a cached wear item.
            rootNotif.convertUuidToSingleActionNotif();
        }

    }



}
