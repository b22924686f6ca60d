/*
 * Builds a Notif from a status-bar notification's extras, and returns SKIP when there are no
 * extras. handle first tries parseMessagingStyle, which sets the title, cuts a group suffix off it
 * and keeps only the latest message as the text. If that succeeds, the rest of handle is bypassed.
 * Otherwise handle picks the big or short title, builds the text from text lines, big text or
 * plain text, and adds subtext. It then falls back to a placeholder string when there is still no
 * text. Both paths call attachContentIntent and return OK.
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
 * Snapchat Parser
 */
class SnapchatParser : BaseNotifParser() {
    override fun getTimeoutMillis(): Long { // 2 hours
        // Returns an absolute time rather than a span: the current clock plus 7,200,000 ms, so a
        // call at 1,000 ms gives 7,201,000.
        return System.currentTimeMillis() + 7200000L
    }

    override fun isCancelable(): Boolean {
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

            // For messaging
            if (parseMessagingStyle(sbn.notification, extras, notif, subNotifs)) {
                // Reaching here means parseMessagingStyle filled the Notif, so the title, text and
                // subtext steps below never run for messaging-style notifications.
                attachContentIntent(sbn, notif)
                return HandleResult.OK
            }

            // For extended title, the short title wins when the big one is long
            if (extras[NotificationCompat.EXTRA_TITLE_BIG] != null) {
                val bigTitle: CharSequence = extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG)!!
                // A 45-character big title with a short title present yields the short title. A
                // 30-character big title, or any big title without a short one, is used as is.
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

            // For stylish text format
            if (extras[NotificationCompat.EXTRA_TEXT_LINES] != null) {
                val textLines = extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)
                textLines?.let {
                    // All lines are joined into one text with newlines, so lines "a" and "b" give
                    // "a\nb". An empty array leaves the previous text in place before the trim.
                    if (it.isNotEmpty()) {
                        notif.text = NotifBindingAdapters.toText(it.joinToString("\n"))
                    }
                    // Nothing is added to subNotifs in this branch, so this only reorders entries
                    // the caller passed in.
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
            attachContentIntent(sbn, notif)
            // Runs after every text step, so the placeholder only fills a Notif that fails isValid
            // and still has no text.
            if (!notif.isValid() && TextUtils.isEmpty(notif.text)) {
                notif.text = NotifTrackerApp.getInstance().resources.getString(R.string.empty_content)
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
        // A null style means the notification is not messaging-style, and returning false lets
        // handle read the plain extras instead.
        val messagingStyle = MessagingStyle.extractMessagingStyleFromNotification(notification)
        messagingStyle?.let {
            notif.title = NotifBindingAdapters.toText(extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
            if (TextUtils.isEmpty(notif.title)) {
                notif.title = NotifBindingAdapters.toText(extras.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG))
            }

            // Get the latest message
            var message: MessagingStyle.Message? = null
            // Only the final message is kept, and the time set below comes from the notification's
            // when field, not from a message timestamp.
            val messages = ArrayList(it.messages)
            if (messages.isNotEmpty()) {
                message = messages.last()
            }

            // Set timestamp
            notif.time = NotifBindingAdapters.toNotifTime(notification.`when`)

            // Check if its a group
            val isGroupConversation = extras.getBoolean(NotificationCompat.EXTRA_IS_GROUP_CONVERSATION)

            // Cut the group part off the title with the regex
            val p = Pattern.compile(
                NotifTrackerApp.getInstance().getString(R.string.snapchat_notif_regex),
                Pattern.CASE_INSENSITIVE
            )
            val m = p.matcher(notif.title)
            // Titles of non-group chats are never cut. For groups the regex match wins, then the
            // bracket, then the colon.
            if (isGroupConversation) {
                if (m.find()) {
                    notif.title = notif.title!!.substring(0, m.start()).trim()
                } else {
                    val subtitleIndex = notif.title!!.indexOf('(') // Bracket
                    // Index must be above 0, so a title starting with "(" is left as is. The cut
                    // ends before the bracket and is trimmed: "Team (3)" gives "Team".
                    if (subtitleIndex > 0) {
                        notif.title = notif.title!!.substring(0, subtitleIndex).trim()
                    } else {
                        val subtitleIndexB =
                            notif.title!!.indexOf(':') // Colon
                        // Unlike the bracket cut, this one is not trimmed, so "Team :Ann" becomes
                        // "Team ". A title starting with a colon is left whole.
                        if (subtitleIndexB > 0) {
                            notif.title = notif.title!!.substring(0, subtitleIndexB)
                        }
                    }
                }
            }

            // With an empty message list the text keeps its prior value, yet true is still
            // returned below.
            message?.let { notif.text = message.text.toString() } // Last message

            return true
        }
        return false
    }

    override fun isGroupable(): Boolean {
        return false
    }
}
