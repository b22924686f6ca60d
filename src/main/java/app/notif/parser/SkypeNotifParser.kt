/*
 * Builds a Notif and its older sub-notifications from a chat notification, trying MessagingStyle
 * data first and falling back to the title and text extras. On the MessagingStyle path,
 * parseMessagingStyle sets the title, cleans it, and splits the messages into the main item and
 * sub-notifications. handle then runs the bypass check and storeWearItem. The extras path picks a
 * title, applies the same bypass check, then fills the text from textLines, bigText or text.
 * Results are silent and groupable, with a two-hour expiry.
 */
package app.notif.parser

import com.teltebex.notif.util.NotifBindingAdapters
import android.app.Notification
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.R

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class SkypeNotifParser : app.notif.parser.BaseNotifParser() {

    override fun handle(
            sbn: StatusBarNotification, notif: com.teltebex.notif.data.Notif,
            subNotifList: MutableList<com.teltebex.notif.data.Notif>
    ): app.notif.handler.HandleResult {
        val result = app.notif.handler.HandleResult.OK
        val skip = app.notif.handler.HandleResult.SKIP

        // If the notification has no extras bundle, handle returns SKIP at the end without
        // touching notif.
        var extras = NotificationCompat.getExtras(sbn.notification)

        if (null != extras) {
            sbn.notification.toString()
            extras.toString()

            // A true result means notif and subNotifList are already filled from MessagingStyle,
            // so only the bypass check and the wear item remain.
            if (parseMessagingStyle(sbn.notification, extras, notif, subNotifList)) {
                // Positive result

                if (matchesBypass(notif)) {
                    return skip
                }

                storeWearItem(sbn, notif)

                return result
            }

            // If no text key is present, the base parser handles the notification instead of this
            // one.
            if (extras.get("android.text") == null &&
                extras.get("android.textLines") == null &&
                extras.get("android.bigText") == null) {
                return super.handle(sbn, notif, subNotifList)
            }

            if (extras.get("android.title.big") != null) {
                val titleBig = extras.getCharSequence("android.title.big")!!
                // A big title of 40 or more characters is replaced by the plain title when one
                // exists. A 50-character big title with title "Sam" gives "Sam", and a shorter big
                // title is used as is.
                if (titleBig.length >= 40 && extras.get("android.title") != null) {
                    val title = extras.getCharSequence("android.title")!!
                    notif.title = title.toString()
                }
                else {
                    notif.title = titleBig.toString()
                }
            }
            else if (extras.get("android.title") != null) {
                val title = extras.getCharSequence("android.title")!!
                notif.title = title.toString()
            }

            notif.title

            // The bypass check needs the chosen title, so it must stay between title selection and
            // text parsing.
            if (matchesBypass(notif)) {
                return skip
            }

            if (extras.get("android.textLines") != null) {
                var textLines = extras.getCharSequenceArray("android.textLines")
                if (null != textLines) {
                    // For lines x, y, z: x and y become sub-notifications with trimmed text, and z
                    // becomes the main text.
                    for ((index, cs) in textLines.withIndex()) {
                        if (index == textLines.lastIndex) {
                            notif.text = NotifBindingAdapters.toText(cs)
                        }
                        else {
                            val subNotif = notif.cloneSubNotif()
                            subNotif.text = cs.trim().toString()
                            subNotifList.add(subNotif)
                        }
                    }
                    // The reversal covers the whole list and leaves it as y, x for the example
                    // above.
                    Collections.reverse(subNotifList)
                }
                // toText already produced notif.text from the last line, and it is trimmed here
                // once the loop has finished.
                notif.text = notif.text?.trim()?.toString()
            }
            else if (extras.get("android.bigText") != null) {
                NotifBindingAdapters.setTextFromExtra(extras, "android.bigText", notif)
            }
            else {
                NotifBindingAdapters.setTextFromExtra(extras, "android.text", notif)
            }

            if (extras.get("android.subText") != null) {
                notif.subText = NotifBindingAdapters.toText(extras.getCharSequence("android.subText"))
            }

            storeWearItem(sbn, notif)

            return result
        }

        return skip
    }

    /**
     * Returns a point in time two hours ahead, not a length of time.
     */
    override fun getTimeoutMillis(): Long {
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
    }

    override fun isSilent(): Boolean {
        return true
    }

    override fun isGroupable(): Boolean {
        return true
    }

    override fun parseMessagingStyle(
            notif: Notification,
            extras: Bundle,
            item: com.teltebex.notif.data.Notif,
            subNotifList: MutableList<com.teltebex.notif.data.Notif>
    ): Boolean {
        // Returns false when the notification has no MessagingStyle data, which lets handle parse
        // the extras instead.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notif)
        if (null != style) {

            // The plain title is tried first, and the big title only when the plain one is empty.
            item.title = NotifBindingAdapters.toText(extras.getCharSequence("android.title"))
            if (TextUtils.isEmpty(item.title)) {
                item.title = NotifBindingAdapters.toText(extras.getCharSequence("android.title.big"))
            }

            // Title cleanup runs for every conversation here, with no group check. The regex comes
            // from a string resource and is compiled case-insensitively each time.
            NotifTrackerApp.getInstance().apply {
                val s_pattern = getString(R.string.skype_notif_regex)
                val pattern = Pattern.compile(s_pattern, Pattern.CASE_INSENSITIVE)

                val matcher = pattern.matcher(item.title)
                // Cut order: at the regex match start, else at the first '(', else at the first
                // ':'. The last two need an index above 0, so a leading '(' or ':' leaves the
                // title unchanged.
                if (matcher.find()) {
                    item.title = item.title!!.substring(0, matcher.start()).trim().toString()
                }
                else {
                    val idx_open_p = item.title!!.indexOf('(', 0)
                    if (idx_open_p > 0) {
                        // The cut ends before the parenthesis and trims spaces, so "Team (3)"
                        // becomes "Team".
                        item.title = item.title!!.substring(0, idx_open_p).trim()
                    }
                    else {
                        // The colon cut is not trimmed, so "Chat :hi" becomes "Chat ".
                        val idx_semicolon = item.title!!.indexOf(':', 0)
                        if (idx_semicolon > 0) {
                            item.title = item.title!!.substring(0, idx_semicolon)
                        }
                    }
                }
            }

            // Messages
            val messages = ArrayList(style.messages)
            var lastMessage: NotificationCompat.MessagingStyle.Message? = null
            if (messages.isNotEmpty()) {
                // Every message before the last becomes a sub-notification carrying its own text
                // and timestamp.
                for ((index, msg) in messages.withIndex()) {
                    if (index == messages.lastIndex) {
                        lastMessage = msg
                    }
                    else {
                        val subNotif = item.cloneSubNotif()
                        subNotif.text = msg.text.toString()
                        subNotif.time = NotifBindingAdapters.toNotifTime(msg.timestamp)
                        subNotifList.add(subNotif)
                    }
                }
                // Messages m1, m2, m3 leave the list as m2, m1, with m3 as the main item.
                Collections.reverse(subNotifList)
            }

            // With no messages, text and time are not set here, but the method still returns true.
            if (null != lastMessage) {
                item.time = NotifBindingAdapters.toNotifTime(lastMessage.timestamp)
                item.text = lastMessage.text.toString()
            }

            return true
        }
        return false
    }

    /**
     * Returns true when the bypass regex from resources is found anywhere in the title, ignoring
     * case; handle then returns SKIP.
     */
    fun matchesBypass(item: com.teltebex.notif.data.Notif): Boolean {
        NotifTrackerApp.getInstance().apply {
            val s_pattern = getString(R.string.skype_bypass_notif_regex)
            val pattern = Pattern.compile(s_pattern, Pattern.CASE_INSENSITIVE)

            val matcher = pattern.matcher(item.title)
            if (matcher.find()) {
                return true
            }
        }

        return false
    }
}
