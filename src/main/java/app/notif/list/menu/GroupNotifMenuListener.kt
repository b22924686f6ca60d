/*
 * Shows the overflow popup menu for a grouped notification row, anchored at its more-settings
 * icon. Its entries depend on the sending app's state in AppConfigCache: block or unblock, with
 * do-not-save shown only when the app is saved. Mark-as-read appears only while the group has
 * unread messages. The chosen item id goes with the group to the holder's
 * GroupNotifActionListeners.
 */
package app.notif.list.menu

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.cache.AppConfigCache
import app.ui.listeners.GroupNotifActionListeners
import com.teltebex.notif.R
import com.teltebex.notif.data.pojo.GroupNotif

class GroupNotifMenuListener(private val holder: GroupNotifActionViewHolder, private val groupNotif: GroupNotif): View.OnClickListener {

    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val popupMenu = PopupMenu(context, holder.binding.icMoreSettings)
        popupMenu.inflate(holder.layoutRes)

        // Read on each click, so the menu reflects the current settings.
        val blocked = AppConfigCache.isNotifMuted(groupNotif.notif.packageName)
        val isSaved = AppConfigCache.isSaved(groupNotif.notif.packageName)

        popupMenu.menu.findItem(R.id.blockNotifApp)?.isVisible = blocked.not()
        popupMenu.menu.findItem(R.id.unblockNotifApp)?.isVisible = blocked
        popupMenu.menu.findItem(R.id.doNotSaveNotifApp)?.isVisible = isSaved
        popupMenu.menu.findItem(R.id.markAsReadNotif)?.isVisible = groupNotif.hasUnreadMessage()

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) : Boolean {
                (holder.listeners as GroupNotifActionListeners).onPositionAction(groupNotif, item.itemId)
                // Returning true marks the menu click as handled.
                return true
            }
        })
        popupMenu.show()
    }
}
