/*
 * Opens a popup menu at an app row's status icon. It shows block or unblock depending on whether
 * the app's notifications are muted, and shows do-not-save only if the app is saved. The picked
 * item is forwarded with the row's AppWithNotifs to the holder's listeners.
 */
package app.notif.list.menu

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.cache.AppConfigCache
import app.ui.listeners.AppWithNotifsListeners
import com.teltebex.notif.R
import com.teltebex.notif.data.pojo.AppWithNotifs

class AppWithNotifMenuListener(private val appWithNotifs: AppWithNotifs, private val holder: AppWithNotifViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val popupMenu = PopupMenu(context, holder.binding.statusIcon)
        // The menu resource comes from the holder; entries missing from it are skipped by the safe
        // calls below.
        popupMenu.inflate(holder.layoutRes)

        val isBlocked = AppConfigCache.isNotifMuted(appWithNotifs.app.packageName)

        popupMenu.menu.findItem(R.id.blockApp)?.isVisible = isBlocked.not()
        popupMenu.menu.findItem(R.id.unblockApp)?.isVisible = isBlocked
        popupMenu.menu.findItem(R.id.doNotSave)?.isVisible = AppConfigCache.isSaved(appWithNotifs.app.packageName)

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) : Boolean {
                (holder.listeners as AppWithNotifsListeners).onPositionAction(appWithNotifs, item.itemId)
                // Returning true marks the click as handled.
                return true
            }
        })
        popupMenu.show()
    }
}
