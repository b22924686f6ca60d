/*
 * Opens a popup menu over a notification row's status icon when the row is clicked. Before showing
 * it, the menu hides or shows its block, unblock and do-not-save entries from the cached muted and
 * saved state of the notification's package. The chosen item id is passed, together with the
 * notification, to the holder's listeners.
 */
package app.notif.list.menu

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.cache.AppConfigCache
import app.ui.listeners.NotifActionListeners
import com.teltebex.notif.R
import com.teltebex.notif.data.Notif

class NotifMenuListener(
  val notif: Notif,
  val holder: NotifActionViewHolder
) : View.OnClickListener {
  override fun onClick(view: View) {
    val context = holder.itemView.context
    val holderView = holder.binding.ivStatusIcon
    val menu =
      PopupMenu(context, holderView).apply { inflate(holder.layoutRes) }
    // Block and unblock are shown one at a time from the muted flag, while do-not-save shows only
    // for saved packages. The null-safe calls skip items missing from the inflated layout.
    val isMuted = AppConfigCache.isNotifMuted(notif.packageName)
    val isSaved = AppConfigCache.isSaved(notif.packageName)
    val blockMenuItem = menu.menu.findItem(R.id.blockNotifApp)
    blockMenuItem?.isVisible = !isMuted
    val unblockMenuItem = menu.menu.findItem(R.id.unblockNotifApp)
    unblockMenuItem?.isVisible = isMuted
    val doNotSaveMenuItem = menu.menu.findItem(R.id.doNotSaveNotifApp)
    doNotSaveMenuItem?.isVisible = isSaved

    // This cast needs holder.listeners to be a NotifActionListeners. Returning true marks the
    // click as handled.
    menu.setOnMenuItemClickListener {
      (holder.listeners as NotifActionListeners)
        .onPositionAction(notif, it.itemId)
      true
    }

    menu.show()
  }
}
