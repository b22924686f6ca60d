/*
 * Parses a chat notification into one Notif, taking MessagingStyle data when present and the title
 * and text extras otherwise. The tag becomes the item's uuid before either path runs. Both paths
 * finish with attachContentIntent instead of storeWearItem, and neither applies a bypass check.
 * Only the MessagingStyle path adds no sub-notifications. Items alert (they are not silent), are
 * groupable and cancelable, and expire two hours after parsing.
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

class WhatsAppNotifParser : app.notif.parser.BaseNotifParser() {

    override fun handle(
            sbn: StatusBarNotification, notif: com.teltebex.notif.data.Notif,
            subNotifList: MutableList<com.teltebex.notif.data.Notif>
    ): app.notif.handler.HandleResult {
        val result = app.notif.handler.HandleResult.OK

        var extras = NotificationCompat.getExtras(sbn.notification)

        if (null != extras) {
            sbn.notification.toString()
            extras.toString()

            // An empty or null tag leaves the existing uuid in place.
            if (!TextUtils.isEmpty(sbn.tag)) {
                notif.uuid = sbn.tag
            }

            // When MessagingStyle data is present, notif holds only the last message, and
            // subNotifList is left unchanged.
            if (parseMessagingStyle(sbn.notification, extras,
                    notif, subNotifList)) {
                // Positive result
                attachContentIntent(sbn, notif)
                return result
            }

            // With none of the text keys present, the base parser handles the notification.
            if (extras.get("android.text") == null &&
                    extras.get("android.textLines") == null &&
                    extras.get("android.bigText") == null) {
                return super.handle(sbn, notif, subNotifList)
            }

            // The big title is used unless it has 40 or more characters and a plain title exists.
            // For example, a 42-character big title with title "Mia" gives "Mia".
            if (extras.get("android.title.big") != null) {
                val titleBig = extras.getCharSequence("android.title.big")!!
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

            if (extras.get("android.textLines") != null) {
                var textLines = extras.getCharSequenceArray("android.textLines")
                if (null != textLines) {
                    // textLines wins over bigText and text. Its last line is the main text, and
                    // each earlier line becomes a trimmed sub-notification.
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
                    // Lines p, q, r leave the list as q, p and the text as r. The reversal applies
                    // to the whole list.
                    Collections.reverse(subNotifList)
                }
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

            // The extras path ends the same way as the MessagingStyle path, attaching the content
            // intent before returning OK.
            attachContentIntent(sbn, notif)
            return result
        }

        return app.notif.handler.HandleResult.SKIP
    }

    /**
     * Returns an absolute expiry time, now plus 7,200,000 ms.
     */
    override fun getTimeoutMillis(): Long {
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
    }

    /**
     * Returning false lets these items alert, unlike the silent parsers.
     */
    override fun isSilent(): Boolean {
        return false
    }

    override fun isGroupable(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun parseMessagingStyle(
            notif: Notification,
            extras: Bundle,
            item: com.teltebex.notif.data.Notif,
            subNotifList: MutableList<com.teltebex.notif.data.Notif>
    ): Boolean {
        // A null style makes the method return false, and handle then reads the extras.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notif)
        if (null != style) {

            item.title = NotifBindingAdapters.toText(extras.getCharSequence("android.title"))
            if (TextUtils.isEmpty(item.title)) {
                item.title = NotifBindingAdapters.toText(extras.getCharSequence("android.title.big"))
            }
            // Message
            val messages = ArrayList(style.messages)
            var lastMessage: NotificationCompat.MessagingStyle.Message? = null
            if (messages.isNotEmpty()) {
                // Only the newest message is kept; earlier messages produce no sub-notifications
                // here.
                lastMessage = messages.last()
            }

            // The time comes from the notification's when field, not from the message timestamp.
            item.time = NotifBindingAdapters.toNotifTime(notif.`when`)

            // The title is cleaned only for group conversations. The regex comes from a string
            // resource and is compiled case-insensitively on each call.
            val isGroup = extras.getBoolean("android.isGroupConversation")
            NotifTrackerApp.getInstance().apply {
                val s_pattern = getString(R.string.whatsapp_notif_regex)
                val pattern = Pattern.compile(s_pattern, Pattern.CASE_INSENSITIVE)

                val matcher = pattern.matcher(item.title)
                if (isGroup) {
                    // The title is cut at the regex match start, else at the first '(', else at
                    // the first ':'. The last two cuts apply only at an index above 0, so a title
                    // beginning with '(' or ':' stays whole.
                    if (matcher.find()) {
                        item.title = item.title!!.substring(0, matcher.start()).trim().toString()
                    }
                    else {
                        val idx_open_p = item.title!!.indexOf('(', 0)
                        if (idx_open_p > 0) {
                            // The cut ends before the parenthesis and trims spaces, so
                            // "Team (3)" becomes "Team".
                            item.title = item.title!!.substring(0, idx_open_p).trim()
                        }
                        else {
                            // This cut is not trimmed, so "Group :new" becomes "Group ".
                            val idx_semicolon = item.title!!.indexOf(':', 0)
                            if (idx_semicolon > 0) {
                                item.title = item.title!!.substring(0, idx_semicolon)
                            }
                        }
                    }
                }
            }

            // An empty message list leaves text unset, but the method still returns true.
            if (null != lastMessage) {
                item.text = lastMessage.text.toString()
            }

            return true
        }
        return false
    }
}
