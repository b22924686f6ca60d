/*
 * Turns a WhatsApp status-bar notification into one Notif for the newest message, plus a clone for
 * each earlier message appended to buffersOut. handle tries parseMessagingStyle first. When that
 * yields nothing usable, handle reads the title, text lines, big text or text extras instead. In
 * that fallback path, notifications without the wearable extensions key are skipped. Messages
 * matching the bypass regex resource lead to SKIP or to the fallback path, and each OK result is
 * preceded by storeWearItem.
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

class WhatsAppParser : BaseNotifParser() {

    override fun handle(sbn: StatusBarNotification, n: Notif, buffersOut: MutableList<Notif>): HandleResult {
        val extras = NotificationCompat.getExtras(sbn.notification) ?: return HandleResult.SKIP

        // startSize marks where this call's entries begin in buffersOut, so later steps can drop
        // or reorder just those.
        val startSize = buffersOut.size
        // parseMessagingStyle returns false both when there is no MessagingStyle and when the
        // newest message is a bypass message; in the latter case it may already have appended
        // clones.
        if (parseMessagingStyle(sbn.notification, extras, n, buffersOut)) {
            storeWearItem(sbn, n)
            return HandleResult.OK
        } else if (extras.get(Notification.EXTRA_TEXT) == null && extras.get(Notification.EXTRA_TEXT_LINES) == null && extras.get(Notification.EXTRA_BIG_TEXT) == null) {
            // With none of the three text extras present, the base parser takes over.
            return super.handle(sbn, n, buffersOut)
        }

        // Drops any clones a failed parseMessagingStyle appended, so the fallback starts from the
        // list as it was on entry.
        buffersOut.subList(startSize, buffersOut.size).clear()

        // Very long big titles fall back to the regular title
        if (extras.get(Notification.EXTRA_TITLE_BIG) != null) {
            val u = extras.getCharSequence(Notification.EXTRA_TITLE_BIG)!!
            // For example, a 45-character big title with a title present yields the title, while a
            // 39-character big title is kept.
            if (u.length >= 40 && extras.get(Notification.EXTRA_TITLE) != null) {
                n.title = extras.getCharSequence(Notification.EXTRA_TITLE)!!.toString()
            } else {
                n.title = u.toString()
            }
        } else if (extras.get(Notification.EXTRA_TITLE) != null) {
            n.title = extras.getCharSequence(Notification.EXTRA_TITLE)!!.toString()
        }
        // Without the wearable extensions key the notification is skipped, even though n.title may
        // already have been set above.
        if (!extras.containsKey("android.wearable.EXTENSIONS")) {
            return HandleResult.SKIP
        } else if (extras.get(Notification.EXTRA_TEXT_LINES) != null) {
            var i = 0
            val array = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
            if (array != null) { // Only store last line

                for (t in array) {
                    // For lines [a, b, c], a and b become clones and c becomes n.text.
                    if (i == array.lastIndex) {
                        n.text = NotifBindingAdapters.toText(t)
                    } else {
                        val newBuffer = n.cloneSubNotif()
                        // Clone text is trimmed here, while the last line is trimmed after the
                        // loop.
                        newBuffer.text = t.trim().toString()

                        buffersOut.add(newBuffer)
                    }
                    i++
                }
                // This reverses only the entries added in this call. [a, b] becomes [b, a].
                buffersOut.subList(startSize, buffersOut.size).reverse()
            }
            n.text = n.text?.trim()?.toString()
        } else if (extras.get(Notification.EXTRA_BIG_TEXT) != null) {
            // Big text is preferred over plain text when there are no text lines.
            n.text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)!!.toString()
        } else {
            // EXTRA_TEXT is non-null here, since the case of all three extras being null already
            // went to super.handle.
            n.text = extras.getCharSequence(Notification.EXTRA_TEXT)!!.toString()
        }
        // Only the newest line is checked against the bypass regex.
        if (isBypassMessage(n.text)) {
            return HandleResult.SKIP
        }
        if (extras.get(Notification.EXTRA_SUB_TEXT) != null) {
            n.subText = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_SUB_TEXT))
        }
        storeWearItem(sbn, n)
        return HandleResult.OK
    }

    /**
     * Returns an absolute deadline, now plus 7,200,000 ms, rather than a duration.
     */
    override fun getTimeoutMillis(): Long {
        val timeoutTime = System.currentTimeMillis() + 2 * 3600 * 1000 // 2h
        return timeoutTime
    }

    /**
     * Returns true when a MessagingStyle exists and its newest message is not a bypass message; an
     * empty message list also returns true with n.text unchanged.
     */
    override fun parseMessagingStyle(notification: Notification, extras: Bundle, n: Notif, buffersOut: MutableList<Notif>): Boolean {
        val style =
            MessagingStyle.extractMessagingStyleFromNotification(notification) ?: return false

        n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE))
        if (TextUtils.isEmpty(n.title)) {
            n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE_BIG))
        }
        val isGroup = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION)
        // The regex comes from a string resource and is compiled on every call.
        val p = NotifTrackerApp.getInstance().getString(R.string.whatsapp_notif_regex)
        val pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(n.title)
        // Group titles are cut at the start of the regex match. Otherwise they are cut before '('
        // and trimmed, so "Team (3 messages)" becomes "Team". Failing both, they are cut at ':'.
        if (isGroup) {
            // Strip the group suffix from the conversation title
            if (matcher.find()) {
                val subString = n.title!!.substring(0, matcher.start())
                n.title = subString.trim()
            } else {
                var parenIndex = n.title!!.indexOf('(')
                // parenIndex > 0 skips a '(' at position 0, so such a title falls through to the
                // ':' check.
                if (parenIndex > 0) {
                    n.title = n.title!!.substring(0, parenIndex).trim()
                } else {
                    parenIndex = n.title!!.indexOf(':')
                    if (parenIndex > 0) {
                        n.title = n.title!!.substring(0, parenIndex)
                    }
                }
            }
        }
        // The last entry of the list is taken as the newest message; all others become clones.
        val messages = ArrayList(style.messages!!)
        var i = 0
        var im: MessagingStyle.Message? = null
        if (!messages.isEmpty()) {
            for (m in messages) { // Only store last line

                if (i == messages.lastIndex) {
                    im = m
                } else {
                    val newBuffer = n.cloneSubNotif()
                    newBuffer.text = m.text.toString()
                    // Each clone keeps its own message timestamp, while n gets the newest
                    // message's timestamp below.
                    newBuffer.time = NotifBindingAdapters.toNotifTime(m.timestamp)

                    buffersOut.add(newBuffer)
                }
                i++
            }
            buffersOut.reverse()
        }

        if (im != null) {
            n.time = NotifBindingAdapters.toNotifTime(im.timestamp)
            val msgTitle: String?
            if (im.sender == null) {
                // In MessagingStyle a null sender marks a message from the device user, so the
                // style's user display name is used.
                msgTitle = NotifBindingAdapters.toText(style.userDisplayName)
            } else {
                msgTitle = NotifBindingAdapters.toText(im.sender)
            }
            // Group text is prefixed with the sender, e.g. sender Ann and text Hi give "Ann: Hi";
            // direct chats keep the bare text.
            n.text = if (isGroup && !TextUtils.isEmpty(msgTitle)) "$msgTitle: ${im.text}" else im.text.toString()

            // The bypass check uses the raw message text, not the prefixed one, and a match sends
            // handle down the plain-extras path.
            if (isBypassMessage(im.text.toString())) {
                return false
            }
        }

        return true
    }

    /**
     * Null or empty strings are never bypass messages; otherwise any case-insensitive partial
     * match of the resource regex counts.
     */
    fun isBypassMessage(str: String?): Boolean {
        var isBypass = false
        if (!TextUtils.isEmpty(str)) {
            val p = NotifTrackerApp.getInstance()
                .getString(R.string.whatsapp_bypass_notif_regex)
            val pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(str)
            if (matcher.find()) {
                isBypass = true
            }
        }
        return isBypass
    }

    /**
     * Both flags are constant for this parser.
     */
    override fun isSilent(): Boolean {
        return true
    }

    override fun isGroupable(): Boolean {
        return true
    }
}
