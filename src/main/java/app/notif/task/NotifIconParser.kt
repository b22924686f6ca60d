/*
 * Saves a notification's icon as a PNG in a folder for each notification and records its path in
 * icUri. The large icon from the extras is used, whether it is an Icon or a Bitmap, and the
 * messaging-style user's icon is the fallback. The file name carries a signature of the bitmap, so
 * a matching image maps to a file that already exists and is reused. Any exception clears icUri.
 */
package app.notif.task

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.teltebex.notif.util.NotifBindingAdapters
import com.teltebex.notif.data.Notif
import java.io.File
import java.io.FileOutputStream

class NotifIconParser(
        private val notif: Notif,
        private val context: Context,
        private val sbNotification: StatusBarNotification
) {

    operator fun invoke() {
        try {
            val packageName = notif.packageName
            val iconDir = NotifBindingAdapters.getIconDir(context, packageName, notif.uuid)
            val folder = File(iconDir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val extras: Bundle = sbNotification.notification.extras
            val largeIconObj = extras.get(Notification.EXTRA_LARGE_ICON)
            var bmp: Bitmap? = when (largeIconObj) {
                is Icon -> NotifBindingAdapters.toBitmap(largeIconObj.loadDrawable(context))
                is Bitmap -> largeIconObj
                else -> null
            }

            // The fallback runs only when the extras hold no large-icon entry at all; an entry of
            // another type, or an Icon that gives no bitmap, leaves bmp null, and nothing is
            // saved.
            if (largeIconObj == null && bmp == null) {
                val messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(
                        sbNotification.notification
                )

                if (messagingStyle != null) {
                    val person = messagingStyle.user
                    val personIcon = person.icon
                    if (personIcon != null) {
                        val iconDrawable = personIcon.loadDrawable(context)
                        if (iconDrawable != null) {
                            bmp = NotifBindingAdapters.toBitmap(iconDrawable)
                        }
                    }
                }
            }
            bmp?.apply {
                // Signature built from the size and 20 sampled pixels, used in the icon file name
                var signature = (height shl 7) xor width
                // Samples step through the bitmap by modulo: for a 100 by 100 bitmap, i = 1 reads
                // (50, 0) and i = 3 reads (50, 0) again.
                for (i in 0..19) {
                    signature = (signature shl 7) xor getPixel(i * 50 % width, i * 100 % height)
                }
                notif.icUri = NotifBindingAdapters.getIconUri(context, notif.packageName,
                        notif.uuid, signature.toString())
                val file = File(notif.icUri!!)
                // An existing file is kept and icUri still points to it, so repeated notifications
                // with the same icon write the file once.
                if (file.exists()) {
                    return
                }
                // If compress throws, the stream is still closed and the catch below clears icUri.
                val out = FileOutputStream(file)
                try {
                    compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                } finally {
                    out.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            notif.icUri = ""
        }
    }
}
