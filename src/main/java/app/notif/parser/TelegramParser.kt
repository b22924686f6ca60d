/*
 * Builds a Notif from a status-bar notification plus older lines or messages as sub notifs. The
 * uuid is keyed by the notification id when that id is non-zero. handle tries parseMessagingStyle
 * first, then the text extras, and hands anything with neither to the base parser. Both of its own
 * paths run isBypassed on the finished title and return SKIP on a match; otherwise they store a
 * wear item and return OK. A notification with no extras is skipped.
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
 * Telegram Parser
 */
class TelegramParser : BaseNotifParser() {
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
            if (sbn.id != 0) {
                // Only a non-zero id replaces the uuid; with id 0 the Notif keeps whatever uuid it
                // already had.
                notif.uuid = sbn.id.toString()
            }

            // For messaging
            if (parseMessagingStyle(sbn.notification, extras, notif, subNotifs)) {
                // The bypass check must follow parseMessagingStyle, since it matches against the
                // title that call just set and cut.
                return if (isBypassed(notif)) { // Bypassed means, not to display it
                    HandleResult.SKIP
                } else {
                    storeWearItem(sbn, notif)
                    HandleResult.OK
                }
            } else if (extras[NotificationCompat.EXTRA_TEXT] != null ||
                extras[NotificationCompat.EXTRA_TEXT_LINES] != null || extras[NotificationCompat.EXTRA_BIG_TEXT] != null
            ) {

                // For extended title, the short title wins when the big one is long
                if (extras[NotificationCompat.EXTRA_TITLE_BIG] != null) {
                    val bigTitle: CharSequence =
                        extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG)!!
                    // For example, a 50-character big title with a short title present gives the
                    // short title, while a 12-character big title is kept.
                    if (bigTitle.length >= 40 && extras[NotificationCompat.EXTRA_TITLE] != null) {
                        val title = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)!!
                        notif.title = title.toString()
                    } else {
                        notif.title = bigTitle.toString()
                    }
                } else if (extras[NotificationCompat.EXTRA_TITLE] != null) {
                    val title = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)!!
                    notif.title = title.toString()
                }

                // Checked once the title is known and before any text or sub notifs are built, so
                // a bypassed notification adds nothing to subNotifs.
                if (isBypassed(notif)) {
                    return HandleResult.SKIP
                }

                // Every line but the last becomes a sub notif
                if (extras[NotificationCompat.EXTRA_TEXT_LINES] != null) {
                    val textLines = extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)
                    textLines?.let {
                        // Starting from an empty list, lines "a", "b", "c" give sub notifs "a" and
                        // "b" and main text "c". After the reverse the list reads "b", "a", newest
                        // first.
                        for ((index, text) in it.withIndex()) {
                            if (index == it.lastIndex) {
                                notif.text = NotifBindingAdapters.toText(text)
                            } else {
                                val cloneNotif = notif.cloneSubNotif()
                                // Sub lines are trimmed here, while the main line is trimmed only
                                // after the loop.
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

                // This path has no return of its own and reaches the final return with OK.
                storeWearItem(sbn, notif)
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

            // Is Group?
            val isGroupConversation = extras.getBoolean(NotificationCompat.EXTRA_IS_GROUP_CONVERSATION)

            // Cut the group part off the title with the regex
            val p = Pattern.compile(
                NotifTrackerApp.getInstance().getString(R.string.telegram_notif_regex),
                Pattern.CASE_INSENSITIVE
            )
            val m = p.matcher(notif.title)
            // Only group titles are cut; the regex match wins, then the bracket, then the colon.
            if (isGroupConversation) {
                if (m.find()) {
                    notif.title = notif.title!!.substring(0, m.start()).trim()
                } else {
                    val subtitleIndex = notif.title!!.indexOf('(') // Bracket
                    if (subtitleIndex > 0) {
                        // Cuts before the bracket and trims: "Team (3)" gives "Team".
                        notif.title = notif.title!!.substring(0, subtitleIndex).trim()
                    } else {
                        val subtitleIndexB =
                            notif.title!!.indexOf(':') // Colon
                        // The colon cut is not trimmed, and a colon at index 0 leaves the title
                        // whole.
                        if (subtitleIndexB > 0) {
                            notif.title = notif.title!!.substring(0, subtitleIndexB)
                        }
                    }
                }
            }

            // Older messages become sub notifs, the last one the main text
            val messages = ArrayList(it.messages)
            if (messages.isNotEmpty()) {
                var message: MessagingStyle.Message? = null
                // Messages m1, m2, m3 give sub notifs m1 and m2, each with its own timestamp,
                // reversed to m2, m1. m3 sets the main text and time. A single message adds no sub
                // notif.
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
            // True whenever a style exists; with no messages the text and time keep their prior
            // values.
            return true
        }
        return false
    }

    // Check if the title matches the bypass pattern
    fun isBypassed(notif: Notif): Boolean {
        // The pattern is compiled on every call and matched with find, so a match anywhere in the
        // title counts. Any match makes handle return SKIP.
        val p = Pattern.compile(
            NotifTrackerApp.getInstance().getString(R.string.telegram_bypass_notif_regex),
            Pattern.CASE_INSENSITIVE
        )
        val m = p.matcher(notif.title)
        return m.find()
    }
}
