/*
 * Fills a Notif from Zalo-specific extras. The message-list extra is JSON that Gson parses into
 * ZaloMessage objects, and the type extra chooses group, direct or generic handling. Group and
 * direct paths set the title from the notification titles and the text from the message with the
 * highest id. Other types use parseTexts and the notification's when time. Without the
 * message-list extra the base parser handles it, and an exception thrown during parsing is
 * recorded in Crashlytics and returns FAILED.
 */
package app.notif.parser

import com.teltebex.notif.util.NotifBindingAdapters
import android.app.Notification
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.notif.handler.HandleResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.R
import com.teltebex.notif.data.Notif
import com.teltebex.notif.data.helper.parser.support.ZaloMessage
import java.util.regex.Pattern

class ZaloParser : BaseNotifParser() {

    override fun handle(sbn: StatusBarNotification, n: Notif, buffersOut: MutableList<Notif>): HandleResult {
        val extras = NotificationCompat.getExtras(sbn.notification) ?: return HandleResult.SKIP
        // get(...)?.toString() accepts any stored value type, so a numeric sub type still becomes
        // a string.
        val notiType = extras.get("EXTRA_KEY_TYPE")?.toString()
        val extraId = extras.get("EXTRA_KEY_SUB_TYPE")?.toString()
        val notiMessage = extras.get("extra_notification_list_msg_info")?.toString()
        if (notiMessage == null) {
            return super.handle(sbn, n, buffersOut)
        }

        if (!TextUtils.isEmpty(extraId)) {
            // A non-empty sub type replaces n.uuid, e.g. sub type 42 sets uuid "42".
            n.uuid = extraId!!
        }

        try {
            // The TypeToken subclass keeps the generic List<ZaloMessage> type at runtime, so Gson
            // builds ZaloMessage items instead of maps.
            val type = ZaloMessageListType().type
            val data = Gson().fromJson<Any>(notiMessage, type)
            // A JSON null makes this cast throw, which the catch turns into FAILED.
            val datas = data as List<ZaloMessage>
            // "group" is tested before "_1_1", so a type containing both goes to the group path.
            if (notiType != null && notiType.contains("group")) {
                parseGroupMessage(extras, n, findLatestMessage(datas))
            } else if (notiType != null && notiType.contains("_1_1")) {
                parseDirectMessage(extras, n, findLatestMessage(datas))
            } else { // Unknown format
                parseTexts(sbn.notification, extras, n, buffersOut)
                n.time = NotifBindingAdapters.toNotifTime(sbn.notification.`when`)
            }
            // storeWearItem runs only when parsing did not throw.
            storeWearItem(sbn, n)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return HandleResult.FAILED
        }

        return HandleResult.OK
    }

    /**
     * Returns an absolute time two hours from now, not a duration.
     */
    override fun getTimeoutMillis(): Long {
        val timeoutTime = System.currentTimeMillis() + 2 * 3600 * 1000 // 2h
        return timeoutTime
    }

    internal class ZaloMessageListType : TypeToken<List<ZaloMessage>>()

    // The message with the highest numeric id is the latest one
    fun findLatestMessage(datas: List<ZaloMessage>): ZaloMessage? {
        /**
         * Starting at 0 means messages with a null, zero or negative id never win, and null is
         * returned if every id is like that. Ties keep the first match, so ids 5, 9, 9 pick the
         * first 9.
         */
        var latestId = 0L
        var latestMsg: ZaloMessage? = null
        if (!datas.isEmpty()) {
            for (msg in datas) {
                val msgId = msg.id?.toLong() ?: 0L
                if (msgId > latestId) {
                    latestMsg = msg
                    latestId = msgId
                }
            }
        }
        return latestMsg
    }

    /**
     * A null msg leaves n.text unchanged. The title is cut at the regex match start, or before '('
     * and trimmed.
     */
    fun parseGroupMessage(extras: Bundle, n: Notif, msg: ZaloMessage?) {
        n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE))
        if (TextUtils.isEmpty(n.title)) {
            n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE_BIG))
        }
        // Compiled on every call from a string resource.
        val p = NotifTrackerApp.getInstance().getString(R.string.zalo_notif_regex)
        val pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(n.title)
        if (matcher.find()) {
            val subString = n.title!!.substring(0, matcher.start())
            n.title = subString.trim()
        } else {
            val parenIndex = n.title!!.indexOf('(')
            if (parenIndex > 0) {
                n.title = n.title!!.substring(0, parenIndex).trim()
            }
        }

        if (msg != null) {
            val msgTitle: String? = NotifBindingAdapters.toText(msg.senderName)
            n.text = msg.msg
        }
    }

    /**
     * Title handling follows parseGroupMessage with an extra ':' fallback when neither the regex
     * nor '(' applies; a null msg leaves n.text unchanged.
     */
    fun parseDirectMessage(extras: Bundle, n: Notif, msg: ZaloMessage?) {
        n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE))
        if (TextUtils.isEmpty(n.title)) {
            n.title = NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_TITLE_BIG))
        }
        val p = NotifTrackerApp.getInstance().getString(R.string.zalo_notif_regex)
        val pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(n.title)
        if (matcher.find()) {
            val subString = n.title!!.substring(0, matcher.start())
            n.title = subString.trim()
        } else {
            var parenIndex = n.title!!.indexOf('(')
            if (parenIndex > 0) {
                n.title = n.title!!.substring(0, parenIndex).trim()
            } else {
                parenIndex = n.title!!.indexOf(':')
                if (parenIndex > 0) {
                    n.title = n.title!!.substring(0, parenIndex - 1)
                }
            }
        }

        if (msg != null) {
            val msgTitle: String? = NotifBindingAdapters.toText(msg.senderName)
            n.text = msg.msg
        }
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
