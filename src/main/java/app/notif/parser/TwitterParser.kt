/*
 * Builds a Notif from a status-bar notification with older lines or messages as sub notifs. The
 * uuid is keyed by the notification tag when the tag is non-empty. handle tries
 * parseMessagingStyle first, then the text extras, and passes anything else to the base parser.
 * After either of its own paths, isDirectMessage decides the outcome. Direct messages are stored
 * as wear items, and other notifications have their uuid converted to a single-action one. A
 * notification with no extras is skipped.
 */
package app.notif.parser

import com.teltebex.notif.util.NotifBindingAdapters
import android.app.Notification
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.MessagingStyle
import app.notif.handler.HandleResult
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.R
import com.teltebex.notif.data.Notif
import java.util.regex.Pattern

/**
 * Twitter Parser
 */
class TwitterParser : BaseNotifParser() {
    override fun getTimeoutMillis(): Long { // 2 hours
        // Returns an absolute time, the current clock plus 7,200,000 ms, not a duration.
        return System.currentTimeMillis() + 7200000L
    }

    override fun isSilent(): Boolean {
        return true
    }

    override fun isGroupable(): Boolean {
        return true
    }

    override fun handle(
        sbn: StatusBarNotification,
        notif: Notif,
        subNotifs: MutableList<Notif>
    ): HandleResult {
        var result = HandleResult.OK

        // Extras
        val extras = NotificationCompat.getExtras(sbn.notification)
        if (extras != null) {
            sbn.notification.toString()
            extras.toString()

            // Set group id
            if (!TextUtils.isEmpty(sbn.tag)) {
                // An empty or null tag leaves whatever uuid the Notif already had.
                notif.uuid = sbn.tag!!
            }

            // For messaging
            if (parseMessagingStyle(sbn.notification, extras, notif, subNotifs)) {
                // parseMessagingStyle has just set the text, which isDirectMessage reads when
                // channels are unsupported. Either branch returns OK.
                if (!isDirectMessage(sbn, notif)) { // Not a direct message, treat as a single action notification
                    notif.convertUuidToSingleActionNotif()
                } else {
                    storeWearItem(sbn, notif)
                }
                return HandleResult.OK
            } else if (extras[NotificationCompat.EXTRA_TEXT] != null ||
                extras[NotificationCompat.EXTRA_TEXT_LINES] != null || extras[NotificationCompat.EXTRA_BIG_TEXT] != null
            ) {

                // For extended title, the short title wins when the big one is long
                if (extras[NotificationCompat.EXTRA_TITLE_BIG] != null) {
                    val bigTitle: CharSequence =
                        extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG)!!
                    if (bigTitle.length >= 40 && extras[NotificationCompat.EXTRA_TITLE] != null) {
                        val title = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)!!
                        notif.title = title.toString()
                    } else {
                        notif.title = bigTitle.toString()
                    }
                } else if (extras[NotificationCompat.EXTRA_TITLE] != null) {
                    val title = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)
                    // Here a null short title becomes an empty string instead of being
                    // dereferenced.
                    notif.title = if (title != null) title.toString() else ""
                }

                // For stylish text format
                if (extras[NotificationCompat.EXTRA_TEXT_LINES] != null) {
                    val textLines = extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)
                    textLines?.let {
                        // Starting from an empty list, lines "a", "b", "c" give sub notifs "b",
                        // "a" after the reverse, newest first, and main text "c".
                        for ((index, text) in it.withIndex()) {
                            if (index == it.lastIndex) {
                                notif.text = NotifBindingAdapters.toText(text)
                            } else {
                                val cloneNotif = notif.cloneSubNotif()
                                cloneNotif.text = text.trim().toString()
                                subNotifs.add(cloneNotif)
                            }
                        }
                        subNotifs.reverse()
                    }
                    notif.text = notif.text?.trim()
                } else {
                    // The elvis branch runs when the big-text entry is absent, or if the let block
                    // yields null, so plain text is the fallback source.
                    extras[NotificationCompat.EXTRA_BIG_TEXT]?.let {
                        NotifBindingAdapters.setTextFromExtra(extras, NotificationCompat.EXTRA_BIG_TEXT, notif)
                    } ?: NotifBindingAdapters.setTextFromExtra(extras, NotificationCompat.EXTRA_TEXT, notif)
                }

                // Subtext
                extras[NotificationCompat.EXTRA_SUB_TEXT]?.let {
                    notif.subText = NotifBindingAdapters.toText(extras.getCharSequence(NotificationCompat.EXTRA_SUB_TEXT))
                }

                // Attach action notif and intent
                if (!isDirectMessage(sbn, notif)) { // Not a direct message, treat as a single action notification
                    // The uuid is taken from the title (set above) and then made a single-action
                    // uuid.
                    notif.uuid = notif.title!!
                    notif.convertUuidToSingleActionNotif()
                } else {
                    // The direct-message check runs only after the text is set, so without
                    // channels the "@name:" test sees this notification's own text.
                    storeWearItem(sbn, notif)
                }
            } else {
                // With no text extras at all, the base parser handles the notification instead.
                return super.handle(sbn, notif, subNotifs)
            }
        } else { // No text, skip
            result = HandleResult.SKIP
        }

        return result
    }

    override fun parseMessagingStyle(
        notification: Notification,
        extras: Bundle,
        notif: Notif,
        subNotifs: MutableList<Notif>
    ): Boolean {
        val messagingStyle = MessagingStyle.extractMessagingStyleFromNotification(notification)
        messagingStyle?.let {
            notif.title = NotifBindingAdapters.toText(extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
            if (TextUtils.isEmpty(notif.title)) {
                notif.title = NotifBindingAdapters.toText(extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG))
            }

            // Check if it is a group
            val isGroupConversation = extras.getBoolean(NotificationCompat.EXTRA_IS_GROUP_CONVERSATION)

            // Cut the group part off the title with the regex, else take the sender from the text
            val p = Pattern.compile(
                NotifTrackerApp.getInstance().getString(R.string.twitter_notif_regex),
                Pattern.CASE_INSENSITIVE
            )
            val m = p.matcher(notif.title)
            // Only group titles change. Without a regex match, the title becomes the text up to
            // its first colon, so "Ann: hi" gives "Ann". The text read here is whatever notif held
            // before the messages below are applied.
            if (isGroupConversation) {
                if (m.find()) {
                    notif.title = notif.title!!.substring(0, m.start()).trim()
                } else {
                    val subtitleIndex = notif.text!!.indexOf(':')
                    // A colon at index 0, or no colon at all, keeps the current title.
                    if (subtitleIndex > 0) {
                        notif.title = notif.text!!.substring(0, subtitleIndex)
                    }
                }
            }

            // Older messages become sub notifs, the last one the main text
            val messages = ArrayList(it.messages)
            if (messages.isNotEmpty()) {
                var message: MessagingStyle.Message? = null
                // Messages m1, m2, m3 give sub notifs m2, m1 after the reverse, each with its own
                // timestamp, and m3 becomes the main text.
                for ((index, msg) in messages.withIndex()) {
                    if (index == messages.lastIndex) {
                        message = msg
                    } else {
                        val cloneNotif = notif.cloneSubNotif()
                        cloneNotif.text = msg.text.toString()
                        cloneNotif.time = NotifBindingAdapters.toNotifTime(msg.timestamp)
                        subNotifs.add(cloneNotif)
                    }
                }
                subNotifs.reverse()

                // Set first notif
                message?.let {
                    // The main time comes from the last message's timestamp, not from the
                    // notification's when field.
                    notif.time = NotifBindingAdapters.toNotifTime(message.timestamp)
                    notif.text = message.text.toString()
                }
            }
            // True whenever a style exists, even with no messages, so handle takes the messaging
            // path.
            return true
        }
        return false
    }

    // Check if the notification is a direct message: by channel id where channels exist, else by an "@name:" text
    fun isDirectMessage(sbn: StatusBarNotification, notif: Notif): Boolean {
        // With channels, only a channel id equal to "dms" in any letter case counts, and a null id
        // gives false. Without channels, "@ann: hi" counts, while "ann: hi", "@ann hi", an empty
        // text and a null text do not.
        if (NotifBindingAdapters.supportsNotificationChannels()) {
            return sbn.notification.channelId.equals("dms", ignoreCase = true)
        }
        val text = notif.text
        if (text != null) {
            return text.isNotEmpty()
                    && text[0] == '@'
                    && text.contains(':')
        }
        return false
    }
}
